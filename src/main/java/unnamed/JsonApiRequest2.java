/*
 * Builds Volley requests that send a JSON object body and deliver JSON object responses, on top of
 * the request setup held by ApiRequest2. The nested Builder passes URL, method, params, retry and
 * error settings into an ApiRequest2.Builder and keeps the response and cache listeners itself.
 * The constructor installs a success listener that hands the parameters captured by buildParams to
 * the cache listener, then hands the server response to the response listener. createRequest wires
 * the Volley request's callbacks through handleSuccess and handleError, which log the request
 * details before forwarding. buildParams has to run before a response arrives, or the cache
 * listener receives null.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Final subclass of ApiRequest2; method, url, params, arrayParams, retries, retryPolicy,
 * successListener and errorListener are inherited fields that it reads and, for successListener,
 * assigns.
 */
public final class JsonApiRequest2 extends ApiRequest2 {

    /**
     * Null until buildParams runs; it then keeps the object returned by the superclass so the
     * success path can pass it to the cache listener.
     */
    private JSONObject builtParams;
    /**
     * Receives the parsed server response; it may be null, in which case the response goes to no
     * caller listener.
     */
    private final Response.Listener<JSONObject> responseListener;
    /**
     * Receives the built request parameters, not the server response, just before the response
     * listener is called.
     */
    private final Response.Listener<JSONObject> cacheListener;

    /**
     * Volley error callback for requests made by createRequest. It logs the method, URL, params,
     * tag and error message, then passes the error on to the inherited error listener.
     */
    private void handleError(String requestTag, VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        String decoded = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder message = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null params or a null error logs as an empty string instead of failing.
        JSONObject currentParams = this.params;
        AppLogger2.verbose(decoded, message.append(currentParams != null ? currentParams.toString() : "").toString());
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(volleyError != null ? volleyError.getMessage() : "").toString());
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // With no error listener set, the error is only logged and the caller hears nothing.
        Response.ErrorListener errorCallback = this.errorListener;
        if (errorCallback != null) {
            errorCallback.onErrorResponse(volleyError);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static accessor used by the anonymous success listener built in the constructor to reach
     * this request's response listener.
     */
    public static Response.Listener getResponseListener(JsonApiRequest2 jsonApiRequest2) {
        long startTime = System.currentTimeMillis();
        Response.Listener<JSONObject> successCallback = jsonApiRequest2.responseListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return successCallback;
    }

    /**
     * Static accessor for the cache listener, read twice per success by the anonymous listener:
     * once for the null check and once for the call.
     */
    public static Response.Listener getCacheListener(JsonApiRequest2 jsonApiRequest2) {
        long startTime = System.currentTimeMillis();
        Response.Listener<JSONObject> successCallback = jsonApiRequest2.cacheListener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return successCallback;
    }

    /**
     * Volley success callback for requests made by createRequest. It logs the same request details
     * as handleError plus the response body, then forwards the response to successListener.
     */
    private void handleSuccess(String requestTag, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        String decoded = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder message = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject currentParams = this.params;
        AppLogger2.verbose(decoded, message.append(currentParams != null ? currentParams.toString() : "").toString());
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(jsonObject != null ? jsonObject.toString() : "").toString());
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // successListener is normally the anonymous listener set in the constructor, so this call
        // fans out to the cache and response listeners.
        Response.Listener<JSONObject> successCallback = this.successListener;
        if (successCallback != null) {
            successCallback.onResponse(jsonObject);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies both listeners from the builder once, so changing them on the builder after build()
     * does not affect this request.
     */
    public JsonApiRequest2(Builder builder) {
        // The shared configuration goes to the superclass before any field here is assigned.
        super(Builder.getConfig(builder));
        this.responseListener = Builder.getResponseListener(builder);
        this.cacheListener = Builder.getCacheListener(builder);
        // Raw Response.Listener, so Volley calls onResponse(Object), which casts to JSONObject; a
        // response of any other type throws ClassCastException there.
        this.successListener = new Response.Listener() {
            // Fixed order: the cache listener gets the built params first, then the response
            // listener gets the server response. Either listener is skipped when null.
            public void respond(JSONObject jsonObject) {
                long startTime = System.currentTimeMillis();
                // getBuiltParams returns null if buildParams was never called on this request.
                if (JsonApiRequest2.getCacheListener(JsonApiRequest2.this) != null) {
                    JsonApiRequest2.getCacheListener(JsonApiRequest2.this).onResponse(JsonApiRequest2.getBuiltParams(JsonApiRequest2.this));
                }
                if (JsonApiRequest2.getResponseListener(JsonApiRequest2.this) != null) {
                    JsonApiRequest2.getResponseListener(JsonApiRequest2.this).onResponse(jsonObject);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139789L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onResponse(Object response) {
                long startTime = System.currentTimeMillis();
                // The cast is the only type check between Volley's callback and the listeners.
                respond((JSONObject) response);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139789L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
    }

    /**
     * Static accessor that lets the anonymous success listener read builtParams.
     */
    public static JSONObject getBuiltParams(JsonApiRequest2 jsonApiRequest2) {
        long startTime = System.currentTimeMillis();
        JSONObject jsonObject = jsonApiRequest2.builtParams;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Delegates to the superclass and keeps the result for the cache listener; calling it again
     * replaces the kept object.
     */
    @Override
    public JSONObject buildParams() {
        long startTime = System.currentTimeMillis();
        // Chained assignment: the same object is stored in the field and returned to the caller.
        JSONObject jsonObject = this.builtParams = super.buildParams();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return jsonObject;
    }

    /**
     * Creates the Volley request for the given tag and JSON body. Both callbacks capture
     * requestTag so that the logs from handleSuccess and handleError name the request they belong
     * to.
     */
    @Override
    public Request<?> createRequest(String requestTag, JSONObject jsonObject) {
        long startTime = System.currentTimeMillis();
        // this.retries is passed to the request constructor separately from the retry policy set
        // just below.
        Request<JSONObject> request = new JsonObjectRequest(this.method, this.url, jsonObject, requestTag,
                response -> handleSuccess(requestTag, response),
                error -> handleError(requestTag, error), this.retries);
        // A retry policy given through the builder takes precedence over the default.
        DefaultRetryPolicy policy = this.retryPolicy;
        if (policy != null) {
            request.setRetryPolicy(policy);
        } else {
            // Volley's DefaultRetryPolicy arguments are initial timeout in ms, max retries and
            // backoff multiplier: a 30 s timeout, no retries, and a multiplier of 1.0 that would
            // leave the timeout unchanged on retries.
            request.setRetryPolicy(new DefaultRetryPolicy(30000, 0, 1.0F));
        }
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.method);
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);
        // Only one body form is logged: array params when set, otherwise the object params, which
        // log as empty when null.
        if (this.arrayParams != null) {
            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + this.arrayParams.toString());
        } else {
            String decoded = StringDecoder.decode(new byte[]{}, new byte[]{});
            StringBuilder message = new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject currentParams = this.params;
            AppLogger2.verbose(decoded, message.append(currentParams != null ? currentParams.toString() : "").toString());
        }
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTag);
        AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Fluent builder. Every setter returns this, so calls chain, and all setters except the two
     * listener setters write through to the ApiRequest2 configuration.
     */
    public static class Builder {
        private Response.Listener<JSONObject> responseListener;
        private Response.Listener<JSONObject> cacheListener;
        /**
         * Shared ApiRequest2 configuration; set once in the constructor and handed to the request
         * by build().
         */
        private final ApiRequest2.Builder config;

        /**
         * Context is used only to get the base configuration from ApiRequest2.builderFor.
         */
        public Builder(Context context) {
            config = ApiRequest2.builderFor(context);
        }

        /**
         * Static accessor the JsonApiRequest2 constructor uses to reach the private configuration.
         */
        public static ApiRequest2.Builder getConfig(Builder builder) {
            long startTime = System.currentTimeMillis();
            ApiRequest2.Builder builderConfig = builder.config;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139789L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return builderConfig;
        }

        /**
         * Read by the request constructor; returns null if setResponseListener was not called.
         */
        public static Response.Listener getResponseListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            Response.Listener<JSONObject> successCallback = builder.responseListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139789L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return successCallback;
        }

        /**
         * Read by the request constructor; returns null if setCacheListener was not called.
         */
        public static Response.Listener getCacheListener(Builder builder) {
            long startTime = System.currentTimeMillis();
            Response.Listener<JSONObject> successCallback = builder.cacheListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139789L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return successCallback;
        }

        /**
         * Each call creates a new request from the builder's current state, so one builder can
         * produce several requests.
         */
        public JsonApiRequest2 build() {
            long startTime = System.currentTimeMillis();
            JsonApiRequest2 request = new JsonApiRequest2(this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139789L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * Stored in the shared configuration and later read by createRequest as this.url.
         */
        public Builder setUrl(String url) {
            long startTime = System.currentTimeMillis();
            config.setUrl(url);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139789L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * These params are logged by createRequest unless array params are also set.
         */
        public Builder setParams(JSONObject params) {
            long startTime = System.currentTimeMillis();
            config.setParams(params);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139789L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * The int is passed straight to the request constructor as the Volley method code.
         */
        public Builder setMethod(int method) {
            long startTime = System.currentTimeMillis();
            config.setMethod(method);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139789L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Leaving this unset makes createRequest use its 30 s, no-retry default.
         */
        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long startTime = System.currentTimeMillis();
            config.setRetryPolicy(retryPolicy);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139789L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Without an error listener, failures are only logged by handleError.
         */
        public Builder setErrorListener(Response.ErrorListener errorListener) {
            long startTime = System.currentTimeMillis();
            config.setErrorListener(errorListener);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139789L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stored as the retries value that createRequest passes to the request constructor.
         */
        public Builder setRetries(int retries) {
            long startTime = System.currentTimeMillis();
            config.setRetries(retries);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139789L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * When set, createRequest logs these array params instead of the object params.
         */
        public Builder setArrayParams(JSONArray arrayParams) {
            long startTime = System.currentTimeMillis();
            config.setArrayParams(arrayParams);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139789L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This listener receives the parsed server response, after the cache listener.
         */
        public Builder setResponseListener(Response.Listener<JSONObject> responseListener) {
            long startTime = System.currentTimeMillis();
            this.responseListener = responseListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139789L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * This listener receives the params from buildParams, not the server response, and runs
         * before the response listener.
         */
        public Builder setCacheListener(Response.Listener<JSONObject> cacheListener) {
            long startTime = System.currentTimeMillis();
            this.cacheListener = cacheListener;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139789L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
    }
}
