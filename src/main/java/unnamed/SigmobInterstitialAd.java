/*
 * Adapts a Sigmob interstitial ad to the ad framework's adapter base class. onFinished builds a
 * load request, attaches one listener and starts a load, using the bid id when bidding is on and a
 * bid id is set. The SDK's listener callbacks then drive the framework: load success, show, click
 * and close are passed to the shared adListener, while load and show errors go to loadFailed and
 * onPlayFailed. showAd displays the ad only after the SDK reports it ready, and destroy releases
 * the SDK object. The static helpers at the end let the anonymous listener reach the enclosing
 * instance's adListener, logTag and failure hooks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAdRequest;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * des:sigmob插屏
 */

public class SigmobInterstitialAd extends AbstractSigmobBidAdapter {

    /**
     * Created in onFinished, attached to the ad there, attached again in showAd just before
     * showing, and set to null in destroy; it is null before the first onFinished call.
     */
    private WindNewInterstitialAdListener interstitialListener;
    /**
     * Null until onFinished runs, which is why showAd checks it before asking whether the ad is
     * ready.
     */
    private WindNewInterstitialAd interstitialAd;
    /**
     * Passes every argument unchanged to the base class and creates no Sigmob object, so no
     * request starts until onFinished is called.
     */
    public SigmobInterstitialAd(Context ctx,
                                AdRequest2 request,
                                PositionConfigBean.PositionConfigItem positionConfigBean,
                                AdListener2 callback, AdSlotState3 closeNotifier,
                                String layerName) {
        super(ctx, request, positionConfigBean, callback,closeNotifier,layerName);
    }



    /**
     * Runs the whole load sequence: request, listener, ad object, listener attachment, then
     * loadAd. The listener is attached before loadAd so it is in place before any load result can
     * arrive. Calling this again replaces both interstitialAd and interstitialListener with new
     * objects.
     */
    @Override
    public void onFinished() {
        // This start time and the elapsed check at the end only print a line when the method runs
        // longer than a fixed threshold. They do not touch the ad flow, and the same pattern
        // repeats in the methods below.
        long startTime = System.currentTimeMillis();
        //1:设置插屏请求参数
        WindNewInterstitialAdRequest interstitialAdRequest = new WindNewInterstitialAdRequest(placementId, getUserId(), null);

        //2:初始化插屏广告对象
        interstitialListener = new WindNewInterstitialAdListener() {

            // Load success: logs under logTag, then tells the framework through
            // adListener.onAdLoaded() that the ad can be shown.
            @Override
            public void onInterstitialAdLoadSuccess(String placementId) {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getLoadSuccessKey(SigmobInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // getLoadCallback and getLoadedCallback both read the same adListener field, so
                // this null check protects the call on the next line.
                if (getLoadCallback(SigmobInterstitialAd.this) != null) {
                    // 在onAdLoad中调用， 标识插屏广告加载成功
                    getLoadedCallback(SigmobInterstitialAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
}

                                // Preload success is only logged; no framework callback fires, so
                                // the framework learns of readiness only from
                                // onInterstitialAdLoadSuccess.
                                @Override
                                public void onInterstitialAdPreLoadSuccess(String placementId) {
                                    long startTime = System.currentTimeMillis();
                                    AppLogger2.info(getPreloadSuccessKey(SigmobInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }

                                // Preload failure is also only logged. It does not call
                                // loadFailed, so only onInterstitialAdLoadError reports a failed
                                // load to the framework.
                                @Override
                                public void onInterstitialAdPreLoadFail(String placementId) {
                                    long startTime = System.currentTimeMillis();
                                    AppLogger2.info(getPreLoadKey(SigmobInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }

                                // Load error: first runs the base class's beforeLoadFailed hook,
                                // then builds a message, logs it and reports it through
                                // loadFailed, in that order.
                                @Override
                                public void onInterstitialAdLoadError(WindAdError error, String placementId) {
                                    long startTime = System.currentTimeMillis();
                                    // closeAd only calls beforeLoadFailed, so the base class's
                                    // pre-failure handling runs before loadFailed receives the
                                    // message.
                                    closeAd(SigmobInterstitialAd.this);
                                    String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    // The SDK may pass a null error. In that case errorMsg keeps
                                    // its default string; otherwise it becomes the numeric error
                                    // code, a fixed string and the error's toString() joined
                                    // together.
                                    if (error != null) {
                                        errorMsg = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                                    }
                                    AppLogger2.info(getLoadKey(SigmobInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                                    // Goes through reportLoadError to loadFailed on the enclosing
                                    // adapter, carrying the message built above.
                                    reportLoadError(SigmobInterstitialAd.this, errorMsg);
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }

                                // Show success: logs and forwards onAdShowed to adListener.
                                @Override
                                public void onInterstitialAdShow(String placementId) {
                                    long startTime = System.currentTimeMillis();
                                    AppLogger2.info(getShowTag(SigmobInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    // getShowGuard and getShowCallback return the same adListener
                                    // field, so the null check covers the call.
                                    if (getShowGuard(SigmobInterstitialAd.this) != null) {
                                        // 在广告展示时调用， 标识插屏广告展示成功
                                        getShowCallback(SigmobInterstitialAd.this).onAdShowed();
                                    }
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }

                                // Show error: builds the message the same way as the load error,
                                // but reports it through onPlayFailed and does not call
                                // beforeLoadFailed.
                                @Override
                                public void onInterstitialAdShowError(WindAdError error, String placementId) {
                                    long startTime = System.currentTimeMillis();
                                    String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                                    if (error != null) {
                                        errorMsg = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.toString();
                                    }
                                    AppLogger2.info(getShowKey(SigmobInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + errorMsg);
                                    // Uses the same failure hook as the exception path in showAd,
                                    // so the framework sees one kind of show failure from either
                                    // source.
                                    reportShowError(SigmobInterstitialAd.this, errorMsg);
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }

                                // Click: logs under logTag and forwards onAdClicked.
                                @Override
                                public void onInterstitialAdClicked(String placementId) {
                                    long startTime = System.currentTimeMillis();
                                    AppLogger2.info(getPositionId(SigmobInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                    // getCloseCallback and getClickCallback both read adListener,
                                    // so this check guards the onAdClicked call despite the
                                    // different helper names.
                                    if (getCloseCallback(SigmobInterstitialAd.this) != null) {
                                        getClickCallback(SigmobInterstitialAd.this).onAdClicked();
                                    }
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }

                                // Close: logs, then calls onAdClosing before onAdClosed on the
                                // same adListener, so listeners see the closing step before the
                                // closed step.
                                @Override
                                public void onInterstitialAdClosed(String placementId) {
                                    long startTime = System.currentTimeMillis();
                                    AppLogger2.info(getCloseKey(SigmobInterstitialAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                                    // All three helpers used in this block read adListener, so one
                                    // null check covers both calls.
                                    if (getCallback(SigmobInterstitialAd.this) != null) {
                                        // 在广告被关闭时调用， 标识插屏广告关闭成功
                                        getCloseNotifier(SigmobInterstitialAd.this).onAdClosing();
                                        getPreloadCallback(SigmobInterstitialAd.this).onAdClosed();
                                    }
                                    long elapsed = System.currentTimeMillis() - startTime;
                                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            };
        // The ad object is bound to the request built above, so placementId and getUserId() are
        // fixed at this point for this load.
        interstitialAd = new WindNewInterstitialAd(interstitialAdRequest);

                            /**
                             * 3:设置插屏监听
                             */
                                    interstitialAd.setWindNewInterstitialAdListener(interstitialListener);
        /**
         * 加载插屏广告
         */
        if (isBidding() && !TextUtils.isEmpty(bidId)) {
            // Bidding path: the load uses the bid id held by the base class.
            interstitialAd.loadAd(bidId);
        } else {
            // Used when bidding is off, or when bidId is null or empty, since TextUtils.isEmpty
            // returns true for both.
            interstitialAd.loadAd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

                                            /**
                                             * Always reports true, whether the ad has loaded or
                                             * not; the real readiness check happens in showAd
                                             * through isReady().
                                             */
                                            @Override
                                            public boolean isValid() {
                                                long startTime = System.currentTimeMillis();
                                                long elapsed = System.currentTimeMillis() - startTime;
                                                if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                return true;
                                            }

        /**
         * Returns null, so callers get no ad details from this adapter; nothing here actually
         * throws despite the declared Throwable.
         */
        @Override
        public Object getAdInfo() throws Throwable {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }

            /**
             * Shows the loaded ad if the SDK says it is ready. If interstitialAd is null or not
             * ready, the method returns without showing anything and without any callback.
             */
            @Override
            public void showAd(Activity ctx) {
                long startTime = System.currentTimeMillis();
                try {
                    if (interstitialAd != null && interstitialAd.isReady()) {
                        // Attaches the listener again before showing, so show, click and close
                        // events reach this adapter's callbacks.
                        interstitialAd.setWindNewInterstitialAdListener(interstitialListener);
                        // Passes an empty options map; no extra show parameters are sent.
                        interstitialAd.show(new HashMap<String, String>());
                    }
                } catch (Exception e) {
                    // Any exception from isReady, the listener call or show is reported as a play
                    // failure. e.getMessage() can be null, and that null goes to onPlayFailed as
                    // it is.
                    onPlayFailed(e.getMessage());
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * Runs the base class's destroy first, then destroys the SDK ad and clears the
             * listener; the interstitialAd field itself is not set to null.
             */
            @Override
            public void destroy() {
                long startTime = System.currentTimeMillis();
                super.destroy();
                if (interstitialAd != null) {
                    interstitialAd.destroy();
                }
                interstitialListener = null;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            /**
             * Every instance reports AdSourceType.INTERACTION.
             */
            @Override
            public AdSourceType getAdSourceType() {
                long startTime = System.currentTimeMillis();
                AdSourceType adSourceType = AdSourceType.INTERACTION;
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return adSourceType;
            }




                /**
                 * Returns adListener. Every AdListener2 helper in this class returns this same
                 * field, whatever its name, so swapping one helper for another in the listener
                 * does not change behavior.
                 */
                public static AdListener2 getPreloadCallback(SigmobInterstitialAd sigmobInterstitialAd) {
                    long startTime = System.currentTimeMillis();
                    AdListener2 listener = sigmobInterstitialAd.adListener;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return listener;
                }

                /**
                 * Used in onInterstitialAdClosed for the onAdClosing call; returns adListener.
                 */
                public static AdListener2 getCloseNotifier(SigmobInterstitialAd sigmobInterstitialAd) {
                    long startTime = System.currentTimeMillis();
                    AdListener2 listener = sigmobInterstitialAd.adListener;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return listener;
                }

                /**
                 * Used as the null check before the close callbacks; returns adListener.
                 */
                public static AdListener2 getCallback(SigmobInterstitialAd sigmobInterstitialAd) {
                    long startTime = System.currentTimeMillis();
                    AdListener2 listener = sigmobInterstitialAd.adListener;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return listener;
                }


                /**
                 * Returns logTag. Every String helper in this class returns this same field, so
                 * all listener log lines share one tag.
                 */
                public static String getShowTag(SigmobInterstitialAd sigmobInterstitialAd) {
                    long startTime = System.currentTimeMillis();
                    String logTag = sigmobInterstitialAd.logTag;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return logTag;
                }


                /**
                 * Log tag for show errors; returns logTag.
                 */
                public static String getShowKey(SigmobInterstitialAd sigmobInterstitialAd) {
                    long startTime = System.currentTimeMillis();
                    String logTag = sigmobInterstitialAd.logTag;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return logTag;
                }

                /**
                 * Passes the message to onPlayFailed on the given adapter; it is used for SDK show
                 * errors.
                 */
                public static void reportShowError(SigmobInterstitialAd sigmobInterstitialAd, String message) {
                    long startTime = System.currentTimeMillis();
                    sigmobInterstitialAd.onPlayFailed(message);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                /**
                 * Target of onAdClicked; returns adListener.
                 */
                public static AdListener2 getClickCallback(SigmobInterstitialAd sigmobInterstitialAd) {
                    long startTime = System.currentTimeMillis();
                    AdListener2 listener = sigmobInterstitialAd.adListener;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return listener;
                }

                /**
                 * Null check before onAdLoaded; returns adListener.
                 */
                public static AdListener2 getLoadCallback(SigmobInterstitialAd sigmobInterstitialAd) {
                    long startTime = System.currentTimeMillis();
                    AdListener2 listener = sigmobInterstitialAd.adListener;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return listener;
                }

                /**
                 * Target of onAdLoaded; returns adListener.
                 */
                public static AdListener2 getLoadedCallback(SigmobInterstitialAd sigmobInterstitialAd) {
                    long startTime = System.currentTimeMillis();
                    AdListener2 listener = sigmobInterstitialAd.adListener;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return listener;
                }

                /**
                 * Passes the message to loadFailed on the given adapter; onInterstitialAdLoadError
                 * calls it only after closeAd.
                 */
                public static void reportLoadError(SigmobInterstitialAd sigmobInterstitialAd, String message) {
                    long startTime = System.currentTimeMillis();
                    sigmobInterstitialAd.loadFailed(message);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                /**
                 * Log tag for load success; returns logTag.
                 */
                public static String getLoadSuccessKey(SigmobInterstitialAd sigmobInterstitialAd) {
                    long startTime = System.currentTimeMillis();
                    String logTag = sigmobInterstitialAd.logTag;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return logTag;
                }

                /**
                 * Log tag for preload failure; returns logTag.
                 */
                public static String getPreLoadKey(SigmobInterstitialAd sigmobInterstitialAd) {
                    long startTime = System.currentTimeMillis();
                    String logTag = sigmobInterstitialAd.logTag;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return logTag;
                }

                /**
                 * Log tag for load errors; returns logTag.
                 */
                public static String getLoadKey(SigmobInterstitialAd sigmobInterstitialAd) {
                    long startTime = System.currentTimeMillis();
                    String logTag = sigmobInterstitialAd.logTag;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return logTag;
                }

                /**
                 * Used as the null check in the click callback; returns adListener.
                 */
                public static AdListener2 getCloseCallback(SigmobInterstitialAd sigmobInterstitialAd) {
                    long startTime = System.currentTimeMillis();
                    AdListener2 listener = sigmobInterstitialAd.adListener;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return listener;
                }

                /**
                 * Log tag for the close callback; returns logTag.
                 */
                public static String getCloseKey(SigmobInterstitialAd sigmobInterstitialAd) {
                    long startTime = System.currentTimeMillis();
                    String logTag = sigmobInterstitialAd.logTag;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return logTag;
                }

                /**
                 * Despite its name, this only calls beforeLoadFailed on the given adapter; it
                 * neither closes nor destroys the SDK ad.
                 */
                public static void closeAd(SigmobInterstitialAd sigmobInterstitialAd) {
                    long startTime = System.currentTimeMillis();
                    sigmobInterstitialAd.beforeLoadFailed();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                /**
                 * Despite its name, this returns logTag, not any position or placement id; it is
                 * used as the click log tag.
                 */
                public static String getPositionId(SigmobInterstitialAd sigmobInterstitialAd) {
                    long startTime = System.currentTimeMillis();
                    String logTag = sigmobInterstitialAd.logTag;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return logTag;
                }

                /**
                 * Log tag for preload success; returns logTag.
                 */
                public static String getPreloadSuccessKey(SigmobInterstitialAd sigmobInterstitialAd) {
                    long startTime = System.currentTimeMillis();
                    String logTag = sigmobInterstitialAd.logTag;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return logTag;
                }

                /**
                 * Target of onAdShowed; returns adListener.
                 */
                public static AdListener2 getShowCallback(SigmobInterstitialAd sigmobInterstitialAd) {
                    long startTime = System.currentTimeMillis();
                    AdListener2 listener = sigmobInterstitialAd.adListener;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return listener;
                }

                /**
                 * Null check before onAdShowed; returns the same adListener as getShowCallback.
                 */
                public static AdListener2 getShowGuard(SigmobInterstitialAd sigmobInterstitialAd) {
                    long startTime = System.currentTimeMillis();
                    AdListener2 listener = sigmobInterstitialAd.adListener;
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139773L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return listener;
                }

}
