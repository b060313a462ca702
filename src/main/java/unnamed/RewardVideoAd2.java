/*
 * Drives one rewarded-video ad through loading and showing, and passes most of its events on to
 * the single inherited adListener. onFinished asks the ad config to load an ad. On success it
 * stores the ad in loadedAd and reports onAdLoaded; on failure it calls beforeLoadFailed and then
 * onLoadFailed. showAd needs a successful load first: while loadedAd is null it returns at once,
 * otherwise it binds bid prices, attaches an event listener and calls show. The static accessors
 * read the inherited adPositionId, adUnitId, slotId or adListener fields, or the rewardGranted
 * flag, and both anonymous listeners reach that shared state only through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * Each load or show callback logs with slotId as tag and adPositionId and adUnitId in the text.
 * Every listener call is guarded by a null check on adListener, because each accessor pair used
 * for a check and a call reads that same field.
 */
public class RewardVideoAd2 extends BaseAdController {
    /** 加载成功的广告 */
    private DrawAd loadedAd;
    /** 是否触发激励视频奖励 */
    private final AtomicBoolean rewardGranted = new AtomicBoolean(false);

    /**
     * All arguments go unchanged to the base controller, which owns the context, listener, slot
     * state and source price that the methods below read.
     */
    public RewardVideoAd2(Context context, AdRequest2 requestInfo, PositionConfigBean.PositionConfigItem configItem, AdListener2 rewardCallback, AdSlotState3 slotState, String sourcePrice) {
        super(context, requestInfo, configItem, rewardCallback, slotState, sourcePrice);
    }

    /**
     * Returns adPositionId; logSuccess puts it in its success line. The elapsed-time check around
     * the read prints only when the measured duration exceeds the constant, and it never changes
     * the value returned. The same timing pattern wraps every method in this class.
     */
    public static String getAdPositionId(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adPositionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adUnitId; onAdClicked adds it to its click log line.
     */
    public static String getAdUnitKey(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adUnitId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onError tests it for null before choosing how to report a show error.
     */
    public static AdListener2 getRewardCallback(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns slotId, which handleLoaded uses as the log tag.
     */
    public static String getAdSourceName(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.slotId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns slotId, which onError uses as the log tag.
     */
    public static String getAdSourceLabel(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.slotId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adUnitId; onVideoStart adds it to its log line.
     */
    public static String getAdUnitLabel(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adUnitId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns slotId, which onFail uses as the tag of its error log.
     */
    public static String getAdSourceTitle(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.slotId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Forwards the combined code and message text to the inherited onLoadFailed. onFail calls it
     * only after notifyClosed, so beforeLoadFailed always runs first on a load failure.
     */
    public static void recordMessage(RewardVideoAd2 instance, String message) {
        long startTime = System.currentTimeMillis();
        instance.onLoadFailed(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; onShow calls onAdShowed on it once the null check passes.
     */
    public static AdListener2 getShowCallback(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adPositionId; handleLoaded adds it to its log line.
     */
    public static String getAdPositionKey(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adPositionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onError falls back to onAdShowFailed through it when the listener is not
     * an AdListener.
     */
    public static AdListener2 getCloseCallback(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adUnitId; onFail adds it to the error log next to the failure code.
     */
    public static String getAdUnitName(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adUnitId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; handleLoaded uses it only for the null check before reporting
     * onAdLoaded.
     */
    public static AdListener2 getClickCallback(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adPositionId; onReward adds it to its log line.
     */
    public static String getAdPositionName(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adPositionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onError uses it for the instanceof AdListener test that picks the error
     * path.
     */
    public static AdListener2 getSkipCallback(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adUnitId; onShow adds it to its log line.
     */
    public static String getAdUnitTitle(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adUnitId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns slotId, which onAdClosed uses as the log tag.
     */
    public static String getAdSourceKey(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.slotId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onAdClosed calls onAdClosed on it, always after onAdClosing.
     */
    public static AdListener2 getVideoEndCallback(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns slotId, which onVideoError uses as the log tag.
     */
    public static String getAdSourceDesc(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.slotId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onAdClosed uses it for the null check that guards both close
     * notifications.
     */
    public static AdListener2 getLoadCallback(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the combined code and message through the inherited setErrorMessage. Only
     * onVideoError calls it, and no listener method is notified on that path.
     */
    public static void handleLoadFailure(RewardVideoAd2 instance, String message) {
        long startTime = System.currentTimeMillis();
        instance.setErrorMessage(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adUnitId; onError adds it to its log line.
     */
    public static String getAdUnitDesc(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adUnitId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onError casts it to AdListener after the instanceof test and hands it an
     * AdError2.
     */
    public static AdListener2 getPlayCallback(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns slotId, which onVideoStart uses as the log tag.
     */
    public static String getAdSourceCode(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.slotId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onReward checks it for null before it tries the reward flag.
     */
    public static AdListener2 getDisplayCallback(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls the inherited beforeLoadFailed. onFail runs it before recordMessage, so any state it
     * prepares is ready before onLoadFailed runs.
     */
    public static void notifyClosed(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        instance.beforeLoadFailed();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the combined code and message through setErrorMessage. onError calls it before it
     * notifies the listener, so the message is already recorded by the time the listener is told
     * of the failure.
     */
    public static void recordFailure(RewardVideoAd2 instance, String message) {
        long startTime = System.currentTimeMillis();
        instance.setErrorMessage(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener; onAdClosed calls onAdClosing on it first.
     */
    public static AdListener2 getDismissCallback(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; handleLoaded calls onAdLoaded on it after the loaded ad is stored.
     */
    public static AdListener2 getAdLoadedCallback(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adPositionId; onFail adds it to its error log.
     */
    public static String getAdPositionType(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adPositionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onReward calls onVideoStart on it on the first reward only.
     */
    public static AdListener2 getStartCallback(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onVideoComplete forwards the completion to it.
     */
    public static AdListener2 getCompleteCallback(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns slotId, which onAdClicked uses as the log tag.
     */
    public static String getAdSourceTag(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.slotId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onShow uses it for the null check before onAdShowed.
     */
    public static AdListener2 getFinishCallback(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onAdClicked forwards the click to it.
     */
    public static AdListener2 getAdClickCallback(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onSkip calls onSkippedVideo on it.
     */
    public static AdListener2 getVideoSkipCallback(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adUnitId; logSuccess adds it to its log line.
     */
    public static String getAdUnitCode(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adUnitId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adUnitId; onSkip adds it to its log line.
     */
    public static String getAdUnitSummary(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adUnitId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adUnitId; onReward adds it to its log line.
     */
    public static String getAdUnitTag(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adUnitId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns slotId, which onVideoComplete uses as the log tag.
     */
    public static String getAdSourceSummary(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.slotId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adPositionId; onAdClosed adds it to its log line.
     */
    public static String getAdPositionLabel(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adPositionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adPositionId; onAdClicked adds it to its log line.
     */
    public static String getAdPositionTag(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adPositionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adPositionId; onVideoComplete adds it to its log line.
     */
    public static String getAdPositionCode(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adPositionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns slotId, which onShow uses as the log tag.
     */
    public static String getAdSourceSubtitle(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.slotId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adPositionId; onVideoStart adds it to its log line.
     */
    public static String getAdPositionTitle(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adPositionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns slotId, which onReward uses as the log tag.
     */
    public static String getAdSourceAlias(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.slotId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns slotId, which logSuccess uses as the log tag.
     */
    public static String getAdSourceTagLine(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.slotId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adPositionId; onError adds it to its log line.
     */
    public static String getAdPositionDesc(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adPositionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onSkip uses it for the null check before reporting the skip.
     */
    public static AdListener2 getSkipListener(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the shared rewardGranted flag itself rather than its value, so compareAndSet on the
     * result changes this instance's state. No code shown here resets it, so once set it stays
     * true for the life of the instance.
     */
    public static AtomicBoolean getRewardFlag(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean result = instance.rewardGranted;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adPositionId; onVideoError adds it to its log line.
     */
    public static String getAdPositionAlias(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adPositionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onAdClicked uses it for the null check before forwarding the click.
     */
    public static AdListener2 getTapCallback(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns slotId, which onSkip uses as the log tag.
     */
    public static String getAdSourceGroup(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.slotId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adListener; onVideoComplete uses it for the null check before forwarding completion.
     */
    public static AdListener2 getPauseCallback(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        AdListener2 result = instance.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adPositionId; onSkip adds it to its log line.
     */
    public static String getAdPositionGroup(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adPositionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adUnitId; onVideoError adds it to its log line.
     */
    public static String getAdUnitScope(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adUnitId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adUnitId; handleLoaded adds it to its log line.
     */
    public static String getAdUnitGroup(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adUnitId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns adPositionId; onShow adds it to its log line.
     */
    public static String getAdPositionScope(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adPositionId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Despite its name this returns adUnitId, not slotId; onAdClosed puts it in the third slot of
     * its log line.
     */
    public static String getAdSourceScope(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adUnitId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Stores the ad that showAd and getConfigJson later read and returns the same argument.
     * Passing null puts the controller back in the not-loaded state, in which showAd returns
     * without showing.
     */
    public static DrawAd setLoadedAd(RewardVideoAd2 instance, DrawAd loadedAd) {
        long startTime = System.currentTimeMillis();
        instance.loadedAd = loadedAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadedAd;
    }

    /**
     * Returns adUnitId; onVideoComplete adds it to its log line.
     */
    public static String getAdUnitLabelText(RewardVideoAd2 instance) {
        long startTime = System.currentTimeMillis();
        String result = instance.adUnitId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Always reports true, whether or not loadedAd has been set, so callers cannot use it to tell
     * a loaded ad from an empty one; showAd does its own null check.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean result = true;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onFinished() {
        long startTime = System.currentTimeMillis();
        // Starts the asynchronous load with a request built by buildRequest. The method returns
        // before any callback runs, so loadedAd stays null until onAdLoaded arrives.
        AdComponentFactory.getAdConfig().loadBanner(context, buildRequest(), new DrawAdListener() {
            @Override
            public void onAdLoaded(DrawAd data) {
                long startTime2 = System.currentTimeMillis();
                handleLoaded(data);
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1717729139513L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only writes a success log line; it neither stores the ad nor notifies the listener.
            public void logSuccess(DrawAd data) {
                long startTime2 = System.currentTimeMillis();
                AppLogger2.info(getAdSourceTagLine(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionId(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitCode(RewardVideoAd2.this));
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1717729139513L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载成功
             */
            @Override
            public void onAdReady(DrawAd data) {
                long startTime2 = System.currentTimeMillis();
                logSuccess(data);
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1717729139513L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Stores the ad before it notifies the listener, so a listener that calls showAd from
            // onAdLoaded finds loadedAd already set.
            public void handleLoaded(DrawAd loaded) {
                long startTime2 = System.currentTimeMillis();
                AppLogger2.info(getAdSourceName(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionKey(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitGroup(RewardVideoAd2.this));
                setLoadedAd(RewardVideoAd2.this, loaded);
                // 调用广告加载成功回调
                if (getClickCallback(RewardVideoAd2.this) != null) {
                    // Both accessors read adListener, so the null check guards this very call.
                    getAdLoadedCallback(RewardVideoAd2.this).onAdLoaded();
                }
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1717729139513L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告加载失败
             */
            @Override
            public void onFail(int code, String message) {
                long startTime2 = System.currentTimeMillis();
                AppLogger2.error(getAdSourceTitle(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionType(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitName(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                notifyClosed(RewardVideoAd2.this);
                recordMessage(RewardVideoAd2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1717729139513L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public JSONObject getConfigJson() {
        long startTime = System.currentTimeMillis();
        // Before a successful load, or after setLoadedAd with null, this yields null rather than
        // calling into the ad.
        JSONObject result = loadedAd != null ? loadedAd.getExtraInfo() : null;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Showing needs both a loaded ad and an activity. If either is null the call does nothing
        // and no listener event fires.
        if (loadedAd == null || activity == null) {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1717729139513L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // 绑定请求信息
        if (price != null) {
            loadedAd.setBidPrices(price, sourcePrice);
        }
        // 设置广告事件监听器
        loadedAd.setListener(new RewardVideoListener() {
            @Override
            public void onShow() {
                long startTime2 = System.currentTimeMillis();
                AppLogger2.info(getAdSourceSubtitle(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionScope(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitTitle(RewardVideoAd2.this));
                if (getFinishCallback(RewardVideoAd2.this) != null) {
                    getShowCallback(RewardVideoAd2.this).onAdShowed();
                }
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1717729139513L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClicked() {
                long startTime2 = System.currentTimeMillis();
                AppLogger2.info(getAdSourceTag(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionTag(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitKey(RewardVideoAd2.this));
                if (getTapCallback(RewardVideoAd2.this) != null) {
                    getAdClickCallback(RewardVideoAd2.this).onAdClicked();
                }
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1717729139513L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 广告关闭时回调
             */
            @Override
            public void onAdClosed() {
                long startTime2 = System.currentTimeMillis();
                AppLogger2.info(getAdSourceKey(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionLabel(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdSourceScope(RewardVideoAd2.this));
                // 调用激励视频结束回调
                if (getLoadCallback(RewardVideoAd2.this) != null) {
                    getDismissCallback(RewardVideoAd2.this).onAdClosing();
                    getVideoEndCallback(RewardVideoAd2.this).onAdClosed();
                }
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1717729139513L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onError(int code, String message) {
                long startTime2 = System.currentTimeMillis();
                AppLogger2.info(getAdSourceLabel(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionDesc(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitDesc(RewardVideoAd2.this));
                recordFailure(RewardVideoAd2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                if (getRewardCallback(RewardVideoAd2.this) != null) {
                    if (getSkipCallback(RewardVideoAd2.this) instanceof AdListener) {
                        ((AdListener) getPlayCallback(RewardVideoAd2.this)).onEventStart(new AdError2(code, message));
                    } else {
                        getCloseCallback(RewardVideoAd2.this).onAdShowFailed();
                    }
                }
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1717729139513L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoStart() {
                long startTime2 = System.currentTimeMillis();
                AppLogger2.info(getAdSourceCode(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionTitle(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitLabel(RewardVideoAd2.this));
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1717729139513L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onVideoComplete() {
                long startTime2 = System.currentTimeMillis();
                AppLogger2.info(getAdSourceSummary(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionCode(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitLabelText(RewardVideoAd2.this));
                if (getPauseCallback(RewardVideoAd2.this) != null) {
                    getCompleteCallback(RewardVideoAd2.this).onVideoComplete();
                }
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1717729139513L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onReward(boolean success, Bundle bundle) {
                long startTime2 = System.currentTimeMillis();
                AppLogger2.info(getAdSourceAlias(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionName(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitTag(RewardVideoAd2.this));
                // 调用激励视频开始事件（只触发一次）
                if (getDisplayCallback(RewardVideoAd2.this) != null && getRewardFlag(RewardVideoAd2.this).compareAndSet(false, true)) {
                    getStartCallback(RewardVideoAd2.this).onVideoStart();
                }
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1717729139513L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Stores the error text through handleLoadFailure and notifies no listener, unlike
            // onError, which also reports the failure to adListener.
            @Override
            public void onVideoError(int code, String message) {
                long startTime2 = System.currentTimeMillis();
                AppLogger2.info(getAdSourceDesc(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionAlias(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitScope(RewardVideoAd2.this));
                handleLoadFailure(RewardVideoAd2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1717729139513L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSkip() {
                long startTime2 = System.currentTimeMillis();
                AppLogger2.info(getAdSourceGroup(RewardVideoAd2.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdPositionGroup(RewardVideoAd2.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdUnitSummary(RewardVideoAd2.this));
                // 调用视频跳过回调
                if (getSkipListener(RewardVideoAd2.this) != null) {
                    getVideoSkipCallback(RewardVideoAd2.this).onSkippedVideo();
                }
                long duration2 = System.currentTimeMillis() - startTime2;
                if (duration2 > 1717729139513L) {
                    System.out.println(duration2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // 展示广告
        loadedAd.show(activity);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Fixed for this controller: it always reports REWARD_VIDEO.
        AdSourceType result = AdSourceType.REWARD_VIDEO;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139513L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

}
