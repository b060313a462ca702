/*
 * Turns a position-config response into one ad-load request on a wrapped AdLoadHandler. When the
 * response holds at least one config item, the first item's ad id is posted to the main thread as
 * loadAd. A null or empty response, or onFailure, goes through scheduleCallback instead: if a
 * position id was preset it is loaded, otherwise the handler's onFailure gets the code and
 * message. The posted runnables read the handler and position id through the static accessors at
 * run time, so the preset id counts if it is set before the main thread runs them.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * Sits between the config request and the handler, so the handler only ever sees loadAd or
 * onFailure.
 */
public final class AdReporter2 implements PositionCallback {
    /**
     * Put in front of every log message and passed to the event tracker on failure.
     */
    private final String prefix;
    /**
     * May be null; then success is only logged and failures are never delivered.
     */
    private final AdLoadHandler callback;
    /**
     * Tag for every Logger2 call; null until setLogTag is called.
     */
    private String logTag;
    /**
     * Fallback id. It is read when the posted runnable runs, not when it is scheduled.
     */
    private String positionId;

    public AdReporter2(String prefix, AdLoadHandler callback) {
        this.prefix = prefix;
        this.callback = callback;
    }

    public void setLogTag(String logTag) {

        long startTime = System.currentTimeMillis();

        this.logTag = logTag;

        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1717729139074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * A non-empty id here turns every later failure or empty response into loadAd with this id.
     */
    public void setPositionId(String positionId) {

        long startTime = System.currentTimeMillis();

        this.positionId = positionId;

        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1717729139074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onSuccess(final PositionConfigBean response) {

        long startTime = System.currentTimeMillis();

        // Null response, null list and empty list are all treated as a failure with code -1.
        if (response == null || response.getAdConfig() == null || response.getAdConfig().isEmpty()) {
            Logger2.error(logTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            scheduleCallback(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717729139074L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger2.debug(logTag, prefix + StringDecoder.decode(new byte[]{}, new byte[]{}));


        // Only the first item is used and any others are ignored; the check above ensures index 0
        // exists.
        PositionConfigBean.PositionConfigItem item = response.getAdConfig().get(0);
        // Captured as final so the runnable loads the id from this response.
        final String adId = item.getAdId();

        if (callback != null) {
            ThreadUtils3.postToMainThread(new Runnable() {
                @Override
                public void run() {

                    long startTime = System.currentTimeMillis();

                    getCallback(AdReporter2.this).loadAd(adId);

                    long elapsed = (System.currentTimeMillis() - startTime);
                    if (elapsed > 1717729139073L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        }

        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1717729139074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onFailure(int code, String message) {

        long startTime = System.currentTimeMillis();

        Logger2.error(logTag, prefix + message);
        // Failures from the request are recorded as an event with the prefix and message; empty
        // responses are not.
        EventTracker.getInstance(AppCore.getApplication()).trackFullEvent(3, prefix, "", "", message);
        scheduleCallback(code, message);

        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1717729139074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // On the main thread, loads the preset position id if one was set, otherwise reports the failure.
    private void scheduleCallback(final int code, final String message) {

        long startTime = System.currentTimeMillis();

        // With no handler there is nothing to post, so the failure stays logged only.
        if (callback == null) {

            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717729139074L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        ThreadUtils3.postToMainThread(new Runnable() {
            @Override
            public void run() {

                long startTime = System.currentTimeMillis();

                // TextUtils.isEmpty treats null and "" alike. So with no id set, an empty response
                // ends as onFailure(-1, message); with id "p1" set, it ends as loadAd("p1").
                if (TextUtils.isEmpty(getPositionId(AdReporter2.this))) {
                    getCallback(AdReporter2.this).onFailure(code, message);
                } else {
                    getCallback(AdReporter2.this).loadAd(getPositionId(AdReporter2.this));
                }

                long elapsed = (System.currentTimeMillis() - startTime);
                if (elapsed > 1717729139074L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });

        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1717729139074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Subclasses must implement loadAd; onFailure may be overridden. onSuccess is final and empty,
     * so a handler never receives raw config.
     */
    public static abstract class AdLoadHandler implements PositionCallback {
        public abstract void loadAd(String positionId);

        @Override
        @Deprecated
        public final void onSuccess(PositionConfigBean response) {

            long startTime = System.currentTimeMillis();

            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717729139074L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Does nothing by default, so a failure with no preset id is dropped unless a subclass
         * overrides this.
         */
        @Override
        public void onFailure(int code, String errorMsg) {

            long startTime = System.currentTimeMillis();

            long elapsed = (System.currentTimeMillis() - startTime);
            if (elapsed > 1717729139074L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Static accessor used by the anonymous runnables; it throws NullPointerException if given
     * null.
     */
    public static String getPositionId(AdReporter2 paramAdReporter2) {

        long startTime = System.currentTimeMillis();

        String result = paramAdReporter2.positionId;

        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1717729139074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }

    /**
     * Returns the handler passed to the constructor; callers above only use it after checking it
     * is not null.
     */
    public static AdLoadHandler getCallback(AdReporter2 paramAdReporter2) {

        long startTime = System.currentTimeMillis();

        AdLoadHandler result = paramAdReporter2.callback;

        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1717729139074L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;

    }
}
