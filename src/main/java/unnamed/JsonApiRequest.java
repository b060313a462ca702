/*
 * Builds JSON API calls, runs them on a Volley request queue and hands the caller a JSONObject. A
 * JsonRequestBuilder from newBuilder, holding the shared queue for the context, checks the URL and
 * defaults params before it creates a JsonApiRequest. createRequest wraps the body, auth token,
 * decode flag and expected code into a JsonBodyRequest. That request sends the Convert-encoded
 * body with the token as a header, optionally decodes the reply, and unwraps an envelope: a
 * matching code passes only its data field on, and any other code becomes a YGServerError. Results
 * and errors pass through handleResponse or handleError, which log them when logging is on and
 * then forward them to the listeners held by the base class.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.convert.Convert;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * API 请求，内部对请求和响应做了处理
 */
public final class JsonApiRequest extends AbstractRequestBuilder<JsonApiRequest, JSONObject> {

    /**
     * @param builder 构造器
     */
    public JsonApiRequest(AbstractRequestBuilder.ApiRequestBuilder<JsonApiRequest, JSONObject> builder) {
        super(builder);
        // Assigned after super, so every request built by this class compares the envelope code
        // against 0, whatever the base constructor set; parseJsonResponse reads this value through
        // JsonBodyRequest.
        expectedCode = 0;
    }

    /**
     * Called from the Volley error listener made in createRequest, so it receives transport
     * errors, ParseErrors and YGServerErrors alike. When logging is enabled it records method,
     * URL, params, token and the error message, writing an empty string for null params or a null
     * error.
     */
    private void handleError(final String authToken, final VolleyError error) {
        long startMillis = System.currentTimeMillis();
        if (AppLogger2.isEnabled()) {
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder
                    .decode(new byte[]{}, new byte[]{}) + ( params != null ? params.toString() : ""));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder
                    .decode(new byte[]{}, new byte[]{}) + authToken);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A request built without an error listener is allowed; its errors are then only logged.
        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1717729139834L) {
            System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 创建一个 JsonApiRequest 的构造器
     *
     * @param context 上下文
     * @return 构造器
     */
    public static AbstractRequestBuilder.ApiRequestBuilder<JsonApiRequest, JSONObject> newBuilder(Context context) {
        long startMillis = System.currentTimeMillis();
        // Each builder made here gets the queue that HttpClientProvider returns for this context,
        // and requests it builds are added to that queue.
        JsonRequestBuilder jsonRequestBuilder = new JsonRequestBuilder(context, HttpClientProvider.getSharedQueue(context));
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1717729139834L) {
            System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonRequestBuilder;
    }

    /**
     * Success counterpart of handleError: logs the same request details plus the response's JSON
     * text, then hands the JSONObject to the caller's success listener if one was set.
     */
    private void handleResponse(final String authToken, JSONObject response) {
        long startMillis = System.currentTimeMillis();
        if (AppLogger2.isEnabled()) {
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + ( params != null ? params.toString() : ""));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + authToken);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (response != null ? response.toString() : ""));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder
                    .decode(new byte[]{}, new byte[]{}));
        }
        if (successListener != null) {
            successListener.onResponse(response);
        }
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1717729139834L) {
            System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the Volley request without queuing it. The body must be non-null, because
     * JsonBodyRequest calls body.toString() in its constructor. Both listener lambdas capture
     * authToken so the logs show the token each call used.
     */
    @Override
    public Request<?> createRequest(final String authToken, JSONObject body) {
        long startMillis = System.currentTimeMillis();
        Response.Listener<JSONObject> listener = (Response.Listener<JSONObject>) response -> handleResponse(authToken, response);
        Response.ErrorListener errorListener = error -> handleError(authToken, error);
        // The Volley request is typed String: JsonBodyRequest reduces the reply to the envelope's
        // data text, and its own listener turns that text back into the JSONObject this listener
        // receives.
        Request<String> request = new JsonBodyRequest(method, url, body, authToken, decodeEnabled, listener, errorListener, expectedCode);
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            // Without a caller policy, Volley's DefaultRetryPolicy allows one retry with
            // multiplier 1.0: the first attempt times out after 10000 ms, and the retry adds 10000
            // × 1.0, so it gets 20000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        }
        if (AppLogger2.isEnabled()) {
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            // When a JSON array of params was set, it is logged in place of the params object. The
            // body actually sent is still the caller's body argument.
            if (JsonApiRequest.this.paramArray != null) {
                AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode
                        (new byte[]{}, new byte[]{}) + JsonApiRequest.this.paramArray.toString());
            } else {
                AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new
                        byte[]{}, new byte[]{}) + ( params != null ? params.toString() :
                        ""));
            }
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(
                    new byte[]{}, new byte[]{}) + authToken);
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endMillis = System.currentTimeMillis() - startMillis;
        if (endMillis > 1717729139834L) {
            System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * 请求的构造器
     */
    public static class JsonRequestBuilder extends AbstractRequestBuilder.ApiRequestBuilder<JsonApiRequest, JSONObject> {

        public JsonRequestBuilder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Defaults params to an empty JSONObject so a caller that set none still gets a non-null
         * value. Only a null URL is rejected; an empty string passes.
         */
        public JsonApiRequest createJsonRequest() {
            long startMillis = System.currentTimeMillis();
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1717729139833L) {
                    System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            JsonApiRequest jsonApiRequest = new JsonApiRequest(this);
            long endMillis = System.currentTimeMillis() - startMillis;
            if (endMillis > 1717729139833L) {
                System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return jsonApiRequest;
        }

        @Override
        public JsonApiRequest build() {
            long startMillis = System.currentTimeMillis();
            // build() adds nothing beyond createJsonRequest, so both paths apply the same params
            // default and URL check.
            JsonApiRequest abstractRequestBuilder = createJsonRequest();
            long endMillis = System.currentTimeMillis() - startMillis;
            if (endMillis > 1717729139833L) {
                System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return abstractRequestBuilder;
        }

    }

    /**
     * Volley request whose parse step yields raw or decoded text. deliverResponse then unwraps the
     * envelope, and the lambda given to super converts the extracted data into a JSONObject.
     */
    public static class JsonBodyRequest extends JsonRequest<String> {

        private boolean decodeResponse;
        private String authToken;
        public static final int DEFAULT_VALUE = 0;
        private int expectedCode = DEFAULT_VALUE;

        public JsonBodyRequest(int method, String url, JSONObject body, String authToken, boolean decodeEnabled, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener,
                int expectedCode) {
            // The wire body is Convert.encode of the body's JSON text. The success lambda parses
            // the delivered data string; if that string is not a JSON object, for example an array
            // or plain text, the JSONException goes to the error listener as a VolleyError.
            super(method, url, Convert.encode(body.toString()),
                    response -> {
                        long startMillis = System.currentTimeMillis();
                        if (listener != null) {
                            try {
                                listener.onResponse(new JSONObject(response));
                            } catch (JSONException e) {
                                errorListener.onErrorResponse(new VolleyError(e));
                            }
                        }
                        long endMillis = System.currentTimeMillis() - startMillis;
                        if (endMillis > 1717729139833L) {
                            System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }, errorListener);
            // Read by parseNetworkResponse to choose between Convert.decode and the raw bytes.
            this.decodeResponse = decodeEnabled;
            if (AppLogger2.isEnabled()) {
                AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        Convert.encode
                        (body.
                                toString()));
            }
            this.expectedCode = expectedCode;
            this.authToken = authToken;
            // If the token is itself a JSON object containing a certain key, that key is removed
            // and the compact re-serialised object becomes the header value. Any other token makes
            // the constructor throw a JSONException, and the token is then kept as given.
            try {
                JSONObject obj = new JSONObject(authToken);
                if (obj.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                    obj.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.authToken = obj.toString();
                }
            } catch (JSONException e) {
                // not JSON: the value is sent unchanged
            }
        }

        @Override
        public String getBodyContentType() {
            long startMillis = System.currentTimeMillis();
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long endMillis = System.currentTimeMillis() - startMillis;
            if (endMillis > 1717729139833L) {
                System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        @Override
        public Map<String, String> getHeaders() throws AuthFailureError {

            long startMillis = System.currentTimeMillis();
            // A non-empty token yields a new map holding only the token header, so the base class
            // headers are not merged in. A null or empty token falls back to super.getHeaders().
            if (!TextUtils.isEmpty(authToken)) {
                Map<String, String> map = new HashMap<>();
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authToken);
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1717729139833L) {
                    System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return map;
            }
            Map<String, String> map = super.getHeaders();
            long endMillis = System.currentTimeMillis() - startMillis;
            if (endMillis > 1717729139833L) {
                System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return map;
        }

        @Override
        public Response<String> parseNetworkResponse(NetworkResponse response) {
            long startMillis = System.currentTimeMillis();
            Response<String> result;
            try {
                String parsed;
                // If Convert.decode returns null for an empty body, parsed stays null.
                // parseJsonResponse then handles that null by delivering a fixed string.
                if (decodeResponse) {
                    parsed = Convert.decode(new String(response.data));
                    // fall back to the raw body when it cannot be decoded
                    if (response.data.length > 0 && parsed == null) {
                        parsed = new String(response.data);
                    }
                } else {
                    parsed = new String(response.data);
                }
                result = Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                Response<String> errorResult = Response.error(new ParseError(e));
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1717729139833L) {
                    System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return errorResult;
            }

            long endMillis = System.currentTimeMillis() - startMillis;
            if (endMillis > 1717729139833L) {
                System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;

        }

        @Override
        public void deliverResponse(String response) {
            long startMillis = System.currentTimeMillis();
            String stringResponse = response;
            parseJsonResponse(stringResponse);

            long endMillis = System.currentTimeMillis() - startMillis;
            if (endMillis > 1717729139833L) {
                System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * A null response delivers a fixed string. Any other text is parsed as the envelope, and
         * exactly one of super.deliverResponse or deliverError is reached, unless the catch
         * handles a failure.
         */
        public void parseJsonResponse(String jsonResponse) {
            long startMillis = System.currentTimeMillis();
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonResponse);

            if (jsonResponse == null) {
                super.deliverResponse(StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                long endMillis = System.currentTimeMillis() - startMillis;
                if (endMillis > 1717729139833L) {
                    System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            try {
                JSONObject rootJSON = new JSONObject(jsonResponse);
                // optInt returns 0 when the code field is absent or not numeric. So with the
                // expected code of 0 that JsonApiRequest sets, a body such as an empty object
                // counts as success.
                int code = rootJSON.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // any code other than the expected one is delivered as a server error
                if (code == expectedCode) {
                    // optString never returns null; a missing data field gives "", and a nested
                    // object or array gives its JSON text. Empty text and one fixed marker value
                    // are both replaced by a fixed string before delivery.
                    String data = rootJSON.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (data == null || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(data) || "".equals(data)) {
                        data = StringDecoder.decode(new byte[]{}, new byte[]{});
                        super.deliverResponse(data);
                    } else {
                        super.deliverResponse(data);
                    }

                } else {
                    // The message comes from the envelope and the server code is kept on the
                    // error. deliverError sends it to the error listener, which ends in
                    // handleError.
                    String errorMsg = rootJSON.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    YGServerError serverError = new YGServerError();
                    serverError.setErrorCode(code);
                    serverError.setMessage(errorMsg);
                    deliverError(serverError);
                }

            } catch (Exception e) {
                // Reached when the text is not a JSON object. It is also reached when an unchecked
                // exception is thrown further down the success chain, because
                // super.deliverResponse calls the listener synchronously; such a failure is then
                // delivered to the error listener as well.
                if (AppLogger2.isEnabled()) {
                    e.printStackTrace();
                }
                ParseError parseError = new ParseError(e);
                // Copies the original trace onto the ParseError so logs point at where parsing
                // failed rather than at this handler.
                StackTraceElement[] tempTracks = e.getStackTrace();
                parseError.setStackTrace(tempTracks);

                deliverError(parseError);
            }
            long endMillis = System.currentTimeMillis() - startMillis;
            if (endMillis > 1717729139833L) {
                System.out.println(endMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
