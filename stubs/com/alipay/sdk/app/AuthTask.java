// Stand-in for the Alipay SDK (com.alipay.sdk), which no registry serves. No Alipay app or server is reachable
// from the host, so every authorisation ends as failed: resultStatus 4000, no result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    /**
     * Ignores both arguments and opens nothing, unlike Alipay's authV2.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "Alipay is not available");
        return result;
    }
}
