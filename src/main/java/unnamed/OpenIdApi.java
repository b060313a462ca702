/*
 * Sends requests to the user endpoints of the base class's server. Every public method builds a
 * JSON body, if any, and hands it to post. post joins the endpoint path to the base URL and sends
 * it through the base class's request builder with the caller's listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * User API of the maker's server: user info, WeChat binding, profile update.
 */
public class OpenIdApi extends BaseAdSource2 {
    /**
     * Endpoint paths, decoded once when the class loads and fixed afterwards.
     */
    private static final String pathUserInfo = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathPlain = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathBind = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pathUpdate = StringDecoder.decode(new byte[]{}, new byte[]{});

    public OpenIdApi(Context context) {
        super(context);
    }

    /**
     * Sends an empty JSONObject, whereas requestPlain passes null params; the builder decides what
     * it does with each.
     */
    public void requestDefault(Response.Listener<JSONObject> callback, Response.ErrorListener errorCallback) {
        post(pathUserInfo, new JSONObject(), callback, errorCallback);
    }

    public void requestPlain(Response.Listener<JSONObject> callback, Response.ErrorListener errorCallback) {
        post(pathPlain, null, callback, errorCallback);
    }

    public void postFourFields(String first, String second, String third, String fourth,
                               Response.Listener<JSONObject> callback, Response.ErrorListener errorCallback) {
        JSONObject params = new JSONObject();
        // Field names are decoded on every call; a failing put is swallowed, and the request still
        // goes out with the fields added so far.
        try {
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), first);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), second);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), third);
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fourth);
        } catch (JSONException ignore) {
        }
        post(pathBind, params, callback, errorCallback);
    }

    public void postMap(Map<String, String> values, Response.Listener<JSONObject> callback, Response.ErrorListener errorCallback) {
        post(pathUpdate, new JSONObject(values), callback, errorCallback);
    }

    private void post(String path, JSONObject params, Response.Listener<JSONObject> callback, Response.ErrorListener errorCallback) {
        // Every request uses method code 1 and the path as resolved by buildUrl.
        newRequest().setUrl(buildUrl(path)).setParams(params)
                .setSuccessListener(callback).setErrorListener(errorCallback).setMethod(1)
                .build().sendRequest();
    }

    @Override
    public String getBaseUrl() {
        // Decoded again on each call rather than cached.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
