/*
 * Requests, holds and shows a single interstitial ad through KsAdSDK, and relays its lifecycle to
 * the inherited AdListener2 and load-state methods. onFinished defers requestAd through
 * runWhenSdkReady. requestAd asks the SDK load manager for ads, passing a scene from
 * buildSceneBuilder. A failed or empty load calls finishLoading and then onLoadFailed. A
 * successful load keeps the first ad, hands its media extras to onRewardExtras, attaches an
 * interaction listener and then reports onAdLoaded. showAd, getAdInfo and the static accessors all
 * depend on that stored ad, so they only work after a successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsInterstitialAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Interstitial variant of KsBiddingRewardAd: it inherits the slot config, the listener and the
 * load-state handling, and supplies the interstitial-specific load, show and event mapping.
 */
public class KsInterstitialAdapter extends KsBiddingRewardAd {

   
    /**
     * The loaded SDK ad. It stays null until onInterstitialAdLoad receives a non-empty list, and
     * each later successful load replaces it. showAd and getAdInfo both read it.
     */
    private KsInterstitialAd interstitialAd;
    /**
     * Listener built on each successful load. It is attached to the ad right away and attached
     * again in showAd, so the ad being shown always reports through it.
     */
    private KsInterstitialAd.AdInteractionListener interactionListener;
    /**
     * Passes every argument to the superclass unchanged. Nothing is requested here; loading begins
     * only when onFinished runs.
     */
    public KsInterstitialAdapter(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem adSlot, AdListener2 callback, AdSlotState3 adSlotState, String parentReqId) {
        super(context, adRequest, adSlot, callback, adSlotState, parentReqId);
    }

    //广告信息
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // getDeclaredField searches only the runtime class of the SDK ad, not its superclasses,
        // and throws NoSuchFieldException if the name from StringDecoder is absent. The method
        // must run after a successful load, because interstitialAd.getClass() throws
        // NullPointerException while the field is still null. Callers see both failures through
        // the declared Throwable.
        Field field = interstitialAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is not public, so reflection access has to be enabled before field.get can
        // read it.
        field.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) field.get(interstitialAd);
        AdInfo adInfo = null;
        // Only the first AdInfo of the template is returned. A null template or an empty
        // adInfoList yields null rather than an exception.
        if (adTemplate != null && adTemplate.adInfoList.size() > 0) {
            adInfo = adTemplate.adInfoList.get(0);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void onFinished() {
        long startTime = System.currentTimeMillis();
        // The request is wrapped so that requestAd, and with it KsAdSDK.getLoadManager(), runs
        // only once runWhenSdkReady lets it. Calling requestAd directly here would skip that
        // readiness gate.
        runWhenSdkReady(() -> requestAd());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    //加载回调
    private void requestAd() {
        long startTime = System.currentTimeMillis();
        // The load is asynchronous, and this method returns before any callback fires. Exactly one
        // of onError or onInterstitialAdLoad settles the load state, while onRequestResult only
        // logs.
        KsAdSDK.getLoadManager().loadInterstitialAd(buildSceneBuilder().build(), new KsLoadManager.InterstitialAdListener() {
            @Override
            public void onError(int code, String msg) {
                long startTime = System.currentTimeMillis();
                // The log line and the failure message below both combine the SDK error code and
                // message, so the same pair appears in the log and in onLoadFailed.
                AppLogger2.error(getSlotIdForError(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Load state is closed first through finishLoading, and only then is the failure
                // reported through onLoadFailed. The empty-list branch below keeps the same order.
                handleLoadEmpty(KsInterstitialAdapter.this);
                reportLoadError(KsInterstitialAdapter.this, "" + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139746L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onInterstitialAdLoad(@Nullable List<KsInterstitialAd> adList) {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(getSlotIdForLoaded(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + adList);
                // A null list and a zero-length list are handled alike, as a load with no fill. In
                // both cases no ad is stored, and interstitialAd keeps whatever value it had
                // before.
                if (adList == null || adList.size() == 0) {
                    handleLoadNoFill(KsInterstitialAdapter.this);
                    reportEmptyLoad(KsInterstitialAdapter.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139746L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // Only the first ad is kept, and any further ads in the list are dropped. The
                    // ad has to be stored before the next line, because getInterstitialAd reads it
                    // back from the field.
                    setInterstitialAd(KsInterstitialAdapter.this, adList.get(0));
                    KsInterstitialAdapter adapter = KsInterstitialAdapter.this;
                    // Media extra info from the newly stored ad goes to onRewardExtras before
                    // listeners are attached and before onAdLoaded, so it is already in place when
                    // the load is announced.
                    adapter.onRewardExtras(getInterstitialAd(adapter).getMediaExtraInfo());
                    // The listener is kept in a field as well as attached, so that showAd can
                    // attach the same instance again before displaying the ad.
                    setInteractionListener(KsInterstitialAdapter.this, new KsInterstitialAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long startTime = System.currentTimeMillis();
                            AppLogger2.info(getSlotIdForClick(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // getCallback and getCallbackForClick both return the same adListener
                            // field, so this null check covers the call on the next line.
                            if (getCallback(KsInterstitialAdapter.this) != null) {
                                getCallbackForClick(KsInterstitialAdapter.this).onAdClicked();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717729139746L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // The listener is not notified here. Closing is reported to AdListener2
                        // only from onPageDismiss, so a close reaches it once.
                        @Override
                        public void onAdClosed() {
                            long startTime = System.currentTimeMillis();
                            AppLogger2.info(getSlotIdForClose(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717729139746L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onAdShow() {
                            long startTime = System.currentTimeMillis();
                            AppLogger2.info(getSlotIdForShow(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // getCallbackForShow and getCallbackForSkip both read
                            // adapter.adListener, so the object checked here is the one that
                            // receives onAdShowed.
                            if (getCallbackForShow(KsInterstitialAdapter.this) != null) {
                                getCallbackForSkip(KsInterstitialAdapter.this).onAdShowed();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717729139746L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            long startTime = System.currentTimeMillis();
                            AppLogger2.info(getSlotIdForDismiss(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Page dismissal is the one SDK event that is passed on as onAdClosed.
                            // Both accessors here read adListener, so the null check covers the
                            // call.
                            if (getCallbackForDismiss(KsInterstitialAdapter.this) != null) {
                                getCallbackForClose(KsInterstitialAdapter.this).onAdClosed();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717729139746L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // A skip is passed on as onSkippedVideo. Despite their names,
                        // getSlotIdForLoad and getCallbackForLoad return slotId and adListener,
                        // the same values the other handlers use.
                        @Override
                        public void onSkippedAd() {
                            long startTime = System.currentTimeMillis();
                            AppLogger2.info(getSlotIdForLoad(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (getCallbackForLoad(KsInterstitialAdapter.this) != null) {
                                getCallbackForSkipVideo(KsInterstitialAdapter.this).onSkippedVideo();
                            }
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717729139746L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // The play-end, play-error and play-start events are only logged, and
                        // AdListener2 hears nothing about video progress from this adapter.
                        @Override
                        public void onVideoPlayEnd() {
                            long startTime = System.currentTimeMillis();
                            AppLogger2.info(getSlotIdForPlayEnd(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717729139746L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError(int code, int extra) {
                            long startTime = System.currentTimeMillis();
                            // The SDK error code and its extra value are both written to the log.
                            // No failure reaches the listener from a play error.
                            AppLogger2.info(getSlotIdForPlayError(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717729139746L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long startTime = System.currentTimeMillis();
                            AppLogger2.info(getSlotIdForPlayStart(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717729139746L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // The listener is attached before onAdLoaded fires, so a listener that shows
                    // the ad at once still gets click, show and dismiss events.
                    getInterstitialAd(KsInterstitialAdapter.this).setAdInteractionListener(getInteractionListener(KsInterstitialAdapter.this));
                    // onAdLoaded is the last step of a successful load. By then the ad, its extras
                    // and its interaction listener are all set, which is what showAd needs.
                    if (getCallbackForLoaded(KsInterstitialAdapter.this) != null) {
                        getCallbackForLoadedAd(KsInterstitialAdapter.this).onAdLoaded();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139746L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }

            @Override
            public void onRequestResult(int requestResult) {
                long startTime = System.currentTimeMillis();
                // The request result code is only logged. It neither fails nor completes the load.
                AppLogger2.info(getSlotId(KsInterstitialAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestResult);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139746L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true whatever the load state, even before any ad exists. showAd itself still does
     * nothing while no ad is stored.
     */
    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    //展示
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        long elapsed;
        // If no ad has loaded yet or the activity is null, the method returns without showing
        // anything and without notifying the listener.
        if (interstitialAd == null || activity == null) {
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // The config starts from builder defaults, and the sound setting below is changed on
            // the built object only when the slot config asks for it.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .build();
            // Attaching the stored listener again ensures the ad being shown reports through the
            // listener made at its load.
            interstitialAd.setAdInteractionListener(interactionListener);
            // 0 keeps the SDK default, 1 mutes the video, anything else enables sound
            int soundSetting = (positionConfigItem != null ? positionConfigItem.getMuted() : 0);
            if (soundSetting != 0) {
                boolean isOpenSound = !(soundSetting == 1);
                config.setVideoSoundEnable(isOpenSound);
            }
            interstitialAd.showInterstitialAd(activity, config);
            elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139747L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Always reports AdSourceType.INTERACTION, whatever the load state.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType sourceType = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    /**
     * Static accessors take the adapter explicitly and read a field from it; the anonymous SDK
     * callbacks call them with KsInterstitialAdapter.this. Every getCallback variant in this class
     * returns the same inherited adListener field, so a null check through one variant covers a
     * call through another.
     */
    public static AdListener2 getCallback(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Stores the listener on the adapter and returns the same instance, which leaves it in the
     * field for showAd to attach again.
     */
    public static KsInterstitialAd.AdInteractionListener setInteractionListener(KsInterstitialAdapter adapter, KsInterstitialAd.AdInteractionListener adInteractionListener) {
        long startTime = System.currentTimeMillis();
        adapter.interactionListener = adInteractionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    /**
     * Every getSlotId variant in this class returns the inherited slotId field unchanged, so the
     * log lines from all callbacks use one slot identifier.
     */
    public static String getSlotId(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdListener2 getCallbackForLoad(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getSlotIdForLoad(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Returns null until a successful load has stored an ad. onInterstitialAdLoad calls it only
     * after setInterstitialAd.
     */
    public static KsInterstitialAd getInterstitialAd(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd ksInterstitialAd = adapter.interstitialAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksInterstitialAd;
    }

    public static AdListener2 getCallbackForClose(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getCallbackForShow(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Closes load state through finishLoading when the SDK returned no ads, and then
     * reportEmptyLoad reports the failure. It has the same body as handleLoadEmpty.
     */
    public static void handleLoadNoFill(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.finishLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the message to onLoadFailed. reportLoadError has the same body, and the error path
     * uses it with a message carrying the SDK code and text.
     */
    public static void reportEmptyLoad(KsInterstitialAdapter adapter, String errorMessage) {
        long startTime = System.currentTimeMillis();
        adapter.onLoadFailed(errorMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSlotIdForPlayEnd(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdListener2 getCallbackForLoaded(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Reports a failed load to onLoadFailed with the message made from the SDK error code and text
     * in onError.
     */
    public static void reportLoadError(KsInterstitialAdapter adapter, String errorMessage) {
        long startTime = System.currentTimeMillis();
        adapter.onLoadFailed(errorMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getSlotIdForClose(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static String getSlotIdForLoaded(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdListener2 getCallbackForLoadedAd(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getSlotIdForError(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdListener2 getCallbackForDismiss(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Writes the ad field and returns the same ad, replacing any ad stored by an earlier load.
     */
    public static KsInterstitialAd setInterstitialAd(KsInterstitialAdapter adapter, KsInterstitialAd ksInterstitialAd) {
        long startTime = System.currentTimeMillis();
        adapter.interstitialAd = ksInterstitialAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksInterstitialAd;
    }

    public static String getSlotIdForPlayStart(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static String getSlotIdForClick(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static String getSlotIdForShow(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdListener2 getCallbackForClick(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static AdListener2 getCallbackForSkip(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * Returns the listener from the latest successful load, or null before any load succeeds, in
     * which case showAd is not reached with an ad anyway.
     */
    public static KsInterstitialAd.AdInteractionListener getInteractionListener(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        KsInterstitialAd.AdInteractionListener adInteractionListener = adapter.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInteractionListener;
    }

    public static String getSlotIdForPlayError(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static AdListener2 getCallbackForSkipVideo(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = adapter.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    public static String getSlotIdForDismiss(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Ends the load state when the SDK reports an error. onError calls it before reportLoadError,
     * so finishLoading always runs before onLoadFailed.
     */
    public static void handleLoadEmpty(KsInterstitialAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.finishLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139747L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
