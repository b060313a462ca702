/*
 * Stand-in for the CSJ (Pangle) ad SDK (com.bytedance.sdk.openadsdk), which no registry serves: makes the
 * loader and the bidding token. A token is only given once the SDK has started, for a slot with a code id.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new StandInAdNative(context);
    }

    public String getBiddingToken(AdSlot adSlot, boolean express, int adType) {
        return getBiddingToken(adSlot != null ? adSlot.getCodeId() : null, express, adType);
    }

    public String getBiddingToken(String codeId, boolean express, int adType) {
        if (!TTAdSdk.started || TextUtils.isEmpty(codeId)) {
            return null;
        }
        String raw = TTAdSdk.config.getAppId() + ":" + codeId + ":" + adType + ":" + express;
        return Base64.encodeToString(raw.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Always "0" here, whereas the real SDK returns its installed plugin version.
     */
    public String getPluginVersion() {
        return "0";
    }
}
