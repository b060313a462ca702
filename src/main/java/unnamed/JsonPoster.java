/*
 * Sends a POST with an empty JSON body to a URL built from a decoded path, using a Volley-backed
 * JsonApiRequest on the application context, and reports the outcome through the caller's Volley
 * listeners. Exceptions thrown while building or sending the request become a VolleyError, so
 * callers handle them through the same error listener. The class also gives the BaseAdSource2 it
 * extends a session token from DeviceInfoHelper and a decoded base URL.
 */
package unnamed;

import com.android.volley.DefaultRetryPolicy;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Json类型的请求发送器
 */
public class JsonPoster extends BaseAdSource2 {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonPoster(Context context) {
        super(context);
    }

    /**
     * 发送POST请求
     */
    public void postJson(Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The body carries no fields. The retry policy gives each attempt a 30000 ms timeout
            // and allows one retry, and its backoff multiplier of 1.0 keeps the retry's timeout at
            // 30000 ms.
            JSONObject jsonObject = new JSONObject();
            ((JsonApiRequest) JsonApiRequest.newBuilder(AppCore.getApplication())
                    .setUrl(url)
                    .setParams(jsonObject)
                    .setSuccessListener(successCallback)
                    .setErrorListener(errorCallback)
                    .setMethod(Request.Method.POST)
                    .setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1.0f))
                    .build())
                    .sendRequest();
        } catch (Exception exception) {
            AppLogger2.logException(LOG_TAG, exception);
            exception.printStackTrace();
            // Only exceptions thrown synchronously in this method reach this path; with a null
            // error listener the failure is logged and otherwise dropped.
            if (errorCallback != null) {
                VolleyError error = new VolleyError(exception);
                errorCallback.onErrorResponse(error);
            }
        }
        long exitTime = System.currentTimeMillis() - startTime;
        if (exitTime > 1717729139730L) {
            System.out.println(exitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getSessionToken() {
        long startTime = System.currentTimeMillis();
        // Returns whatever DeviceInfoHelper holds as the state key, with no caching in this class.
        String stateKey = DeviceInfoHelper.getStateKey();
        long exitTime = System.currentTimeMillis() - startTime;
        if (exitTime > 1717729139730L) {
            System.out.println(exitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stateKey;
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
        long exitTime = System.currentTimeMillis() - startTime;
        if (exitTime > 1717729139730L) {
            System.out.println(exitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return baseUrl;
        }
        return baseUrl;
    }
}
