/*
 * Wraps a set of remote endpoints as asynchronous calls that each build a signed URL and send a
 * JSON request through JsonApiRequest. buildUrl combines DeviceInfoHelper's state value, the base
 * URL from getBaseUrl and an endpoint path into the final address, and each request method calls
 * it first. Each method then fills a JSONObject with its arguments, sets method code 1 (Volley's
 * value for POST) and the caller's listeners, calls sendRequest and returns without waiting for
 * the reply.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteApiClient extends BaseAdSource2 {
	/**
	 * The context goes to the superclass, which supplies the context field that every request
	 * builder uses.
	 */
	public RemoteApiClient(Context context) {
		super(context);
	}

	/**
	 * Reads DeviceInfoHelper's state value on every call, so each request picks up its current
	 * value; the base URL and path go to buildSignature alongside it.
	 */
	@Override
	public String buildUrl(String path) {
		long currentTimeMillis = System.currentTimeMillis();
		String buildSignature = DeviceInfoHelper.buildSignature(DeviceInfoHelper.getStateValue(), getBaseUrl(), path);
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717729139225L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return buildSignature;
	}

	/**
	 * Sends an empty params object and converts the JSON result to its string form, because this
	 * caller's listener takes a String. successCallback is called without a null check, so it must
	 * not be null.
	 */
	public void requestDefaultData(Response.Listener<String> successCallback, Response.ErrorListener errorCallback) {
		long currentTimeMillis = System.currentTimeMillis();
		String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
		((JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(url).setParams(new JSONObject()).setSuccessListener(result -> {
			long callbackStart = System.currentTimeMillis();
			successCallback.onResponse(result.toString());
			long callbackElapsed = System.currentTimeMillis() - callbackStart;
			if (callbackElapsed > 1717729139225L) {
				System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}).setErrorListener(errorCallback).setMethod(1).build()).sendRequest();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717729139225L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Puts value under a single key; a null value leaves params empty, since JSONObject.put with
	 * null removes the key. A JSONException only prints its trace and the request is still sent.
	 */
	public void requestByKey(String value, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) {
		long currentTimeMillis = System.currentTimeMillis();
		String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
		JSONObject params = new JSONObject();
		try {
			params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		((JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(url).setParams(params).setMethod(1).setSuccessListener(successCallback).setErrorListener(errorCallback).build()).sendRequest();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717729139225L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * The list is added as a JSON array only when it is non-null and non-empty, so null and an
	 * empty list both send value alone. Example: value "a" with list [x, y] sends two fields,
	 * while with [] it sends one.
	 */
	public void requestWithList(String value, List<String> list, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) {
		long currentTimeMillis = System.currentTimeMillis();
		String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
		JSONObject params = new JSONObject();
		try {
			params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
			if (list != null && list.size() > 0) {
				params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONArray(list));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		((JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(url).setParams(params).setMethod(1).setSuccessListener(successCallback).setErrorListener(errorCallback).build()).sendRequest();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717729139225L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}

	/**
	 * Returns the base address that buildUrl passes to buildSignature; it takes no input and reads
	 * no instance state.
	 */
	@Override
	public String getBaseUrl() {
		long currentTimeMillis = System.currentTimeMillis();
		String key = StringDecoder.decode(new byte[]{}, new byte[]{});
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717729139225L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		return key;
	}

	/**
	 * Builds params like requestByKey, one string under one key, then sends with method code 1;
	 * both listeners go to JsonApiRequest without wrapping.
	 */
	public void requestByToken(String value, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) {
		long currentTimeMillis = System.currentTimeMillis();
		String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
		JSONObject params = new JSONObject();
		try {
			params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		((JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(url).setParams(params).setMethod(1).setSuccessListener(successCallback).setErrorListener(errorCallback).build()).sendRequest();
		long elapsed = System.currentTimeMillis() - currentTimeMillis;
		if (elapsed > 1717729139225L) {
			System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
