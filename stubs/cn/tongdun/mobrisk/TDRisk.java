/*
 * Stand-in for the Tongdun risk SDK (cn.tongdun.mobrisk), which no registry serves. No device
 * fingerprinting and no network: the "black box" is a Base64 token made from the options it was
 * initialised with and the app's package name; before init it is empty.
 */
package cn.tongdun.mobrisk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public final class TDRisk {
    public static final String COUNTRY_CN = "cn";

    private static volatile String blackBox = "";

    private TDRisk() {
    }

    public static final class Builder {
        String partnerCode = "";
        String appKey = "";
        String country = "";
        boolean collectPackages = true;
        boolean collectSensors = true;

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public Builder appKey(String appKey) {
            this.appKey = appKey;
            return this;
        }

        public Builder country(String country) {
            this.country = country;
            return this;
        }

        public Builder disableInstallPackageList() {
            collectPackages = false;
            return this;
        }

        public Builder disableSensor() {
            collectSensors = false;
            return this;
        }
    }

    public static void initWithOptions(Context context, Builder builder) {
        if (context == null || builder == null) {
            throw new IllegalArgumentException("context and options are required");
        }
        String raw = builder.partnerCode + "|" + builder.appKey + "|" + builder.country + "|"
                + context.getPackageName() + "|" + builder.collectPackages + "|" + builder.collectSensors;
        blackBox = Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String getBlackBox() {
        return blackBox;
    }

    public static void getBlackBox(final TDRiskCallback callback) {
        final String value = blackBox;
        new Handler(Looper.getMainLooper()).post(() -> callback.onEvent(value));
    }
}
