/*
 * Wraps a Kuaishou full-screen video ad in the app's bidding reward-ad base class. onFinished
 * waits for the SDK through runWhenSdkReady, then requests an ad and keeps the first non-null
 * result in fullScreenAd. Success reaches adListener, while failure goes to the base class's
 * finishLoading and onLoadFailed. showAd later plays the stored ad in portrait and passes playback
 * events on to the same adListener. fullScreenAd is the only state shared by loading, showing and
 * getAdInfo, so both of the latter need a load to have succeeded first.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFullScreenVideoAdapter2 extends KsBiddingRewardAd {
    private KsFullScreenVideoAd fullScreenAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;

    public KsFullScreenVideoAdapter2(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem item,
                                     AdListener2 listener, AdSlotState3 slotState, String positionId) {
        super(context, request, item, listener, slotState, positionId);
    }

    @Override
    public boolean isAvailable() {
        // Always reports availability; readiness is checked later in showAd through isAdEnable
        // instead.
        return true;
    }

    /**
     * 通过反射读取快手广告对象中的AdInfo
     */
    @Override
    public Object getAdInfo() throws Throwable {
        // getDeclaredField searches only the ad's exact runtime class, not its superclasses, and a
        // missing field throws NoSuchFieldException out through the throws clause.
        Field field = fullScreenAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Needed because the field may not be public; without it field.get throws
        // IllegalAccessException.
        field.setAccessible(true);
        // The cast throws ClassCastException if the field holds something other than an AdInfo.
        AdInfo adInfo = (AdInfo) field.get(fullScreenAd);
        return adInfo;
    }

    @Override
    public boolean isVideoAd() {
        /**
         * 全屏视频属于视频广告
         */
        return true;
    }

    /**
     * 加载全屏视频广告
     */
    @Override
    public void onFinished() {
        // Defers the request until the SDK reports ready, so calling this early does not fail.
        runWhenSdkReady(() -> loadFullScreenAd());
    }

    /**
     * 请求全屏视频广告
     */
    private void loadFullScreenAd() {
        // The scene comes from the base class's builder, which carries this position's request
        // settings.
        KsScene kuaiShouScene = buildSceneBuilder().build();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(kuaiShouScene, new KsLoadManager.FullScreenVideoAdListener() { //调用load接口
            @Override
            public void onError(int code, String msg) {
                AppLogger2.error(getErrorTag(), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Loading is marked finished before the failure is reported, the same order the
                // empty-result branch uses.
                finishAdOnError();
                reportLoadError(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            /**
             * 加载成功时保存第一个广告
             */
            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> adList) {

                AppLogger2.error(getLoadTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));

                // A null list, an empty list and a null first element all take the empty branch;
                // with three ads returned, only index 0 is kept and the rest are dropped.
                if (adList != null && adList.size() > 0 && adList.get(0) != null) {
                    fullScreenAd = adList.get(0);
                    // Media extras go to the reward handling before the loaded callback, so the
                    // listener can already rely on them.
                    onRewardExtras(fullScreenAd.getMediaExtraInfo());

                    // With no listener, the ad is still stored and can be shown, but nobody is
                    // told it loaded.
                    if (adListener != null) {
                        getLoadDelegate().onAdLoaded();
                    }
                } else {
                    finishAdOnEmpty();
                    reportEmptyLoad(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Left empty; the load path depends only on onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> adList) {
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        // An unloaded, disabled or null-activity case returns silently, without any callback to
        // the listener.
        if (fullScreenAd != null) {
            if (fullScreenAd.isAdEnable()) {
                if (activity == null) {
                    return;
                }
                /**
                 * 横竖屏设置
                 */
                KsVideoPlayConfig playConfig = new KsVideoPlayConfig.Builder().showLandscape(false).build();
                // The listener is attached before showing so the first playback events are not
                // missed.
                fullScreenAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    /**
                     * 广告关闭
                     */
                    @Override
                    public void onPageDismiss() {
                        AppLogger2.info(getDismissTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            // Closing is signalled before closed, so listeners see the two steps
                            // in that order.
                            getDismissDelegate().onAdClosing();
                            getClosedListener().onAdClosed();
                        }
                    }

                    /**
                     * 广告点击
                     */
                    @Override
                    public void onAdClicked() {
                        AppLogger2.info(getClickTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            getClickDelegate().onAdClicked();
                        }
                    }

                    /**
                     * 视频播放开始
                     */
                    @Override
                    public void onVideoPlayStart() {
                        AppLogger2.info(getPlayStartTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            getPlayStartTarget().onVideoStart();
                        }
                    }

                    /**
                     * 视频播放出错
                     */
                    @Override
                    public void onVideoPlayError(int code, int extra) {
                        // Playback errors are only logged and never forwarded to adListener.
                        AppLogger2.info(getVideoErrorTag(), StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    }

                    /**
                     * 视频播放完毕
                     */
                    @Override
                    public void onVideoPlayEnd() {
                        AppLogger2.info(getPlayEndTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            getEndDelegate().onVideoComplete();
                        }
                    }

                    /**
                     * 跳过视频播放
                     */
                    @Override
                    public void onSkippedVideo() {
                        AppLogger2.info(getSkipTag(), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (adListener != null) {
                            getSkipListener().onSkippedVideo();
                        }
                    }
                });
                // Shows on the given activity with the portrait-only config built above.
                fullScreenAd.showFullScreenVideoAd(activity, playConfig);
            }
        }
    }

    /**
     * This and the other tag getters all return the same tag field, so every log line here shares
     * one tag.
     */
    private String getLoadTag() {
        return tag;
    }

    /**
     * Load errors and empty results both end in onLoadFailed, so callers cannot tell them apart
     * except by the message.
     */
    private void reportLoadError(String errorMessage) {
        onLoadFailed(errorMessage);
    }

    private void finishAdOnError() {
        finishLoading();
    }

    private String getErrorTag() {
        return tag;
    }

    private String getDismissTag() {
        return tag;
    }

    /**
     * Each listener getter returns the same adListener, so the null checks at the call sites cover
     * all of them.
     */
    private AdListener2 getDismissDelegate() {
        return adListener;
    }

    private AdListener2 getClosedListener() {
        return adListener;
    }

    private String getClickTag() {
        return tag;
    }

    private AdListener2 getClickDelegate() {
        return adListener;
    }

    private String getPlayStartTag() {
        return tag;
    }

    private AdListener2 getPlayStartTarget() {
        return adListener;
    }

    private String getVideoErrorTag() {
        return tag;
    }

    private String getPlayEndTag() {
        return tag;
    }

    private AdListener2 getSkipListener() {
        return adListener;
    }

    private String getSkipTag() {
        return tag;
    }

    private AdListener2 getEndDelegate() {
        return adListener;
    }

    private AdListener2 getLoadDelegate() {
        return adListener;
    }

    /**
     * Called only after finishAdOnEmpty, keeping finish-then-report ordering.
     */
    private void reportEmptyLoad(String errorMessage) {
        onLoadFailed(errorMessage);
    }

    private void finishAdOnEmpty() {
        finishLoading();
    }
}
