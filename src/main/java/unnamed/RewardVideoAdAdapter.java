package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 激励视频广告
 */
public class RewardVideoAdAdapter extends BiddingAdLoader {

    private RewardVideoAd rewardAd;

    public RewardVideoAdAdapter(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem positionConfigItem,
                                AdListener2 eventListener, AdSlotState3 adContainer, String slotId) {
        super(context, request, positionConfigItem, eventListener, adContainer, slotId);
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis344 = System.currentTimeMillis();
        boolean supported = super.supportsBidding();
        long currentTimeMillis444 = System.currentTimeMillis() - currentTimeMillis344;
        if (currentTimeMillis444 > 1717729139377L) {
            System.out.println(currentTimeMillis444 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    /**
     * 加载激励视频广告
     */
    @Override
    public void loadAd() {
        long currentTimeMillis344 = System.currentTimeMillis();
        // 创建激励视频广告实例，提供相应的广告位ID，以及广告行为的监听器
        rewardAd = new RewardVideoAd(context, posId, new RewardVideoAd.RewardVideoAdListener() {

            @Override
            public void onVideoDownloadSuccess() {
                long currentTimeMillis344 = System.currentTimeMillis();
                AppLogger2.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (isLoadFinished()) {
                    double price = parsePrice(rewardAd.getECPMLevel());
                    setEcpm(price);
                }
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long currentTimeMillis444 = System.currentTimeMillis() - currentTimeMillis344;
                if (currentTimeMillis444 > 1717729139377L) {
                    System.out.println(currentTimeMillis444 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                long currentTimeMillis344 = System.currentTimeMillis();
                AppLogger2.error(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyLoadFailed();
                long currentTimeMillis444 = System.currentTimeMillis() - currentTimeMillis344;
                if (currentTimeMillis444 > 1717729139377L) {
                    System.out.println(currentTimeMillis444 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long currentTimeMillis344 = System.currentTimeMillis();
                AppLogger2.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onVideoComplete();
                }
                long currentTimeMillis444 = System.currentTimeMillis() - currentTimeMillis344;
                if (currentTimeMillis444 > 1717729139377L) {
                    System.out.println(currentTimeMillis444 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long currentTimeMillis344 = System.currentTimeMillis();
                long currentTimeMillis444 = System.currentTimeMillis() - currentTimeMillis344;
                if (currentTimeMillis444 > 1717729139377L) {
                    System.out.println(currentTimeMillis444 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long currentTimeMillis344 = System.currentTimeMillis();
                AppLogger2.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdShowed();
                }
                long currentTimeMillis444 = System.currentTimeMillis() - currentTimeMillis344;
                if (currentTimeMillis444 > 1717729139377L) {
                    System.out.println(currentTimeMillis444 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long currentTimeMillis344 = System.currentTimeMillis();
                AppLogger2.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
                long currentTimeMillis444 = System.currentTimeMillis() - currentTimeMillis344;
                if (currentTimeMillis444 > 1717729139377L) {
                    System.out.println(currentTimeMillis444 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float v) {
                long currentTimeMillis344 = System.currentTimeMillis();
                AppLogger2.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
                long currentTimeMillis444 = System.currentTimeMillis() - currentTimeMillis344;
                if (currentTimeMillis444 > 1717729139377L) {
                    System.out.println(currentTimeMillis444 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String s) {
                long currentTimeMillis344 = System.currentTimeMillis();
                AppLogger2.error(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + s);
                setLoadFailMessage(s);
                notifyLoadFailed();
                long currentTimeMillis444 = System.currentTimeMillis() - currentTimeMillis344;
                if (currentTimeMillis444 > 1717729139377L) {
                    System.out.println(currentTimeMillis444 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float v) {
                long currentTimeMillis344 = System.currentTimeMillis();
                AppLogger2.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onSkippedVideo();
                }
                long currentTimeMillis444 = System.currentTimeMillis() - currentTimeMillis344;
                if (currentTimeMillis444 > 1717729139377L) {
                    System.out.println(currentTimeMillis444 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);

        rewardAd.setAppSid(AppCore.getConfig().getAppId());
        rewardAd.setDownloadAppConfirmPolicy(3);
        rewardAd.setUserId(getUserId());//可选项，以开发者自身的用户ID作为透传参数
        rewardAd.setExtraInfo(getMediaExtra() != null ? getMediaExtra().toString() : null);
        rewardAd.setRequestParameters(buildRequestParams().build());
        rewardAd.load();
        long currentTimeMillis444 = System.currentTimeMillis() - currentTimeMillis344;
        if (currentTimeMillis444 > 1717729139377L) {
            System.out.println(currentTimeMillis444 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告实例
     */
    @Override
    public Object getAdInstance() {
        long currentTimeMillis344 = System.currentTimeMillis();
        RewardVideoAd hasrewardAd = rewardAd;
        long currentTimeMillis444 = System.currentTimeMillis() - currentTimeMillis344;
        if (currentTimeMillis444 > 1717729139377L) {
            System.out.println(currentTimeMillis444 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasrewardAd;
    }

    @Override
    public Object createAdInstance() throws Throwable {
        long currentTimeMillis344 = System.currentTimeMillis();
        Object objobj = ReflectUtils.reflect(rewardAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
                objobj = ReflectUtils.reflect(objobj).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long currentTimeMillis444 = System.currentTimeMillis() - currentTimeMillis344;
        if (currentTimeMillis444 > 1717729139377L) {
            System.out.println(currentTimeMillis444 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return objobj;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis344 = System.currentTimeMillis();
        rewardAd.show();
        long currentTimeMillis444 = System.currentTimeMillis() - currentTimeMillis344;
        if (currentTimeMillis444 > 1717729139377L) {
            System.out.println(currentTimeMillis444 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis344 = System.currentTimeMillis();
        AdSourceType objFULL_VIDEO = AdSourceType.REWARD_VIDEO;
        long currentTimeMillis444 = System.currentTimeMillis() - currentTimeMillis344;
        if (currentTimeMillis444 > 1717729139377L) {
            System.out.println(currentTimeMillis444 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return objFULL_VIDEO;
    }

}
