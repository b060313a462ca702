/*
 * Static checks on the device: the brand and ROM build strings come from Build. The environment
 * test reports true when a JVM HTTP proxy host is set or the active network uses VPN transport.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.text.TextUtils;

/**
 * 设备与网络环境：品牌；设置了代理或经 VPN 联网视为不安全
 */
public class ConnectivityChecker {
    public static String getBrandName() {
        return Build.BRAND;
    }

    /** The ROM's build name, as the system shows it. */
    public static String getRomName(Context context) {
        return Build.DISPLAY;
    }

    public static boolean isEnvironmentUnsafe(Context context) {
        if (!TextUtils.isEmpty(System.getProperty("http.proxyHost"))) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetwork needs API 23; a missing manager, active network or capabilities all
        // count as no VPN.
        Network network = manager == null ? null : manager.getActiveNetwork();
        NetworkCapabilities capabilities = network == null ? null : manager.getNetworkCapabilities(network);
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }
}
