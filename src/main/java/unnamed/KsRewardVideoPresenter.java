package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.api.model.KsExtraRewardType;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class KsRewardVideoPresenter extends KsBiddingRewardAd {

    /**
     * 视频激励广告对象
     */
    private KsRewardVideoAd rewardVideoAd;

    private String positionKey;
    private ArrayList<String> extraKeys;

    public KsRewardVideoPresenter(Context context, AdRequest2 adRequest2, PositionConfigBean.PositionConfigItem positionConfigItem
            , AdListener2 adLoadListener, AdSlotState3 adSlotState, String slotId) {
        super(context, adRequest2, positionConfigItem, adLoadListener, adSlotState, slotId);

        positionKey = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionConfigItem.getAdPositionType() + this.hashCode();
        extraKeys = new ArrayList<>();
        extraKeys.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }


    private void requestRewardVideo() {
        long startTime = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadRewardVideoAd(buildSceneBuilder().build(), new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                AppLogger2.error(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                finishLoading();
                onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1717729139739L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoAdLoad(@Nullable List<KsRewardVideoAd> list) {
                long startTime = System.currentTimeMillis();
                AppLogger2.error(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list == null || list.size() <= 0 || list.get(0) == null) {//如果返回空了
                    finishLoading();
                    onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    rewardVideoAd = list.get(0);
                    onRewardExtras(rewardVideoAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1717729139739L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVideoResult(@Nullable List<KsRewardVideoAd> list) {
                long startTime = System.currentTimeMillis();
                long endTime = System.currentTimeMillis();
                if ((endTime - startTime) > 1717729139739L) {
                    System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

        });
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717729139740L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isAvailable() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717729139740L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // 通过反射读取广告对象内部的 AdInfo
        Field field = rewardVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        AdInfo info = (AdInfo) field.get(rewardVideoAd);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717729139740L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

        public boolean isAdReady() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717729139740L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onFinished() {
        long startTime = System.currentTimeMillis();
        runWhenSdkReady(() -> requestRewardVideo());
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717729139740L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void notifyError(int code, String message) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = this.adListener;
        if (listener != null) {
            if (listener instanceof AdListener) {
                ((AdListener) listener).onEventStart(new AdError2(code, message));
            } else {
                listener.onAdShowFailed();
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717729139740L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 展示激励视频
     *
     * @param activity 具备展示激励视频能力的activity
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        if (rewardVideoAd != null && rewardVideoAd.isAdEnable() && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adInfo.setVisible3(ActivityAdInjector.getInstance().isDimensionsStable());
                        adListener.onAdClicked();
                    }
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1717729139740L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onExtraRewardVerify(@KsExtraRewardType int rewardType) {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType);
                    if (rewardType == 1) {
                        if (adListener != null && adListener instanceof AdListener) {
                            ((AdListener) adListener).onEventData(new AdError3());
                        }
                    } else {
                        AppLogger2.warn(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + rewardType + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1717729139740L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onPageDismiss() {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adInfo.setVisible3(ActivityAdInjector.getInstance().isDimensionsStable());
                        adListener.onAdClosing();
                        adListener.onAdClosed();
                    }
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1717729139740L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardStepVerify(int taskType, int currentTaskStatus) {
                    long startTime = System.currentTimeMillis();
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1717729139740L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onRewardVerify() {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdRewarded();
                    }
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1717729139740L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayEnd() {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onVideoComplete();
                    }
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1717729139740L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayError(int code, int extra) {
                    long startTime = System.currentTimeMillis();
                    ActivityAdInjector.getInstance().consumePending(positionKey);
                    AppLogger2.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    notifyError(code, StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1717729139740L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPlayStart() {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    boolean pending = ActivityAdInjector.getInstance().consumePending(positionKey);
                    adInfo.setEnabled(pending);
                    boolean flag = ActivityAdInjector.getInstance().checkAndMarkSeen(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getLabel2());
                    adInfo.setActive(flag);
                    if (adListener != null) {
                        adListener.onAdShowed();
                    }
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1717729139740L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoSkipToEnd(long skipTimeMills) {
                    long startTime = System.currentTimeMillis();
                    AppLogger2.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                    long endTime = System.currentTimeMillis();
                    if ((endTime - startTime) > 1717729139740L) {
                        System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            KsVideoPlayConfig.Builder builder = new KsVideoPlayConfig.Builder();
            KsVideoPlayConfig ksRewardScene = builder.showLandscape(false)
                    .build();
            if ((positionConfigItem != null ? positionConfigItem.getMuted() : 0) != 0) {
                ksRewardScene.setVideoSoundEnable((positionConfigItem != null ? positionConfigItem.getMuted() : 0) != 1);
            }
            ActivityAdInjector.getInstance().putRules(positionKey, extraKeys);
            rewardVideoAd.showRewardVideoAd(activity, ksRewardScene);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717729139740L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
