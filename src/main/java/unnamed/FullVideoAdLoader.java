/*
 * Loads and shows a full-screen video ad for one placement, on top of BaseAdController. onFinished
 * requests an ad from the config returned by AdComponentFactory, using buildRequest(). On success
 * the returned NativeAdInstance is stored in adInstance and the listener is told onAdLoaded; on
 * failure the state is reset and an error text is recorded. showAd later attaches price info and
 * an AdShowListener, then calls show. That listener logs each playback event and forwards most of
 * them to the inherited adListener. The anonymous callbacks reach inherited fields and setters
 * through static accessors that take the loader as an argument, so showAd does nothing until a
 * load has succeeded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

/**
 * Reads the inherited fields context, adUnitId, positionId, logTag, adListener and sourcePrice. It
 * reports itself to the base class as AdSourceType.FULL_VIDEO.
 */
public class FullVideoAdLoader extends BaseAdController {
    /**
     * Holds the ad delivered by a successful load; it stays null until handleSuccess stores it. It
     * is read by getConfigJson and by showAd, and both of them treat null as nothing loaded.
     * Nothing in this class sets it back to null after a show or a failed load.
     */
    private NativeAdInstance adInstance;

    /**
     * Adds no state of its own; every argument goes straight to the base constructor.
     */
    public FullVideoAdLoader(Context context,
                             AdRequest2 baseAdRequest2,
                             PositionConfigBean.PositionConfigItem positionConfigItem,
                             AdListener2 adListener2,
                             AdSlotState3 adSlotState3,
                             String sourcePrice) {
        // sourcePrice passed here is read again in showAd, as the second argument to setPriceInfo.
        super(context, baseAdRequest2, positionConfigItem, adListener2, adSlotState3, sourcePrice);
    }

    // Static accessors used by the anonymous callbacks below; each one is timed and
    // prints only when the elapsed time exceeds the constant.
    public static String getAdUnitIdOnLoaded(FullVideoAdLoader loader) {
        // Used by logLoaded in onFinished's callback; returns the inherited adUnitId as it is at
        // call time.
        long start = System.currentTimeMillis();
        String adUnitId = loader.adUnitId;
        // elapsed covers only the single field read between the two clock readings.
        long elapsed = System.currentTimeMillis() - start;
        // The print branch only writes to standard output; the returned adUnitId is the same
        // whether or not it runs.
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Used by onAdClosed as the null test that decides whether either closing callback is sent.
     */
    public static AdListener2 getListenerToCheckOnClose(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the position id that onAdClicked appends to its log line.
     */
    public static String getPositionIdOnClick(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String positionId = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Supplies the log tag for handleSuccess's info line.
     */
    public static String getLogTagOnLoadSuccess(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Read in onError only after the instanceof test has passed, so the cast to AdListener there
     * cannot fail unless adListener changes between the two reads.
     */
    public static AdListener2 getListenerToCastOnShowError(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the ad unit id for onVideoComplete's log line.
     */
    public static String getAdUnitIdOnVideoComplete(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String adUnitId = loader.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Supplies the tag for onFail's error-level log, the only error-level log call in the file.
     */
    public static String getLogTagOnLoadFail(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Called by onFail after resetStateOnLoadFail; the text is the error code, then a decoded
     * separator, then the message.
     */
    public static void setErrorTextOnLoadFail(FullVideoAdLoader loader, String text) {
        long start = System.currentTimeMillis();
        loader.setErrorText(text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onError for the instanceof AdListener test that picks between the detailed and the
     * plain failure callback.
     */
    public static AdListener2 getListenerToTestOnShowError(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the log tag for onAdClosed.
     */
    public static String getLogTagOnClose(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Supplies the position id for onFail's error log.
     */
    public static String getPositionIdOnLoadFail(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String positionId = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Supplies the ad unit id for onEnd's log line.
     */
    public static String getAdUnitIdOnEnd(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String adUnitId = loader.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Used by onAdClicked as the null guard before the click is forwarded.
     */
    public static AdListener2 getListenerToCheckOnClick(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Called by onError to record the show failure as the code, a separator and the message,
     * before any listener is notified.
     */
    public static void setFailTextOnShowError(FullVideoAdLoader loader, String text) {
        long start = System.currentTimeMillis();
        loader.setFailText(text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the log tag for onVideoStart, whose handler only logs.
     */
    public static String getLogTagOnVideoStart(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Supplies the position id for onVideoError's log line.
     */
    public static String getPositionIdOnVideoError(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String positionId = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Supplies the position id for onVideoComplete's log line.
     */
    public static String getPositionIdOnVideoComplete(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String positionId = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Supplies the log tag for onVideoError.
     */
    public static String getLogTagOnVideoError(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Supplies the log tag for onSkip.
     */
    public static String getLogTagOnSkip(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Supplies the log tag for onAdClicked.
     */
    public static String getLogTagOnClick(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the listener that onAdClicked invokes after its null check passes.
     */
    public static AdListener2 getListenerOnClick(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Called by onVideoError; records the code and message as fail text, the only lasting effect
     * of that event.
     */
    public static void setFailTextOnVideoError(FullVideoAdLoader loader, String text) {
        long start = System.currentTimeMillis();
        loader.setFailText(text);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Used by onEnd as the null guard before onAdClosing is sent.
     */
    public static AdListener2 getListenerToCheckOnEnd(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Called by onFail before the error text is set, so the reset runs first and the error text is
     * written after it.
     */
    public static void resetStateOnLoadFail(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        loader.resetState();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Supplies the ad unit id for onAdClicked's log line.
     */
    public static String getAdUnitIdOnClick(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String adUnitId = loader.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Supplies the ad unit id for onVideoError's log line.
     */
    public static String getAdUnitIdOnVideoError(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String adUnitId = loader.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Returns the listener that handleSuccess calls onAdLoaded on, after adInstance has been
     * stored.
     */
    public static AdListener2 getListenerOnLoadSuccess(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the ad unit id for onFail's error log.
     */
    public static String getAdUnitIdOnLoadFail(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String adUnitId = loader.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Supplies the log tag for onError.
     */
    public static String getLogTagOnShowError(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Supplies the ad unit id for handleSuccess's log line.
     */
    public static String getAdUnitIdOnLoadSuccess(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String adUnitId = loader.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Supplies the ad unit id for onAdClosed's log line.
     */
    public static String getAdUnitIdOnClose(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String adUnitId = loader.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Used by onError as the null guard; with no listener the failure is only logged and recorded
     * as fail text.
     */
    public static AdListener2 getListenerToCheckOnShowError(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener that receives onAdClosed, sent right after onAdClosing.
     */
    public static AdListener2 getListenerOnClose(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the position id for logLoaded.
     */
    public static String getPositionIdOnLoaded(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String positionId = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Used by handleSuccess as the null guard; without a listener the ad is still stored and can
     * still be shown.
     */
    public static AdListener2 getListenerToCheckOnLoadSuccess(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the position id for onEnd's log line.
     */
    public static String getPositionIdOnEnd(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String positionId = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Supplies the ad unit id for onSkip's log line.
     */
    public static String getAdUnitIdOnSkip(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String adUnitId = loader.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Supplies the ad unit id for onVideoStart's log line.
     */
    public static String getAdUnitIdOnVideoStart(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String adUnitId = loader.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Supplies the position id for onAdClosed's log line.
     */
    public static String getPositionIdOnClose(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String positionId = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Supplies the position id for onSkip's log line.
     */
    public static String getPositionIdOnSkip(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String positionId = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Supplies the ad unit id for onError's log line.
     */
    public static String getAdUnitIdOnShowError(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String adUnitId = loader.adUnitId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * Supplies the log tag for onVideoComplete.
     */
    public static String getLogTagOnVideoComplete(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Supplies the log tag for onEnd.
     */
    public static String getLogTagOnEnd(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Supplies the log tag for logLoaded.
     */
    public static String getLogTagOnLoaded(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String logTag = loader.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logTag;
    }

    /**
     * Returns the listener that gets onAdShowFailed when it is not an AdListener, so no code or
     * message reaches it.
     */
    public static AdListener2 getListenerOnShowError(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener that onEnd sends onAdClosing to.
     */
    public static AdListener2 getListenerOnEnd(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Used by onVideoComplete as the null guard.
     */
    public static AdListener2 getListenerToCheckOnVideoComplete(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Returns the listener that onAdClosed sends onAdClosing to, before onAdClosed.
     */
    public static AdListener2 getListenerOnClosing(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the position id for handleSuccess's log line.
     */
    public static String getPositionIdOnLoadSuccess(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String positionId = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Returns the listener that onSkip sends onSkippedVideo to.
     */
    public static AdListener2 getListenerOnSkip(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * The only writer of adInstance in this class, called from handleSuccess. It returns its
     * argument so that callers can chain the call, though handleSuccess ignores the result.
     */
    public static NativeAdInstance setAdInstance(FullVideoAdLoader loader, NativeAdInstance adInstance) {
        long start = System.currentTimeMillis();
        loader.adInstance = adInstance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInstance;
    }

    /**
     * Returns the listener that receives onVideoComplete.
     */
    public static AdListener2 getListenerOnVideoComplete(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Supplies the position id for onError's log line.
     */
    public static String getPositionIdOnShowError(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String positionId = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Supplies the position id for onVideoStart's log line.
     */
    public static String getPositionIdOnVideoStart(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        String positionId = loader.positionId;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionId;
    }

    /**
     * Used by onSkip as the null guard before onSkippedVideo.
     */
    public static AdListener2 getListenerToCheckOnSkip(FullVideoAdLoader loader) {
        long start = System.currentTimeMillis();
        AdListener2 adListener = loader.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener;
    }

    /**
     * Always FULL_VIDEO, whatever the position config item says. The clock readings around the
     * assignment time only that assignment.
     */
    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        AdSourceType type = AdSourceType.FULL_VIDEO;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns true on every call, including before any load has finished. showAd does its own
     * adInstance null check, so calling it too early shows nothing rather than throwing.
     */
    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts the load and returns once loadSplash returns; the outcome is handled only inside the
     * ItemCallback passed here. adInstance is set only on the success path.
     */
    @Override
    public void onFinished() {
        long start = System.currentTimeMillis();
        // context and buildRequest() come from the base class; the anonymous ItemCallback reads
        // loader state through the static accessors, with FullVideoAdLoader.this.
        AdComponentFactory.getAdConfig().loadSplash(context, buildRequest(), new ItemCallback() {
            // The success path of the load; it hands the ad to handleSuccess, which stores it and
            // notifies the listener.
            @Override
            public void onSuccess(NativeAdInstance data) {
                long start = System.currentTimeMillis();
                handleSuccess((NativeAdInstance) data);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139511L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only writes an info line with the tag, the ad unit id and the position id. It
            // neither stores the ad nor notifies anyone, so only onSuccess makes the ad showable.
            public void logLoaded(NativeAdInstance adInstance) {
                long start = System.currentTimeMillis();
                AppLogger2.info(FullVideoAdLoader.getLogTagOnLoaded(FullVideoAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + FullVideoAdLoader.getAdUnitIdOnLoaded(FullVideoAdLoader.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + FullVideoAdLoader.getPositionIdOnLoaded(FullVideoAdLoader.this));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139511L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Routes the loaded event to logLoaded; the stored state does not change here.
            @Override
            public void onLoaded(NativeAdInstance data) {
                long start = System.currentTimeMillis();
                logLoaded((NativeAdInstance) data);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139511L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs first, then stores the ad, then notifies the listener. Storing before
            // onAdLoaded means a listener that calls showAd from inside onAdLoaded already finds
            // adInstance set.
            public void handleSuccess(NativeAdInstance adInstance) {
                long start = System.currentTimeMillis();
                AppLogger2.info(FullVideoAdLoader.getLogTagOnLoadSuccess(FullVideoAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + FullVideoAdLoader.getAdUnitIdOnLoadSuccess(FullVideoAdLoader.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + FullVideoAdLoader.getPositionIdOnLoadSuccess(FullVideoAdLoader.this));
                FullVideoAdLoader.setAdInstance(FullVideoAdLoader.this, adInstance);
                // The listener is read twice, once for the null test and once for the call. A
                // loader built with a null listener still keeps the ad.
                if (FullVideoAdLoader.getListenerToCheckOnLoadSuccess(FullVideoAdLoader.this) != null) {
                    FullVideoAdLoader.getListenerOnLoadSuccess(FullVideoAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139511L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Logs at error level with the ad unit id, the position id, the code and the message,
            // then resets the state and records an error text. For example, code 3 with message
            // "timeout" yields "3", the decoded separator, then "timeout". No listener callback is
            // made on this path.
            @Override
            public void onFail(int code, String message) {
                long start = System.currentTimeMillis();
                AppLogger2.error(FullVideoAdLoader.getLogTagOnLoadFail(FullVideoAdLoader.this),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + FullVideoAdLoader.getAdUnitIdOnLoadFail(FullVideoAdLoader.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + FullVideoAdLoader.getPositionIdOnLoadFail(FullVideoAdLoader.this)
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                // Runs before the error text is written, so the text recorded below is set after
                // the reset.
                FullVideoAdLoader.resetStateOnLoadFail(FullVideoAdLoader.this);
                FullVideoAdLoader.setErrorTextOnLoadFail(FullVideoAdLoader.this,
                        code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139511L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        // This elapsed time covers only issuing the request, not the later callback.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the loaded ad's extra info, or null when no ad has been stored yet.
     */
    @Override
    public JSONObject getConfigJson() {
        long start = System.currentTimeMillis();
        // The stored NativeAdInstance is read through its AdCallbackData type, which supplies
        // getExtraInfo.
        AdCallbackData instance = this.adInstance;
        JSONObject extraInfo = instance != null ? instance.getExtraInfo() : null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    /**
     * Does nothing, and sends no callback, when no ad is loaded or activity is null. Otherwise it
     * attaches price info, installs the playback listener and shows the ad.
     */
    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        if (this.adInstance != null && activity != null) {
            // Price info is attached only when the base class reports a slot state; it pairs
            // getEcpm() with the sourcePrice given to the constructor.
            if (getAdSlotState() != null) {
                this.adInstance.setPriceInfo(getEcpm(), this.sourcePrice);
            }
            // The listener is installed before show(activity), so events raised once showing
            // starts reach these handlers. Each handler logs with the tag, the ad unit id and the
            // position id.
            this.adInstance.setListener(new AdShowListener() {
                // Forwards a skip as onSkippedVideo, when a listener exists.
                @Override
                public void onSkip() {
                    long start = System.currentTimeMillis();
                    AppLogger2.info(FullVideoAdLoader.getLogTagOnSkip(FullVideoAdLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + FullVideoAdLoader.getAdUnitIdOnSkip(FullVideoAdLoader.this)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + FullVideoAdLoader.getPositionIdOnSkip(FullVideoAdLoader.this));
                    if (FullVideoAdLoader.getListenerToCheckOnSkip(FullVideoAdLoader.this) != null) {
                        FullVideoAdLoader.getListenerOnSkip(FullVideoAdLoader.this).onSkippedVideo();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717729139511L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Logs the failure and records fail text, then notifies the listener if there is
                // one. An AdListener gets onEventStart with an AdError2 carrying the code and
                // message; any other AdListener2 gets onAdShowFailed with no details.
                @Override
                public void onError(int code, String message) {
                    long start = System.currentTimeMillis();
                    AppLogger2.info(FullVideoAdLoader.getLogTagOnShowError(FullVideoAdLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + FullVideoAdLoader.getAdUnitIdOnShowError(FullVideoAdLoader.this)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + FullVideoAdLoader.getPositionIdOnShowError(FullVideoAdLoader.this));
                    FullVideoAdLoader.setFailTextOnShowError(FullVideoAdLoader.this,
                            code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    if (FullVideoAdLoader.getListenerToCheckOnShowError(FullVideoAdLoader.this) != null) {
                        // The instanceof test picks the callback that can carry the AdError2.
                        if (FullVideoAdLoader.getListenerToTestOnShowError(FullVideoAdLoader.this) instanceof AdListener) {
                            ((AdListener) FullVideoAdLoader.getListenerToCastOnShowError(FullVideoAdLoader.this)).onEventStart(new AdError2(code, message));
                        } else {
                            FullVideoAdLoader.getListenerOnShowError(FullVideoAdLoader.this).onAdShowFailed();
                        }
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717729139511L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // The end of playback is passed on only as onAdClosing; onAdClosed comes from the
                // onAdClosed handler.
                @Override
                public void onEnd() {
                    long start = System.currentTimeMillis();
                    AppLogger2.info(FullVideoAdLoader.getLogTagOnEnd(FullVideoAdLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + FullVideoAdLoader.getAdUnitIdOnEnd(FullVideoAdLoader.this)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + FullVideoAdLoader.getPositionIdOnEnd(FullVideoAdLoader.this));
                    if (FullVideoAdLoader.getListenerToCheckOnEnd(FullVideoAdLoader.this) != null) {
                        FullVideoAdLoader.getListenerOnEnd(FullVideoAdLoader.this).onAdClosing();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717729139511L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Records fail text as code, separator and message, but notifies no listener,
                // unlike onError.
                @Override
                public void onVideoError(int code, String message) {
                    long start = System.currentTimeMillis();
                    AppLogger2.info(FullVideoAdLoader.getLogTagOnVideoError(FullVideoAdLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + FullVideoAdLoader.getAdUnitIdOnVideoError(FullVideoAdLoader.this)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + FullVideoAdLoader.getPositionIdOnVideoError(FullVideoAdLoader.this));
                    FullVideoAdLoader.setFailTextOnVideoError(FullVideoAdLoader.this,
                            code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717729139511L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Forwards the click as onAdClicked after the null guard.
                @Override
                public void onAdClicked() {
                    long start = System.currentTimeMillis();
                    AppLogger2.info(FullVideoAdLoader.getLogTagOnClick(FullVideoAdLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + FullVideoAdLoader.getAdUnitIdOnClick(FullVideoAdLoader.this)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + FullVideoAdLoader.getPositionIdOnClick(FullVideoAdLoader.this));
                    if (FullVideoAdLoader.getListenerToCheckOnClick(FullVideoAdLoader.this) != null) {
                        FullVideoAdLoader.getListenerOnClick(FullVideoAdLoader.this).onAdClicked();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717729139511L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Sends onAdClosing and then onAdClosed, in that order, when a listener exists.
                // onEnd also sends onAdClosing, so a listener may receive it from both handlers.
                @Override
                public void onAdClosed() {
                    long start = System.currentTimeMillis();
                    AppLogger2.info(FullVideoAdLoader.getLogTagOnClose(FullVideoAdLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + FullVideoAdLoader.getAdUnitIdOnClose(FullVideoAdLoader.this)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + FullVideoAdLoader.getPositionIdOnClose(FullVideoAdLoader.this));
                    if (FullVideoAdLoader.getListenerToCheckOnClose(FullVideoAdLoader.this) != null) {
                        FullVideoAdLoader.getListenerOnClosing(FullVideoAdLoader.this).onAdClosing();
                        FullVideoAdLoader.getListenerOnClose(FullVideoAdLoader.this).onAdClosed();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717729139511L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Forwards completion as onVideoComplete after the null guard.
                @Override
                public void onVideoComplete() {
                    long start = System.currentTimeMillis();
                    AppLogger2.info(FullVideoAdLoader.getLogTagOnVideoComplete(FullVideoAdLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + FullVideoAdLoader.getAdUnitIdOnVideoComplete(FullVideoAdLoader.this)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + FullVideoAdLoader.getPositionIdOnVideoComplete(FullVideoAdLoader.this));
                    if (FullVideoAdLoader.getListenerToCheckOnVideoComplete(FullVideoAdLoader.this) != null) {
                        FullVideoAdLoader.getListenerOnVideoComplete(FullVideoAdLoader.this).onVideoComplete();
                    }
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717729139511L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Only logs; no listener callback is sent for the start of playback.
                @Override
                public void onVideoStart() {
                    long start = System.currentTimeMillis();
                    AppLogger2.info(FullVideoAdLoader.getLogTagOnVideoStart(FullVideoAdLoader.this),
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + FullVideoAdLoader.getAdUnitIdOnVideoStart(FullVideoAdLoader.this)
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + FullVideoAdLoader.getPositionIdOnVideoStart(FullVideoAdLoader.this));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1717729139511L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // Called last, after the price info and the listener have been set on the same
            // instance.
            this.adInstance.show(activity);
        }
        // This elapsed time spans the whole of showAd, including the show call.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139511L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
