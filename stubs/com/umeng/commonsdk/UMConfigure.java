/*
 * Stand-in for the Umeng common SDK (com.umeng), which no registry serves: an analytics service,
 * not rebuilt. It takes the app's settings (log switch, app key, channel) and sends nothing.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {

    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void preInit(Context context, String appKey, String channel) {
    }

    /**
     * Empty here, unlike Umeng's init, which starts the SDK.
     */
    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
