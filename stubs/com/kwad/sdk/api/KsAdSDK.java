/*
 * Stand-in for the Kuaishou ad SDK (com.kwad.sdk), which no registry serves. No network and no real ads:
 * init keeps the config, start makes the load manager (only for a config with an app id), and its loads
 * answer from the scene they are given.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public final class KsAdSDK {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    static volatile Context context;
    static volatile SdkConfig config;
    static volatile boolean personalRecommend = true;
    private static volatile KsLoadManager loadManager;

    private KsAdSDK() {
    }

    public static boolean init(Context ctx, SdkConfig sdkConfig) {
        context = ctx.getApplicationContext();
        config = sdkConfig;
        return sdkConfig != null && !TextUtils.isEmpty(sdkConfig.appId);
    }

    public static void start() {
        SdkConfig current = config;
        if (context != null && current != null && !TextUtils.isEmpty(current.appId)) {
            loadManager = new StandInLoadManager(context);
        }
    }

    /** @return the loader, or null until the SDK has been started with an app id */
    public static KsLoadManager getLoadManager() {
        return loadManager;
    }

    public static void setPersonalRecommend(boolean enable) {
        // The flag is only stored and no load here reads it, unlike the real SDK, where turning it
        // off stops personalised ads.
        personalRecommend = enable;
    }

}
