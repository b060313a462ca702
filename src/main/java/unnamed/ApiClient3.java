/*
 * A network client built on BaseAdSource2 and reached through one shared instance. requestJson
 * builds a path from the configured app key, the access token (or the channel when no token is
 * set) and an optional caller path, signs it through buildUrl and sends it; the success handler
 * parses the body and hands the caller one nested object, sending every other outcome to the error
 * listener. sendReport posts content, an optional evaluation and a type to a fixed path unless the
 * config is offline, and only logs the result. Each method also times its own body and prints the
 * time only past a fixed threshold.
 */
package unnamed;

import com.android.volley.Response;

import android.text.TextUtils;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient3 extends BaseAdSource2 {
    public ApiClient3() {
        // Binds to whatever application AppCore holds when the holder class first creates the
        // instance.
        super(AppCore.getApplication());
    }

    public static ApiClient3 getSharedInstance() {
        long t = System.currentTimeMillis();
        // The holder class is initialised on first access, so the JVM creates the instance once,
        // even when several threads call this at the same time.
        ApiClient3 apiClient3 = ApiClient3.InstanceHolder.getInstance();
        t = System.currentTimeMillis() - t;
        if (t > 1717729139289L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return apiClient3;
    }

    @Override
    public String buildUrl(String path) {
        long t = System.currentTimeMillis();
        // The "URL" returned is the signature DeviceInfoHelper builds from the state key, the base
        // URL and the path, so every request built here passes through this signing step.
        String s = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getStateKey(), getBaseUrl(), path);
        t = System.currentTimeMillis() - t;
        if (t > 1717729139289L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public void requestJson(String path, Response.Listener<JSONObject> onSuccess, Response.ErrorListener errorListener) {
        long t = System.currentTimeMillis();
        // TextUtils.isEmpty treats null and "" alike, so a missing access token falls back to the
        // channel value.
        String token = TextUtils.isEmpty(AppCore.getAccessToken()) ? AppCore.getChannel() : AppCore.getAccessToken();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) + AppCore.getConfig().getAppKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + token;
        String p;
        // The caller path is appended with its prefix only when non-empty; null or "" adds
        // nothing, leaving the key and token segment as the whole path.
        if (!TextUtils.isEmpty(path)) {
            p = StringDecoder.decode(new byte[]{}, new byte[]{}) + path;
        } else {
            p = "";
        }
        s += p;
        HttpRequestBuilder requester = (HttpRequestBuilder) HttpRequestBuilder
                .create(AppCore.getApplication())
                .setUrl(buildUrl(s))
                .setSuccessListener(result -> {
                    long t1 = System.currentTimeMillis();
                    try {
                        // The body must parse as JSON and contain the named child object. A
                        // missing or non-object child, or a parse failure, goes to errorListener,
                        // so onSuccess never sees the top-level object.
                        JSONObject data = (new JSONObject(result))
                                .optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (data != null) {
                            onSuccess.onResponse(data);
                        } else {
                            errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    } catch (JSONException e) {
                        errorListener.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    t1 = System.currentTimeMillis() - t1;
                    if (t1 > 1717729139289L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .setErrorListener(error -> {
                    long t1 = System.currentTimeMillis();
                    // Transport errors are passed on unchanged to the caller's listener.
                    errorListener.onErrorResponse(error);
                    t1 = System.currentTimeMillis() - t1;
                    if (t1 > 1717729139289L) {
                        System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                })
                .build();
        requester.sendRequest();
        t = System.currentTimeMillis() - t;
        if (t > 1717729139289L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void sendReport(String content, String evaluation, String type) {
        long t = System.currentTimeMillis();
        // In offline mode nothing is built or sent.
        if (AppCore.getConfig().isOffline()) {
            t = System.currentTimeMillis() - t;
            if (t > 1717729139289L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject data = new JSONObject();
            // Content and type are always written, but evaluation only when it is non-empty.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
            if (!TextUtils.isEmpty(evaluation)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), evaluation);
            }
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), type);

            // The outcome only reaches the debug log, so callers learn nothing about delivery.
            // setRetryCount(1) limits resends to what the builder allows for that count.
            newRequest()
                    .setUrl(url)
                    .setParams(data)
                    .setSuccessListener(response -> {
                        long t1 = System.currentTimeMillis();
                        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        t1 = System.currentTimeMillis() - t1;
                        if (t1 > 1717729139289L) {
                            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setErrorListener(err -> {
                        long t1 = System.currentTimeMillis();
                        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + err.getMessage());
                        t1 = System.currentTimeMillis() - t1;
                        if (t1 > 1717729139289L) {
                            System.out.println(t1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    })
                    .setRetryCount(1)
                    .build()
                    .sendRequest();
        } catch (Exception e) {
            // A JSONException from put, or any exception while building or sending, is printed and
            // swallowed, so sendReport never throws.
            e.printStackTrace();
        }
        t = System.currentTimeMillis() - t;
        if (t > 1717729139289L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long t = System.currentTimeMillis();
        // The base URL is a fixed decoded value, not taken from config.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        t = System.currentTimeMillis() - t;
        if (t > 1717729139289L) {
            System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static class InstanceHolder {
        /**
         * Created once during class initialisation of the holder.
         */
        private static final ApiClient3 instance = new ApiClient3();

        private InstanceHolder() {
        }

        public static ApiClient3 getInstance() {
            long t = System.currentTimeMillis();
            ApiClient3 apiClient3 = instance;
            t = System.currentTimeMillis() - t;
            if (t > 1717729139288L) {
                System.out.println(t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return apiClient3;
        }
    }
}
