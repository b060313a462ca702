/*
 * Wraps a RewardVideoAd from the Baidu ads SDK in the shared bidding loader, so a rewarded video
 * can be requested, priced and shown through the common listener. loadAd builds the SDK object
 * with an anonymous callback and configures it. It then starts the load, and the callback relays
 * each SDK event to the inherited adListener. Both failure callbacks report through
 * setErrorMessage followed by notifyLoadFailed. The rewardVideoAd field is shared by loadAd,
 * showAd, getAdInstance and createAdInstance, so loadAd must run first or the others see null.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * Baidu激励视频广告加载器
 */
public class RewardVideoLoader extends BiddingAdLoader {
    /**
     * Created by loadAd and replaced on every later loadAd call; null before the first one.
     */
    private RewardVideoAd rewardVideoAd;

    /**
     * Every argument goes unchanged to the bidding base class; no SDK object exists until loadAd
     * runs.
     */
    public RewardVideoLoader(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem item,
                             AdListener2 listener, AdSlotState3 adState, String rewardAdCode) {
        super(context, request, item, listener, adState, rewardAdCode);
    }

    @Override
    public boolean supportsBidding() {
        long currentTimeMillis = System.currentTimeMillis();
        // Whether bidding is supported is decided entirely by the base class; this override adds
        // no condition of its own.
        boolean supported = super.supportsBidding();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    @Override
    public void loadAd() {
        long currentTimeMillis = System.currentTimeMillis();
        // The callbacks read the rewardVideoAd field, not a captured local, so if loadAd runs
        // again before an old ad reports, its onAdLoaded reads the price of the newer object.
        rewardVideoAd = new RewardVideoAd(context, placementId, new RewardVideoAd.RewardVideoAdListener() {
            @Override
            public void onAdClick() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Each callback checks adListener for null, so with no listener set, events are
                // logged and then dropped.
                if (adListener != null) {
                    adListener.onAdClicked();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139385L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClose(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Closing is always sent before closed, so listeners can react before
                    // teardown; playScale is not used.
                    adListener.onAdClosing();
                    adListener.onAdClosed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139385L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdFailed(String reason) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger2.error(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
                // The message is stored first so that it is already in place when notifyLoadFailed
                // runs.
                setErrorMessage(reason);
                notifyLoadFailed();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139385L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // 处理ECPM上报
                if (isLoadFinished()) {
                    // A price is only recorded when isLoadFinished returns true; otherwise the
                    // listener is still told the ad loaded, but setEcpm is not called. parsePrice
                    // turns the SDK's ECPM level into a double.
                    double price = parsePrice(rewardVideoAd.getECPMLevel());
                    setEcpm(price);
                }
                // 回调加载成功
                if (adListener != null) {
                    // Runs after setEcpm, so a listener reading the price from here sees the value
                    // just set.
                    adListener.onAdLoaded();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139385L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdShow() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onAdShowed();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139385L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdSkip(float playScale) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    adListener.onSkippedVideo();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139385L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean success) {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger2.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + success);
                if (adListener != null) {
                    // A verified reward calls onAdRewarded. A failed one sends an AdError2 with
                    // code -500 through onEventStart, which requires adListener to be an
                    // AdListener at runtime, or the cast throws.
                    if (success) {
                        AppLogger2.info(logTag,
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        adListener.onAdRewarded();
                    } else {
                        ((AdListener) adListener).onEventStart(new AdError2(-500,
                                StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139385L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadFailed() {
                // A failed video download is handled as a load failure, taking the same path as
                // onAdFailed.
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger2.error(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                setErrorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyLoadFailed();
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139385L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoDownloadSuccess() {
                // Only logged; load success reaches the listener through onAdLoaded instead.
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger2.info(logTag,
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139385L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void playCompletion() {
                long currentTimeMillis = System.currentTimeMillis();
                AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (adListener != null) {
                    // Completion of playback is reported separately from the reward, which arrives
                    // through onRewardVerify.
                    adListener.onVideoComplete();
                }
                long l = System.currentTimeMillis() - currentTimeMillis;
                if (l > 1717729139385L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);

// 设置AppSid
        rewardVideoAd.setAppSid(AppCore.getConfig().getAppId());

// 配置下载确认策略
        rewardVideoAd.setDownloadAppConfirmPolicy(3);

// 设置用户ID
        rewardVideoAd.setUserId(getUserId());

// 设置扩展信息
        rewardVideoAd.setExtraInfo(getMediaExtra() != null ? getMediaExtra().toString() : null);

// 发起请求
        rewardVideoAd.setRequestParameters(buildRequestParams().build());
        // The load is asynchronous; its outcome arrives only through the callbacks above.
        rewardVideoAd.load();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isValid() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns true unconditionally, without checking whether rewardVideoAd exists or has
        // loaded.
        return true;
    }

    @Override
    public Object getAdInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        // Null if loadAd has not run yet.
        RewardVideoAd ad = this.rewardVideoAd;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    @Override
    public Object createAdInstance() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads a field of rewardVideoAd by reflection, then a field of the object found there. If
        // either field is absent, the reflection error propagates to the caller, as the method
        // declares Throwable.
        Object instance = ReflectUtils.reflect((Object) ReflectUtils.reflect(rewardVideoAd)
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get())
                .field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        // The activity argument is ignored; the SDK uses the context given when loadAd built the
        // object.
        rewardVideoAd.show();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long currentTimeMillis = System.currentTimeMillis();
        // This loader always reports the rewarded video source type.
        AdSourceType type = AdSourceType.REWARD_VIDEO;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1717729139385L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
