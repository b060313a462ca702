/*
 * Wraps an AdLoadManager2 and fans its ad events out to listeners. The constructor builds an
 * internal AdListener and hands it to the loader; each forwarded event goes first to the single
 * primary listener, then to every added listener. onEventData, onAdShowFailed and onEventEnd reach
 * no one. start and stop set the started flag and ask the AdPreloader singleton to load this
 * request; a false result posts a loader call through DelayedTaskScheduler. Every other public
 * method is a one-call delegation to the loader.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdRequest {
    /**
     * Created in the constructor and given the internal dispatcher, not the caller's listener, so
     * every loader event passes through that dispatcher first.
     */
    private final AdLoadManager2 loader;
    /**
     * The primary listener; it may be null, and setListener replaces it. It is read when each
     * event fires, so a replacement affects only later events.
     */
    private AdListener listener;
    /**
     * Set by start and cleared by stop; within this class only isStarted reads it.
     */
    private boolean started = false;
    /**
     * CopyOnWriteArrayList lets the dispatcher iterate while another thread adds listeners. There
     * is no removal method and duplicates are kept, so a listener added twice hears each event
     * twice.
     */
    private final List<AdListener> listeners = new CopyOnWriteArrayList<>();

    public boolean isStarted() {
        return this.started;
    }

    public String getAdId() {
        return this.loader.getPositionKey();
    }

    public AdConfigData2 getAdInfo() {
        return this.loader.getLoaderState();
    }

    /**
     * Calls the one-argument requestAd, whereas load passes an extra -1.
     */
    public void bindActivity(Activity activity) {
        this.loader.requestAd(activity);
    }

    public void setListener(AdListener adListener) {
        this.listener = adListener;
    }

    public AdSlotState3 getSettings() {
        return this.loader.getCallback();
    }

    public void addListener(AdListener adListener) {
        this.listeners.add(adListener);
    }

    /**
     * Delegates with a fresh AdSlotState3 and no primary listener.
     */
    public AdRequest(Context context, @NonNull TextWrapper textWrapper) {
        this(context, textWrapper, new AdSlotState3(), null);
    }

    public AdRequest(Context context, @NonNull TextWrapper textWrapper, AdSlotState3 adSlotState3) {
        this(context, textWrapper, adSlotState3, null);
    }

    public AdRequest(Context context, @NonNull TextWrapper textWrapper, AdSlotState3 adSlotState3, AdListener adListener) {
        this.listener = adListener;
        // Dispatcher: for each forwarded event the primary listener runs first, then the added
        // listeners in the order they were added.
        AdListener adListener2 = new AdListener() {
            @Override
            public void onEventData(AdError3 cb) {
            }

            @Override
            public void onAdShowed() {
                if (AdRequest.this.listener != null) {
                    AdRequest.this.listener.onAdShowed();
                }
                for (AdListener2 adListener3 : AdRequest.this.listeners) {
                    adListener3.onAdShowed();
                }
            }

            @Override
            public void onAdShowFailed() {
            }

            @Override
            public void onEventEnd(AdError2 adInfo2) {
            }

            @Override
            public void onVideoStart() {
                if (AdRequest.this.listener != null) {
                    AdRequest.this.listener.onVideoStart();
                }
                for (AdListener2 adListener3 : AdRequest.this.listeners) {
                    adListener3.onVideoStart();
                }
            }

            @Override
            public void onAdRewarded() {
                if (AdRequest.this.listener != null) {
                    AdRequest.this.listener.onAdRewarded();
                }
                for (AdListener2 adListener3 : AdRequest.this.listeners) {
                    adListener3.onAdRewarded();
                }
            }

            @Override
            public void onVideoComplete() {
                if (AdRequest.this.listener != null) {
                    AdRequest.this.listener.onVideoComplete();
                }
                for (AdListener2 adListener3 : AdRequest.this.listeners) {
                    adListener3.onVideoComplete();
                }
            }

            @Override
            public void onAdClosing() {
                if (AdRequest.this.listener != null) {
                    AdRequest.this.listener.onAdClosing();
                }
                for (AdListener2 adListener3 : AdRequest.this.listeners) {
                    adListener3.onAdClosing();
                }
            }

            @Override
            public void onAdClicked() {
                if (AdRequest.this.listener != null) {
                    AdRequest.this.listener.onAdClicked();
                }
                for (AdListener2 adListener3 : AdRequest.this.listeners) {
                    adListener3.onAdClicked();
                }
            }

            @Override
            public void onEventStart(AdError2 adInfo2) {
                if (AdRequest.this.listener != null) {
                    AdRequest.this.listener.onEventStart(adInfo2);
                }
                for (AdListener adListener3 : AdRequest.this.listeners) {
                    adListener3.onEventStart(adInfo2);
                }
            }

            // The failure message reaches every listener unchanged.
            @Override
            public void onAdFailed(String msg) {
                // the log text is built but never emitted
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = AdRequest.this.loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (AdRequest.this.listener != null) {
                    AdRequest.this.listener.onAdFailed(msg);
                }
                for (AdListener2 adListener3 : AdRequest.this.listeners) {
                    adListener3.onAdFailed(msg);
                }
            }

            // The loaded event takes no arguments, so listeners that need the ad id must call
            // getAdId.
            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = AdRequest.this.loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                if (AdRequest.this.listener != null) {
                    AdRequest.this.listener.onAdLoaded();
                }
                for (AdListener2 adListener3 : AdRequest.this.listeners) {
                    adListener3.onAdLoaded();
                }
            }

            @Override
            public void onAdClosed() {
                if (AdRequest.this.listener != null) {
                    AdRequest.this.listener.onAdClosed();
                }
                for (AdListener2 adListener3 : AdRequest.this.listeners) {
                    adListener3.onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (AdRequest.this.listener != null) {
                    AdRequest.this.listener.onSkippedVideo();
                }
                for (AdListener2 adListener3 : AdRequest.this.listeners) {
                    adListener3.onSkippedVideo();
                }
            }
        };
        // Assigned last, after the dispatcher exists, because the loader's constructor receives
        // it.
        this.loader = new AdLoadManager2(context, textWrapper, adSlotState3, adListener2);
    }

    /**
     * Same loader call as bindActivity but with -1 as a second argument.
     */
    public void load(Activity activity) {
        this.loader.requestAd(activity, -1);
    }

    /**
     * The flag is set before the preload request, so isStarted is already true while the result is
     * pending and stays true after a false result.
     */
    public void start() {
        this.started = true;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = this.loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        // Only a false result leads to any action; a true result does nothing beyond building a
        // string.
        AdPreloader.getInstance().load(this, new ResultCallback4<Boolean>() {
            @Override
            public void onResult(Boolean starter) {
                if (starter.booleanValue()) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String result = AdRequest.this.loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String result = AdRequest.this.loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // markShowFailed is posted through DelayedTaskScheduler rather than called
                    // inside the callback, so it runs after onResult returns.
                    DelayedTaskScheduler.post(AdRequest.this.loader::markShowFailed);
                }
            }
        });
    }

    /**
     * Issues the same preloader request as start; the only difference is that a false result posts
     * initialize instead of markShowFailed.
     */
    public void stop() {
        this.started = false;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = this.loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
        AdPreloader.getInstance().load(this, new ResultCallback4<Boolean>() {
            @Override
            public void onResult(Boolean starter) {
                if (starter.booleanValue()) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String result = AdRequest.this.loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String result = AdRequest.this.loader.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // This is the same loader call that onBackground makes directly.
                    DelayedTaskScheduler.post(AdRequest.this.loader::initialize);
                }
            }
        });
    }

    /**
     * The lifecycle-named methods below each make exactly one loader call. The loader method, not
     * the name, defines the effect; for example, pause runs loadInBackground.
     */
    public void pause() {
        this.loader.loadInBackground();
    }

    /**
     * The passed AdSlotState3 goes to the loader for this load, separate from the one given at
     * construction.
     */
    public void resume(Activity activity, AdSlotState3 adSlotState3) {
        this.loader.loadAd(activity, adSlotState3);
    }

    public void cancel() {
        this.loader.markCancelled();
    }

    public void release() {
        this.loader.closeAd();
    }

    public void refresh() {
        this.loader.checkLoader();
    }

    public void onBackground() {
        this.loader.initialize();
    }

    public void onForeground() {
        this.loader.showDebugToast();
    }

    /**
     * Exposes the loader's underlying AdLoader for callers that need direct access.
     */
    public AdLoader getAdLoader() {
        return this.loader.getAdLoader();
    }
}
