/*
 * Sends one POST with an empty JSON body to PATH under the configured API base and hands the reply
 * or the error to the given Volley listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONObject;

/** Asks the maker's server for the user's remote config (ConfigManager). */
public class ConfigRequest extends BaseAdSource2 {
    private static final String PATH = "/config/user";

    public ConfigRequest(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        // When no config is loaded, the base is empty.
        return AppCore.getConfig() != null ? AppCore.getConfig().resolveApiBase() : "";
    }

    public void reportEvent(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        // setMethod(1) is Volley's Request.Method.POST; the listeners are called with the parsed
        // JSON reply or the Volley error.
        newRequest()
                .setUrl(buildUrl(PATH))
                .setParams(new JSONObject())
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .sendRequest();
    }
}
