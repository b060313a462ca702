/*
 * Wraps one Volley JSON request. A Builder collects the URL, HTTP method, object or array
 * parameters, listeners, retry settings, context and request queue, and build() fixes them into an
 * ApiRequest2. enqueueSigned or enqueueUnsigned then builds a body from device information plus a
 * timestamp, a hash and a signature, and picks array or object parameters through buildParams. It
 * wraps both in a JsonObjectRequest and adds that to the queue. Replies and failures come back
 * through handleSuccess and handleError, which log the exchange and forward it to the caller's
 * listeners.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.talratra.guang.convert.Convert;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiRequest2 {

    /**
     * Tag passed to every AppLogger2.verbose call in this class.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * build() rejects a null URL before calling the constructor, but the constructor itself does
     * not check it.
     */
    public @NonNull String url;

    /**
     * Object parameters; build() replaces null with an empty JSONObject, and buildParams uses this
     * whenever arrayParams is null or empty.
     */
    public JSONObject params;

    /**
     * When non-null and non-empty, this replaces params as the request payload in buildParams.
     */
    public JSONArray arrayParams;

    /**
     * Target of requestQueue.add in both enqueue methods; it comes from Builder.newBuilder, and no
     * setter exists for it.
     */
    public RequestQueue requestQueue;

    /**
     * A Request.Method constant; the Builder defaults it to POST.
     */
    public int method;

    /**
     * Passed as the last argument to JsonObjectRequest; it is independent of retryPolicy and
     * defaults to 0.
     */
    public int retries;

    public Context context;

    /**
     * When null, createRequest installs its own default policy instead.
     */
    public DefaultRetryPolicy retryPolicy;

    /**
     * May be null; handleError then only logs.
     */
    public Response.ErrorListener errorListener;

    /**
     * May be null; handleSuccess then only logs.
     */
    public  Response.Listener<JSONObject> successListener;


    /**
     * Copies each builder field by reference through the Builder's static accessors. The
     * JSONObject and JSONArray given to the builder are the same objects held here, so later
     * changes a caller makes to them reach the request body.
     */
    public ApiRequest2(Builder builder){
        this.params = Builder.getParams(builder);
        this.arrayParams = Builder.getArrayParams(builder);
        this.url = Builder.getUrl(builder);
        this.successListener = Builder.getSuccessListener(builder);
        this.errorListener = Builder.getErrorListener(builder);
        this.context = Builder.getContext(builder);
        this.retryPolicy = Builder.getRetryPolicy(builder);
        this.requestQueue = Builder.getRequestQueue(builder);
        this.method = Builder.getMethod(builder);
        this.retries = Builder.getRetries(builder);
    }

    /**
     * Starts a Builder with the given context and the queue from
     * HttpClientProvider.getSharedQueue(context); every other builder field keeps its default
     * until set.
     */
    public static Builder builderFor(Context context){
        long startTime=System.currentTimeMillis();;
        Builder builder= Builder.newBuilder(context, HttpClientProvider.getSharedQueue(context));
        long endTime=System.currentTimeMillis();;
        long timeCost=endTime-startTime;
        if(timeCost>1717729139830L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return builder;
    }


    /**
     * The response argument is the signed body that createRequest captured, not reply text; the
     * parsed reply arrives as json. The method logs method, URL, params, the sent body and the
     * reply, and only then calls successListener.
     */
    private void handleSuccess(String response, JSONObject json) {
        long startTime=System.currentTimeMillis();;
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (json != null ? json.toString() : ""));
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (successListener != null) {
            successListener.onResponse(json);
        }
        long endTime=System.currentTimeMillis();;
        long timeCost=endTime-startTime;
        if(timeCost>1717729139830L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * As in handleSuccess, response holds the sent signed body. The error is logged by its
     * message, or as an empty string when it is null, and is then forwarded unchanged, possibly
     * null.
     */
    private void handleError(String response, VolleyError error) {
        long startTime=System.currentTimeMillis();;
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));
        AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long endTime=System.currentTimeMillis();;
        long timeCost=endTime-startTime;
        if(timeCost>1717729139830L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }


    /**
     * The steps run in a fixed order: signed body, payload, request, queue. Passing true makes
     * buildSignedBody use Convert.encodeAlternate. A JSONException from any step prints its stack
     * trace and queues nothing, so neither listener is called in that case.
     */
    public final void enqueueSigned() {
        long startTime=System.currentTimeMillis();;
        try {
            String body = buildSignedBody(true);
            JSONObject json = buildParams();
            Request<?> request = createRequest(body,json);

            // Only JSONException is caught, so a null requestQueue throws NullPointerException out
            // of this method.
            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime=System.currentTimeMillis();;
        long timeCost=endTime-startTime;
        if(timeCost>1717729139830L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * Starts from DeviceInfoHelper.buildDeviceInfo(context), adds the current time in milliseconds
     * and a hash under two keys, hands the object to RequestSigner.addSignature, and returns its
     * toString(). The flag only chooses the encoder; both values still go through addSignature. A
     * failed put throws JSONException to the enqueue caller.
     */
    public String buildSignedBody(boolean hashAndSign) throws JSONException {
        long startTime=System.currentTimeMillis();;
        JSONObject deviceInfo = DeviceInfoHelper.buildDeviceInfo(context);
        // The timestamp is added before hashing, so the object given to the encoder already
        // contains it.
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        // true selects Convert.encodeAlternate and false selects Convert.encode; either one
        // receives the whole object built so far.
        String hash = hashAndSign ? Convert.encodeAlternate(deviceInfo) : Convert.encode(deviceInfo);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        // The signer runs last, after the timestamp and hash entries are in place and before
        // serialization, so whatever it adds to deviceInfo appears in the returned string.
        RequestSigner.addSignature(deviceInfo);

        String ret = deviceInfo.toString();
        long endTime=System.currentTimeMillis();;
        long timeCost=endTime-startTime;
        if(timeCost>1717729139830L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ret;
    }

    /**
     * Builds but does not enqueue the request; the enqueue methods add it to the queue. The two
     * lambdas capture signedBody, so the handlers can log the body that was sent alongside the
     * reply or error.
     */
    public Request<?> createRequest(String signedBody,JSONObject json) {
        long startTime=System.currentTimeMillis();;
        Request<JSONObject> request = new JsonObjectRequest(
                method,
                url,
                json,
                signedBody,
                response -> handleSuccess(signedBody, response),
                error -> handleError(signedBody, error),
                retries
        );
        // With no policy set, Volley's DefaultRetryPolicy uses a 10000 ms initial timeout, 1 retry
        // and multiplier 1f. Volley grows the timeout by timeout × multiplier on each retry, so
        // the first attempt waits 10 s and the single retry waits 20 s.
        if (retryPolicy != null) {
            request.setRetryPolicy(retryPolicy);
        } else {
            request.setRetryPolicy(new DefaultRetryPolicy(
                    10 * 1000,
                    1,
                    1f));
        }

        AppLogger2.verbose(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.verbose(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + method);
        AppLogger2.verbose(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
        // This branch checks only for null, so an empty non-null array is logged here even though
        // buildParams sent params instead.
        if (arrayParams != null) {
        AppLogger2.verbose(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayParams.toString());
        } else {
        AppLogger2.verbose(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        }

        AppLogger2.verbose(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + signedBody);
        AppLogger2.verbose(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime=System.currentTimeMillis();;
        long timeCost=endTime-startTime;
        if(timeCost>1717729139830L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return request;
    }

    /**
     * Identical to enqueueSigned except that false selects Convert.encode; the body still passes
     * through RequestSigner.addSignature.
     */
    public final void enqueueUnsigned() {
        long startTime=System.currentTimeMillis();;
        try {
            String body = buildSignedBody(false);
            JSONObject json = buildParams();
            Request<?> request = createRequest(body,json);

            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime=System.currentTimeMillis();;
        long timeCost=endTime-startTime;
        if(timeCost>1717729139830L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    /**
     * A non-empty array wins. For example, an arrayParams of length 0 falls back to params, which
     * after build() is at least an empty JSONObject. DeviceInfoHelper does the wrapping in both
     * cases.
     */
    public JSONObject buildParams() {
        long startTime=System.currentTimeMillis();;
        JSONObject json;
        if (arrayParams != null && arrayParams.length() > 0) {
            json = DeviceInfoHelper.wrapArray(arrayParams);
        } else {
            json = DeviceInfoHelper.wrapObject(params);
        }
        long endTime=System.currentTimeMillis();;
        long timeCost=endTime-startTime;
        if(timeCost>1717729139830L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return json;
    }


    /**
     * The private constructor means instances come only from newBuilder, which fixes the context
     * and queue. The setters return this for chaining, and the static getters exist so the
     * ApiRequest2 constructor can read the private fields.
     */
    public static class Builder {
        private JSONObject params;

        private JSONArray arrayParams;

        /**
         * Default HTTP method when setMethod is never called.
         */
        private int method = Request.Method.POST;

        /**
         * Default value forwarded to JsonObjectRequest when setRetries is never called.
         */
        private int retries = 0;

        private Response.Listener<JSONObject> successListener;

        private Response.ErrorListener errorListener;

        private String url;

        private Context context;

        private RequestQueue requestQueue;

        private DefaultRetryPolicy retryPolicy;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * Returns the raw Response.Listener type; the ApiRequest2 constructor assigns it to its
         * typed field as an unchecked conversion.
         */
        public static Response.Listener getSuccessListener(Builder builder) {
            long startTime=System.currentTimeMillis();;
            Response.Listener<JSONObject> successListener=builder.successListener;
            long endTime=System.currentTimeMillis();;
            long timeCost=endTime-startTime;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return successListener;
        }

        public static JSONObject getParams(Builder builder) {
            long startTime=System.currentTimeMillis();;
            JSONObject params=builder.params;
            long endTime=System.currentTimeMillis();;
            long timeCost=endTime-startTime;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return params;
        }

        public static int getMethod(Builder builder) {
            long startTime=System.currentTimeMillis();;
            int method=builder.method;
            long endTime=System.currentTimeMillis();;
            long timeCost=endTime-startTime;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return method;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            long startTime=System.currentTimeMillis();;
            RequestQueue requestQueue=builder.requestQueue;
            long endTime=System.currentTimeMillis();;
            long timeCost=endTime-startTime;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return requestQueue;
        }

        public static JSONArray getArrayParams(Builder builder) {
            long startTime=System.currentTimeMillis();;
            JSONArray arrayParams=builder.arrayParams;
            long endTime=System.currentTimeMillis();;
            long timeCost=endTime-startTime;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return arrayParams;
        }

        public static DefaultRetryPolicy getRetryPolicy(Builder builder) {
            long startTime=System.currentTimeMillis();;
            DefaultRetryPolicy retryPolicy=builder.retryPolicy;
            long endTime=System.currentTimeMillis();;
            long timeCost=endTime-startTime;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return retryPolicy;
        }

        public static Response.ErrorListener getErrorListener(Builder builder) {
            long startTime=System.currentTimeMillis();;
            Response.ErrorListener errorListener=builder.errorListener;
            long endTime=System.currentTimeMillis();;
            long timeCost=endTime-startTime;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return errorListener;
        }

        public static int getRetries(Builder builder) {
            long startTime=System.currentTimeMillis();;
            int retries=builder.retries;
            long endTime=System.currentTimeMillis();;
            long timeCost=endTime-startTime;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return retries;
        }

        /**
         * Stores the queue exactly as given; a null queue is accepted here and only fails later in
         * the enqueue methods.
         */
        public static Builder newBuilder(Context context, RequestQueue requestQueue) {
            long startTime=System.currentTimeMillis();;
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            long endTime=System.currentTimeMillis();;
            long timeCost=endTime-startTime;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return builder;
        }

        public static Context getContext(Builder builder) {
            long startTime=System.currentTimeMillis();;
            Context context=builder.context;
            long endTime=System.currentTimeMillis();;
            long timeCost=endTime-startTime;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return context;
        }

        public static String getUrl(Builder builder) {
            long startTime=System.currentTimeMillis();;
            String url=builder.url;
            long endTime=System.currentTimeMillis();;
            long timeCost=endTime-startTime;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return url;
        }

        public Builder setUrl(String url) {
            long startTime=System.currentTimeMillis();;
            this.url = url;
            long endTime=System.currentTimeMillis();;
            long timeCost=endTime-startTime;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        public Builder setParams(JSONObject params) {
            long startTime=System.currentTimeMillis();;
            this.params = params;
            long endTime=System.currentTimeMillis();;
            long timeCost=endTime-startTime;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        public Builder setMethod(int method) {
            long startTime=System.currentTimeMillis();;
            this.method = method;
            long endTime=System.currentTimeMillis();;
            long timeCost=endTime-startTime;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        /**
         * A null params is replaced by an empty JSONObject on the builder itself, so later build()
         * calls share that object. Only a null URL is rejected; an empty string passes.
         */
        public ApiRequest2 build() {
            long startTime=System.currentTimeMillis();;
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                long endTime=System.currentTimeMillis();;
                long timeCost=endTime-startTime;
                if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                // Throws before any ApiRequest2 is created, so no half-built request exists.
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            ApiRequest2 ret = new ApiRequest2(this);
            long endTime=System.currentTimeMillis();;
            long timeCost=endTime-startTime;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return ret;
        }

        public Builder setErrorListener(Response.ErrorListener listener) {
            long startTime=System.currentTimeMillis();;
            this.errorListener = listener;
            long endTime=System.currentTimeMillis();;
            long timeCost=endTime-startTime;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        /**
         * No validation; the value reaches JsonObjectRequest exactly as given.
         */
        public Builder setRetries(int retries) {
            long startTime=System.currentTimeMillis();;
            this.retries = retries;
            long endTime=System.currentTimeMillis();;
            long timeCost=endTime-startTime;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        /**
         * A non-empty array set here makes buildParams ignore params entirely.
         */
        public Builder setArrayParams(JSONArray params) {
            long startTime=System.currentTimeMillis();;
            this.arrayParams = params;
            long endTime=System.currentTimeMillis();;
            long timeCost=endTime-startTime;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        public Builder setSuccessListener(Response.Listener<JSONObject> listener) {
            long startTime=System.currentTimeMillis();;
            this.successListener = listener;
            long endTime=System.currentTimeMillis();;
            long timeCost=endTime-startTime;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        /**
         * Passing null brings back createRequest's 10-second, single-retry default.
         */
        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long startTime=System.currentTimeMillis();;
            this.retryPolicy = retryPolicy;
            long endTime=System.currentTimeMillis();;
            long timeCost=endTime-startTime;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }
    }
}
