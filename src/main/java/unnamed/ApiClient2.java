/*
 * Builds and sends JSON requests that describe the device, through one shared client that is
 * created on first use. Most public methods take the same path. A signed URL comes from
 * DeviceInfoUtils.buildSignedToken, and a device-info JSON object gets extra fields under decoded
 * keys. The object is wrapped by wrapJsonPayload, sent as a GzipJsonRequest marked for the primary
 * host through the inherited requestQueue, and returned wrapped in a RequestTask. requestWithFlag
 * instead posts through JsonHttpClient.postEncrypted and returns nothing. Callers see results only
 * through the success and error listeners.
 */
package unnamed;

import com.android.volley.Response;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class ApiClient2 extends RequestQueueHolder {
    /**
     * Volatile so a thread that sees a non-null value in getInstance's unlocked check also sees a
     * fully constructed client.
     */
    private static volatile ApiClient2 instance;
    /**
     * Private, so getInstance is the only way to get a client; the application context is handed
     * to RequestQueueHolder.
     */
    private ApiClient2() {super(AppHelper.getApplication());}
    /**
     * Sends through the OkHttp-based JsonHttpClient path instead of the request queue; only
     * requestWithFlag uses it.
     */
    private Call buildCall(String url, JSONObject json, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        return JsonHttpClient.postEncrypted(url, json, success, error);
    }
    /**
     * Double-checked locking: the outer check skips the lock once the client exists, and the inner
     * check stops two racing threads from each building one.
     */
    public static ApiClient2 getInstance() {if (instance == null) {synchronized (ApiClient2.class) {if (instance == null) {instance = new ApiClient2();}}}return instance;}
    public RequestTask requestMain(Response.Listener<JSONObject> success, Response.ErrorListener error) throws Exception {
         // The device identifier sits between two decoded fragments to form the first argument of
         // the signed URL.
         String url = DeviceInfoUtils.buildSignedToken(StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoUtils.getDeviceIdentifier(AppHelper.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DeviceInfo4.getSoundState());
         // A null body means this request carries only what the URL holds.
         GzipJsonRequest request = new GzipJsonRequest(url, null, success, error);
         request.setUsePrimaryHost(true);
         requestQueue.add(request);
        return RequestTask.wrap(request);
    }
    public RequestTask requestWithDeviceInfo(Response.Listener<JSONObject> success,Response.ErrorListener error)throws Exception{
        String url=   DeviceInfoUtils.buildSignedToken(StringDecoder.decode(new byte[]{}, new byte[]{}),getRequestTag(),DeviceInfo4.getSoundState());
        JSONObject json=  DeviceInfoUtils.buildDeviceInfoWrapper(context);
        // Exceptions in this block are printed and swallowed, so the request is still sent with
        // whatever fields were added before the failure; errors from building the URL or wrapper
        // above still propagate to the caller.
        try {
            String imei=   DeviceInfo3.getDeviceImei(context);
            // TextUtils.isEmpty is true for both null and "", so a device with no readable IMEI
            // simply omits this field.
            if(!TextUtils.isEmpty(imei)){
                // The IMEI bytes go through ByteDecoder with argument 3, then Base64 without line
                // breaks; the charset name for the resulting String is itself decoded.
                byte[] dec= ByteDecoder.decode(  imei.getBytes(), 3);
                String base64=new String(Base64.encode(dec, Base64.NO_WRAP),    StringDecoder.decode(new byte[]{}, new byte[]{}));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), base64);
            }
            String cid= ComponentManager.Companion.getInstance().getAppProvider().getCid();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),cid);
            // The opt-out state is sent as a field; it does not stop the request from being built
            // or queued.
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.getInstance().isOptedOut());
            // Runs before the three AppConfig values below are read.
            ComponentManager.Companion.getInstance().getDeviceProvider().refresh();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),AppConfig.getInstance().getMmkvText());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.getInstance().getCachedString());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.getInstance().getMmkvString());
        }catch (Exception e) {
            e.printStackTrace();
        }
        GzipJsonRequest req = new GzipJsonRequest(url, DeviceInfoUtils.wrapJsonPayload(json, DeviceInfo4.getSoundState()), success, error);
        req.setUsePrimaryHost(true);
        requestQueue.add(req);
       return RequestTask.wrap(req);
    }

    /**
     * Overrides RequestQueueHolder's hook with a fixed decoded string.
     */
    @Override
    public String createRequestTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestTask requestWithData(String data, Response.Listener<JSONObject> success, Response.ErrorListener error) throws Exception {
        String url = DeviceInfoUtils.buildSignedToken(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DeviceInfo4.getSoundState());
        JSONObject json = DeviceInfoUtils.buildDeviceInfoWrapper(context);
        // org.json removes the key when put gets a null value, so a null data leaves this field
        // out rather than sending a JSON null.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        GzipJsonRequest request = new GzipJsonRequest(url, DeviceInfoUtils.wrapJsonPayload(json, DeviceInfo4.getSoundState()), success, error);
        request.setUsePrimaryHost(true);
        requestQueue.add(request);
        return RequestTask.wrap(request);
    }

    public void requestWithFlag(boolean flag, int mode, Response.Listener<JSONObject> success, Response.ErrorListener error) throws Exception {
        // Unlike the other methods, the URL here comes from buildSignatureSuffix, built from the
        // cached OAID and a decoded user id.
        String oaid = DeviceInfoUtils.getCachedOaid(DeviceInfo4.getSoundState());
        String uid = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoUtils.buildSignatureSuffix(oaid, uid, getRequestTag(), DeviceInfo4.getSoundState());

        JSONObject json = DeviceInfoUtils.buildDeviceInfoWrapper(context);
        // Sent as an int, so true becomes 1 and false becomes 0.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag ? 1 : 0);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mode);

        // No handle is returned to the caller; the outcome arrives only through the listeners.
        buildCall(url, DeviceInfoUtils.wrapJsonPayload(json, DeviceInfo4.getSoundState()), success, error);
    }

    public RequestTask requestWithId(int adId, Response.Listener<JSONObject> success, Response.ErrorListener error) throws Exception {
        String userId = AppHelper.getUniqueId();
        String url = DeviceInfoUtils.buildSignedToken(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DeviceInfo4.getSoundState());
        // Uses wrapDeviceInfo with false instead of buildDeviceInfoWrapper, then adds the unique
        // id and adId under decoded keys.
        JSONObject json = DeviceInfoUtils.wrapDeviceInfo(context, false);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);

        GzipJsonRequest request = new GzipJsonRequest(url, DeviceInfoUtils.wrapJsonPayload(json, DeviceInfo4.getSoundState()), success, error);
        request.setUsePrimaryHost(true);
        requestQueue.add(request);
        return RequestTask.wrap(request);
    }

    public RequestTask requestDefault(Response.Listener<JSONObject> success, Response.ErrorListener error) throws Exception {
        String url = DeviceInfoUtils.buildSignedToken(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DeviceInfo4.getSoundState());
        // Same path as requestWithId, without the two extra fields.
        JSONObject json = DeviceInfoUtils.wrapDeviceInfo(context, false);

        GzipJsonRequest request = new GzipJsonRequest(url, DeviceInfoUtils.wrapJsonPayload(json, DeviceInfo4.getSoundState()), success, error);
        request.setUsePrimaryHost(true);
        requestQueue.add(request);
        return RequestTask.wrap(request);
    }
}
