/*
 * Loads and shows a Baidu express interstitial through ExpressInterstitialAd as a BiddingAdLoader.
 * loadAd creates the SDK object, attaches one listener for both load and display events, sets the
 * app id and request parameters, then loads. showAd shows the ad only when the SDK reports it
 * ready, and otherwise reports an error through notifyError. destroy releases both the base loader
 * and the SDK object.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 百度插屏广告
 */
public class BaiduInterstitialAdapter extends BiddingAdLoader {
    /**
     * Created by loadAd and read by showAd, destroy and getAdInstance; it is null before the first
     * load.
     */
    private ExpressInterstitialAd interstitialAd;

    public BaiduInterstitialAdapter(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem item,
                                    AdListener2 listener, AdSlotState3 slotState, String positionId) {
        super(context, request, item, listener, slotState, positionId);
    }

    @Override
    public void loadAd() {
        interstitialAd = new ExpressInterstitialAd(context, posId);
        interstitialAd.setLoadListener(new ExpressInterstitialListener() {
            @Override
            public void onADLoaded() {
                // The price is taken from getECPMLevel through parsePrice only when
                // isLoadFinished() holds; adListener.onAdLoaded fires either way.
                if (isLoadFinished()) {
                    setEcpm(parsePrice(interstitialAd.getECPMLevel()));
                }
                adListener.onAdLoaded();
            }

            // Cache results, video download results and landing page close are not forwarded. Only
            // load, failure, exposure, exposure failure, click and close reach the listeners.
            @Override
            public void onAdCacheSuccess() {
            }

            @Override
            public void onAdCacheFailed() {
            }

            @Override
            public void onAdFailed(int code, String message) {
                // Both failure paths, an error and no fill, end in onLoadFailed with the SDK code
                // joined to its message, so callers see them in the same form.
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onNoAd(int code, String message) {
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
            }

            @Override
            public void onADExposed() {
                adListener.onAdShowed();
            }

            @Override
            public void onADExposureFailed() {
                // A failed exposure goes to onAdShowFailed and is kept apart from load failures.
                adListener.onAdShowFailed();
            }

            @Override
            public void onAdClick() {
                adListener.onAdClicked();
            }

            @Override
            public void onAdClose() {
                adListener.onAdClosed();
            }

            @Override
            public void onVideoDownloadSuccess() {
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void onLpClosed() {
            }
        });
        interstitialAd.setAppSid(AppCore.getConfig().getAppId());
        interstitialAd.setRequestParameters(buildRequestParams().build());
        interstitialAd.load();
    }

    @Override
    public void showAd(Activity activity) {
        // The null check covers showAd being called before loadAd, and isReady covers an ad the
        // SDK cannot show yet. In either case notifyError gets code -100 instead of a show.
        if (interstitialAd != null && interstitialAd.isReady()) {
            interstitialAd.show(activity);
        } else {
            notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        // The base cleanup runs first, and then the SDK object is destroyed if loadAd created one.
        // The field is left set afterwards.
        super.destroy();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
    }

    @Override
    public Object getAdInstance() {
        return interstitialAd;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.INTERACTION;
    }
}
