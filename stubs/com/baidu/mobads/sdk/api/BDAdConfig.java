/*
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: the SDK's
 * start. init() records the app and appsid it was built with; the SDK counts as started once it has
 * an appsid.
 */
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.text.TextUtils;

public class BDAdConfig {
    private static String startedAppsid;

    private final Context context;
    private final String appName;
    private final String appsid;

    private BDAdConfig(Context context, String appName, String appsid) {
        this.context = context;
        this.appName = appName;
        this.appsid = appsid;
    }

    public void init() {
        if (context != null && !TextUtils.isEmpty(appsid)) {
            startedAppsid = appsid;
        }
    }

    /** the appsid the SDK was started with, null before */
    public static String getStartedAppsid() {
        return startedAppsid;
    }

    public static class Builder {
        private String appName;
        private String appsid;

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppsid(String appsid) {
            this.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return new BDAdConfig(context, appName, appsid);
        }
    }
}
