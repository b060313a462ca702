/*
 * Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e), which no registry serves: the started
 * SDK's manager.
 */
package com.qq.e.comm.managers;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;

import java.util.Map;

public interface IGDTAdManager {
    /** the token a server bid request carries; empty before the SDK has started */
    String getBuyerId(Map<String, Object> params);

    /** the SDK's description of itself for a server bid on a placement */
    String getSDKInfo(String posId);

    /** shows the install-or-open dialog for downloaded apps; answers how many apps it offered */
    int showOpenOrInstallAppDialog(GDTAppDialogClickListener listener);
}
