/*
 * Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), which no registry serves: start-up. The
 * start answers on the main thread: success once initWithoutStart was given an app id, failure
 * without one. The buyer id is built from the app id and package; no app was downloaded through this
 * stand-in, so the install dialog offers none (0) and is not shown.
 */
package com.qq.e.comm.managers;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.LiteAbstractAD;
import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.status.SDKStatus;

import java.util.Map;

public final class GDTAdSdk {
    private static Context appContext;
    private static String appId;
    private static boolean started;

    private GDTAdSdk() {
    }

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String id) {
        appContext = context != null ? context.getApplicationContext() : null;
        appId = id;
        started = false;
    }

    public static void start(final OnStartListener listener) {
        LiteAbstractAD.post(() -> {
            if (appContext == null || TextUtils.isEmpty(appId)) {
                listener.onStartFailed(new IllegalStateException("initWithoutStart was not given an app id"));
                return;
            }
            started = true;
            listener.onStartSuccess();
        });
    }

    public static boolean isStarted() {
        return started;
    }

    public static IGDTAdManager getGDTAdManger() {
        return new IGDTAdManager() {
            @Override
            public String getBuyerId(Map<String, Object> params) {
                return started ? appId + "." + appContext.getPackageName() : "";
            }

            @Override
            public String getSDKInfo(String posId) {
                return "{\"pos_id\":\"" + posId + "\",\"sdk_ver\":" + SDKStatus.getPluginVersion() + "}";
            }

            @Override
            public int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener) {
                return 0;
            }
        };
    }
}
