/*
 * Connects the ad SDK's splash ad to the app's bid adapter base. onFinished builds a load request,
 * creates the splash ad with a listener that passes load, show, click and close events to
 * adListener, and sends load failures through beforeLoadFailed and then onLoadFailed. showAd draws
 * into the slot's container only after the SDK reports the ad as ready. destroy releases the base
 * state and then the SDK ad. onFinished must run before showAd; until then splashAd is null and
 * showAd does nothing.
 */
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

    /**
     * Set in onFinished and cleared in destroy; null means no ad has been created or it has been
     * released.
     */
    private WindSplashAD splashAd;
    /** 拉取超时，0 为 SDK 的默认时长 */
    public long timeoutMs;

    public SplashAdAdapter(Context context,
                           AdRequest2 request,
                           PositionConfigBean.PositionConfigItem positionInfo,
                           AdListener2 listener,
                           AdSlotState3 params,
                           String placementId) {

        super(context, request, positionInfo, listener, params, placementId);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public void onFinished() {
        // The request uses this adapter's placement id and the user id from the base class.
        WindSplashAdRequest windSplashAdRequest = new WindSplashAdRequest(placementId,
                getUserId(),
                null);
        windSplashAdRequest.setDisableAutoHideAd(false);
        // The SDK delay is in whole seconds and integer division truncates, so 3500 ms becomes 3
        // and anything under 1000 ms becomes 0.
        windSplashAdRequest.setFetchDelay((int) (timeoutMs / 1000L));
        splashAd = new WindSplashAD(windSplashAdRequest, new WindSplashADListener() {

            @Override
            public void onSplashAdLoadSuccess(String placementId) {
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Every callback checks adListener, so events without a listener are only logged.
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onSplashAdLoadFail(WindAdError windAdError, String placementId) {
                String errMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
                // When the SDK gives no error object, the default message is kept.
                if (windAdError != null) {
                    errMsg = windAdError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + windAdError.toString();
                }
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
                // beforeLoadFailed always runs before onLoadFailed, so the base class sees that
                // order on every failure.
                beforeLoadFailed();
                onLoadFailed(errMsg);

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
                    // Closing and closed are fired back to back, in that order, on a single close.
                    adListener.onAdClosing();
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onSplashAdSkip(String placementId) {

            }
        });
        // The bid id is used only when bidding is on and the id is non-empty; otherwise a plain
        // load is done.
        if (isBidding() && !TextUtils.isEmpty(bidId)) {
            splashAd.loadAd(bidId);
        } else {
            splashAd.loadAd();
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        return null;
    }

    @Override
    public void showAd(Activity activity) {
        // isReady stops show being called before a load has finished.
        if (splashAd != null && splashAd.isReady()) {
            splashAd.show(adSlotState.getContainer());
        }
    }

    @Override
    public void destroy() {
        // Setting the field to null makes later showAd and destroy calls skip the SDK.
        super.destroy();
        if (splashAd != null) {
            splashAd.destroy();
        }
        splashAd = null;
    }

}
