/*
 * Requests global ad configuration in two forms: fetchGlobalConfig sends a protobuf request and
 * passes the response through AdConfigMapper, while fetchConfigJson posts a JSON body and hands
 * the raw JSONObject to the caller. Both fill the request with the operation count and the
 * supported group packages, add task-monitor stats only when cached values exist, and get their
 * URL from buildUrl. buildUrl signs the getBaseUrl value plus a path through DeviceInfoHelper.
 * Each method times itself and prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigNetController extends BaseAdSource2 {
    private static final String requestTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public GlobalConfigNetController(Context context) {
        super(context);
    }

    public void fetchGlobalConfig(final Response.Listener<AdStrategyConfig2> callback, final Response.ErrorListener callback2) {
        long startTime = System.currentTimeMillis();
        // The decoded path goes through buildUrl, so the final URL depends on the base URL, this
        // path and the current state code.
        String signUrl = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The operation count is narrowed to int, so a count beyond the int range wraps.
        GlobalConfigBeanPb.Req.Builder numberOfOperation = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) AlgStrategyManager.getInstance().getOperationCount())
                .setSupportGroupPackages(AppCore.getConfig().getSupportGroupPackages());
        // The stats are copied into the request only when the monitor reports cached values;
        // otherwise the request carries no custom tags.
        if (AdLoadManager2.AdTaskMonitor.hasCachedValues()) {
            numberOfOperation.putAllCustomTagMap(AdLoadManager2.AdTaskMonitor.getStats());
        }
        ((ProtobufRequest) ProtobufRequest.newBuilder(AppCore.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())

                .setRequestMessage(numberOfOperation.build())

                .setUrl(signUrl).setMethod(1).setSuccessListener(resp -> {
                    long responseStart = System.currentTimeMillis();
                    // With a null callback the mapped config is never built and the response is
                    // dropped after timing.
                    if (callback != null) {

                        callback.onResponse(AdConfigMapper.buildGlobalConfig(resp));
                    }
                    long elapsed = System.currentTimeMillis() - responseStart;
                    if (elapsed > 1717729138934L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).setErrorListener(callback2).setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f)).build()).sendRequest();
        // This measures only the time from the method's start through the sendRequest call.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void fetchConfigJson(final Response.Listener<JSONObject> callback, final Response.ErrorListener callback2) {
        long startTime = System.currentTimeMillis();
        String signUrl = buildUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        // If a put throws JSONException, the empty catch swallows it and the partly filled object
        // is still sent.
        JSONObject json = null;
        try {
            json = new JSONObject();

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getConfig().getSupportGroupPackages());
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AlgStrategyManager.getInstance().getOperationCount());
            if (AdLoadManager2.AdTaskMonitor.hasCachedValues()) {
                // The monitor writes its data into the same body object, and only when it has
                // cached values.
                AdLoadManager2.AdTaskMonitor.reportJson(json);
            }
        } catch (JSONException unused) {
        }
        ((JsonApiRequest) JsonApiRequest.newBuilder(AppCore.getApplication()).setUrl(signUrl).setParams(json).setSuccessListener(callback).setErrorListener(callback2).setMethod(1).setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f)).build()).sendRequest();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public String buildUrl(String path) {
        long startTime = System.currentTimeMillis();
        // The signed string returned here is used directly as the request URL.
        String buildSignature = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getStateCode(), getBaseUrl(), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138933L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return buildSignature;
    }

    @Override
    public String getBaseUrl() {
        long startTime = System.currentTimeMillis();
        // The base URL is decoded again on every call.
        String baseUrl = StringDecoder.decode(new byte[]{},
                new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138933L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return baseUrl;
    }
}
