/*
 * Requests, holds and shows one full-screen video ad through the TTAdSdk library, reporting its
 * lifecycle to an AdListener2 and to AdEventReporter. onFinished builds an AdSlot with buildAdSlot
 * and starts an asynchronous load. On success, the load callback stores the ad in fullScreenAd,
 * builds interactionListener and attaches both. On failure it ends loading and reports the error.
 * showAd, buildExtraJson and getRequestToken read that shared state later, so showing or
 * describing the ad only has an ad to work with after a successful load callback.
 */
package unnamed;

import android.app.Activity;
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

public class TtFullScreenAd extends BaseAdLoader {

    /**
     * Null until onFullScreenVideoAdLoad assigns it, and that callback is the only place that
     * assigns it, so a new successful load replaces the previous ad.
     */
    private TTFullScreenVideoAd fullScreenAd;

    /**
     * Created anew on each successful load; showAd reattaches this same instance to the ad right
     * before showing it.
     */
    private TTFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    /**
     * Passes every argument to BaseAdLoader and sets no state of its own; codeId, bidId, logTag
     * and the listener used later all come from the base class.
     */
    public TtFullScreenAd(Context context,
                          AdRequest2 adRequest,
                          PositionConfigBean.PositionConfigItem adConfig,
                          AdListener2 adListener,
                          AdSlotState3 adSlotState,
                          String adUnitName) {
        super(context, adRequest, adConfig, adListener, adSlotState, adUnitName);
    }

    /**
     * onFinished and getRequestToken both use this, so the load request and the bidding token
     * describe the same slot: the inherited codeId, a fixed 500 by 500 express size, deep links
     * enabled and orientation 1.
     */
    private AdSlot buildAdSlot() {
        final long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setExpressViewAcceptedSize(500, 500)
                .setSupportDeepLink(true)
                .setOrientation(1);
        // TextUtils.isEmpty is true for both null and "", so withBid is only called with a real
        // bid id and a non-bidding load leaves it off.
        if (!TextUtils.isEmpty(bidId)) {
            builder.withBid(bidId);
        }
        // Runs before build() so whatever applyRitConfig sets on the builder is carried into the
        // built slot.
        applyRitConfig(builder);
        AdSlot adSlot = builder.build();
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717729139605L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        final long startTime = System.currentTimeMillis();
        Object adJson = buildExtraJson();
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717729139605L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adJson;
    }

        /**
         * Always returns true; it does not consult fullScreenAd or any load state.
         */
        public boolean isAdReady() {
        final long startTime = System.currentTimeMillis();
        boolean adLoadFlag = true;
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717729139605L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoadFlag;
    }

    @Override
    public void onFinished() {
        final long startTime = System.currentTimeMillis();
        AdSlot adSlot = buildAdSlot();
        createAdNative().loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {

            @Override
            public void onError(int code, String message) {
                final long startTime = System.currentTimeMillis();
                AppLogger2.error(logTag, this
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}) + adUnitId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + message);
                // Ends the loading state before onLoadFailed, so whatever handles the failure
                // already sees loading as finished.
                finishLoading();
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                final long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1717729139605L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ignoredAd) {
                final long startTime = System.currentTimeMillis();
                final long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1717729139605L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                final long startTime = System.currentTimeMillis();
                AppLogger2.info(logTag, this
                        + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                final long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1717729139605L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                final long startTime = System.currentTimeMillis();
                AppLogger2.info(logTag, this
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                fullScreenAd = ad;
                applyExtras(fullScreenAd.getMediaExtraInfo());
                // TtFullScreenAd.this is needed because a bare this here would be the anonymous
                // load listener, not the loader.
                fullScreenAd.setDownloadListener(new AdDownloadListener(TtFullScreenAd.this));
                interactionListener = new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                        final long startTime = System.currentTimeMillis();
                        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{},
                                new byte[]{}) + adUnitId
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + codeId);
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                        AdEventReporter.getInstance(appContext).recordAdShow(adSlotState != null ? adSlotState.getTitle() : "");
                        final long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1717729139604L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        final long startTime = System.currentTimeMillis();
                        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                        final long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1717729139604L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onAdClose() {
                        final long startTime = System.currentTimeMillis();
                        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        if (adListener != null) {
                            adListener.onAdClosing();
                            adListener.onAdClosed();
                        }
                        final long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1717729139604L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onVideoComplete() {
                        final long startTime = System.currentTimeMillis();
                        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{},
                                new byte[]{}));
                        if (adListener != null) {
                            adListener.onVideoComplete();
                        }
                        // Recorded even when adListener is null, because it sits outside the null
                        // check.
                        AdEventReporter.getInstance(appContext).recordVideoComplete();
                        final long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1717729139604L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSkippedVideo() {
                        final long startTime = System.currentTimeMillis();
                        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            adListener.onSkippedVideo();
                        }
                        final long costTime = System.currentTimeMillis() - startTime;
                        if (costTime > 1717729139604L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                };
                // Attached before onAdLoaded is fired, so a show triggered from that callback
                // already has its interaction callbacks in place.
                fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
                final long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1717729139605L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717729139605L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 构建广告信息 JSON 对象
     */
    public JSONObject buildExtraJson() throws Throwable {
        final long startTime = System.currentTimeMillis();
        JSONObject json = parseJsonResult(fullScreenAd);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717729139605L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

    @Override
    public void showAd(Activity activity) {
        final long startTime = System.currentTimeMillis();
        // With no loaded ad or a null activity, nothing is shown and no listener callback fires.
        if (fullScreenAd != null && activity != null) {
            // Sets a fresh download listener and reattaches interactionListener on every show, so
            // the ad reports to this loader even after an earlier show.
            fullScreenAd.setDownloadListener(new AdDownloadListener(this));
            fullScreenAd.setFullScreenVideoAdInteractionListener(interactionListener);
            // Shows with the GAME_GIFT_BONUS scene and null for the third argument.
            fullScreenAd.showFullScreenVideoAd(activity, TTAdConstant.RitScenes.GAME_GIFT_BONUS, null);
        }
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717729139605L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        final long startTime = System.currentTimeMillis();
        // Every instance reports the same FULL_VIDEO source type.
        AdSourceType toReturn = AdSourceType.FULL_VIDEO;
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717729139605L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }

    @Override
    public String getRequestToken() {
        final long startTime = System.currentTimeMillis();
        // Builds a new slot through buildAdSlot instead of reusing one, so the token reflects the
        // current codeId and bidId; true and 8 are passed to getBiddingToken as given.
        String toReturn = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), true, 8);
        final long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1717729139605L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return toReturn;
    }
}
