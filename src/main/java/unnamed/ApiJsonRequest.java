/*
 * Sends a JSON request through Volley and screens each JSON reply by a status nested inside it
 * before passing it on. Both constructors keep the URL and body text for later logging and set the
 * same retry policy, and getUrl prepends a string from StringDecoder.decode to the stored URL.
 * parseNetworkResponse turns the raw body into a JSONObject. deliverResponse forwards only replies
 * whose nested code is 1 with error 0 and turns all others into a CommonServerError built by
 * buildServerError. Extra logging runs only while DeviceInfo4.getSoundState() returns true.
 */
package unnamed;

import com.android.volley.Response;

import android.util.Log;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonObjectRequest;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiJsonRequest extends JsonObjectRequest {

    public static final int POST_METHOD = 1;

    private String requestUrl;
    private String requestBody;
    private boolean testMode = false;

    public ApiJsonRequest(int method, String url, JSONObject jsonRequest,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
        requestUrl = url;
        requestBody = jsonRequest.toString();

        applyRetryPolicy();
    }

    public ApiJsonRequest(String url, JSONObject jsonRequest,
                           Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(url, jsonRequest, listener, errorListener);
        requestUrl = url;
        // The superclass still receives the original argument, while the stored body and the trace
        // use the text of an empty JSONObject when it is null.
        if (jsonRequest == null) {
            jsonRequest = new JSONObject();
        }
        requestBody = jsonRequest.toString();
        RequestTrace.record(jsonRequest.toString());
        applyRetryPolicy();
    }

    /**
     * 创建测试请求
     */
    public static ApiJsonRequest createTestRequest(String url, JSONObject jsonRequest,
                                                    Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        ApiJsonRequest request = new ApiJsonRequest(url, jsonRequest, listener, errorListener);
        request.setTestMode(true);
        return request;
    }

    private void applyRetryPolicy() {
        // Allows 10 seconds, with zero retries and a backoff multiplier of 0, so a timed-out
        // request fails at once instead of being resent.
        setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 0, 0));
    }

    @Override
    public String getUrl() {
        if (testMode) {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl;
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + requestUrl;
        }
    }

    /**
     * 是否测试模式
     */
    public void setTestMode(boolean testMode) {
        this.testMode = testMode;
    }

    @Override
    public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
        try {
            // Any failure, whether in decoding the bytes or in parsing the JSON, is returned as a
            // ParseError rather than thrown.
            String jsonString = CacheDirRegistry.asString(response.data);
            JSONObject jsonObject = new JSONObject(jsonString);
            return Response.success(jsonObject, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(JSONObject jsonObject) {
        try {
            RequestTrace.record(jsonObject.toString());
            if (DeviceInfo4.getSoundState()) {
                String responseString = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), requestUrl, requestBody, jsonObject.toString());
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String logString = "\n" + responseString;
            }
            JSONObject rspObject = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optInt gives 0 for a missing key, so a reply without the code fails and one without
            // the error field counts as error-free; code 1 with error 3 becomes a
            // CommonServerError.
            int rspCode = rspObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int rspError = rspObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            if(rspCode == 1 && rspError == 0){
                super.deliverResponse(jsonObject);
            }else{
                CommonServerError serverError = buildServerError(requestUrl, requestBody, jsonObject, rspObject, rspCode);
                // This calls the superclass deliverError directly, so the logging in this class's
                // deliverError override does not run for server errors.
                super.deliverError(serverError);
            }
            if (DeviceInfo4.getSoundState()) {
                int costTime = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (costTime > 500) {
                    Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + costTime + "   " + toString());
                }
            }
            // Runs for every parsed reply, whether it was delivered as success or as a server
            // error.
            LogManager.getInstance().reportSlowRequest(requestUrl, requestBody, jsonObject);
        }catch (JSONException e) {
            e.printStackTrace();
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // The listener hears of the error first; the logging below is gated and does not change
        // what is delivered.
        super.deliverError(error);
        if (DeviceInfo4.getSoundState()) {
            String errorString = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), requestUrl, requestBody, error.toString());
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logString = "\n" + errorString;
            LogManager.getInstance().logMessage(requestUrl, errorString);
        }
    }

    public static CommonServerError buildServerError(String requestUrl, String requestBody, JSONObject jsonObject, JSONObject rspObject, int rspCode) {
        int rspError = rspObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sMsg = rspObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Error code 4 also calls DebugNavigator with the server message before the error object
        // is built.
        if(rspError == 4){
            DebugNavigator.navigate(AppHelper.getApplication(),sMsg);
        }
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + rspObject.toString());
        error.setStatus(rspCode);
        error.setErrorCode(rspError);
        error.setMessage(sMsg);

        if (DeviceInfo4.getSoundState()) {
            String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + rspError + "   " + sMsg + "   " + requestUrl;
            Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
        }
        // Runs for every error built here, whatever the logging switch says.
        LogManager.getInstance().reportJson(requestUrl, requestBody, jsonObject);
        return error;
    }
}
