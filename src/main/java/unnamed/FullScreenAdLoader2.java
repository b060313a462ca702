/*
 * Adapts the WindNewInterstitialAd full-screen ad to the bid adapter base class. onFinished builds
 * and loads the ad. The listener turns SDK callbacks into adListener events or the base class's
 * failure paths. showAd plays the ad when it is ready, and destroy releases it. Placement id, bid
 * id, log tag and listener come from the superclass.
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
 * sigmob 全屏视频
 */
public class FullScreenAdLoader2 extends AbstractSigmobBidAdapter {
    private WindNewInterstitialAd fullScreenAd;
    /**
     * Preload callbacks are ignored; only a load success or a load error reports the load outcome.
     */
    private final WindNewInterstitialAdListener fullScreenListener = new WindNewInterstitialAdListener() {
        @Override
        public void onInterstitialAdLoadSuccess(String placementId) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            adListener.onAdLoaded();
        }

        @Override
        public void onInterstitialAdPreLoadSuccess(String placementId) {
        }

        @Override
        public void onInterstitialAdPreLoadFail(String placementId) {
        }

        @Override
        public void onInterstitialAdLoadError(WindAdError error, String placementId) {
            // beforeLoadFailed always runs before onLoadFailed, and a null error still yields a
            // failure message built from fixed text.
            beforeLoadFailed();
            onLoadFailed(error != null ? error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error : StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onInterstitialAdShow(String placementId) {
            // A show counts both as the ad being displayed and as the video starting, in that
            // order.
            adListener.onAdShowed();
            adListener.onVideoStart();
        }

        @Override
        public void onInterstitialAdShowError(WindAdError error, String placementId) {
            onPlayFailed(error != null ? error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error : StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        @Override
        public void onInterstitialAdClicked(String placementId) {
            adListener.onAdClicked();
        }

        @Override
        public void onInterstitialAdClosed(String placementId) {
            // Every close reports onAdClosing first and then onAdClosed.
            adListener.onAdClosing();
            adListener.onAdClosed();
        }
    };

    public FullScreenAdLoader2(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem positionConfigItem,
                               AdListener2 listener, AdSlotState3 adSlotState, String positionId) {
        super(context, request, positionConfigItem, listener, adSlotState, positionId);
    }

    @Override
    public void onFinished() {
        // A fresh request and ad object are built on every call, and the listener is attached
        // before loading so that no load callback is missed.
        fullScreenAd = new WindNewInterstitialAd(new WindNewInterstitialAdRequest(placementId, getUserId(), null));
        fullScreenAd.setWindNewInterstitialAdListener(fullScreenListener);
        // With bidding on and a non-empty bid id, the bid id goes to loadAd; an empty bid id falls
        // back to a plain load even in bidding mode.
        if (isBidding() && !TextUtils.isEmpty(bidId)) {
            fullScreenAd.loadAd(bidId);
        } else {
            fullScreenAd.loadAd();
        }
    }

    @Override
    public void showAd(Activity activity) {
        try {
            // If the ad is missing or not ready, nothing happens and no callback fires; an
            // exception from show becomes a play failure carrying the exception's message.
            if (fullScreenAd != null && fullScreenAd.isReady()) {
                fullScreenAd.show(new HashMap<String, String>());
            }
        } catch (Exception e) {
            onPlayFailed(e.getMessage());
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }

    @Override
    public void destroy() {
        // The superclass is torn down first; clearing the field afterwards makes a later showAd do
        // nothing.
        super.destroy();
        if (fullScreenAd != null) {
            fullScreenAd.destroy();
        }
        fullScreenAd = null;
    }
}
