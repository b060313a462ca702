/*
 * Loads a Baidu full-screen video ad through a FullScreenVideoAd and forwards its events to the
 * AdListener2 held by BiddingAdLoader. loadAd builds the SDK object with a listener, sets the app
 * id and request parameters, then starts loading. The SDK callbacks turn show, click, close, skip
 * and completion into adListener calls, and load or video download failures into onLoadFailed.
 * showAd later shows that same object, so loadAd must run first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 百度全屏视频广告
 */
public class BaiduFullScreenAd extends BiddingAdLoader {
    /**
     * Set by loadAd and read by showAd and getAdInstance; it stays null until loadAd runs.
     */
    private FullScreenVideoAd fullScreenVideoAd;

    public BaiduFullScreenAd(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem item,
                             AdListener2 listener, AdSlotState3 slotState, String positionId) {
        super(context, request, item, listener, slotState, positionId);
    }

    @Override
    public void loadAd() {
        fullScreenVideoAd = new FullScreenVideoAd(context, posId, new FullScreenVideoAd.FullScreenVideoAdListener() {
            @Override
            public void onAdShow() {
                adListener.onAdShowed();
            }

            @Override
            public void onAdClick() {
                adListener.onAdClicked();
            }

            @Override
            public void onAdClose(float playScale) {
                // The play fraction given on close and on skip is not passed on, so listeners
                // learn only that the event happened.
                adListener.onAdClosed();
            }

            @Override
            public void onAdFailed(String reason) {
                onLoadFailed(reason);
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
                onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public void playCompletion() {
                adListener.onVideoComplete();
            }

            @Override
            public void onAdSkip(float playScale) {
                adListener.onSkippedVideo();
            }

            @Override
            public void onAdLoaded() {
                // The price is parsed from the SDK's ECPM level only when isLoadFinished() holds;
                // adListener hears of the load in either case.
                if (isLoadFinished()) {
                    setEcpm(parsePrice(fullScreenVideoAd.getECPMLevel()));
                }
                adListener.onAdLoaded();
            }
        }, false);
        // Configuration comes after construction and before load(), so the app id and request
        // parameters are in place when the request goes out.
        fullScreenVideoAd.setAppSid(AppCore.getConfig().getAppId());
        fullScreenVideoAd.setRequestParameters(buildRequestParams().build());
        fullScreenVideoAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        fullScreenVideoAd.show();
    }

    @Override
    public Object getAdInstance() {
        return fullScreenVideoAd;
    }

    @Override
    public boolean isVideoAd() {
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }
}
