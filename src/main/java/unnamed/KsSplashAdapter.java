/*
 * Loads a splash-screen ad through the KsAdSDK load manager and shows it, fitting it to the shared
 * bidding ad base class. onFinished waits until the SDK is ready and then requests the ad. A
 * successful load stores it in splashAd, forwards its media extra info and notifies adListener.
 * showAd must come after that load; it builds the ad view into the slot's container and passes
 * click, show, skip and end events on to adListener.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;

public class KsSplashAdapter extends KsBiddingRewardAd {

    /**
     * Null until onSplashScreenAdLoad receives a non-null ad, so showAd does nothing before a load
     * and getAdInfo cannot work before one.
     */
    private KsSplashScreenAd splashAd;

    public KsSplashAdapter(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 accessDelegate, AdSlotState3 adContainer, String sourceTag) {
        super(context, adRequest, positionConfigItem, accessDelegate, adContainer, sourceTag);
    }

    @Override
    public boolean isAvailable() {
        // Reports true whether or not an ad has loaded yet.
        return true;
    }

    /**
     * @return 获取广告信息
     */
    @Override
    public Object getAdInfo() throws Throwable {
        // 通过反射读取开屏广告内部的广告模板
        Field mAdTemplateField = splashAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Lets the field be read even when it is not public.
        mAdTemplateField.setAccessible(true);
        AdTemplate adTemplate = (AdTemplate) mAdTemplateField.get(splashAd);
        // Gives null for a missing template or an empty list; otherwise only the first entry, so a
        // list of two ads yields the one at index 0.
        return (adTemplate != null && adTemplate.adInfoList.size() > 0 ? adTemplate.adInfoList.get(0) : null);
    }

    @Override
    public void onFinished() {
        runWhenSdkReady(this::requestSplashAd);
    }

    private void requestSplashAd() {
        KsAdSDK.getLoadManager().loadSplashScreenAd(buildSceneBuilder().build(),
                new KsLoadManager.SplashScreenAdListener() {
                    @Override
                    public void onError(int code, String messageResult) {
                        AppLogger2.error(posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + messageResult);
                        // An SDK error and a null ad both run finishLoading first and then report
                        // failure; here the reason joins the error code and the message.
                        finishLoading();
                        onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + messageResult);
                    }

                    @Override
                    public void onRequestResult(int adNumber) {
                        //广告请求结束结果
                    }

                    @Override
                    public void onSplashScreenAdLoad(@Nullable KsSplashScreenAd splashScreenAd) {
                        AppLogger2.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + splashScreenAd);
                        if (splashScreenAd == null) {
                            finishLoading();
                            onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            return;
                        }
                        //加载成功
                        splashAd = splashScreenAd;
                        // Runs before onAdLoaded, so the extras are already recorded when the
                        // listener learns of the load.
                        onRewardExtras(splashAd.getMediaExtraInfo());
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                });
    }

    @Override
    public void showAd(Activity activity) {
        // A missing ad, slot or container view makes the call a silent no-op, with no failure
        // callback.
        if (splashAd == null || adContainer == null || adContainer.getContainer() == null) {
            return;
        }
        addSplashView(activity, adContainer.getContainer());
    }

    /**
     * 添加视图
     */
    private void addSplashView(Activity activity, ViewGroup parent) {
        View splashView = splashAd.getView(activity, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
            @Override
            public void onAdClicked() {
                AppLogger2.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onAdShowStart() {
                AppLogger2.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onAdShowEnd() {
                AppLogger2.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Both a natural end and a skip report onAdClosed, so the listener cannot tell
                    // them apart.
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onAdShowError(int i, String s) {
                // Show errors are only logged and never reach adListener.
                AppLogger2.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
            }

            @Override
            public void onDownloadTipsDialogShow() {

            }

            @Override
            public void onDownloadTipsDialogDismiss() {

            }

            @Override
            public void onDownloadTipsDialogCancel() {

            }

            @Override
            public void onSkippedAd() {
                AppLogger2.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }
        });
        // The view is added only when the SDK returns one. Each showAd call with a loaded ad adds
        // another view to the container.
        if (splashView != null) {
            parent.addView(splashView);
        }
    }
}
