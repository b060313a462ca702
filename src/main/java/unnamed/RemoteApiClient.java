package unnamed;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteApiClient extends BaseAdSource2 {
	public RemoteApiClient(Context context) {
		super(context);
	}

	@Override
	public String encrypt(String path) {
		long currentTimeMillis = System.currentTimeMillis();
		String buildSignature = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getStateValue(), getSecretKey(), path);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717729139225L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return buildSignature;
	}

	public void requestDefaultData(Callbacks2.SuccessCallback<String> successCallback, Callbacks2.ErrorCallback errorCallback) {
		long currentTimeMillis = System.currentTimeMillis();
		String url = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
		((JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(url).setParams(new JSONObject()).setSuccessCallback(result -> {
			long callbackStart = System.currentTimeMillis();
			successCallback.onResponse(result.toString());
			long callbackElapsed = System.currentTimeMillis() - callbackStart;
			if (callbackElapsed > 1717729139225L) {
				System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}).setErrorCallback(errorCallback).setMethod(1).build()).execute();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717729139225L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void requestByKey(String value, Callbacks2.SuccessCallback<JSONObject> successCallback, Callbacks2.ErrorCallback errorCallback) {
		long currentTimeMillis = System.currentTimeMillis();
		String url = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
		JSONObject params = new JSONObject();
		try {
			params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		((JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(url).setParams(params).setMethod(1).setSuccessCallback(successCallback).setErrorCallback(errorCallback).build()).execute();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717729139225L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	public void requestWithList(String value, List<String> list, Callbacks2.SuccessCallback<JSONObject> successCallback, Callbacks2.ErrorCallback errorCallback) {
		long currentTimeMillis = System.currentTimeMillis();
		String url = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
		JSONObject params = new JSONObject();
		try {
			params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
			if (list != null && list.size() > 0) {
				params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(list));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		((JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(url).setParams(params).setMethod(1).setSuccessCallback(successCallback).setErrorCallback(errorCallback).build()).execute();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717729139225L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	@Override
	public String getSecretKey() {
		long currentTimeMillis = System.currentTimeMillis();
		String key = StringDecoder.decode(new byte[]{}, new byte[]{});
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717729139225L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return key;
	}

	public void requestByToken(String value, Callbacks2.SuccessCallback<JSONObject> successCallback, Callbacks2.ErrorCallback errorCallback) {
		long currentTimeMillis = System.currentTimeMillis();
		String url = encrypt(StringDecoder.decode(new byte[]{}, new byte[]{}));
		JSONObject params = new JSONObject();
		try {
			params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		((JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(url).setParams(params).setMethod(1).setSuccessCallback(successCallback).setErrorCallback(errorCallback).build()).execute();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717729139225L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
