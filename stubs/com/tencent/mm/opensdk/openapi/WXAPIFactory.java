// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk), which no registry serves. WeChat is not installed
// on the host: its API level is 0 unless a test sets one, and no request reaches it, so nothing is ever paid.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public final class WXAPIFactory {
    /** WeChat's API level on this host; 0: not installed. Only a test sets it. */
    public static int installedApiLevel = 0;

    private WXAPIFactory() {
    }

    /**
     * appId and checkSignature are ignored in this stub; the real SDK's handle uses them.
     */
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public int getWXAppSupportAPI() {
                return installedApiLevel;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return false;
            }
        };
    }
}
