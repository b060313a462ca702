/*
 * Lazily created singleton that builds and queues a signed JSON request. fetchData signs with a
 * key from StringDecoder, the request tag and the sound state. It then adds three caller values to
 * the device info object, wraps the payload, marks the request to use the primary host, queues it
 * and returns a RequestTask wrapping the request.
 */
package unnamed;

import com.android.volley.Response;

import org.json.JSONObject;

/**
 * Http Json 请求管理类
 */
public class JsonRequestManager extends RequestQueueHolder {

    /**
     * volatile so the double-checked creation in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile JsonRequestManager instance;

    private JsonRequestManager() {
        super(AppHelper.getApplication());
    }

    public static JsonRequestManager getInstance() {
        if (instance == null) {
            synchronized (JsonRequestManager.class) {
                if (instance == null) {
                    instance = new JsonRequestManager();
                }
            }
        }
        return instance;
    }

    @Override
    public String createRequestTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Any exception from building the signature or the JSON payload is passed to the caller, and
     * nothing is queued in that case.
     */
    public RequestTask fetchData(String firstValue, String secondValue, int number, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) throws Exception {
        String signature = DeviceInfoUtils.buildSignedToken(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DeviceInfo4.getSoundState());

        JSONObject info = DeviceInfoUtils.buildDeviceInfoWrapper(context);
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), firstValue);
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), secondValue);
        info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), number);

        GzipJsonRequest request = new GzipJsonRequest(signature, DeviceInfoUtils.wrapJsonPayload(info, DeviceInfo4.getSoundState()), listener, errorListener);
        request.setUsePrimaryHost(true);

        requestQueue.add(request);
        return RequestTask.wrap(request);
    }
}
