/*
 * Adapts a KsAdSDK full-screen video ad to the KsBiddingRewardAd base class. onFinished defers
 * requestFullScreenVideo until runWhenSdkReady runs it. The load callback keeps the first returned
 * ad, passes its media extras and eCPM up, and tells adListener that the ad loaded. showAd later
 * plays that ad in portrait, with a listener that relays click, dismiss, skip, start and end
 * events. The fullScreenVideoAd field is written only on a successful load and is read by showAd
 * and getAdInfo, so the load must finish first. The static accessors at the bottom give the
 * anonymous listeners access to the superclass tag and adListener fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.reflect.Field;
import java.util.List;

/**
 * Uses superclass members adListener, tag, positionConfigItem, finishLoading, onLoadFailed,
 * setEcpm, onRewardExtras, runWhenSdkReady and buildSceneBuilder, either directly or through the
 * static accessors below.
 */
public class KsFullScreenVideoAdapter extends KsBiddingRewardAd {
    /**
     * Holds the first ad from the most recent successful load. It is null until
     * onFullScreenVideoAdLoad stores one, and each later successful load replaces it.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument unchanged to the superclass, which keeps the listener, tag and config
     * item that the callbacks read. Nothing else is set up here, so fullScreenVideoAd starts as
     * null.
     */
    public KsFullScreenVideoAdapter(Context context,
                                    AdRequest2 request2,
                                    PositionConfigBean.PositionConfigItem configItem,
                                    AdListener2 adListener3,
                                    AdSlotState3 adSlotState,
                                    String tag) {
        super(context, request2, configItem, adListener3, adSlotState, tag);
    }

    @Override
    public void onFinished() {
        long startTime = System.currentTimeMillis();
        // Hands requestFullScreenVideo to runWhenSdkReady and returns without waiting. The load
        // result arrives later through the load listener.
        runWhenSdkReady(() -> {
            this.requestFullScreenVideo();
        });
        long endTime = System.currentTimeMillis();
        // Prints the elapsed milliseconds only when they exceed this fixed threshold. The same
        // guard closes each method in the class and does not change what the method returns.
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true without checking fullScreenVideoAd or isAdEnable. Whether an ad can really
        // play is decided by the null and enable checks in showAd.
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Reads the ad kept by the last successful load. If none has loaded, ad is null and
        // ad.getClass throws NullPointerException out of this method; a missing field or a failed
        // cast would also escape through throws Throwable.
        KsFullScreenVideoAd ad = this.fullScreenVideoAd;
        // The SDK keeps the AdInfo in a private field, so it is read by reflection
        Field infoField = ad.getClass().getDeclaredField(StringDecoder.decode(new byte[]{},new byte[]{}));
        // Without setAccessible, get would throw IllegalAccessException on a private field.
        infoField.setAccessible(true);
        AdInfo info = (AdInfo)infoField.get(ad);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    private void requestFullScreenVideo() {
        long startTime = System.currentTimeMillis();
        // Loads through the SDK's shared load manager, using the scene built by the superclass.
        // The anonymous listener is the only way load results reach this adapter.
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(
                this.buildSceneBuilder().build(),
                new KsLoadManager.FullScreenVideoAdListener() {
                    @Override
                    public void onError(int code, String msg) {
                        long callStart = System.currentTimeMillis();
                        // Logs the code and message together with the adapter tag.
                        AppLogger2.error(getErrorTag(KsFullScreenVideoAdapter.this),
                                StringDecoder.decode(new byte[]{},new byte[]{}) + code + StringDecoder.decode(new byte[]{},new byte[]{}) + msg);
                        // Calls finishLoading before onLoadFailed, so the superclass leaves its
                        // loading state before the failure is reported. The failure text is the
                        // code and the message joined by a separator; for example, code 40003 with
                        // msg "no fill" gives "40003", the separator, then "no fill".
                        resetState(KsFullScreenVideoAdapter.this);
                        reportLoadError(KsFullScreenVideoAdapter.this,
                                code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                        long callEnd = System.currentTimeMillis();
                        if (callEnd - callStart > 1717729139741l) {
                            System.out.println(callEnd - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                        // Does nothing with the list it receives. Only onFullScreenVideoAdLoad
                        // stores an ad.
                        long callStart = System.currentTimeMillis();
                        long callEnd = System.currentTimeMillis();
                        if (callEnd - callStart > 1717729139741l) {
                            System.out.println(callEnd - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                        long callStart = System.currentTimeMillis();
                        AppLogger2.error(getLoadTag(KsFullScreenVideoAdapter.this), StringDecoder.decode(new byte[]{},new byte[]{}));
                        // A null list, an empty list or a null first element each count as a
                        // failed load. In that case finishLoading runs first, then onLoadFailed
                        // receives a fixed message.
                        if (list == null || list.size() <= 0 || list.get(0) == null) {
                            resetStateOnFail(KsFullScreenVideoAdapter.this);
                            reportLoadFailure(KsFullScreenVideoAdapter.this,
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            // Only the first ad is kept, and any further entries are ignored. It
                            // must be stored before the next lines, because they read it back
                            // through getFullScreenVideoAd.
                            setFullScreenVideoAd(KsFullScreenVideoAdapter.this, list.get(0));
                            // Passes the ad's media extra info to onRewardExtras before the eCPM
                            // is set and before the load is announced.
                            KsFullScreenVideoAdapter.this.onRewardExtras(getFullScreenVideoAd(KsFullScreenVideoAdapter.this).getMediaExtraInfo());
                            // An eCPM of zero or less is not reported. A positive value is
                            // converted to double and divided by 100; for example, getECPM
                            // returning 1234 becomes setEcpm(12.34).
                            if (KsFullScreenVideoAdapter.getFullScreenVideoAd(KsFullScreenVideoAdapter.this).getECPM() > 0) {
                                reportEcpm(KsFullScreenVideoAdapter.this,
                                        (double) getFullScreenVideoAd(KsFullScreenVideoAdapter.this)
                                                .getECPM() / 100.0D);
                            }
                            // getLoadCheckListener and getLoadedListener both return
                            // adapter.adListener, so this check guards the onAdLoaded call on that
                            // same object. With no listener, the ad is stored without any notice.
                            if (getLoadCheckListener(KsFullScreenVideoAdapter.this) != null) {
                                getLoadedListener(KsFullScreenVideoAdapter.this).onAdLoaded();
                            }
                        }
                        long callEnd = System.currentTimeMillis();
                        if (callEnd - callStart > 1717729139741l) {
                            System.out.println(callEnd - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Three guards must pass: an ad has loaded, the SDK reports it enabled, and an activity
        // was given. If any guard fails, nothing is shown, no callback fires and no error is
        // reported.
        if (this.fullScreenVideoAd != null) {
            if (this.fullScreenVideoAd.isAdEnable()) {
                if (activity != null) {
                    // The interaction listener is installed before showFullScreenVideoAd, so
                    // events raised during playback reach it. Each callback logs with the adapter
                    // tag and forwards to adListener when it is non-null.
                    this.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            long callStart = System.currentTimeMillis();
                            AppLogger2.info(getClickTag(KsFullScreenVideoAdapter.this),
                                    StringDecoder.decode(new byte[]{},new byte[]{}));
                            // Both accessors return adListener, so the null check covers the
                            // onAdClicked call.
                            if (getClickListener(KsFullScreenVideoAdapter.this) != null) {
                                getClickTargetListener(KsFullScreenVideoAdapter.this).onAdClicked();
                            }
                            long callEnd = System.currentTimeMillis();
                            if (callEnd - callStart > 1717729139741l) {
                                System.out.println(callEnd - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onPageDismiss() {
                            long callStart = System.currentTimeMillis();
                            AppLogger2.info(getDismissTag(KsFullScreenVideoAdapter.this),
                                    StringDecoder.decode(new byte[]{},new byte[]{}));
                            // onAdClosing is sent before onAdClosed on the same adListener, so
                            // receivers see the closing step first.
                            if (getDismissListener(KsFullScreenVideoAdapter.this) != null) {
                                getVideoCloseListener(KsFullScreenVideoAdapter.this).onAdClosing();
                                getCloseListener(KsFullScreenVideoAdapter.this).onAdClosed();
                            }
                            long callEnd = System.currentTimeMillis();
                            if (callEnd - callStart > 1717729139741l) {
                                System.out.println(callEnd - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onSkippedVideo() {
                            long callStart = System.currentTimeMillis();
                            AppLogger2.info(getSkipTag(KsFullScreenVideoAdapter.this),
                                    StringDecoder.decode(new byte[]{},new byte[]{}));
                            // A skip is forwarded only as onSkippedVideo. onVideoComplete is sent
                            // separately, from onVideoPlayEnd.
                            if (getSkipListener(KsFullScreenVideoAdapter.this) != null) {
                                getSkipTargetListener(KsFullScreenVideoAdapter.this).onSkippedVideo();
                            }
                            long callEnd = System.currentTimeMillis();
                            if (callEnd - callStart > 1717729139741l) {
                                System.out.println(callEnd - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayEnd() {
                            long callStart = System.currentTimeMillis();
                            AppLogger2.info(getEndTag(KsFullScreenVideoAdapter.this),
                                    StringDecoder.decode(new byte[]{},new byte[]{}));
                            // The check uses getPlayEndListener and the call uses getAdListener;
                            // both read adListener, so onVideoComplete runs only when a listener
                            // is set.
                            if (getPlayEndListener(KsFullScreenVideoAdapter.this) != null) {
                                getAdListener(KsFullScreenVideoAdapter.this).onVideoComplete();
                            }
                            long callEnd = System.currentTimeMillis();
                            if (callEnd - callStart > 1717729139741l) {
                                System.out.println(callEnd - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayError(int what, int extra) {
                            long callStart = System.currentTimeMillis();
                            // Play errors are only logged with their what and extra codes. Nothing
                            // is forwarded to adListener, so receivers get no error event from
                            // playback.
                            AppLogger2.info(
                                    getPlayErrorTag(KsFullScreenVideoAdapter.this),
                                    StringDecoder.decode(new byte[]{},new byte[]{}) + what + StringDecoder.decode(new byte[]{},new byte[]{}) + extra
                            );
                            long callEnd = System.currentTimeMillis();
                            if (callEnd - callStart > 1717729139741l) {
                                System.out.println(callEnd - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        @Override
                        public void onVideoPlayStart() {
                            long callStart = System.currentTimeMillis();
                            AppLogger2.info(getStartTag(KsFullScreenVideoAdapter.this),
                                    StringDecoder.decode(new byte[]{},new byte[]{}));
                            // onVideoStart reaches adListener once the SDK reports that playback
                            // has started, and not when showAd is called.
                            if (getStartCheckListener(KsFullScreenVideoAdapter.this) != null) {
                                getPlayStartListener(KsFullScreenVideoAdapter.this).onVideoStart();
                            }
                            long callEnd = System.currentTimeMillis();
                            if (callEnd - callStart > 1717729139741l) {
                                System.out.println(callEnd - callStart + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                    // showLandscape(false) asks for portrait playback. A new config is built on
                    // every show.
                    KsVideoPlayConfig config = new KsVideoPlayConfig.Builder().showLandscape(false).build();
                    // 0 keeps the SDK default, 1 mutes the video, anything else turns sound on
                    int muteMode = (positionConfigItem != null ? positionConfigItem.getMuted() : 0);
                    if (muteMode != 0) {
                        config.setVideoSoundEnable(muteMode != 1);
                    }
                    // Plays the stored ad in the given activity with the config built above.
                    this.fullScreenVideoAd.showFullScreenVideoAd(activity, config);
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Always reports FULL_VIDEO, whatever the load state.
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns adListener. Thirteen accessors here read this same field: this one,
     * getPlayEndListener, getCloseListener, getPlayStartListener, getDismissListener,
     * getLoadedListener, getVideoCloseListener, getSkipListener, getStartCheckListener,
     * getClickListener, getLoadCheckListener, getSkipTargetListener and getClickTargetListener. A
     * check with one and a call with another therefore act on one object.
     */
    public static AdListener2 getAdListener(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = adapter.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Used as the null check before onVideoComplete in onVideoPlayEnd.
     */
    public static AdListener2 getPlayEndListener(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = adapter.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Forwards msg to onLoadFailed. It is called when the load result holds no usable ad, after
     * resetStateOnFail.
     */
    public static void reportLoadFailure(KsFullScreenVideoAdapter instance, String msg) {
        long startTime = System.currentTimeMillis();
        instance.onLoadFailed(msg);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Takes a boxed Double, so the double computed in the load callback is autoboxed on the call.
     */
    public static void reportEcpm(KsFullScreenVideoAdapter adapter, Double ecpm) {
        long startTime = System.currentTimeMillis();
        adapter.setEcpm(ecpm);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the field that showAd, getAdInfo and getFullScreenVideoAd read, and returns the same
     * ad. The load callback ignores the return value.
     */
    public static KsFullScreenVideoAd setFullScreenVideoAd(KsFullScreenVideoAdapter adapter, KsFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        adapter.fullScreenVideoAd = ad;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Its onAdClosed call comes after onAdClosing in onPageDismiss.
     */
    public static AdListener2 getCloseListener(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = adapter.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Calls finishLoading. It is used on the SDK error path before reportLoadError, and
     * resetStateOnFail does the same on the empty-result path.
     */
    public static void resetState(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.finishLoading();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the listener that receives onVideoStart, after the getStartCheckListener null
     * check.
     */
    public static AdListener2 getPlayStartListener(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = adapter.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Used as the null check that guards both close calls in onPageDismiss.
     */
    public static AdListener2 getDismissListener(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = adapter.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the superclass tag. Eight accessors return it: this one, getDismissTag, getClickTag,
     * getErrorTag, getPlayErrorTag, getStartTag, getSkipTag and getEndTag. Every log line from
     * this adapter therefore carries one tag.
     */
    public static String getLoadTag(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Receives onAdLoaded after a successful load, once the ad, media extras and any positive eCPM
     * have been passed on.
     */
    public static AdListener2 getLoadedListener(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = adapter.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Receives onAdClosing, which is always sent just before onAdClosed.
     */
    public static AdListener2 getVideoCloseListener(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = adapter.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Used as the null check before the skip callback.
     */
    public static AdListener2 getSkipListener(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = adapter.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getDismissTag(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Calls finishLoading on the path where the result list holds no usable ad, before
     * reportLoadFailure.
     */
    public static void resetStateOnFail(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        adapter.finishLoading();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getClickTag(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Tags the log line written when the SDK reports a load error.
     */
    public static String getErrorTag(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Tags the log line for play errors, which are logged but not forwarded.
     */
    public static String getPlayErrorTag(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Returns the stored ad, or null before any successful load. The load callback calls it right
     * after setFullScreenVideoAd, so there it is non-null.
     */
    public static KsFullScreenVideoAd getFullScreenVideoAd(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        KsFullScreenVideoAd value = adapter.fullScreenVideoAd;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getStartTag(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getSkipTag(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static String getEndTag(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        String value = adapter.tag;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Forwards the joined code and message from onError to onLoadFailed, after resetState has
     * called finishLoading.
     */
    public static void reportLoadError(KsFullScreenVideoAdapter adapter, String msg) {
        long startTime = System.currentTimeMillis();
        adapter.onLoadFailed(msg);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used as the null check in onVideoPlayStart before getPlayStartListener is called.
     */
    public static AdListener2 getStartCheckListener(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = adapter.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Used as the null check in onAdClicked before getClickTargetListener is called.
     */
    public static AdListener2 getClickListener(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = adapter.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Used as the null check in onFullScreenVideoAdLoad before getLoadedListener receives
     * onAdLoaded.
     */
    public static AdListener2 getLoadCheckListener(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = adapter.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Receives onSkippedVideo after getSkipListener has confirmed that a listener is set.
     */
    public static AdListener2 getSkipTargetListener(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = adapter.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Receives onAdClicked after getClickListener has confirmed that a listener is set.
     */
    public static AdListener2 getClickTargetListener(KsFullScreenVideoAdapter adapter) {
        long startTime = System.currentTimeMillis();
        AdListener2 value = adapter.adListener;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1717729139741l) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }
}
