/*
 * Wraps one interaction-type ad source in the BaseAdController lifecycle: onFinished requests a
 * load through the factory's ad config, a successful load stores the returned RewardAdLoader in
 * adObject, and showAd attaches an event listener to that loader and shows it in an Activity. Each
 * load and display event is logged with the placement id, slot id and ad unit id and, when a
 * listener is set, forwarded to the inherited adListener. Failures reach the base class through
 * notifyLoadFailed, setError and setErrorMessage. The anonymous callbacks read inherited state
 * only through the static accessors, and showAd does nothing until a load has set adObject.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Holds at most one loaded ad at a time; a later successful load replaces the earlier one, because
 * setAdObject overwrites adObject without looking at its current value.
 */
public class InteractionAd extends BaseAdController {
    /**
     * Null until handleLoadSuccess stores the loaded ad. showAd and getConfigJson both test it for
     * null, so before a successful load showing does nothing and the config JSON is null.
     */
    private RewardAdLoader adObject;

    /**
     * Passes every argument unchanged to BaseAdController, which holds the context, ids, listener
     * and prices that the methods below read; nothing is loaded here, and adObject starts as null.
     */
    public InteractionAd(Context context, AdRequest2 adLoadRequest, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adEventListener, AdSlotState3 adContainer, String adSource) {
        super(context, adLoadRequest, positionConfigItem, adEventListener, adContainer, adSource);
    }

    // Static accessors used by the listener callbacks below.
    public static String getSlotId(InteractionAd interactionAd) {
        // Every accessor follows this shape: it reads one inherited field (slotId, adUnitId,
        // placementId or adListener) or calls one inherited method, timed with
        // System.currentTimeMillis, and prints the elapsed value only when it exceeds
        // 1717729139510 ms. Many accessors return the same field under different names, so
        // changing the field one of them reads changes only the call sites that use that name.
        // This one returns slotId for logLoad.
        long startTime = System.currentTimeMillis();
        String adSourceId = interactionAd.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceId;
    }

    /**
     * Returns adListener; onAdClosed uses it as the null guard before calling getAdCloseListener
     * and getCloseCallback, which read the same field, so the guard covers both calls.
     */
    public static AdListener2 getListener(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = interactionAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adUnitId, the third id in the onAdClicked info log.
     */
    public static String getPlacementName(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String adUnitId = interactionAd.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns placementId, passed as the first argument of Logger2.info in handleLoadSuccess.
     */
    public static String getAdId(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String placementId = interactionAd.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Returns adListener for the cast to AdListener in onShowError; the cast holds because
     * getSkipListener, which reads the same field, passed an instanceof test just before.
     */
    public static AdListener2 getRewardListener(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = interactionAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns slotId for the onVideoComplete log line.
     */
    public static String getSlotIdForShow(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String adSourceId = interactionAd.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceId;
    }

    /**
     * Returns placementId, the first argument of Logger2.error in onFail.
     */
    public static String getAdIdForLoad(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String placementId = interactionAd.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Records a load failure through the inherited setError, whereas the show-side reporters use
     * setErrorMessage. onFail passes the code and message joined into one string, so a code of 3
     * with message "timeout" becomes 3, a separator, then "timeout".
     */
    public static void reportLoadFailure(InteractionAd interactionAd, String message) {
        long startTime = System.currentTimeMillis();
        interactionAd.setError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener for the instanceof AdListener test in onShowError that picks which
     * failure callback runs.
     */
    public static AdListener2 getSkipListener(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = interactionAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns placementId, the first argument of the onAdClosed info log.
     */
    public static String getAdName(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String placementId = interactionAd.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Returns adUnitId for the onFail error log, where it sits before the failure code and
     * message.
     */
    public static String getPlacementLabel(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String adUnitId = interactionAd.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns slotId; its one caller is the onAdShowed log line.
     */
    public static String getSlotIdForClick(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String adSourceId = interactionAd.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceId;
    }

    /**
     * Returns adListener as the null guard in onAdClicked; getClickCallback, which does the call,
     * reads the same field.
     */
    public static AdListener2 getClickListener(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = interactionAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Records a display failure through the inherited setErrorMessage; onShowError passes the code
     * and message combined into one string.
     */
    public static void reportShowFailure(InteractionAd interactionAd, String message) {
        long startTime = System.currentTimeMillis();
        interactionAd.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns placementId, the first argument of the onVideoStart info log.
     */
    public static String getAdIdForVideo(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String placementId = interactionAd.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Returns adUnitId for the onVideoError log line.
     */
    public static String getPlacementForClick(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String adUnitId = interactionAd.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns adUnitId for the onVideoComplete log line.
     */
    public static String getPlacementForComplete(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String adUnitId = interactionAd.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns placementId, the first argument of the onVideoError info log.
     */
    public static String getAdIdForClick(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String placementId = interactionAd.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Returns placementId rather than slotId; onSkippedVideo passes it as the first Logger2.info
     * argument, the position where the other callbacks also put placementId.
     */
    public static String getSlotIdForSkip(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String placementId = interactionAd.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Returns placementId, the first argument of the onAdClicked info log.
     */
    public static String getAdIdForClose(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String placementId = interactionAd.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Returns adListener, which receives onAdClicked once getClickListener has shown it is
     * non-null.
     */
    public static AdListener2 getClickCallback(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = interactionAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Uses setErrorMessage like reportShowFailure; its caller onVideoError records the error but
     * never notifies the listener.
     */
    public static void reportVideoError(InteractionAd interactionAd, String message) {
        long startTime = System.currentTimeMillis();
        interactionAd.setErrorMessage(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns adListener as the null guard in onAdShowed.
     */
    public static AdListener2 getSkipCallback(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = interactionAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Calls the inherited notifyLoadFailed; its only caller is onFail, which runs it before
     * reportLoadFailure stores the combined code and message.
     */
    public static void markAdLoaded(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        interactionAd.notifyLoadFailed();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns slotId for the onAdClicked log line.
     */
    public static String getSlotIdForVideo(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String adSourceId = interactionAd.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceId;
    }

    /**
     * Returns slotId for the onVideoError log line.
     */
    public static String getSlotIdForError(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String adSourceId = interactionAd.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceId;
    }

    /**
     * Returns adListener, which receives onAdLoaded in handleLoadSuccess after the loaded ad is
     * stored.
     */
    public static AdListener2 getLoadCallback(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = interactionAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns slotId for the onFail error log.
     */
    public static String getSlotIdForSkipLog(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String adSourceId = interactionAd.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceId;
    }

    /**
     * Returns placementId, the first argument of the onShowError info log.
     */
    public static String getAdIdForSkip(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String placementId = interactionAd.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Returns slotId for the handleLoadSuccess log line.
     */
    public static String getSlotIdForLoadLog(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String adSourceId = interactionAd.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceId;
    }

    /**
     * Returns slotId for the onAdClosed log line.
     */
    public static String getSlotIdForCloseLog(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String adSourceId = interactionAd.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceId;
    }

    /**
     * Returns adListener as the null guard in onShowError; with a null listener the failure is
     * only logged and recorded.
     */
    public static AdListener2 getCloseListener(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = interactionAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adListener, which receives onAdClosed second, after onAdClosing.
     */
    public static AdListener2 getCloseCallback(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = interactionAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adUnitId, the last id in the logLoad log line.
     */
    public static String getPlacementForLoad(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String adUnitId = interactionAd.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns adListener as the null guard in handleLoadSuccess; the call itself goes through
     * getLoadCallback, which reads the same field.
     */
    public static AdListener2 getVideoListener(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = interactionAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adUnitId for the onAdShowed log line.
     */
    public static String getPlacementForSkip(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String adUnitId = interactionAd.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns slotId, the second id in the onSkippedVideo log line.
     */
    public static String getSlotIdForPlaceholder(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String adSourceId = interactionAd.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceId;
    }

    /**
     * Returns slotId rather than placementId; onVideoStart puts it in the position where the other
     * log lines carry slotId.
     */
    public static String getAdIdForComplete(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String adSourceId = interactionAd.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceId;
    }

    /**
     * Returns adUnitId for the onAdClosed log line.
     */
    public static String getPlacementForClose(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String adUnitId = interactionAd.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns adUnitId for the onSkippedVideo log line.
     */
    public static String getPlacementForSkipLog(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String adUnitId = interactionAd.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns slotId for the onShowError log line.
     */
    public static String getSlotIdForFailure(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String adSourceId = interactionAd.slotId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceId;
    }

    /**
     * Returns placementId, the first argument of the onVideoComplete info log.
     */
    public static String getAdIdForVideoComplete(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String placementId = interactionAd.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Returns placementId, the first argument of the onAdShowed info log.
     */
    public static String getAdIdForSkipVideo(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String placementId = interactionAd.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Returns placementId, the first argument of the logLoad info log.
     */
    public static String getAdIdForLoadLog(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String placementId = interactionAd.placementId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return placementId;
    }

    /**
     * Returns adListener, which receives onAdShowFailed when it is not an AdListener and so cannot
     * take the AdError2 detail.
     */
    public static AdListener2 getFallbackCallback(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = interactionAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adListener, which receives onAdShowed.
     */
    public static AdListener2 getAdClickCallback(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = interactionAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adListener as the null guard in onVideoComplete.
     */
    public static AdListener2 getVideoCompleteCallback(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = interactionAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adListener, which receives onAdClosing before getCloseCallback delivers onAdClosed.
     */
    public static AdListener2 getAdCloseListener(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = interactionAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adUnitId for the handleLoadSuccess log line.
     */
    public static String getPlacementForLoadLog(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String adUnitId = interactionAd.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns adListener, which receives onSkippedVideo.
     */
    public static AdListener2 getSkipCallbackForVideo(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = interactionAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * The only writer of adObject in this class. Returns the same loader it stored;
     * handleLoadSuccess ignores the returned value.
     */
    public static RewardAdLoader setAdObject(InteractionAd interactionAd, RewardAdLoader loader) {
        long startTime = System.currentTimeMillis();
        interactionAd.adObject = loader;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Returns adListener, which receives onVideoComplete.
     */
    public static AdListener2 getVideoCallback(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = interactionAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Returns adUnitId for the onShowError log line.
     */
    public static String getPlacementForLog(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String adUnitId = interactionAd.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns adUnitId for the onVideoStart log line.
     */
    public static String getPlacementForVideo(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        String adUnitId = interactionAd.adUnitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns adListener as the null guard in onSkippedVideo.
     */
    public static AdListener2 getSkipListenerForVideo(InteractionAd interactionAd) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = interactionAd.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    /**
     * Reports true whether or not adObject is set; only the null check in showAd keeps an ad that
     * was never loaded from being shown.
     */
    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public void onFinished() {
        long startTime = System.currentTimeMillis();
        // Requests an ad with the inherited appContext and the request built by buildRequest. The
        // outcome arrives through the Loader below, and adObject is set only in its onSuccess
        // path, so showAd has nothing to show until that runs.
        AdComponentFactory.getAdConfig().loadNative(appContext, buildRequest(), new Loader<RewardAdLoader>() {
            // Delegates to handleLoadSuccess, which stores the ad and notifies the listener.
            @Override
            public void onSuccess(RewardAdLoader adCallbackData) {
                long startTime = System.currentTimeMillis();
                handleLoadSuccess(adCallbackData);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139510L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Writes an info log of the placement id, slot id and ad unit id; unlike
            // handleLoadSuccess it neither stores the loader nor notifies anyone.
            public void logLoad(RewardAdLoader loader) {
                long startTime = System.currentTimeMillis();
                Logger2.info(InteractionAd.getAdIdForLoadLog(InteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getSlotId(InteractionAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getPlacementForLoad(InteractionAd.this));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139510L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only logs through logLoad, so an ad delivered here is never stored and cannot be
            // shown by showAd; storage happens in onSuccess.
            @Override
            public void onLoaded(RewardAdLoader adCallbackData) {
                long startTime = System.currentTimeMillis();
                logLoad(adCallbackData);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139510L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs, stores the loader in adObject, then notifies. Storing before onAdLoaded means
            // a listener that calls showAd from inside that callback already finds adObject set.
            public void handleLoadSuccess(RewardAdLoader loader) {
                long startTime = System.currentTimeMillis();
                Logger2.info(InteractionAd.getAdId(InteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getSlotIdForLoadLog(InteractionAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getPlacementForLoadLog(InteractionAd.this));
                InteractionAd.setAdObject(InteractionAd.this, loader);
                // Guards with getVideoListener but calls through getLoadCallback; both read
                // adListener, so the check covers the call.
                if (InteractionAd.getVideoListener(InteractionAd.this) != null) {
                    InteractionAd.getLoadCallback(InteractionAd.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139510L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Handles a failed load: an error log with the ids plus the code and message, then the
            // base-class failure notice, then the stored error text.
            @Override
            public void onFail(int code, String message) {
                long startTime = System.currentTimeMillis();
                Logger2.error(InteractionAd.getAdIdForLoad(InteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getSlotIdForSkipLog(InteractionAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getPlacementLabel(InteractionAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Runs notifyLoadFailed before reportLoadFailure, so the combined code and message
                // are recorded only after the failure notice.
                InteractionAd.markAdLoaded(InteractionAd.this);
                InteractionAd.reportLoadFailure(InteractionAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139510L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public JSONObject getConfigJson() {
        long startTime = System.currentTimeMillis();
        // Reads adObject through its AdCallbackData type to reach getExtraInfo; with no loaded ad
        // the result is null rather than an empty object.
        AdCallbackData loader = this.adObject;
        JSONObject jsonObject = loader != null ? loader.getExtraInfo() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Needs both a loaded ad and an Activity; if either is null, no listener is attached and
        // nothing is shown.
        if (adObject != null && activity != null) {
            // Bid prices are passed only when the inherited price is non-null; sourcePrice goes
            // through as it is, even if null.
            if (price != null) {
                adObject.setBidPrices(price, sourcePrice);
            }
            // Attaches the event listener before show so events raised during display reach it;
            // each call to showAd replaces the listener set by the previous call.
            adObject.setListener(new Item() {
                @Override
                public void onShowError(int code, String message) {
                    // Logs the failure and records the code and message through setErrorMessage,
                    // then notifies the listener only if one is set.
                    long startTime = System.currentTimeMillis();
                    Logger2.info(InteractionAd.getAdIdForSkip(InteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getSlotIdForFailure(InteractionAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getPlacementForLog(InteractionAd.this));
                    InteractionAd.reportShowFailure(InteractionAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    if (InteractionAd.getCloseListener(InteractionAd.this) != null) {
                        // An AdListener receives onEventStart with an AdError2 carrying the code
                        // and message; any other listener gets onAdShowFailed with no detail. With
                        // code 7 and message "no fill", only the AdListener branch sees 7 and "no
                        // fill".
                        if (InteractionAd.getSkipListener(InteractionAd.this) instanceof AdListener) {
                            ((AdListener) InteractionAd.getRewardListener(InteractionAd.this)).onEventStart(new AdError2(code, message));
                        } else {
                            InteractionAd.getFallbackCallback(InteractionAd.this).onAdShowFailed();
                        }
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139510L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShowed() {
                    // Logs the display and forwards onAdShowed when adListener is set.
                    long startTime = System.currentTimeMillis();
                    Logger2.info(InteractionAd.getAdIdForSkipVideo(InteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getSlotIdForClick(InteractionAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getPlacementForSkip(InteractionAd.this));
                    if (InteractionAd.getSkipCallback(InteractionAd.this) != null) {
                        InteractionAd.getAdClickCallback(InteractionAd.this).onAdShowed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139510L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(int code, String message) {
                    // Logs and records the code and message as the error text but calls no
                    // listener method, so a video error is visible only through the base class's
                    // stored error.
                    long startTime = System.currentTimeMillis();
                    Logger2.info(InteractionAd.getAdIdForClick(InteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getSlotIdForError(InteractionAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getPlacementForClick(InteractionAd.this));
                    InteractionAd.reportVideoError(InteractionAd.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139510L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClosed() {
                    // Forwards two events in a fixed order, onAdClosing then onAdClosed, to the
                    // same listener under one null check.
                    long startTime = System.currentTimeMillis();
                    Logger2.info(InteractionAd.getAdName(InteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getSlotIdForCloseLog(InteractionAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getPlacementForClose(InteractionAd.this));
                    if (InteractionAd.getListener(InteractionAd.this) != null) {
                        InteractionAd.getAdCloseListener(InteractionAd.this).onAdClosing();
                        InteractionAd.getCloseCallback(InteractionAd.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139510L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoComplete() {
                    // Logs completion and forwards onVideoComplete when adListener is set.
                    long startTime = System.currentTimeMillis();
                    Logger2.info(InteractionAd.getAdIdForVideoComplete(InteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getSlotIdForShow(InteractionAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getPlacementForComplete(InteractionAd.this));
                    if (InteractionAd.getVideoCompleteCallback(InteractionAd.this) != null) {
                        InteractionAd.getVideoCallback(InteractionAd.this).onVideoComplete();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139510L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    // Logs the skip and forwards onSkippedVideo when adListener is set.
                    long startTime = System.currentTimeMillis();
                    Logger2.info(InteractionAd.getSlotIdForSkip(InteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getSlotIdForPlaceholder(InteractionAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getPlacementForSkipLog(InteractionAd.this));
                    if (InteractionAd.getSkipListenerForVideo(InteractionAd.this) != null) {
                        InteractionAd.getSkipCallbackForVideo(InteractionAd.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139510L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClicked() {
                    // Logs the click and forwards onAdClicked when adListener is set.
                    long startTime = System.currentTimeMillis();
                    Logger2.info(InteractionAd.getAdIdForClose(InteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getSlotIdForVideo(InteractionAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getPlacementName(InteractionAd.this));
                    if (InteractionAd.getClickListener(InteractionAd.this) != null) {
                        InteractionAd.getClickCallback(InteractionAd.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139510L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    // Only logs the video start; no listener method is called for this event.
                    long startTime = System.currentTimeMillis();
                    Logger2.info(InteractionAd.getAdIdForVideo(InteractionAd.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getAdIdForComplete(InteractionAd.this) + StringDecoder.decode(new byte[]{}, new byte[]{}) + InteractionAd.getPlacementForVideo(InteractionAd.this));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139510L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Runs after setListener so that show-time events go to the listener attached above.
            adObject.show(activity);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        // Reports this controller as the INTERACTION source type whatever ad was loaded.
        AdSourceType type = AdSourceType.INTERACTION;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139510L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }
}
