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

    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public @NonNull String url;

    public JSONObject params;

    public JSONArray arrayParams;

    public RequestQueue requestQueue;

    public int method;

    public int retries;

    public Context context;

    public DefaultRetryPolicy retryPolicy;

    public Response.ErrorListener errorListener;

    public  Response.Listener<JSONObject> successListener;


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

    public static Builder builderFor(Context context){
        long timeStart1=System.currentTimeMillis();;
        Builder builder= Builder.newBuilder(context, HttpClientProvider.getSharedQueue(context));
        long timeEnd2=System.currentTimeMillis();;
        long timeCost=timeEnd2-timeStart1;
        if(timeCost>1717729139830L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return builder;
    }


    private void handleSuccess(String response, JSONObject json) {
        long timeStart2=System.currentTimeMillis();;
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
        long timeEnd3=System.currentTimeMillis();;
        long timeCost=timeEnd3-timeStart2;
        if(timeCost>1717729139830L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    private void handleError(String response, VolleyError error) {
        long timeStart4=System.currentTimeMillis();;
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
        long timeEnd5=System.currentTimeMillis();;
        long timeCost=timeEnd5-timeStart4;
        if(timeCost>1717729139830L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }


    public final void enqueueSigned() {
        long timeStart6=System.currentTimeMillis();;
        try {
            String body = buildSignedBody(true);
            JSONObject json = buildParams();
            Request<?> request = createRequest(body,json);

            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long timeEnd7=System.currentTimeMillis();;
        long timeCost=timeEnd7-timeStart6;
        if(timeCost>1717729139830L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public String buildSignedBody(boolean hashAndSign) throws JSONException {
        long timeStart8=System.currentTimeMillis();;
        JSONObject deviceInfo = DeviceInfoHelper.buildDeviceInfo(context);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        String hash = hashAndSign ? Convert.encodeAlternate(deviceInfo) : Convert.encode(deviceInfo);
        deviceInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), hash);
        RequestSigner.addSignature(deviceInfo);

        String ret = deviceInfo.toString();
        long timeEnd9=System.currentTimeMillis();;
        long timeCost=timeEnd9-timeStart8;
        if(timeCost>1717729139830L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return ret;
    }

    public Request<?> createRequest(String signedBody,JSONObject json) {
        long timeStart10=System.currentTimeMillis();;
        Request<JSONObject> request = new JsonObjectRequest(
                method,
                url,
                json,
                signedBody,
                response -> handleSuccess(signedBody, response),
                error -> handleError(signedBody, error),
                retries
        );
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
        if (arrayParams != null) {
        AppLogger2.verbose(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayParams.toString());
        } else {
        AppLogger2.verbose(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + (params != null ? params.toString() : ""));
        }

        AppLogger2.verbose(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}) + signedBody);
        AppLogger2.verbose(logTag,StringDecoder.decode(new byte[]{}, new byte[]{}));

        long timeEnd11=System.currentTimeMillis();;
        long timeCost=timeEnd11-timeStart10;
        if(timeCost>1717729139830L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return request;
    }

    public final void enqueueUnsigned() {
        long timeStart12=System.currentTimeMillis();;
        try {
            String body = buildSignedBody(false);
            JSONObject json = buildParams();
            Request<?> request = createRequest(body,json);

            requestQueue.add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long timeEnd13=System.currentTimeMillis();;
        long timeCost=timeEnd13-timeStart12;
        if(timeCost>1717729139830L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    public JSONObject buildParams() {
        long timeStart14=System.currentTimeMillis();;
        JSONObject json;
        if (arrayParams != null && arrayParams.length() > 0) {
            json = DeviceInfoHelper.wrapArray(arrayParams);
        } else {
            json = DeviceInfoHelper.wrapObject(params);
        }
        long timeEnd15=System.currentTimeMillis();;
        long timeCost=timeEnd15-timeStart14;
        if(timeCost>1717729139830L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return json;
    }


    public static class Builder {
        private JSONObject params;

        private JSONArray arrayParams;

        private int method = Request.Method.POST;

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

        public static Response.Listener getSuccessListener(Builder builder) {
            long timeStart16=System.currentTimeMillis();;
            Response.Listener<JSONObject> j=builder.successListener;
            long timeEnd17=System.currentTimeMillis();;
            long timeCost=timeEnd17-timeStart16;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return j;
        }

        public static JSONObject getParams(Builder builder) {
            long timeStart18=System.currentTimeMillis();;
            JSONObject j=builder.params;
            long timeEnd19=System.currentTimeMillis();;
            long timeCost=timeEnd19-timeStart18;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return j;
        }

        public static int getMethod(Builder builder) {
            long timeStart20=System.currentTimeMillis();;
            int j=builder.method;
            long timeEnd21=System.currentTimeMillis();;
            long timeCost=timeEnd21-timeStart20;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return j;
        }

        public static RequestQueue getRequestQueue(Builder builder) {
            long timeStart22=System.currentTimeMillis();;
            RequestQueue j=builder.requestQueue;
            long timeEnd23=System.currentTimeMillis();;
            long timeCost=timeEnd23-timeStart22;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return j;
        }

        public static JSONArray getArrayParams(Builder builder) {
            long timeStart24=System.currentTimeMillis();;
            JSONArray j=builder.arrayParams;
            long timeEnd25=System.currentTimeMillis();;
            long timeCost=timeEnd25-timeStart24;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return j;
        }

        public static DefaultRetryPolicy getRetryPolicy(Builder builder) {
            long timeStart26=System.currentTimeMillis();;
            DefaultRetryPolicy j=builder.retryPolicy;
            long timeEnd27=System.currentTimeMillis();;
            long timeCost=timeEnd27-timeStart26;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return j;
        }

        public static Response.ErrorListener getErrorListener(Builder builder) {
            long timeStart28=System.currentTimeMillis();;
            Response.ErrorListener j=builder.errorListener;
            long timeEnd29=System.currentTimeMillis();;
            long timeCost=timeEnd29-timeStart28;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return j;
        }

        public static int getRetries(Builder builder) {
            long timeStart30=System.currentTimeMillis();;
            int j=builder.retries;
            long timeEnd31=System.currentTimeMillis();;
            long timeCost=timeEnd31-timeStart30;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return j;
        }

        public static Builder newBuilder(Context context, RequestQueue requestQueue) {
            long timeStart32=System.currentTimeMillis();;
            Builder builder = new Builder(context);
            builder.requestQueue = requestQueue;
            long timeEnd33=System.currentTimeMillis();;
            long timeCost=timeEnd33-timeStart32;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return builder;
        }

        public static Context getContext(Builder builder) {
            long timeStart34=System.currentTimeMillis();;
            Context j=builder.context;
            long timeEnd35=System.currentTimeMillis();;
            long timeCost=timeEnd35-timeStart34;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return j;
        }

        public static String getUrl(Builder builder) {
            long timeStart36=System.currentTimeMillis();;
            String j=builder.url;
            long timeEnd37=System.currentTimeMillis();;
            long timeCost=timeEnd37-timeStart36;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return j;
        }

        public Builder setUrl(String url) {
            long timeStart38=System.currentTimeMillis();;
            this.url = url;
            long timeEnd39=System.currentTimeMillis();;
            long timeCost=timeEnd39-timeStart38;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        public Builder setParams(JSONObject params) {
            long timeStart40=System.currentTimeMillis();;
            this.params = params;
            long timeEnd41=System.currentTimeMillis();;
            long timeCost=timeEnd41-timeStart40;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        public Builder setMethod(int method) {
            long timeStart42=System.currentTimeMillis();;
            this.method = method;
            long timeEnd43=System.currentTimeMillis();;
            long timeCost=timeEnd43-timeStart42;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        public ApiRequest2 build() {
            long timeStart44=System.currentTimeMillis();;
            if (params == null) {
                params = new JSONObject();
            }
            if (url == null) {
                long timeEnd45=System.currentTimeMillis();;
                long timeCost=timeEnd45-timeStart44;
                if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
                throw new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));

            }

            ApiRequest2 ret = new ApiRequest2(this);
            long timeEnd46=System.currentTimeMillis();;
            long timeCost=timeEnd46-timeStart44;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return ret;
        }

        public Builder setErrorListener(Response.ErrorListener listener) {
            long timeStart47=System.currentTimeMillis();;
            this.errorListener = listener;
            long timeEnd48=System.currentTimeMillis();;
            long timeCost=timeEnd48-timeStart47;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        public Builder setRetries(int retries) {
            long timeStart49=System.currentTimeMillis();;
            this.retries = retries;
            long timeEnd50=System.currentTimeMillis();;
            long timeCost=timeEnd50-timeStart49;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        public Builder setArrayParams(JSONArray params) {
            long timeStart51=System.currentTimeMillis();;
            this.arrayParams = params;
            long timeEnd52=System.currentTimeMillis();;
            long timeCost=timeEnd52-timeStart51;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        public Builder setSuccessListener(Response.Listener<JSONObject> listener) {
            long timeStart53=System.currentTimeMillis();;
            this.successListener = listener;
            long timeEnd54=System.currentTimeMillis();;
            long timeCost=timeEnd54-timeStart53;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }

        public Builder setRetryPolicy(DefaultRetryPolicy retryPolicy) {
            long timeStart55=System.currentTimeMillis();;
            this.retryPolicy = retryPolicy;
            long timeEnd56=System.currentTimeMillis();;
            long timeCost=timeEnd56-timeStart55;
            if(timeCost>1717729139829L){System.out.println(timeCost+StringDecoder.decode(new byte[]{}, new byte[]{}));}
            return this;
        }
    }
}
