/*
 * Adapts an SDK reward-video ad to the BiddingAdLoader flow. loadAd builds the SDK ad with a
 * callback listener, configures it and starts loading. The SDK callbacks then report success or
 * failure back through the base class, and forward show, click, completion, skip and close events
 * to the listener. Success may also record an eCPM price for bidding. loadAd must run first,
 * because rewardAd stays null until then and getAdInstance, createAdInstance and showAd all read
 * it.
 */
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

    /**
     * SDK ad owned by this adapter. It is created anew on every loadAd call, which replaces any
     * earlier instance.
     */
    private RewardVideoAd rewardAd;

    /**
     * Holds no state of its own; every argument goes to BiddingAdLoader, which supplies context,
     * posId, slotId and listener to the other methods.
     */
    public RewardVideoAdAdapter(Context context, AdRequest2 request, PositionConfigBean.PositionConfigItem positionConfigItem,
                                AdListener2 eventListener, AdSlotState3 adContainer, String slotId) {
        super(context, request, positionConfigItem, eventListener, adContainer, slotId);
    }

    /**
     * Returns the superclass answer unchanged, so bidding support is decided entirely by
     * BiddingAdLoader.
     */
    @Override
    public boolean supportsBidding() {
        long startTime = System.currentTimeMillis();
        boolean supported = super.supportsBidding();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    /**
     * 加载激励视频广告
     */
    @Override
    public void loadAd() {
        // The listener is attached in the constructor, so callbacks can arrive as soon as load()
        // runs at the end of this method. Each setter therefore has to come before that call.
        long startTime = System.currentTimeMillis();
        // 创建激励视频广告实例，提供相应的广告位ID，以及广告行为的监听器
        rewardAd = new RewardVideoAd(context, posId, new RewardVideoAd.RewardVideoAdListener() {

            // Load success. The price is read from the SDK's ECPM level through parsePrice only
            // when isLoadFinished() is true. onAdLoaded fires in either case.
            @Override
            public void onVideoDownloadSuccess() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // setEcpm runs before onAdLoaded, so a listener reacting to the load can already
                // see the price.
                if (isLoadFinished()) {
                    double price = parsePrice(rewardAd.getECPMLevel());
                    setEcpm(price);
                }
                if (listener != null) {
                    listener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139377L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Download failure shares its failure path with onAdFailed: the fail message is stored
            // first, and only then does notifyLoadFailed run, so anything it notifies can read the
            // message.
            @Override
            public void onVideoDownloadFailed() {
                long startTime = System.currentTimeMillis();
                AppLogger2.error(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setLoadFailMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139377L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // SDK play completion maps to the listener's onVideoComplete. Like the other
            // forwarders, it is skipped silently when no listener is set.
            @Override
            public void playCompletion() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onVideoComplete();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139377L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify) {
                long startTime = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139377L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Maps the SDK show event to onAdShowed.
            @Override
            public void onAdShow() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139377L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Maps the SDK click event to onAdClicked.
            @Override
            public void onAdClick() {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139377L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Closing forwards onAdClosed without playScale, so the listener cannot tell how much
            // of the video was played.
            @Override
            public void onAdClose(float playScale) {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139377L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // The SDK's message is logged after a fixed prefix and also becomes the load fail
            // message, unlike the download-failure path, which uses a fixed message.
            @Override
            public void onAdFailed(String message) {
                long startTime = System.currentTimeMillis();
                AppLogger2.error(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                setLoadFailMessage(message);
                notifyLoadFailed();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139377L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Skipping maps to onSkippedVideo; playScale is dropped here too.
            @Override
            public void onAdSkip(float playScale) {
                long startTime = System.currentTimeMillis();
                AppLogger2.info(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (listener != null) {
                    listener.onSkippedVideo();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139377L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, false);

        // The app id comes from the global AppCore config, not from the position config passed to
        // the constructor.
        rewardAd.setAppSid(AppCore.getConfig().getAppId());
        rewardAd.setDownloadAppConfirmPolicy(3);
        rewardAd.setUserId(getUserId());//可选项，以开发者自身的用户ID作为透传参数
        // When there is no media extra, null is passed; otherwise its toString() form is sent as
        // extra info.
        rewardAd.setExtraInfo(getMediaExtra() != null ? getMediaExtra().toString() : null);
        // A fresh builder from buildRequestParams is built on each load, so request parameters
        // reflect the state at load time.
        rewardAd.setRequestParameters(buildRequestParams().build());
        // Starts the asynchronous load. The outcome arrives only through the listener callbacks
        // above.
        rewardAd.load();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取广告实例
     */
    @Override
    public Object getAdInstance() {
        // Returns the current SDK object as is: null before loadAd, and the newest instance after
        // a reload.
        long startTime = System.currentTimeMillis();
        RewardVideoAd ad = rewardAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    @Override
    public Object createAdInstance() throws Throwable {
        // Reaches an inner object by reading one named field of rewardAd through ReflectUtils,
        // then a second named field of that result. Any lookup failure surfaces as the declared
        // Throwable.
        long startTime = System.currentTimeMillis();
        Object adInstance = ReflectUtils.reflect(rewardAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
                adInstance = ReflectUtils.reflect(adInstance).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInstance;
    }

    @Override
    public void showAd(Activity activity) {
        // The activity argument is ignored. show() uses the context given to the SDK ad when
        // loadAd created it.
        long startTime = System.currentTimeMillis();
        rewardAd.show();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        // Always reports REWARD_VIDEO, whatever the loaded state.
        long startTime = System.currentTimeMillis();
        AdSourceType sourceType = AdSourceType.REWARD_VIDEO;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

}
