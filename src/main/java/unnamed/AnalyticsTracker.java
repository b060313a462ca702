/*
 * Registers channel, app version and environment as Sensors Data super properties, which that SDK
 * adds to every event it tracks afterwards. If a JSONException is thrown while the object is
 * built, registration is skipped silently. Calling again replaces the same three keys.
 */
package unnamed;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/** Adds the app's channel, version and environment to every analytics event. */
public final class AnalyticsTracker {
    private static final AnalyticsTracker INSTANCE = new AnalyticsTracker();

    private AnalyticsTracker() {
    }

    public static AnalyticsTracker getInstance() {
        return INSTANCE;
    }

    public void setAppInfo(String channel, String versionName, String env) {
        try {
            JSONObject props = new JSONObject();
            props.put("channel", channel);
            props.put("app_version", versionName);
            props.put("env", env);
            SensorsDataAPI.sharedInstance().registerSuperProperties(props);
        } catch (JSONException ignored) {
        }
    }
}
