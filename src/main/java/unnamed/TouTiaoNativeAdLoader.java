/*
 * Loads and shows native ads through TTAdSdk for one ad position, on top of BaseAdLoader.
 * buildAdSlot describes the request and is used both for the bidding token and for the load.
 * onFinished starts an asynchronous load whose callbacks store the first returned ad, wrap it in
 * NativeAdWrapper2 and notify the listener. The static accessors let the anonymous callback reach
 * the loader's fields. destroy releases the stored ad, and getAdInfo reads extra data out of it by
 * reflection.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

@Deprecated
public class TouTiaoNativeAdLoader extends BaseAdLoader {

     /**
      * Null until a load callback stores the first returned ad. destroy releases it, and
      * reflectMediaExtra reads through it.
      */
     private TTNativeAd nativeAd;

    public TouTiaoNativeAdLoader(Context context,
                                 AdRequest2 adRequest,
                                 PositionConfigBean.PositionConfigItem positionConfigItem,
                                 AdListener2 listener,
                                 AdSlotState3 adSlotState,
                                 String adm) {
        super(context, adRequest, positionConfigItem, listener, adSlotState, adm);
    }

    /**
     * getListener, getAdCallback and getCallback all return the same inherited adListener field.
     * onNativeAdLoad null-checks the result of one and calls through another, so changing one
     * accessor alone breaks that pairing.
     */
    public static AdListener2 getListener(TouTiaoNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener2 getAdCallback(TouTiaoNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static TTNativeAd getNativeAd(TouTiaoNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        TTNativeAd nativeAd = loader.nativeAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    public static AdListener2 getCallback(TouTiaoNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = loader.adListener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * reportError and the static onLoadFailed both forward to the instance onLoadFailed. The SDK
     * error path uses reportError, and the empty-result path uses the static onLoadFailed.
     */
    public static void reportError(TouTiaoNativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void onLoadFailed(TouTiaoNativeAdLoader loader, String message) {
        long startTime = System.currentTimeMillis();
        loader.onLoadFailed(message);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getAdUnitId(TouTiaoNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        String adUnitId = loader.adUnitId;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adUnitId;
    }

    /**
     * cleanUpLoad and cleanUpEmptyLoad both call markLoadFinished. The callbacks call them before
     * reporting a failure, so the load is marked finished by the time the failure goes out.
     */
    public static void cleanUpLoad(TouTiaoNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markLoadFinished();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same ad it stores, so a caller can use the result inline.
     */
    public static TTNativeAd setNativeAd(TouTiaoNativeAdLoader loader, TTNativeAd nativeAd) {
        long startTime = System.currentTimeMillis();
        loader.nativeAd = nativeAd;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    public static void cleanUpEmptyLoad(TouTiaoNativeAdLoader loader) {
        long startTime = System.currentTimeMillis();
        loader.markLoadFinished();
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Stores the renderer in the inherited nativeAdData field and returns it unchanged.
     */
    public static NativeAdData setAdRenderer(TouTiaoNativeAdLoader loader, NativeAdData adRenderer) {
        long startTime = System.currentTimeMillis();
        loader.nativeAdData = adRenderer;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1717729139608L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adRenderer;
    }

    @Override
    public String getRequestToken() {
        long startTime1717729139185L = System.currentTimeMillis();
         // Built from the same slot settings as the real load, so the token matches what
         // onFinished will request; false and 2 are passed through as given.
         String biddingToken = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot(), false, 2);
        long duration1717729139185L = System.currentTimeMillis() - startTime1717729139185L;
        if (duration1717729139185L > 1717729139608L) {
            System.out.println(duration1717729139185L + StringDecoder.decode(new byte[]{},
new byte[]{}));
        }
        return biddingToken;
    }

    @Override
    public void onFinished() {
        long startTime1717729139186L = System.currentTimeMillis();
         // The load is asynchronous, so the timing around this call covers only starting the
         // request. The callbacks run later, each with its own timing.
         createAdNative().loadNativeAd(buildAdSlot(),new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                long startTime1717729139184L = System.currentTimeMillis();
                // The failure message is the numeric code, then a decoded separator, then the SDK
                // message. For example, code 40001 with message m becomes "40001", the separator,
                // then m.
                cleanUpLoad(TouTiaoNativeAdLoader.this);
                reportError(TouTiaoNativeAdLoader.this, code + StringDecoder.decode(new byte[]{},
new byte[]{}) + message);
                long duration1717729139184L = System.currentTimeMillis() - startTime1717729139184L;
                if (duration1717729139184L > 1717729139608L) {
                    System.out.println(duration1717729139184L + StringDecoder.decode(new byte[]{},
new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                long startTime1717729139183L = System.currentTimeMillis();
                // A null or empty list counts as a failure. The early return skips storing and
                // wrapping, so nativeAd keeps whatever value it held before.
                if (ads == null || ads.isEmpty()) {
                    cleanUpEmptyLoad(TouTiaoNativeAdLoader.this);
                    onLoadFailed(TouTiaoNativeAdLoader.this, StringDecoder.decode(new byte[]{},
new byte[]{}));
                    long duration1717729139183L = System.currentTimeMillis() - startTime1717729139183L;
                    if (duration1717729139183L > 1717729139608L) {
                        System.out.println(duration1717729139183L + StringDecoder.decode(new byte[]{},
new byte[]{}));
                    }
                    return;
                }
                // Only the first ad is used; buildAdSlot asks for one with setAdCount(1).
                setNativeAd(TouTiaoNativeAdLoader.this,ads.get(0));
                // The media extra info is passed to applyExtras before the wrapper is built and
                // before the listener hears of the load.
                applyExtras(getNativeAd(TouTiaoNativeAdLoader.this).getMediaExtraInfo());
                // The wrapper receives the ad, the listener and this loader, and becomes the
                // inherited nativeAdData used for rendering.
                setAdRenderer(TouTiaoNativeAdLoader.this, new NativeAdWrapper2(getNativeAd(TouTiaoNativeAdLoader.this), getCallback(TouTiaoNativeAdLoader.this),TouTiaoNativeAdLoader.this));
                AppLogger2.info(getAdUnitId(TouTiaoNativeAdLoader.this), StringDecoder.decode(new byte[]{},
new byte[]{}));
                // The listener may be null; in that case the load still completes and is logged,
                // but no loaded event is sent.
                if (getAdCallback(TouTiaoNativeAdLoader.this) != null) {
                    getListener(TouTiaoNativeAdLoader.this).onAdLoaded();
                }
                long duration1717729139183L = System.currentTimeMillis() - startTime1717729139183L;
                if (duration1717729139183L > 1717729139608L) {
                    System.out.println(duration1717729139183L + StringDecoder.decode(new byte[]{},
new byte[]{}));
                }
            }
        });
        long duration1717729139184L = System.currentTimeMillis() - startTime1717729139186L;
        if (duration1717729139184L > 1717729139608L) {
            System.out.println(duration1717729139184L + StringDecoder.decode(new byte[]{},
new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime1717729139186L = System.currentTimeMillis();
        // nativeAd is null if no load has succeeded, so the check avoids calling destroy on
        // nothing. The base destroy runs afterwards in either case.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.destroy();
        long duration1717729139186L = System.currentTimeMillis() - startTime1717729139186L;
        if (duration1717729139186L > 1717729139608L) {
            System.out.println(duration1717729139186L + StringDecoder.decode(new byte[]{},
new byte[]{}));
        }
    }

    @Override
    public Object getAdInfo() throws Throwable {
        long startTime1717729139187L = System.currentTimeMillis();
        // Delegates to reflectMediaExtra, so any reflection error reaches the caller as a
        // Throwable.
        JSONObject object = reflectMediaExtra();
        long duration1717729139187L = System.currentTimeMillis() - startTime1717729139187L;
        if (duration1717729139187L > 1717729139608L) {
            System.out.println(duration1717729139187L + StringDecoder.decode(new byte[]{},
new byte[]{}));
        }
        return object;
    }

    /**
     * Walks two fields in turn, from the stored ad to an inner object and from that to a slot
     * object. It then calls a no-argument method on the slot, with each name coming from
     * StringDecoder. A result that is not a JSONObject fails the cast with ClassCastException.
     */
    public JSONObject reflectMediaExtra() throws Throwable {
        long startTime1717729139188L = System.currentTimeMillis();
        Object base_ad = 
                (Object) ReflectUtils.reflect(nativeAd).field(StringDecoder.decode(new byte[]{},
new byte[]{})).get();
                
        Object slot =
                (Object) ReflectUtils.reflect(base_ad).field(StringDecoder.decode(new byte[]{},
new byte[]{})).get();
                
        JSONObject jsonObject = (JSONObject) ReflectUtils.reflect(slot).method(StringDecoder.decode(new byte[]{},
new byte[]{})).get();
        long duration1717729139188L = System.currentTimeMillis() - startTime1717729139188L;
        if (duration1717729139188L > 1717729139608L) {
            System.out.println(duration1717729139188L + StringDecoder.decode(new byte[]{},
new byte[]{}));
        }
        return jsonObject;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime1717729139189L = System.currentTimeMillis();
        // Display is done by the base class's showNativeAd.
        showNativeAd(activity);
        long duration1717729139189L = System.currentTimeMillis() - startTime1717729139189L;
        if (duration1717729139189L > 1717729139608L) {
            System.out.println(duration1717729139189L + StringDecoder.decode(new byte[]{},
new byte[]{}));
        }
    }

    private AdSlot buildAdSlot() {
        long startTime1717729139188L = System.currentTimeMillis();
         // Fixed request settings: the position's codeId, deep links allowed, accepted image size
         // 600 by 257, native ad type 2 and a single ad.
         AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 257)
                .setNativeAdType(2)
                .setAdCount(1);
        // TextUtils.isEmpty is true for both null and "", so withBid is only called when adm holds
        // bid data.
        if (!TextUtils.isEmpty(this.adm)) {
            builder.withBid(adm);
        }
        // Called after the fixed settings and the optional bid, just before build, so the builder
        // it receives already carries them.
        applyRitConfig(builder);
         AdSlot build = builder.build();
        long duration1717729139188L = System.currentTimeMillis() - startTime1717729139188L;
        if (duration1717729139188L > 1717729139608L) {
            System.out.println(duration1717729139188L + StringDecoder.decode(new byte[]{},
new byte[]{}));
        }
        return build;
    }

}
