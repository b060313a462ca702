package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.pb.GlobalConfigBeanPb;

import org.json.JSONException;
import org.json.JSONObject;

public class GlobalConfigNetController extends BaseAdSource2 {
    private static final String requestTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    public GlobalConfigNetController(Context context) {
        super(context);
    }

    public void fetchGlobalConfig(final Callbacks2.SuccessCallback<AdStrategyConfig2> callback, final Callbacks2.ErrorCallback callback2) {
        long startTime = System.currentTimeMillis();
        String signUrl = signUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        GlobalConfigBeanPb.Req.Builder numberOfOperation = GlobalConfigBeanPb.Req.newBuilder()
                .setOperationCount((int) AlgStrategyManager.getInstance().getOperationCount())
                .setSupportGroupPackages(AppCore.getConfig().getSupportGroupPackages());
        if (AdLoadManager2.FLAG_2.isReady()) {
            numberOfOperation.putAllCustomTagMap(AdLoadManager2.FLAG_2.getStats());
        }
        ((ProtobufRequest) ProtobufRequest.newBuilder(AppCore.getApplication(), GlobalConfigBeanPb.Resp.getDefaultInstance())

                .setProtoBody(numberOfOperation.build())

                .setUrl(signUrl).setMethod(1).setSuccessListener(resp -> {
                    long responseStart = System.currentTimeMillis();
                    if (callback != null) {

                        callback.onResponse(AdConfigMapper.buildGlobalConfig(resp));
                    }
                    long elapsed = System.currentTimeMillis() - responseStart;
                    if (elapsed > 1717729138934L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }).setErrorListener(callback2).setRetryPolicy(new RetryPolicy(10000, 1, 1.0f)).build()).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public void fetchConfigJson(final Callbacks2.SuccessCallback<JSONObject> callback, final Callbacks2.ErrorCallback callback2) {
        long startTime = System.currentTimeMillis();
        String signUrl = signUrl(StringDecoder.decode(new byte[]{},
                new byte[]{}));
        JSONObject json = null;
        try {
            json = new JSONObject();

            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppCore.getConfig().getSupportGroupPackages());
            json.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), AlgStrategyManager.getInstance().getOperationCount());
            if (AdLoadManager2.FLAG_2.isReady()) {
                AdLoadManager2.FLAG_2.reportJson(json);
            }
        } catch (JSONException unused) {
        }
        ((JsonApiRequest) JsonApiRequest.newBuilder(AppCore.getApplication()).setUrl(signUrl).setJsonBody(json).setSuccessListener(callback).setErrorListener(callback2).setMethod(1).setRetryPolicy(new RetryPolicy(10000, 1, 1.0f)).build()).execute();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138934L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Override
    public String signUrl(String path) {
        long startTime = System.currentTimeMillis();
        String buildSignature = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getStateCode(), getConfigBaseUrl(), path);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138933L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return buildSignature;
    }

    @Override
    public String getConfigBaseUrl() {
        long startTime = System.currentTimeMillis();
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
