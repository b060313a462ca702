package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.WindAdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdAdapter extends AbstractSigmobBidAdapter {

    private WindSplashAD splashAd;

    public SplashAdAdapter(Context context,
                           AdLoadRequest request,
                           PositionConfigBean.PositionConfigItem positionInfo,
                           AdEventListener2 listener,
                           AdParams params,
                           String placementId) {

        super(context, request, positionInfo, listener, params, placementId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void loadAd() {
        WindSplashAdRequest windSplashAdRequest = new WindSplashAdRequest(placementId,
                getUserId(),
                null);
        windSplashAdRequest.setDisableAutoHideAd(false);
        windSplashAdRequest.setFetchDelay((int) (timeoutMs / 1000L));
        splashAd = new WindSplashAD(windSplashAdRequest, new WindSplashADListener() {

            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onSplashAdLoadFail(WindAdError windAdError, String placementId) {
                String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                if (windAdError != null) {
                    errMsg = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                markLoadFailed();
                reportLoadFailure(errMsg);

            }


            @Override
            public void onSplashAdShowError(WindAdError windAdError, String placementId) {

            }

            @Override
            public void onSplashAdShow(String placementId) {
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }

            }

            @Override
            public void onSplashAdClick(String placementId) {
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onSplashAdClose(String placementId) {
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClose();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onSplashAdSkip(String placementId) {

            }
        });
        if (isBidding() && !TextUtils.isEmpty(bidToken)) {
            splashAd.loadAd(bidToken);
        } else {
            splashAd.loadAd();
        }
    }

    @Override
    public Object getAdResult() throws Throwable {
        return null;
    }

    @Override
    public void show(Activity activity) {
        if (splashAd != null && splashAd.isReady()) {
            splashAd.show(AdContainer.getContainer());
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        splashAd = null;
    }

}
