/*
 * Sends one POST to the configured API base plus /config/feature, with a JSON body holding the
 * requested key. The Volley listeners receive the reply or error unchanged; the request builder
 * comes from BaseAdSource2.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** Asks the maker's server for one named feature value (ConfigManager.fetchSettingValue). */
public class FeatureRequest extends BaseAdSource2 {
    private static final String PATH = "/config/feature";

    public FeatureRequest(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        // With no config, the base URL is an empty string.
        return AppCore.getConfig() != null ? AppCore.getConfig().resolveApiBase() : "";
    }

    public void query(String key, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject params = new JSONObject();
        try {
            params.put("key", key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // setMethod(1) selects Volley's POST method.
        newRequest()
                .setUrl(buildUrl(PATH))
                .setParams(params)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .sendRequest();
    }
}
