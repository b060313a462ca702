package unnamed;

import android.text.TextUtils;
import android.util.Base64;

import com.syvetor.basis.componentprovider.ComponentManager;

import okhttp3.Call;

import org.json.JSONObject;

public class ApiClient2 extends RequestQueueHolder {
    private static volatile ApiClient2 instance;
    private ApiClient2() {super(AppHelper.getApplication());}
    private Call buildCall(String url, JSONObject json, Callbacks2.SuccessCallback<JSONObject> success, Callbacks2.ErrorCallback error) {
        return JsonHttpClient.postEncrypted(url, json, success, error);
    }
    public static ApiClient2 getInstance() {if (instance == null) {synchronized (ApiClient2.class) {if (instance == null) {instance = new ApiClient2();}}}return instance;}
    public RequestHandle requestMain(Callbacks2.SuccessCallback<JSONObject> success, Callbacks2.ErrorCallback error) throws Exception {
         String url = DeviceInfoUtils.buildSignedToken(StringDecoder.decode(new byte[]{}, new byte[]{}) + DeviceInfoUtils.getDeviceIdentifier(AppHelper.getApplication()) + StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DeviceInfo4.getCryptoKey());
         ApiRequest request = new ApiRequest(url, null, success, error);
         request.setEncrypted(true);
         AppConfig2.enqueue(request);
        return RequestHandle.wrap(request);
    }
    public RequestHandle requestWithDeviceInfo(Callbacks2.SuccessCallback<JSONObject> success,Callbacks2.ErrorCallback error)throws Exception{
        String url=   DeviceInfoUtils.buildSignedToken(StringDecoder.decode(new byte[]{}, new byte[]{}),getRequestTag(),DeviceInfo4.getCryptoKey());
        JSONObject json=  DeviceInfoUtils.buildDeviceInfoWrapper(context);
        try {
            String imei=   DeviceInfo3.getDeviceImei(context);
            if(!TextUtils.isEmpty(imei)){
                byte[] dec= ByteDecoder.decode(  imei.getBytes(), 3);
                String base64=new String(Base64.encode(dec, Base64.NO_WRAP),    StringDecoder.decode(new byte[]{}, new byte[]{}));
                json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), base64);
            }
            String cid= ComponentManager.Companion.getInstance().getAppProvider().getCid();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),cid);
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.getInstance().isOptedOut());
            ComponentManager.Companion.getInstance().getDeviceProvider().refresh();
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}),AppConfig.getInstance().getMmkvText());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.getInstance().getCachedString());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.getInstance().getMmkvString());
        }catch (Exception e) {
            e.printStackTrace();
        }
        ApiRequest req = new ApiRequest(url, DeviceInfoUtils.wrapJsonPayload(json, DeviceInfo4.getCryptoKey()), success, error);
        req.setEncrypted(true);
        AppConfig2.enqueue(req);
       return RequestHandle.wrap(req);
    }

    @Override
    public String createRequestTag() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public RequestHandle requestWithData(String data, Callbacks2.SuccessCallback<JSONObject> success, Callbacks2.ErrorCallback error) throws Exception {
        String url = DeviceInfoUtils.buildSignedToken(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DeviceInfo4.getCryptoKey());
        JSONObject json = DeviceInfoUtils.buildDeviceInfoWrapper(context);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        ApiRequest request = new ApiRequest(url, DeviceInfoUtils.wrapJsonPayload(json, DeviceInfo4.getCryptoKey()), success, error);
        request.setEncrypted(true);
        AppConfig2.enqueue(request);
        return RequestHandle.wrap(request);
    }

    public void requestWithFlag(boolean flag, int mode, Callbacks2.SuccessCallback<JSONObject> success, Callbacks2.ErrorCallback error) throws Exception {
        String oaid = DeviceInfoUtils.getCachedOaid(DeviceInfo4.getCryptoKey());
        String uid = StringDecoder.decode(new byte[]{}, new byte[]{});
        String url = DeviceInfoUtils.buildSignatureSuffix(oaid, uid, getRequestTag(), DeviceInfo4.getCryptoKey());

        JSONObject json = DeviceInfoUtils.buildDeviceInfoWrapper(context);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag ? 1 : 0);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mode);

        buildCall(url, DeviceInfoUtils.wrapJsonPayload(json, DeviceInfo4.getCryptoKey()), success, error);
    }

    public RequestHandle requestWithId(int adId, Callbacks2.SuccessCallback<JSONObject> success, Callbacks2.ErrorCallback error) throws Exception {
        String userId = AppHelper.getUniqueId();
        String url = DeviceInfoUtils.buildSignedToken(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DeviceInfo4.getCryptoKey());
        JSONObject json = DeviceInfoUtils.wrapDeviceInfo(context, false);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);

        ApiRequest request = new ApiRequest(url, DeviceInfoUtils.wrapJsonPayload(json, DeviceInfo4.getCryptoKey()), success, error);
        request.setEncrypted(true);
        AppConfig2.enqueue(request);
        return RequestHandle.wrap(request);
    }

    public RequestHandle requestDefault(Callbacks2.SuccessCallback<JSONObject> success, Callbacks2.ErrorCallback error) throws Exception {
        String url = DeviceInfoUtils.buildSignedToken(StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DeviceInfo4.getCryptoKey());
        JSONObject json = DeviceInfoUtils.wrapDeviceInfo(context, false);

        ApiRequest request = new ApiRequest(url, DeviceInfoUtils.wrapJsonPayload(json, DeviceInfo4.getCryptoKey()), success, error);
        request.setEncrypted(true);
        AppConfig2.enqueue(request);
        return RequestHandle.wrap(request);
    }
}
