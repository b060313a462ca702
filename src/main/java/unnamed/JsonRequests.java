package unnamed;

import okhttp3.Call;

import org.json.JSONObject;

public class JsonRequests {

    public static Call requestJson(String url, JSONObject params, Callbacks2.SuccessCallback<JSONObject> successCallback, Callbacks2.ErrorCallback errorCallback) {
        return JsonHttpClient.postJson(false, url, params, successCallback, errorCallback);
    }

}
