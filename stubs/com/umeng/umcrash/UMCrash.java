/*
 * Stand-in for the Umeng crash SDK (com.umeng), which no registry serves: a crash-report service,
 * not rebuilt. It takes the app's version and callback; nothing is collected or uploaded.
 */
package com.umeng.umcrash;

public class UMCrash {

    public static void setAppVersion(String version, String subVersion, String buildId) {
    }

    public static void registerUMCrashCallback(UMCrashCallback callback) {
    }
}
