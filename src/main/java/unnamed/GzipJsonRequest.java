/*
 * Sends a JSON parameter object to a server through Volley as an encoded body and turns the
 * encoded reply back into JSON for the caller. The constructor encodes the body and wraps the
 * caller's JSONObject listener. parseNetworkResponse decodes the raw reply bytes. deliverResponse
 * then checks a status and an error code inside the reply, passing on either the raw string or a
 * CommonServerError. Errors passed to deliverError are rewrapped as a CommonServerError that
 * carries a small JSON summary.
 */
package unnamed;

import com.android.volley.Response;

import com.android.encode.encode24.GZEncodeUtils;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.syvetor.basis.net.CommonServerError;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description gzip请求数据，返回数据的处理
 */
public class GzipJsonRequest extends JsonRequest<String> {

    /**
     * Same value as Volley's Request.Method.POST, for callers of the five-argument constructor.
     */
    public static final int METHOD_POST = 1;

    private static final String DECODED_PREFIX = StringDecoder.decode(new byte[]{},new byte[]{});

    /**
     * getUrl reads this on every call to choose which prefix goes before requestUrl; it stays true
     * unless setUsePrimaryHost changes it.
     */
    private boolean usePrimaryHost = true;

    /**
     * The relative URL, without any host prefix.
     */
    private String requestUrl;

    /**
     * Unencoded JSON text of the parameters, kept only for logs, reports and createServerError.
     */
    private String requestBody;

    public GzipJsonRequest(String url, JSONObject param, Response.Listener<JSONObject> listener,
                           Response.ErrorListener errorListener) {
        // Passes -1, Volley's deprecated GET-or-POST method, which Volley resolves by whether a
        // body is present.
        this(-1, url, param, listener, errorListener);
    }

    public GzipJsonRequest(int method, String url, JSONObject param,
                           final Response.Listener<JSONObject> listener,
                           final Response.ErrorListener errorListener) {
        // The body is param.toString() passed through GZEncodeUtils.aEn3, so param must not be
        // null. The lambda parses the string that deliverResponse hands on into a JSONObject and
        // sends a JSONException to errorListener; with a null listener a success is dropped.
        super(method, url, GZEncodeUtils.aEn3(param.toString()), response -> {
            if (listener != null) {
                try {
                    listener.onResponse(new JSONObject(response));
                } catch (JSONException e) {
                    errorListener.onErrorResponse(new VolleyError(e));
                }
            }
        }, errorListener);
        requestUrl = url;
        requestBody = param.toString();

        initRetryPolicy();
    }

    private void initRetryPolicy() {
        // Timeout of 10000 ms, 0 retries and backoff multiplier 0, so each request is tried once
        // and fails after 10 s without a reply.
        setRetryPolicy(new DefaultRetryPolicy(10000, 0, 0.0F));
    }

    @Override
    public String getUrl() {
        // The full URL is a decoded prefix plus requestUrl; the flag selects which decode call
        // supplies the prefix.
        if (usePrimaryHost) {
            return StringDecoder.decode(new byte[]{},new byte[]{}) + requestUrl;
        } else {
            return StringDecoder.decode(new byte[]{},new byte[]{}) + requestUrl;
        }
    }

    public void setUsePrimaryHost(boolean usePrimaryHost) {
        this.usePrimaryHost = usePrimaryHost;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        try {
            // The bytes become a String through CacheDirRegistry.asString and are then decoded by
            // aDe3; any exception becomes a ParseError.
            String result = GZEncodeUtils.aDe3(CacheDirRegistry.asString(response.data));
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }

    @Override
    public void deliverResponse(String response) {
        try {
            // A null result goes through this class's deliverError, so it reaches the caller as a
            // CommonServerError.
            if (response == null) {
                deliverError(new VolleyError(StringDecoder.decode(new byte[]{},new byte[]{})));
            } else {
                JSONObject jsonObject = new JSONObject(response);
                if(DeviceInfo4.getSoundState()) {
                    String log = "\n" + String.format(StringDecoder.decode(new byte[]{},new byte[]{}), requestUrl, requestBody, jsonObject.toString());
                }

                // getJSONObject throws if the nested object is absent, which lands in the catch as
                // a ParseError.
                JSONObject responseJsonObject = jsonObject.getJSONObject(StringDecoder.decode(new byte[]{},new byte[]{}));
                int status = responseJsonObject.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
                int errCode = responseJsonObject.optInt(StringDecoder.decode(new byte[]{},new byte[]{}), 0);
                // optInt gives 0 for a missing key, so a missing status fails and a missing
                // errCode passes. For example, status 1 with errCode 5 goes to createServerError.
                if (status == 1 && errCode == 0) {
                    // Hands on the raw string, which the constructor's wrapper then parses a
                    // second time.
                    super.deliverResponse(response);
                } else {
                    // Calls super rather than the override below, so the CommonServerError reaches
                    // the error listener unchanged.
                    super.deliverError(createServerError(requestUrl, requestBody, responseJsonObject,
                            response, status));
                }
                // Runs after both a success and a server error, but never after a JSON failure.
                LogManager.getInstance().reportSlowRequest(requestUrl, requestBody, responseJsonObject);
            }
        } catch (JSONException e) {
            super.deliverError(new ParseError(e));
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        // One key is always set to 1; the error body is added under a second key only when it
        // parses as JSON.
        JSONObject ret = new JSONObject();
        try {
            ret.put(StringDecoder.decode(new byte[]{},new byte[]{}), 1);
        } catch (Exception ignore) {
        }

        if (error.networkResponse != null && error.networkResponse.data != null) {
            try {
                // Read with the platform default charset and not passed through aDe3.
                JSONObject response = new JSONObject(new String(error.networkResponse.data));
                ret.put(StringDecoder.decode(new byte[]{},new byte[]{}), response);
            } catch (Exception ignore) {
            }
        }
        CommonServerError err = new CommonServerError();
        err.setResponse(ret.toString());
        // The original VolleyError is not passed on; callers get only the summary through
        // setResponse.
        super.deliverError(err);
        if(DeviceInfo4.getSoundState()) {
            String msg = String.format(StringDecoder.decode(new byte[]{},new byte[]{}),
                    requestUrl, requestBody, error.toString());
            LogManager.getInstance().logMessage(requestUrl, msg);
        }
    }

    /**
     * Reads the error code and message from the nested object, uses a decoded prefix plus that
     * object's text as the message, keeps the full raw reply, and reports the JSON to LogManager
     * before returning.
     */
    public static CommonServerError createServerError(String url, String body,
                                                      JSONObject responseJsonObject,
                                                      String response, int status) {
        int errCode = responseJsonObject.optInt(StringDecoder.decode(new byte[]{},new byte[]{}));
        String errMsg = responseJsonObject.optString(StringDecoder.decode(new byte[]{},new byte[]{}));
        CommonServerError err = new CommonServerError(StringDecoder.decode(new byte[]{},new byte[]{}) + responseJsonObject);
        err.setStatus(status);
        err.setErrorCode(errCode);
        err.setMessage(errMsg);
        err.setResponse(response);

        LogManager.getInstance().reportJson(url, body, responseJsonObject);
        return err;
    }
}
