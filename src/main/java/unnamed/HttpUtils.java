/*
 * Static network helpers: a connectivity check, reducing a URL to scheme, host and port, and
 * flattening multi-valued header maps into single strings.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HttpUtils {
    //是否存在网络
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        // A null active network and a network that is not connected both count as offline.
        if (ni != null && ni.isConnected()) {
            return true;
        }
        return false;
    }

    public static String getBaseUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String baseUrl;
        try {
            URL url1 = new URL(url);
            int port = url1.getPort();
            baseUrl = url1.getProtocol() + "://" + url1.getHost() + (port != -1 ? (":" + port) : "");
        } catch (Exception e) {
            baseUrl = url;
        }
        return baseUrl;
    }

    /**
     * Joins each key's values with ";", so ["a","b"] becomes "a;b". A null or empty list maps to
     * "". Every key is copied, including a null key, which HashMap accepts.
     */
    public static Map<String, String> joinHeaderValues(Map<String, List<String>> source) {
        StringBuilder stringBuilder = new StringBuilder();
        Map<String, String> result = new HashMap<>();
        for (Map.Entry<String, List<String>> stringListEntry : source.entrySet()) {
            List<String> value = stringListEntry.getValue();
            // One builder is reused for every entry, so it is cleared first.
            stringBuilder.delete(0, stringBuilder.length());
            if (value != null && value.size() > 0) {
                for (String s : value) {
                    stringBuilder.append(s).append(";");
                }
            }
            // Drops the ";" that follows the last value.
            if (stringBuilder.length() > 0)
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
            result.put(stringListEntry.getKey(), stringBuilder.toString());
        }
        return result;
    }
}
