/*
 * Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: the
 * loader. No network: once the SDK has started, a slot with a code id gets as many ads as it asks for,
 * built from the slot; otherwise the listener gets the SDK's error. Answers arrive on the main thread.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

final class StandInAdNative implements TTAdNative {
    static final int ERROR_NOT_STARTED = 4000;
    static final int ERROR_CODE_ID = 40006;

    private final Context context;

    StandInAdNative(Context context) {
        this.context = context.getApplicationContext();
    }

    /** @return 0 when the slot may load, else the SDK's error code */
    private static int check(AdSlot slot) {
        if (!TTAdSdk.started) {
            return ERROR_NOT_STARTED;
        }
        return slot == null || TextUtils.isEmpty(slot.getCodeId()) ? ERROR_CODE_ID : 0;
    }

    private static String message(int code) {
        return code == ERROR_NOT_STARTED ? "sdk not started" : "code id empty";
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> ads(AdSlot slot) {
        List<T> ads = new ArrayList<>();
        // An ad count of 0 or less still yields one ad here (a count of 3 gives 3), while the real
        // SDK may return fewer or answer with a no-fill error.
        for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
            ads.add((T) new StandInAd(context, slot, i));
        }
        return ads;
    }

    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        int error = check(adSlot);
        TTAdSdk.MAIN.post(() -> {
            if (error != 0) {
                listener.onSplashLoadFail(new CSJAdError(error, message(error)));
                return;
            }
            StandInAd ad = new StandInAd(context, adSlot, 0);
            listener.onSplashLoadSuccess(ad);
            listener.onSplashRenderSuccess(ad);
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        int error = check(adSlot);
        TTAdSdk.MAIN.post(() -> {
            if (error != 0) {
                listener.onError(error, message(error));
                return;
            }
            StandInAd ad = new StandInAd(context, adSlot, 0);
            listener.onFullScreenVideoAdLoad(ad);
            // Both cached callbacks fire at once here, with nothing downloaded; the real SDK calls
            // them only after the video is cached.
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    @Override
    public void loadNativeAd(AdSlot adSlot, NativeAdListener listener) {
        int error = check(adSlot);
        TTAdSdk.MAIN.post(() -> {
            if (error != 0) {
                listener.onError(error, message(error));
            } else {
                listener.onNativeAdLoad(ads(adSlot));
            }
        });
    }

    @Override
    public void loadFeedAd(AdSlot adSlot, FeedAdListener listener) {
        int error = check(adSlot);
        TTAdSdk.MAIN.post(() -> {
            if (error != 0) {
                listener.onError(error, message(error));
            } else {
                listener.onFeedAdLoad(ads(adSlot));
            }
        });
    }

    @Override
    public void loadDrawFeedAd(AdSlot adSlot, DrawFeedAdListener listener) {
        int error = check(adSlot);
        TTAdSdk.MAIN.post(() -> {
            if (error != 0) {
                listener.onError(error, message(error));
            } else {
                listener.onDrawFeedAdLoad(ads(adSlot));
            }
        });
    }

    @Override
    public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    @Override
    public void loadExpressDrawFeedAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    @Override
    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        loadExpress(adSlot, listener);
    }

    private void loadExpress(AdSlot adSlot, NativeExpressAdListener listener) {
        int error = check(adSlot);
        TTAdSdk.MAIN.post(() -> {
            if (error != 0) {
                listener.onError(error, message(error));
            } else {
                listener.onNativeExpressAdLoad(ads(adSlot));
            }
        });
    }
}
