/*
 * Loads one native ad through the TTAdNative SDK and hands it to the rest of the ad framework.
 * onFinished builds an AdSlot for codeId, optionally carrying the adm bid payload, and passes a
 * listener to the load call. That listener either ends loading and reports a failure, or stores
 * the first returned TTNativeAd, wraps it in a NativeAdWrapper2 as nativeAdData and calls
 * onAdLoaded. The listener reaches loader state through static helpers that take the loader
 * explicitly. destroy releases the stored ad before the base cleanup, and getRequestToken reuses
 * the same slot settings to ask the SDK for a bidding token.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * 原生广告加载器
 */
public class NativeAdLoader extends BaseAdLoader {
    /**
     * Null until onNativeAdLoad stores the first returned ad; destroy checks for null before
     * releasing it.
     */
    private TTNativeAd nativeAd;

    /**
     * All arguments go straight to BaseAdLoader; this class adds no constructor logic.
     */
    public NativeAdLoader(Context context, AdRequest2 adRequest2, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener2 adListener2, AdSlotState3 osstrategy2, String extra) {
        super(context, adRequest2, positionConfigItem, adListener2, osstrategy2, extra);
    }

    /**
     * Builds the slot shared by loading and token retrieval: one ad, deep links allowed, an
     * accepted image size of 600x257 and native ad type 1.
     */
    private AdSlot buildAdSlot() {
        long startTime = System.currentTimeMillis();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(1)
                .setAdCount(1);
        // Only a non-empty adm is attached through withBid; null or empty leaves the slot without
        // bid data.
        if (!TextUtils.isEmpty(adm)) {
            builder.withBid(adm);
        }
        // Applied after the fixed settings and before build(), so whatever it sets on the builder
        // ends up in the slot.
        applyRitConfig(builder);
        AdSlot slot = builder.build();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slot;
    }

    @Override
    public void onFinished() {
        long startTime = System.currentTimeMillis();
        AdSlot slot = buildAdSlot();
        // The outcome comes back through this listener rather than as a return value of
        // onFinished.
        createAdNative().loadNativeAd(slot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime = System.currentTimeMillis();
                // Both failure paths call finishLoading before onLoadFailed, so loading has ended
                // by the time the failure is reported.
                releaseAdSafely(NativeAdLoader.this);
                // The failure text joins the numeric SDK code, a StringDecoder string and the SDK
                // message.
                reportError(NativeAdLoader.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139601L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long startTime = System.currentTimeMillis();
                // A null or empty list counts as no fill and goes through the same
                // finish-then-fail sequence as an error.
                if (ads == null || ads.isEmpty()) {
                    releaseOnNoFill(NativeAdLoader.this);
                    reportNoFill(NativeAdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139601L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is kept even if the SDK returns more; the slot asks for one
                // through setAdCount(1).
                setNativeAd(NativeAdLoader.this, ads.get(0));
                // The ad's media extra info is passed to the base class before the wrapper is
                // built.
                NativeAdLoader.this.applyExtras(getNativeAd(NativeAdLoader.this).getMediaExtraInfo());
                // The wrapper, holding the ad, the listener and this loader, is stored as the
                // base-class nativeAdData.
                setAdEvent(NativeAdLoader.this, new NativeAdWrapper2(getNativeAd(NativeAdLoader.this), getAdCallback(NativeAdLoader.this), NativeAdLoader.this));
                // Logged under the loader's posId before the listener is notified.
                Logger2.info(getPosId(NativeAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // onAdLoaded fires only when a listener is set; getListener and getCallback both
                // read the same adListener field.
                if (getListener(NativeAdLoader.this) != null) {
                    getCallback(NativeAdLoader.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139601L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * getCallback, getListener and getAdCallback each return adListener unchanged; they differ
     * only in name.
     */
    public static AdListener2 getCallback(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 callback = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return callback;
    }

    public static AdListener2 getListener(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static TTNativeAd getNativeAd(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        TTNativeAd ttNativeAd = loader.nativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ttNativeAd;
    }

    public static AdListener2 getAdCallback(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 adListener2 = loader.adListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adListener2;
    }

    /**
     * reportError and reportNoFill behave identically, forwarding the given text to onLoadFailed.
     */
    public static void reportError(NativeAdLoader loader, String errorMessage) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed(errorMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportNoFill(NativeAdLoader loader, String errorMessage) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed(errorMessage);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the base-class posId as it stands, possibly null.
     */
    public static String getPosId(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String posId = loader.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return posId;
    }

    /**
     * releaseAdSafely and releaseOnNoFill both call finishLoading and nothing else.
     */
    public static void releaseAdSafely(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.finishLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the ad and returns the same object, so the call can be used as an expression.
     */
    public static TTNativeAd setNativeAd(NativeAdLoader loader, TTNativeAd ttNativeAd) {
        long startTime = System.currentTimeMillis();
        loader.nativeAd = ttNativeAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ttNativeAd;
    }

    public static void releaseOnNoFill(NativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.finishLoading();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes the base-class nativeAdData field and returns the same object.
     */
    public static NativeAdData setAdEvent(NativeAdLoader loader, NativeAdData adData) {
        long startTime = System.currentTimeMillis();
        loader.nativeAdData = adData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adData;
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // The SDK ad is released first, then the base cleanup runs; with no loaded ad only the
        // base cleanup runs.
        TTNativeAd ttNativeAd = nativeAd;
        if (ttNativeAd != null) {
            ttNativeAd.destroy();
        }
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Ad info is the JSONObject that buildMediaExtras derives from the stored ad.
        JSONObject extras = buildMediaExtras();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extras;
    }

    public JSONObject buildMediaExtras() throws Throwable {
        long startTime = System.currentTimeMillis();
        // parseJsonResult receives nativeAd as is, which is null before a successful load.
        JSONObject extras = parseJsonResult(nativeAd);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extras;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Display is handed entirely to the base-class showNativeAd.
        showNativeAd(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getRequestToken() {
        long startTime = System.currentTimeMillis();
        // Builds a fresh slot with the same settings and adm handling as a load, so any change to
        // buildAdSlot affects both loading and bidding tokens.
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139602L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return biddingToken;
    }
}
