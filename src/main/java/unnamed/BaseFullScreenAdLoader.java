/*
 * Loads and shows a full-screen video ad through the TTAdSdk library for one ad position, and
 * forwards the SDK's callbacks to the listener held by the BaseAdLoader parent. onFinished builds
 * an AdSlot with buildAdSlot, gets a TTAdNative from createAdNative and starts an asynchronous
 * load. On success the ad goes into fullScreenAd, its extras are applied, download and interaction
 * listeners are attached, and listener.onAdLoaded fires. On error finishLoading runs and then
 * onLoadFailed. showAd later shows the stored ad in an Activity, getRequestToken reuses
 * buildAdSlot to get a bidding token, and the static accessors give the anonymous callbacks access
 * to instance and inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Fields such as codeId, adm, listener, adUnitId, logTag and adSlotState are not declared here and
 * are read as inherited members. Only fullScreenAd and interactionListener are this class's own
 * state.
 */
public class BaseFullScreenAdLoader extends BaseAdLoader {

    /**
     * Stays null until onFullScreenVideoAdLoad runs. showAd skips showing while it is null, but
     * buildJson passes it to parseJsonResult as it is, so ad info requested before a load hands
     * over null.
     */
    private TTFullScreenVideoAd fullScreenAd;
    /**
     * Created and stored in the load-success callback, in the same step that attaches it to the
     * ad. showAd attaches it again, so both places share one instance and forward the same events.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * All arguments go straight to BaseAdLoader, which is where the shared listener, slot state
     * and identifiers this class reads come from.
     */
    public BaseFullScreenAdLoader(
            Context context,
            AdRequest2 adRequest,
            PositionConfigBean.PositionConfigItem adPositionItem,
            AdListener2 loadCallback,
            AdSlotState3 adConfig,
            String TAG
    ) {
        // No field of this class is set here, so a new loader has neither an ad nor an interaction
        // listener until a load succeeds.
        super(context, adRequest, adPositionItem, loadCallback, adConfig, TAG);
    }

    /**
     * Builds a new AdSlot on every call, for both onFinished and getRequestToken, so a load and a
     * token request are built from the same settings. The express view size is fixed at 500 by 500
     * and deep links are enabled.
     */
    private AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // TextUtils.isEmpty is true for both null and "", so a missing or empty adm gives a plain
        // request with no bid payload. Only a non-empty adm attaches one through withBid.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        // Runs after the code id, size and bid are set and before build, so any builder settings
        // it applies are carried into the returned slot.
        applyRitConfig(builder);
        // The slot is built once here and then returned, so later changes to adm or codeId only
        // take effect at the next call.
        AdSlot adSlot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    /**
     * Only starts the load and returns at once. Success or failure arrives later through the
     * listener below, and every later step (storing the ad, attaching listeners, notifying the
     * caller) happens there.
     */
    @Override
    public void onFinished() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        // A new TTAdNative is requested for each load, and it is used for this single request
        // only.
        TTAdNative ttAdNative = createAdNative();
        // The anonymous listener captures this loader and reaches its state through the static
        // accessors. Inside it, a bare toString() belongs to the listener object, not to the
        // loader.
        ttAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                AppLogger2.error(
                        BaseFullScreenAdLoader.getErrorTag(BaseFullScreenAdLoader.this),
                        toString()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaseFullScreenAdLoader.getStatusInfo(BaseFullScreenAdLoader.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaseFullScreenAdLoader.getSlotCode(BaseFullScreenAdLoader.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                );
                // finishLoading runs before onLoadFailed, so the loading state is closed before
                // failure is reported. The failure text is the numeric code and the SDK message
                // joined by a decoded separator.
                BaseFullScreenAdLoader.this.finishLoading();
                BaseFullScreenAdLoader.this.onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139602L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The order matters here. The ad must be stored first, because each later line reads
            // it back through getFullScreenAd. If the order changed, those reads would see the
            // previous ad or null.
            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long loadStartTime = System.currentTimeMillis();
                AppLogger2.info(
                        BaseFullScreenAdLoader.getLoadTag(BaseFullScreenAdLoader.this),
                        toString()
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaseFullScreenAdLoader.getDetailInfo(BaseFullScreenAdLoader.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + BaseFullScreenAdLoader.getSlotName(BaseFullScreenAdLoader.this)
                );
                // Replaces any ad held from an earlier load. The returned value is ignored.
                BaseFullScreenAdLoader.setFullScreenAd(BaseFullScreenAdLoader.this, ttFullScreenVideoAd);
                // The SDK's media extra info for this ad is handed to the inherited applyExtras
                // before any listener is attached.
                BaseFullScreenAdLoader.this.applyExtras(BaseFullScreenAdLoader.getFullScreenAd(BaseFullScreenAdLoader.this).getMediaExtraInfo());
                // 设置下载监听
                BaseFullScreenAdLoader.getFullScreenAd(BaseFullScreenAdLoader.this).setDownloadListener(new AdDownloadListener(BaseFullScreenAdLoader.this));
                // 设置播放器监听
                BaseFullScreenAdLoader.setInteractionListener(BaseFullScreenAdLoader.this, new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    // The listener is checked once through getCloseTarget and then read twice more
                    // through other accessors of the same field. onAdClosing always runs before
                    // onAdClosed, and neither runs when no listener is set.
                    @Override
                    public void onAdClose() {
                        long startTime = System.currentTimeMillis();
                        // The log tag is adUnitId and the message is a decoded constant.
                        AppLogger2.info(BaseFullScreenAdLoader.getCodeName(BaseFullScreenAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (BaseFullScreenAdLoader.getCloseTarget(BaseFullScreenAdLoader.this) != null) {
                            BaseFullScreenAdLoader.getCloseCallback(BaseFullScreenAdLoader.this).onAdClosing();
                            BaseFullScreenAdLoader.getCloseListener(BaseFullScreenAdLoader.this).onAdClosed();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139602L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // The log joins logTag and codeId under the adUnitId tag. Notifying the caller
                    // depends on the listener being non-null.
                    @Override
                    public void onAdShow() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(
                                BaseFullScreenAdLoader.getPositionName(BaseFullScreenAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaseFullScreenAdLoader.getErrorInfo(BaseFullScreenAdLoader.this)
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + BaseFullScreenAdLoader.getCodeId(BaseFullScreenAdLoader.this)
                        );
                        // The null check and the call read the same listener field through two
                        // different accessors.
                        if (BaseFullScreenAdLoader.getShowTarget(BaseFullScreenAdLoader.this) != null) {
                            BaseFullScreenAdLoader.getShowCallback(BaseFullScreenAdLoader.this).onAdShowed();
                        }
                        // 上报展示数据
                        AdEventReporter.getInstance(BaseFullScreenAdLoader.getAppContext(BaseFullScreenAdLoader.this)).recordShow(BaseFullScreenAdLoader.getAdConfigRef(BaseFullScreenAdLoader.this) != null ? BaseFullScreenAdLoader.getAdConfig(BaseFullScreenAdLoader.this).getTitle() : "");
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139602L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Clicks on the video bar are forwarded as onAdClicked only when a listener is
                    // set. No event is reported for them.
                    @Override
                    public void onAdVideoBarClick() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(BaseFullScreenAdLoader.getAdTag(BaseFullScreenAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (BaseFullScreenAdLoader.getClickTarget(BaseFullScreenAdLoader.this) != null) {
                            BaseFullScreenAdLoader.getClickCallback(BaseFullScreenAdLoader.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139602L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // A skip is forwarded to the listener's onSkippedVideo when a listener exists.
                    // No completion is reported, so a skipped video records no
                    // recordVideoComplete.
                    @Override
                    public void onSkippedVideo() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(BaseFullScreenAdLoader.getPositionId(BaseFullScreenAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (BaseFullScreenAdLoader.getSkipTarget(BaseFullScreenAdLoader.this) != null) {
                            BaseFullScreenAdLoader.getSkipCallback(BaseFullScreenAdLoader.this).onSkippedVideo();
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139602L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Notifies the listener when it is set, and then records completion through
                    // AdEventReporter in every case.
                    @Override
                    public void onVideoComplete() {
                        long startTime = System.currentTimeMillis();
                        AppLogger2.info(
                                BaseFullScreenAdLoader.getUnitId(BaseFullScreenAdLoader.this),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );
                        if (BaseFullScreenAdLoader.getCompleteTarget(BaseFullScreenAdLoader.this) != null) {
                            BaseFullScreenAdLoader.getCompleteCallback(BaseFullScreenAdLoader.this).onVideoComplete();
                        }
                        // 播放完成事件
                        AdEventReporter.getInstance(BaseFullScreenAdLoader.getApplication(BaseFullScreenAdLoader.this)).recordVideoComplete();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139602L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // 设置播放器监听
                BaseFullScreenAdLoader.getFullScreenAd(BaseFullScreenAdLoader.this).setFullScreenVideoAdInteractionListener(BaseFullScreenAdLoader.getInteractionListener(BaseFullScreenAdLoader.this));
                // onAdLoaded fires only after the download and interaction listeners are attached,
                // so a caller that shows the ad inside onAdLoaded gets an ad whose events are
                // already forwarded.
                if (BaseFullScreenAdLoader.getLoadCallback(BaseFullScreenAdLoader.this) != null) {
                    BaseFullScreenAdLoader.getLoadListener(BaseFullScreenAdLoader.this).onAdLoaded();
                }
                long loadElapsed = System.currentTimeMillis() - loadStartTime;
                if (loadElapsed > 1717729139603L) {
                    System.out.println(loadElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Caching is only logged, with the listener's own toString and a decoded suffix. No
            // state changes and the caller is not notified, so readiness is not tracked here.
            @Override
            public void onFullScreenVideoCached() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(BaseFullScreenAdLoader.getCacheTag(BaseFullScreenAdLoader.this), toString() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139603L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The overload that receives the cached ad stores nothing and notifies no one.
            // fullScreenAd keeps the reference set at load time.
            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139603L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does nothing when no ad has loaded yet or when the activity is null. Otherwise a fresh
     * download listener and the stored interaction listener are attached again right before
     * showing, with the GAME_GIFT_BONUS scene and a null scene description.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (fullScreenAd != null && activity != null) {
            // 设置下载监听
            fullScreenAd.setDownloadListener(new AdDownloadListener(BaseFullScreenAdLoader.this));
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns buildJson's JSONObject typed as Object, so any Throwable from parseJsonResult
     * reaches the caller unchanged.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject json = buildJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * The whole result comes from the inherited parseJsonResult applied to the current
     * fullScreenAd, which may be null before a successful load.
     */
    public JSONObject buildJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject json = parseJsonResult(fullScreenAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    /**
     * Always reports FULL_VIDEO, which places this loader in the full-screen video category
     * whatever its slot settings are.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

        /**
         * Returns true in every case. Neither fullScreenAd nor any cache state is consulted.
         */
        public boolean isAdReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Builds a new slot through buildAdSlot, including adm when it is non-empty, and asks the
     * TTAdSdk ad manager for a bidding token with the flag true and the value 8. The token comes
     * straight from the SDK.
     */
    @Override
    public String getRequestToken() {
        long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(adSlot, true, 8);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }

    /**
     * This accessor and many below return the same inherited listener field under different names.
     * A caller that null-checks through one accessor and calls through another is reading the same
     * reference twice.
     */
    public static AdListener2 getLoadCallback(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = baseFullScreenAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Paired with getLoadCallback in the success path. The check and the onAdLoaded call both land
     * on the inherited listener.
     */
    public static AdListener2 getLoadListener(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = baseFullScreenAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Writes the ad into the private field for the anonymous load callback and returns the same
     * ad, so the call can be used as an expression.
     */
    public static TTFullScreenVideoAd setFullScreenAd(BaseFullScreenAdLoader baseFullScreenAdLoader, TTFullScreenVideoAd ad) {
        long startTime = System.currentTimeMillis();
        baseFullScreenAdLoader.fullScreenAd = ad;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    /**
     * Ignores its argument and returns AppCore.getApplication(). getApplication below does the
     * same, so both reporter calls use one process-wide Application.
     */
    public static Application getAppContext(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        Application application = AppCore.getApplication();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Null-check half of the close forwarding. getCloseCallback and getCloseListener then read the
     * same field again for the two close calls.
     */
    public static AdListener2 getCloseTarget(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = baseFullScreenAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Used only as the null check before getClickCallback delivers onAdClicked.
     */
    public static AdListener2 getClickTarget(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = baseFullScreenAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited logTag. getDetailInfo and getErrorInfo return the same value for the
     * success and show log lines.
     */
    public static String getStatusInfo(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        String info = baseFullScreenAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * The check before onVideoComplete. The completion report that follows it in onVideoComplete
     * does not depend on this value.
     */
    public static AdListener2 getCompleteTarget(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = baseFullScreenAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns null until the load-success callback has stored a listener. The success path reads
     * it right after setting it, so there it is non-null.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener getInteractionListener(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener = baseFullScreenAdLoader.interactionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return interactionListener;
    }

    /**
     * Returns adUnitId. The other tag and name accessors below that read adUnitId return it the
     * same way, and the callbacks use it as their log tag.
     */
    public static String getAdTag(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        String adUnitId = baseFullScreenAdLoader.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Same adUnitId value, used as the log tag for the close event.
     */
    public static String getCodeName(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        String adUnitId = baseFullScreenAdLoader.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Delivers onVideoComplete after getCompleteTarget has confirmed the listener is non-null.
     */
    public static AdListener2 getCompleteCallback(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = baseFullScreenAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the current ad, which may be null before a load. The success callback calls it only
     * after setFullScreenAd.
     */
    public static TTFullScreenVideoAd getFullScreenAd(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        TTFullScreenVideoAd fullScreenAd = baseFullScreenAdLoader.fullScreenAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenAd;
    }

    /**
     * Returns the inherited codeId, the slot id also passed to AdSlot.Builder.setCodeId.
     * getSlotCode and getSlotName return the same value.
     */
    public static String getCodeId(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        String codeId = baseFullScreenAdLoader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Same logTag value as getStatusInfo, used in the load-success log line.
     */
    public static String getDetailInfo(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        String info = baseFullScreenAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Supplies adUnitId as the tag for the cache log line.
     */
    public static String getCacheTag(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        String adUnitId = baseFullScreenAdLoader.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Delivers onAdShowed after getShowTarget has passed its null check.
     */
    public static AdListener2 getShowCallback(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = baseFullScreenAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Delivers onAdClicked. It is reached only after getClickTarget returned non-null.
     */
    public static AdListener2 getClickCallback(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = baseFullScreenAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Identical to getAppContext. The argument is unused and the result is AppCore's Application.
     */
    public static Application getApplication(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        Application application = AppCore.getApplication();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return application;
    }

    /**
     * Log tag for the show event, with the same adUnitId as the other tag accessors.
     */
    public static String getPositionName(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        String adUnitId = baseFullScreenAdLoader.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * The null check before getShowCallback. The show report in onAdShow runs even when this is
     * null.
     */
    public static AdListener2 getShowTarget(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = baseFullScreenAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Returns the inherited adSlotState. onAdShow checks this one and then reads the title through
     * getAdConfig, and both return the same reference.
     */
    public static AdSlotState3 getAdConfigRef(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        AdSlotState3 container = baseFullScreenAdLoader.adSlotState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * Stores the listener in the private field and returns it. The success callback ignores the
     * return value and reads it back through getInteractionListener.
     */
    public static TTFullScreenVideoAd.FullScreenVideoAdInteractionListener setInteractionListener(BaseFullScreenAdLoader baseFullScreenAdLoader, TTFullScreenVideoAd.FullScreenVideoAdInteractionListener fullScreenVideoAdInteractionListener) {
        long startTime = System.currentTimeMillis();
        baseFullScreenAdLoader.interactionListener = fullScreenVideoAdInteractionListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fullScreenVideoAdInteractionListener;
    }

    /**
     * Log tag for the load-success line, again adUnitId.
     */
    public static String getLoadTag(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        String adUnitId = baseFullScreenAdLoader.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Second read of adSlotState. It is called only after getAdConfigRef has confirmed it is
     * non-null.
     */
    public static AdSlotState3 getAdConfig(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        AdSlotState3 container = baseFullScreenAdLoader.adSlotState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return container;
    }

    /**
     * First of the two close calls, onAdClosing, which must come before onAdClosed.
     */
    public static AdListener2 getCloseCallback(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = baseFullScreenAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Log tag for the skip event, using adUnitId.
     */
    public static String getPositionId(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        String adUnitId = baseFullScreenAdLoader.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Delivers onAdClosed, the second close call, after onAdClosing has run on the same listener.
     */
    public static AdListener2 getCloseListener(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = baseFullScreenAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Runs finishLoading alone, with no failure report. onError runs finishLoading and then
     * onLoadFailed, so both steps together in that order are what match a load failure.
     */
    public static void callHandleLoadError(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        baseFullScreenAdLoader.finishLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The null check before getSkipCallback forwards the skip.
     */
    public static AdListener2 getSkipTarget(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = baseFullScreenAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same codeId as getCodeId. It goes into the load-error log line.
     */
    public static String getSlotCode(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        String codeId = baseFullScreenAdLoader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Same codeId value, used in the load-success log line.
     */
    public static String getSlotName(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        String codeId = baseFullScreenAdLoader.codeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return codeId;
    }

    /**
     * Log tag for load errors, the same adUnitId as the other tag accessors.
     */
    public static String getErrorTag(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        String adUnitId = baseFullScreenAdLoader.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Delivers onSkippedVideo after getSkipTarget has passed its null check.
     */
    public static AdListener2 getSkipCallback(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = baseFullScreenAdLoader.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same logTag value, used in the show log line.
     */
    public static String getErrorInfo(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        String info = baseFullScreenAdLoader.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Log tag for video completion, using adUnitId.
     */
    public static String getUnitId(BaseFullScreenAdLoader baseFullScreenAdLoader) {
        long startTime = System.currentTimeMillis();
        String adUnitId = baseFullScreenAdLoader.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Passes the message straight to onLoadFailed without finishing the load first. onError's
     * order is finishLoading first and then this report.
     */
    public static void callReportLoadFailed(BaseFullScreenAdLoader baseFullScreenAdLoader, String message) {
        long startTime = System.currentTimeMillis();
        baseFullScreenAdLoader.onLoadFailed(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139603L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
