/*
 * Wraps one native ad from the GDT NativeUnifiedAD SDK in the bidding adapter used by the rest of
 * the app. onFinished starts a one-ad request. On success the listener stores the first returned
 * item, reports its eCPM through handlePrice, builds the NativeAdItem that showAd later displays,
 * sets loaded and tells the listener. On failure it logs, calls notifyLoadFailed and records the
 * error. Bid outcomes go back to the SDK through loadFallbackAd (win) and reportEvent (loss), and
 * resume and destroy forward to the loaded item. The static methods let other classes read or set
 * the private and inherited fields.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class GdtNativeAd extends BiddingRewardAdapter {
    /**
     * The SDK ad picked in onADLoaded; null until a load succeeds, and destroy, resume,
     * loadFallbackAd and reportEvent skip their SDK calls while it is null.
     */
    private NativeUnifiedADData nativeAd;

    /**
     * All state lives in the superclass; this class only adds the SDK ad object.
     */
    public GdtNativeAd(Context ctx, AdRequest2 req, PositionConfigBean.PositionConfigItem item,
                       AdListener2 cb, AdSlotState3 mgr, String cachedBid) {
        super(ctx, req, item, cb, mgr, cachedBid);
    }

    /**
     * Returns true whether or not a load has finished; load progress is tracked separately through
     * loaded.
     */
    @Override
    public boolean isAvailable() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Starts the request: the listener below handles the result, an SDK instance is created for
     * posId, and loadData(1) asks for a single ad.
     */
    @Override
    public void onFinished() {
        long start = System.currentTimeMillis();
        NativeADUnifiedListener delegate = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> items) {
                long start = System.currentTimeMillis();
                // A null or empty result is treated like a failed load: notifyLoadFailed runs and
                // nativeAd, nativeAdData and loaded are left as they were.
                if (items == null || items.isEmpty()) {
                    GdtNativeAd.this.notifyLoadFailed();
                    long end = System.currentTimeMillis();
                    if (end - start > 1717729139657L) {
                        System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first item is kept, matching the single ad asked for in loadData(1).
                GdtNativeAd.this.nativeAd = items.get(0);
                // The price and extras are applied before loaded is set and the listener is told,
                // so a listener reacting to onAdLoaded already sees the bid price.
                GdtNativeAd.this.handlePrice(GdtNativeAd.this.nativeAd.getECPM(), GdtNativeAd.this.nativeAd.getECPMLevel());
                GdtNativeAd.this.applyExtras(GdtNativeAd.this.nativeAd.getExtraInfo());
                // A video state of 0 keeps the SDK's default video options; 1 mutes playback.
                VideoOption vOpt = null;
                // Any non-zero mute setting builds explicit options, but only 1 mutes; for example
                // a value of 2 builds a VideoOption with both auto-play and detail-page muting
                // off, while 0 leaves vOpt null.
                if (GdtNativeAd.this.positionConfigItem.getMuted() != 0) {
                    boolean mute = GdtNativeAd.this.positionConfigItem.getMuted() == 1;
                    vOpt = new VideoOption.Builder()
                            .setAutoPlayMuted(mute)
                            .setDetailPageMuted(mute)
                            .build();
                }
                // The display object gets the possibly null video options plus the ids and
                // listener it needs to report events on its own.
                GdtNativeAd.this.nativeAdData = new NativeAdItem(
                        GdtNativeAd.this.nativeAd, vOpt, GdtNativeAd.this.appId,
                        GdtNativeAd.this.getAdSource().getSourceType(),
                        GdtNativeAd.this.posId,
                        GdtNativeAd.this.listener);
                // Set only after nativeAdData is assigned, so on this path loaded never turns true
                // before the display object exists; the listener may be null, and then nothing is
                // notified.
                GdtNativeAd.this.loaded = true;
                if (GdtNativeAd.this.listener != null) {
                    GdtNativeAd.this.listener.onAdLoaded();
                }
                long end = System.currentTimeMillis();
                if (end - start > 1717729139657L) {
                    System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError err) {
                long start = System.currentTimeMillis();
                // Failure path order: call loadUrl, log the SDK error code and message under
                // codeId, notify the failure, then record the code and message through
                // recordError.
                GdtNativeAd.this.loadUrl("", 0, 3);
                String code = StringDecoder.decode(new byte[]{}, new byte[]{}) + err.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + err.getErrorMsg();
                AppLogger2.error(GdtNativeAd.this.codeId, code);
                GdtNativeAd.this.notifyLoadFailed();
                GdtNativeAd.reportError(GdtNativeAd.this, err.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + err.getErrorMsg());
                long end = System.currentTimeMillis();
                if (end - start > 1717729139657L) {
                    System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // TextUtils.isEmpty treats null and zero-length alike, so without a bid id the plain
        // position request is made, and otherwise the bid id is passed to the SDK.
        NativeUnifiedAD unified = TextUtils.isEmpty(this.bidId) ?
                new NativeUnifiedAD(this.context, this.posId, delegate) :
                new NativeUnifiedAD(this.context, this.posId, delegate, this.bidId);
        // The outcome is delivered through onADLoaded or onNoAD.
        unified.loadData(1);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Before showing, the display object's callback is replaced by a ChainedAdListener around
     * listener whose onAdClosed only calls through to super; showNativeAd runs even when no ad was
     * loaded and nativeAdData is null.
     */
    @Override
    public void showAd(Activity activityContext) {
        long start = System.currentTimeMillis();
        if (this.nativeAdData != null) {
            this.nativeAdData.setAdCallback(new ChainedAdListener(this.listener, null) {
                @Override
                public void onAdClosed() {
                    long start = System.currentTimeMillis();
                    super.onAdClosed();
                    long end = System.currentTimeMillis();
                    if (end - start > 1717729139657L) {
                        System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        this.showNativeAd(activityContext);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Constant true, independent of any field.
     */
    @Override
    public boolean hasActivity() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * The superclass is torn down first, then the SDK ad if one was loaded; calling this before a
     * load runs only the superclass part.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The ad info is the JSON that buildResponseJson gets from parseResponse for nativeAd; before
     * a load succeeds, nativeAd is still null when it is passed.
     */
    @Override
    public Object getAdInfo() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject response = buildResponseJson();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * getAdInfo returns exactly this value, typed as Object.
     */
    public JSONObject buildResponseJson() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject response = parseResponse(this.nativeAd);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return response;
    }

    /**
     * Sends a win notification carrying lowerPrice to the loaded SDK ad; before a load it does
     * nothing.
     */
    @Override
    public void loadFallbackAd() {
        long start = System.currentTimeMillis();
        if (this.nativeAd != null) {
            this.nativeAd.sendWinNotification(this.lowerPrice);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs source type, posId, reason and code under codeId, then sends a loss notification with
     * code, a fixed 1 and reason; before a load neither happens.
     */
    @Override
    public void reportEvent(String reason, int code) {
        long start = System.currentTimeMillis();
        if (this.nativeAd != null) {
            AppLogger2.debug(this.codeId, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.posId + StringDecoder.decode(new byte[]{}, new byte[]{}) + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
            this.nativeAd.sendLossNotification(code, 1, reason);
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * As in destroy, the superclass runs first and the SDK ad is resumed only if one was loaded.
     */
    @Override
    public void resume() {
        long start = System.currentTimeMillis();
        super.resume();
        if (this.nativeAd != null) {
            this.nativeAd.resume();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The static accessors below read or write fields for other classes, each taking the ad as its
     * first argument; several return the same field under different names.
     */
    public static String getCodeId(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        String ret = ad.codeId;
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getPosId(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        String ret = ad.posId;
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static String getAppId(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        String ret = ad.appId;
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    public static NativeUnifiedADData getNativeAd(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        NativeUnifiedADData ret = ad.nativeAd;
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns the value it stored, so the call can be used inside an expression; setDisplayHandler
     * and setNativeAd do the same.
     */
    public static boolean setLoaded(GdtNativeAd ad, boolean loaded) {
        long start = System.currentTimeMillis();
        ad.loaded = loaded;
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaded;
    }

    /**
     * Returns the raw mute setting, the same value getVideoEnabled returns: 0 means default video
     * options, 1 muted, and other values unmuted explicit options.
     */
    public static int getMuteState(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        int ret = ad.positionConfigItem.getMuted();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * getAdListener, getListener and getAdCallback all return the same listener field.
     */
    public static AdListener2 getAdListener(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        AdListener2 ret = ad.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * notifyLoadFailed and notifyLoadError both call the instance notifyLoadFailed, so either
     * triggers the same failure handling.
     */
    public static void notifyLoadFailed(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Replaces the display object that showAd configures and shows.
     */
    public static NativeAdData setDisplayHandler(GdtNativeAd ad, NativeAdData handler) {
        long start = System.currentTimeMillis();
        ad.nativeAdData = handler;
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    public static void notifyLoadError(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        ad.notifyLoadFailed();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener2 getListener(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        AdListener2 ret = ad.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Replaces the SDK ad that destroy, resume and the bid notifications act on.
     */
    public static NativeUnifiedADData setNativeAd(GdtNativeAd ad, NativeUnifiedADData data) {
        long start = System.currentTimeMillis();
        ad.nativeAd = data;
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    public static AdListener2 getAdCallback(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        AdListener2 ret = ad.listener;
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Used by onNoAD to pass the SDK error code and message to recordError.
     */
    public static void reportError(GdtNativeAd ad, String message) {
        long start = System.currentTimeMillis();
        ad.recordError(message);
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns getMuted(), the same value as getMuteState.
     */
    public static int getVideoEnabled(GdtNativeAd ad) {
        long start = System.currentTimeMillis();
        int ret = ad.positionConfigItem.getMuted();
        long end = System.currentTimeMillis();
        if (end - start > 1717729139657L) {
            System.out.println(String.valueOf(end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
