/*
 * Each public static method wraps one value in a single-key JSONObject and hands it to
 * AccountStore.saveInfo with true, swallowing the failure so the caller never sees it.
 * reportNetworkState first picks one of three string values from a ConnectivityChecker check and
 * an AppConfig flag; the first branch that matches wins.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter4 {

    public static void reportString(String message) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            AccountStore.saveInfo(json, true);
        } catch (Exception ignored) {
        }
    }

    /**
     * Only JSONException is caught here, so a runtime exception from the decoder or from saveInfo
     * reaches the caller, unlike in reportString, which catches every Exception.
     */
    public static void reportStringStrict(String message) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
            AccountStore.saveInfo(json, true);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Null or empty input, as judged by TextUtils.isEmpty, returns before any JSON is built or
     * saved.
     */
    public static void reportNonEmptyString(String sdkSource) {
        if (TextUtils.isEmpty(sdkSource)) {
            return;
        }
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkSource);
            AccountStore.saveInfo(json, true);
        } catch (Exception ignored) {
        }
    }

    /**
     * The flag is stored as a JSON boolean rather than a string, and only JSONException is caught.
     */
    public static void reportBoolean(boolean adOpen) {
        try {
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adOpen);
            AccountStore.saveInfo(json, true);
        } catch (JSONException ignored) {
        }
    }

    public static void reportNetworkState() {
        try {
            String netType;
            // The environment check takes precedence: the AppConfig feature flag is consulted only
            // when this returns false, and the last value is used when both are false.
            if (ConnectivityChecker.isEnvironmentUnsafe(AppHelper.getApplication())) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (AppConfig.getInstance().isFeatureAllowed()) {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                netType = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            JSONObject json = new JSONObject();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), netType);
            AccountStore.saveInfo(json, true);
        } catch (Exception ignored) {
        }
    }
}
