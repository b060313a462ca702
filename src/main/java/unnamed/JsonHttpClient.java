/*
 * Posts JSON to a server over OkHttp and reports the outcome through Volley-style listeners.
 * postJson (or postEncrypted, which forces encryption) builds a request, optionally encoding the
 * body with GZEncodeUtils.aEn3, and enqueues it on one lazily built shared client. The
 * asynchronous callback parses the reply into a JSONObject and reads a nested object's status and
 * error code. It then calls the success listener, or the error listener with a CommonServerError.
 * Every outcome also passes through logResponse or logFailure, which do work only while
 * DeviceInfo4.getDebugEnabled() is true.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.android.encode.encode24.GZEncodeUtils;
import com.syvetor.basis.net.CommonServerError;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHttpClient {
    /**
     * Status value the nested response object must carry, together with an error code of 0, for
     * the success listener to be called.
     */
    public static final int SUCCESS_STATUS = 1;
    /**
     * Shared client created by getClient on first use and reused for every later request.
     */
    private static OkHttpClient client;
    public static final String DEFAULT_TOKEN = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Same as postJson with encrypt set to true, so both the request body and the reply go through
     * the GZEncodeUtils path.
     */
    public static Call postEncrypted(String url, JSONObject jsonObject,
                              com.android.volley.Response.Listener<JSONObject> callback,
                              com.android.volley.Response.ErrorListener errorCallback) {
        return postJson(true, url, jsonObject, callback, errorCallback);
    }

    /**
     * Runs only while debug is enabled; builds labelled strings for the method, URL, request JSON
     * (empty text when null) and parsed response taken from the call's request.
     */
    private static void logRequestDetails(@NonNull Call call, JSONObject jsonObject, JSONObject result) {
        if (DeviceInfo4.getDebugEnabled()) {
            final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
            final String TAG_REQUEST = StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            String use = jsonObject == null ? "" : jsonObject.toString();
            String request_body = StringDecoder.decode(new byte[]{}, new byte[]{}) + use;
            String response = StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
            String line = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    /**
     * Returns the Call at once; listeners run later on OkHttp's callback thread, not the caller's,
     * so callers that need the UI thread must switch to it themselves. A null jsonObject leaves
     * the builder at its default GET with no body.
     */
    public static Call postJson(boolean encrypt, String url, JSONObject jsonObject,
                              com.android.volley.Response.Listener<JSONObject> callback,
                              com.android.volley.Response.ErrorListener errorCallback) {
        Request.Builder builder = new Request.Builder().url(url);
        if (jsonObject != null) {
            MediaType mediaType = MediaType.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
            RequestBody requestBody;
            if (encrypt) {
                // Encrypted mode sends the aEn3 output of the JSON text instead of the plain text,
                // under the same media type.
                requestBody = RequestBody.create(mediaType, GZEncodeUtils.aEn3(jsonObject.toString()));
            } else {
                requestBody = RequestBody.create(mediaType, jsonObject.toString());
            }
            builder.post(requestBody);
        }
        Request request = builder.build();
        // The returned Call lets the caller cancel the request, since enqueue below does not wait
        // for it.
        Call call = getClient().newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Network-level failures such as a refused connection or a timeout arrive here;
                // the error carries only the exception's text as its response.
                logFailure(call, jsonObject, e);
                if (errorCallback != null) {
                    CommonServerError error = new CommonServerError();
                    error.setResponse(e.toString());
                    errorCallback.onErrorResponse(error);
                }
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                ResponseBody responseBody = response.body();
                // The HTTP status code is not checked; success or failure is decided only from the
                // parsed body fields below.
                if (responseBody != null) {
                    String body;
                    JSONObject responseObject = null;
                    Exception appendError = null;
                    int serverStatus = 0;
                    int errorCode = 0;
                    JSONObject jsonObject1 = null;
                    try {
                        // string() reads the whole body into memory and can be called only once
                        // per response.
                        body = responseBody.string();
                        if (encrypt) {
                            // A body with the expected opening and closing markers is taken as
                            // plain JSON; anything else is first run through aDe3.
                            boolean canParse = body.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) && body.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            if (canParse) {
                                jsonObject1 = new JSONObject(body);
                            } else {
                                // decode first, falling back to the raw body if that is not valid JSON
                                try {
                                    jsonObject1 = new JSONObject(GZEncodeUtils.aDe3(body));
                                } catch (JSONException e) {
                                    // If this raw parse also fails, the JSONException reaches the
                                    // outer catch and becomes appendError.
                                    jsonObject1 = new JSONObject(body);
                                }
                            }
                        } else {
                            jsonObject1 = new JSONObject(body);
                        }
                        // getJSONObject throws when the key is absent or not an object, which
                        // sends the reply down the appendError path; the optInt calls below yield
                        // 0 for missing fields instead of throwing.
                        responseObject = jsonObject1.getJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        serverStatus = responseObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        errorCode = responseObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
                    } catch (Exception e) {
                        appendError = e;
                    }
                    // Example: status 1 with code 0 goes to the success listener; status 1 with
                    // code 5, or a missing status read as 0, goes to buildServerError.
                    if (appendError != null) {
                        CommonServerError error = new CommonServerError();
                        if (jsonObject1 != null) {
                            // When parsing succeeded but the nested lookup failed, the message is
                            // the whole parsed reply rather than the exception text.
                            error.setMessage(jsonObject1.toString());
                        } else {
                            error.setMessage(appendError.getMessage());
                        }
                        logFailure(call, jsonObject, error);
                        if (errorCallback != null) {
                            errorCallback.onErrorResponse(error);
                        }
                    } else if (serverStatus == SUCCESS_STATUS && errorCode == 0) {
                        logResponse(call, jsonObject, jsonObject1);
                        if (callback != null) {
                            callback.onResponse(jsonObject1);
                        }
                    } else {
                        logResponse(call, jsonObject, jsonObject1);
                        if (errorCallback != null) {
                            CommonServerError error = buildServerError(responseObject, jsonObject1.toString(), serverStatus);
                            errorCallback.onErrorResponse(error);
                        }
                    }
                } else {
                    // A response with no body is treated as a failure with a fixed message.
                    CommonServerError error = new CommonServerError();
                    error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    logFailure(call, jsonObject, error);
                    if (errorCallback != null) {
                        errorCallback.onErrorResponse(error);
                    }

                }
            }
        });
        return call;
    }

    /**
     * Public entry that forwards to the debug-only logRequestDetails.
     */
    public static void logResponse(Call call, JSONObject jsonObject, JSONObject jsonObject1) {
        logRequestDetails(call, jsonObject, jsonObject1);
    }

    /**
     * Reads the error code and message from the nested object, while response keeps the full outer
     * reply text and serverStatus the value the caller already read.
     */
    private static CommonServerError createServerError(JSONObject jsonObject, String response, int serverStatus) {
        int errorCode = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String errorMessage = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        CommonServerError error = new CommonServerError(StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonObject);
        error.setStatus(serverStatus);
        error.setErrorCode(errorCode);
        error.setMessage(errorMessage);
        error.setResponse(response);
        return error;
    }

    /**
     * Public entry that forwards to the debug-only logFailureDetails.
     */
    public static void logFailure(Call call, JSONObject jsonObject, Exception appendError) {
        logFailureDetails(call, jsonObject, appendError);
    }

    private static void logFailureDetails(@NonNull Call call, JSONObject jsonObject, Exception appendError) {
        if (DeviceInfo4.getDebugEnabled()) {
            final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
            final String TAG_REQUEST = StringDecoder.decode(new byte[]{}, new byte[]{});
            Request request = call.request();
            String method = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.method();
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + request.url();
            String use = jsonObject == null ? "" : jsonObject.toString();
            String request_body = StringDecoder.decode(new byte[]{}, new byte[]{}) + use;
            // appendError must be non-null here while debug is on, since getMessage is called on
            // it.
            String response = StringDecoder.decode(new byte[]{}, new byte[]{}) + appendError.getMessage();
            String line = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

    }

    /**
     * Public entry to createServerError, used by postJson's non-success branch.
     */
    public static CommonServerError buildServerError(JSONObject jsonObject, String response, int serverStatus) {
        return createServerError(jsonObject, response, serverStatus);
    }

    /**
     * Builds the client on the first call with a 10 second connect timeout and retry on connection
     * failure, then returns the same instance on every later call.
     */
    private static OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .retryOnConnectionFailure(true)
                    .build();
        }

        return client;
    }

}
