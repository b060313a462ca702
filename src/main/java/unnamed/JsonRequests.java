/*
 * Posts a JSON object to a URL through JsonHttpClient and reports the result to Volley listeners.
 */
package unnamed;

import com.android.volley.Response;

import okhttp3.Call;

import org.json.JSONObject;

public class JsonRequests {

    public static Call requestJson(String url, JSONObject params, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) {
        return JsonHttpClient.postJson(false, url, params, successCallback, errorCallback);
    }

}
