/*
 * Loads one feed ad through the ad SDK and shows it by attaching its view to the slot's container.
 * onFinished builds a scene, sized to the container width when that is known, and waits until the
 * SDK is ready before calling loadFeedAd. On success, loadFeedAd keeps the first ad returned and
 * an interaction listener that passes click, show and dislike events to adListener. showAd relies
 * on that stored ad and listener, so it does nothing until a load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsFeedAdLoader extends KsBiddingRewardAd {

    // 快手信息流广告，加载成功后赋值
    private KsFeedAd feedAd;
    /**
     * Created on a successful load and set on the ad again each time showAd adds its view.
     */
    private KsFeedAd.AdInteractionListener interactionListener;

    public KsFeedAdLoader(Context context, AdRequest2 adRequest, PositionConfigBean.PositionConfigItem adPosConfig, AdListener2 callback, AdSlotState3 slotState, String posId) {
        super(context, adRequest, adPosConfig, callback, slotState, posId);
    }

    @Override
    public boolean isAvailable() {
        // Returns true whether or not feedAd has been loaded.
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        // 通过反射读取广告对象内部的 AdInfo
        Field adInfoField = feedAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        adInfoField.setAccessible(true);
        return (AdInfo) adInfoField.get(feedAd);
    }

    @Override
    public void onFinished() {
        KsScene.Builder sceneBuilder = buildSceneBuilder();
        // Asks for a single ad; onFeedAdLoad reads only index 0 in any case.
        sceneBuilder.adNum(1);
        if ((this.slotState != null) && (this.slotState.getContainer() != null)) {
            // A width of 0, as with a container not yet laid out, leaves the scene width unset
            // instead of passing 0.
            if (this.slotState.getContainer().getWidth() != 0) {
                // 设置广告加载时画面宽度
                sceneBuilder.width(this.slotState.getContainer().getWidth());
            }
        }
        // The lambda captures the builder, so a deferred load still uses the count and width set
        // above.
        runWhenSdkReady(() -> loadFeedAd(sceneBuilder));
    }


    private void loadFeedAd(KsScene.Builder sceneBuilder) {
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        KsScene ksScene = sceneBuilder.build();
        loadManager.loadConfigFeedAd(ksScene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                AppLogger2.error(posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // On both failure paths finishLoading runs before onLoadFailed, as it does again
                // at the empty-result branch.
                finishLoading();
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> list) {
                AppLogger2.error(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // A null list, an empty list or a null first element all take the failure branch;
                // any ads after index 0 are ignored.
                if ((list != null) && (list.size() > 0) && (list.get(0) != null)) {

                    KsFeedAdLoader.this.feedAd = list.get(0);

                    // Hands the ad's media extra info to the base class before adListener hears of
                    // the load.
                    onRewardExtras(feedAd.getMediaExtraInfo());

                    // The ad's video starts muted.
                    feedAd.setVideoSoundEnable(false);

                    KsFeedAdLoader.this.interactionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            AppLogger2.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            AppLogger2.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            AppLogger2.info(posId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (adListener != null) {
                                // A dislike click is reported to the listener as a close.
                                adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }
                    };

                    // The listener is set before onAdLoaded, so events from a show triggered by
                    // that callback are forwarded.
                    feedAd.setAdInteractionListener(interactionListener);

                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    finishLoading();
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
    }

    @Override
    public void showAd(Activity activity) {
        if ((this.feedAd == null) || (activity == null)) {
            return;
        }
        View expressAdView = this.feedAd.getFeedView(activity);
        // Adds the view only when it has no parent, because ViewGroup.addView throws for a view
        // that already has one.
        if (expressAdView.getParent() == null) {
            if ((this.slotState != null) && (this.slotState.getContainer() != null)) {
                // Sets the stored listener again before the view goes into the container.
                this.feedAd.setAdInteractionListener(interactionListener);
                this.slotState.getContainer().addView(this.feedAd.getFeedView(activity));
            }
        }
    }
}
