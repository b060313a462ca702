/*
 * Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. No network
 * and no real ads: init keeps the config, start answers from it (no app id: a failure), and the ad
 * manager's loads answer from the ad slot they are given.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class TTAdSdk {
    static volatile Context context;
    static volatile TTAdConfig config;
    static volatile boolean started;
    private static final TTAdManager MANAGER = new TTAdManager();
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private TTAdSdk() {
    }

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context ctx, TTAdConfig adConfig) {
        context = ctx.getApplicationContext();
        config = adConfig;
    }

    public static void start(final Callback callback) {
        final TTAdConfig current = config;
        MAIN.post(() -> {
            if (current == null || context == null) {
                callback.fail(4000, "init not called");
            } else if (TextUtils.isEmpty(current.getAppId())) {
                callback.fail(4001, "app id empty");
            } else {
                started = true;
                callback.success();
            }
        });
    }

    public static void updateAdConfig(TTAdConfig update) {
        TTAdConfig current = config;
        if (current != null && update != null) {
            current.setData(update.getData());
        }
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
