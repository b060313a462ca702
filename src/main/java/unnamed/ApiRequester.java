/*
 * Sends JSON requests to a remote API through a lazily created shared instance that holds a Volley
 * request queue. Every request method follows the same steps. It builds a URL with
 * DeviceInfoUtils, builds a device-info body from the inherited context, and adds any fields the
 * method needs under keys produced by StringDecoder. It then wraps the body with wrapJsonPayload,
 * flags a GzipJsonRequest to use the primary host, queues it, and returns a RequestTask over it.
 * Two URL forms are used: a signature suffix from the cached OAID and getRequestTag, or a signed
 * token from getApiPath.
 */
package unnamed;

import com.android.volley.Response;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程接口请求管理
 */
public class ApiRequester extends RequestQueueHolder {

    /**
     * Created on first use by getInstance and reused after that; nothing here ever resets it.
     */
    private static ApiRequester instance;

    /**
     * Passes the application context from AppHelper to RequestQueueHolder, rather than a caller's
     * context. The inherited context field then feeds buildDeviceInfoWrapper in each request
     * method.
     */
    public ApiRequester() {
        super(AppHelper.getApplication());
    }

    /**
     * The null check and the creation run under the class lock, so concurrent first calls still
     * create one shared instance; the public constructor can still create separate ones.
     */
    public static synchronized ApiRequester getInstance() {
        if (instance == null) {
            instance = new ApiRequester();
        }
        return instance;
    }



    /**
     * Uses the signature-suffix URL form, built from the cached OAID and getRequestTag; the body
     * is the device-info wrapper alone, with no added fields.
     */
    public RequestTask fetchAppConfig(Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) throws Exception {
        String url = DeviceInfoUtils.buildSignatureSuffix(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getSoundState()), StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DeviceInfo4.getSoundState());
        JSONObject jsonObject = DeviceInfoUtils.buildDeviceInfoWrapper(context);
        GzipJsonRequest jsonArrayRequest = new GzipJsonRequest(url,
                DeviceInfoUtils.wrapJsonPayload(jsonObject, DeviceInfo4.getSoundState()),
                successCallback, errorCallback);
        // The primary-host flag is set before the request is queued, so it is in place whenever
        // dispatch begins.
        jsonArrayRequest.setUsePrimaryHost(true);
        requestQueue.add(jsonArrayRequest);
        // The returned task wraps the same request object that was just queued; results still
        // reach the caller only through the two callbacks.
        return RequestTask.wrap(jsonArrayRequest);
    }

    /**
     * Same body as fetchAppConfig, but uses the signed-token URL form built from getApiPath.
     */
    public RequestTask requestPlainConfig(Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) throws Exception {
        String url = DeviceInfoUtils.buildSignedToken(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DeviceInfo4.getSoundState());
        JSONObject jsonObject = DeviceInfoUtils.buildDeviceInfoWrapper(context);
        GzipJsonRequest jsonArrayRequest = new GzipJsonRequest(url,
                DeviceInfoUtils.wrapJsonPayload(jsonObject, DeviceInfo4.getSoundState()),
                successCallback, errorCallback);
        jsonArrayRequest.setUsePrimaryHost(true);
        requestQueue.add(jsonArrayRequest);
        return RequestTask.wrap(jsonArrayRequest);
    }

    /**
     * Adds only auth.bodyText to the device-info body; no other AuthResult field is sent.
     */
    public RequestTask requestWithUserId(AuthResult auth, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) throws Exception {
        String url = DeviceInfoUtils.buildSignedToken(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DeviceInfo4.getSoundState());
        JSONObject jsonObject = DeviceInfoUtils.buildDeviceInfoWrapper(context);
        // With org.json, a null value removes the key instead of storing null, so a null bodyText
        // leaves the field out of the payload.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth.bodyText);
        GzipJsonRequest jsonArrayRequest = new GzipJsonRequest(url,
                DeviceInfoUtils.wrapJsonPayload(jsonObject, DeviceInfo4.getSoundState()),
                successCallback, errorCallback);
        jsonArrayRequest.setUsePrimaryHost(true);
        requestQueue.add(jsonArrayRequest);
        return RequestTask.wrap(jsonArrayRequest);
    }


    @Override
    public String createRequestTag() {
        // Returns a StringDecoder result as the tag rather than a value computed per request.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Sends seven AuthResult fields, each under its own decoded key; any field that is null is
     * dropped from the body rather than sent as null.
     */
    public RequestTask requestUploadInfo(AuthResult auth, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) throws Exception {
        String url = DeviceInfoUtils.buildSignedToken(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DeviceInfo4.getSoundState());
        JSONObject jsonObject = DeviceInfoUtils.buildDeviceInfoWrapper(context);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth.trackId);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth.iconUrl);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth.sourceName);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth.bodyText);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth.versionText);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth.labelText);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), auth.subtitleText);

        GzipJsonRequest jsonArrayRequest = new GzipJsonRequest(url,
                DeviceInfoUtils.wrapJsonPayload(jsonObject, DeviceInfo4.getSoundState()),
                successCallback, errorCallback);
        jsonArrayRequest.setUsePrimaryHost(true);
        requestQueue.add(jsonArrayRequest);
        return RequestTask.wrap(jsonArrayRequest);
    }

    public RequestTask requestAlipayAuthInfo(Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) throws Exception {
        // Same URL form and body as requestPlainConfig; only the decoded first argument to
        // buildSignedToken can differ.
        String url = DeviceInfoUtils.buildSignedToken(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getApiPath(), DeviceInfo4.getSoundState());
        JSONObject jsonObject = DeviceInfoUtils.buildDeviceInfoWrapper(context);
        GzipJsonRequest jsonArrayRequest = new GzipJsonRequest(url,
                DeviceInfoUtils.wrapJsonPayload(jsonObject, DeviceInfo4.getSoundState()),
                successCallback, errorCallback);
        jsonArrayRequest.setUsePrimaryHost(true);
        requestQueue.add(jsonArrayRequest);
        return RequestTask.wrap(jsonArrayRequest);
    }

    public RequestTask requestWithIndex(int index, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) throws Exception {
        String url = DeviceInfoUtils.buildSignatureSuffix(DeviceInfoUtils.getCachedOaid(DeviceInfo4.getSoundState()), StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DeviceInfo4.getSoundState());
        JSONObject jsonObject = DeviceInfoUtils.buildDeviceInfoWrapper(context);
        // The index is stored as a JSON number exactly as given, so zero and negative values are
        // sent too.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), index);
        GzipJsonRequest jsonArrayRequest = new GzipJsonRequest(url,
                DeviceInfoUtils.wrapJsonPayload(jsonObject, DeviceInfo4.getSoundState()),
                successCallback, errorCallback);
        jsonArrayRequest.setUsePrimaryHost(true);
        requestQueue.add(jsonArrayRequest);
        return RequestTask.wrap(jsonArrayRequest);
    }

    public RequestTask fetchUserInfo(Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) throws Exception {
        // The OAID is read once and kept final, so the value that signs the URL is the same one
        // the success handler adds to the response.
        final String oaid = DeviceInfoUtils.getCachedOaid(DeviceInfo4.getSoundState());
        String url = DeviceInfoUtils.buildSignatureSuffix(oaid, StringDecoder.decode(new byte[]{}, new byte[]{}), getRequestTag(), DeviceInfo4.getSoundState());
        JSONObject jsonObject = DeviceInfoUtils.buildDeviceInfoWrapper(context);
        int launchCount = AppConfig.getInstance().getPrefInt();
        // The pref count is sent only when positive; zero or a negative value leaves the key out.
        if (launchCount > 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), launchCount);
        }
        String userOpenId = ComponentManager.Companion.getInstance().getAccountProvider().getUserOpenId();
        // TextUtils.isEmpty is true for both null and "", so the user open id is sent only when
        // present.
        if (!TextUtils.isEmpty(userOpenId)) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userOpenId);
        }
        // The opt-out flag is sent on every call, whether true or false.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppConfig.getInstance().isOptedOut());
        // The oaid is added to the response before it is passed on
        GzipJsonRequest jsonArrayRequest = new GzipJsonRequest(url, DeviceInfoUtils.wrapJsonPayload(jsonObject, DeviceInfo4.getSoundState()), response -> {
            // A JSONException here is swallowed, so the caller's success callback still runs, just
            // without the OAID field.
            try {
                response.put(StringDecoder.decode(new byte[]{}, new byte[]{}), oaid);
            } catch (JSONException e) {
                // ignore
            }
            successCallback.onResponse(response);
        }, errorCallback);
        jsonArrayRequest.setUsePrimaryHost(true);
        requestQueue.add(jsonArrayRequest);
        return RequestTask.wrap(jsonArrayRequest);
    }


    public RequestTask requestAlipayAuth(AlipayAuthBean authBean, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) throws Exception {
        String url = DeviceInfoUtils.buildSignedToken(StringDecoder.decode(new byte[]{}, new byte[]{}), getApiPath(), DeviceInfo4.getSoundState());
        JSONObject jsonObject = DeviceInfoUtils.buildDeviceInfoWrapper(context);
        // Sends both Alipay ids from the bean; a null id drops its key from the body.
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authBean.aliOpenId);
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), authBean.aliUserId);
        GzipJsonRequest jsonArrayRequest = new GzipJsonRequest(url,
                DeviceInfoUtils.wrapJsonPayload(jsonObject, DeviceInfo4.getSoundState()),
                successCallback, errorCallback);
        jsonArrayRequest.setUsePrimaryHost(true);
        requestQueue.add(jsonArrayRequest);
        return RequestTask.wrap(jsonArrayRequest);
    }


    public String getApiPath() {
        // Supplies the path that every signed-token URL in this class is built from.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
