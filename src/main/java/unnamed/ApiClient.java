/*
 * Sends JSON POST requests (method code 1, Volley's POST) to a handful of fixed endpoints and
 * hands the replies to caller-supplied listeners. Each public post method follows the same path:
 * it resolves its endpoint with buildUrl, fills a JSONObject with its arguments under fixed keys,
 * builds a JsonApiRequest on the inherited context with the success and error listeners, and sends
 * it. None of them returns a result. Results reach the caller only through those listeners. The
 * session token and base URL are supplied to the parent through overrides: one reads the token
 * from AppCore, the other returns a fixed decoded string.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * API 客户端定义。
 */
public class ApiClient extends BaseAdSource2 {
  /**
   * Endpoint paths are decoded once, when the class loads. Each post method passes exactly one of
   * them to buildUrl.
   */
  private static final String pathOptionalArg = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String pathFiveArgs = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String pathNullableParam = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String pathOptionalParamOne = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String pathFourArgs = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String pathNoArgs = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static final String pathRequiredArg = StringDecoder.decode(new byte[]{}, new byte[]{});

  /**
   * 构造函数。
   *
   * @param appContext 应用程序上下文
   */
  public ApiClient(Context appContext) {
    // The context is handed to the parent, and every request builder below reads it back through
    // the inherited context field.
    super(appContext);
  }

  /**
   * @param callback 请求成功回调
   */
  public void postWithoutParams(final Response.Listener<JSONObject> callback, Response.ErrorListener errorCallback) {
    // Each method times the building and queuing of its request. The message is printed only when
    // the elapsed milliseconds exceed the fixed threshold.
    long f = System.currentTimeMillis();
    String path = buildUrl(pathNoArgs);
    // The body is an empty object rather than null, so this request always carries a JSON body
    // with no fields.
    JSONObject adPara = new JSONObject();
    JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(path).setParams(adPara)
      .setSuccessListener(callback).setErrorListener(errorCallback).setMethod(1)
      .build();
    request.sendRequest();
    long elapsed = System.currentTimeMillis() - f;
    if (elapsed > 1717729139730L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * @param unionId         请求参数
   * @param callback        请求成功回调
   */
  public void postRequiredString(String unionId, final Response.Listener<JSONObject> callback, Response.ErrorListener errorCallback) {
    long f = System.currentTimeMillis();
    String path = buildUrl(pathRequiredArg);
    JSONObject adPara = new JSONObject();
    try {
      // A failed put is ignored and the request is still sent with whatever the body holds. If
      // unionId is null, Android's JSONObject.put removes the mapping, so the key is simply
      // absent.
      adPara.put(StringDecoder.decode(new byte[]{}, new byte[]{}), unionId);
    } catch (JSONException ignore) {
    }
    JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(path).setParams(adPara)
      .setSuccessListener(callback).setErrorListener(errorCallback).setMethod(1)
      .build();
    request.sendRequest();
    long elapsed = System.currentTimeMillis() - f;
    if (elapsed > 1717729139730L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * @param unionId  请求参数，为空时不发送参数
   * @param callback 请求成功回调
   */
  public void postOptionalString(String unionId, final Response.Listener<JSONObject> callback, Response.ErrorListener errorCallback) {
    long f = System.currentTimeMillis();
    String path = buildUrl(pathOptionalArg);
    // The body stays null when unionId is null or "", so setParams receives null instead of an
    // empty object.
    JSONObject adPara = null;
    if (!TextUtils.isEmpty(unionId)) {
      adPara = new JSONObject();
      try {
        adPara.put(StringDecoder.decode(new byte[]{}, new byte[]{}), unionId);
      } catch (JSONException ignore) {
      }
    }
    JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(path).setParams(adPara)
      .setSuccessListener(callback).setErrorListener(errorCallback).setMethod(1)
      .build();
    request.sendRequest();
    long elapsed = System.currentTimeMillis() - f;
    if (elapsed > 1717729139730L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * @param unionId  请求参数
   * @param sceneId  请求参数
   * @param mode     请求参数
   * @param callback 请求成功回调
   */
  public void postWithIntParam(String unionId, String sceneId, int mode, final Response.Listener<JSONObject> callback, Response.ErrorListener errorCallback) {
    long f = System.currentTimeMillis();
    String path = buildUrl(pathFourArgs);
    JSONObject adPara = new JSONObject();
    try {
      // Only unionId is optional here. sceneId and mode are always written, and the last field is
      // always the number 1. For example, unionId "" with sceneId "s1" and mode 2 gives a
      // three-field body: the scene key, the mode key, and the constant 1.
      if (!TextUtils.isEmpty(unionId)) {
        adPara.put(StringDecoder.decode(new byte[]{}, new byte[]{}), unionId);
      }
      adPara.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
      adPara.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mode);
      adPara.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
    } catch (JSONException ignore) {
    }
    JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(path).setParams(adPara)
      .setSuccessListener(callback).setErrorListener(errorCallback).setMethod(1)
      .build();
    request.sendRequest();
    long elapsed = System.currentTimeMillis() - f;
    if (elapsed > 1717729139730L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * @param adId        请求参数
   * @param tag         请求参数
   * @param requestType 请求参数
   * @param timeout     请求参数
   * @param sceneId     请求参数
   * @param callback    请求成功回调
   */
  public void postWithFiveParams(String adId, String tag, int requestType, int timeout, String sceneId, final Response.Listener<JSONObject> callback, Response.ErrorListener errorCallback) {
    long f = System.currentTimeMillis();
    String path = buildUrl(pathFiveArgs);
    JSONObject adPara = new JSONObject();
    try {
      // adId and sceneId are written only when non-empty, while tag, requestType and timeout are
      // always written. For example, adId null, tag "t", requestType 0, timeout 30 and sceneId ""
      // give a body with just three fields.
      if (!TextUtils.isEmpty(adId)) {
        adPara.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
      }
      adPara.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
      adPara.put(StringDecoder.decode(new byte[]{}, new byte[]{}), requestType);
      adPara.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timeout);
      if (!TextUtils.isEmpty(sceneId)) {
        adPara.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
      }
    } catch (JSONException ignore) {
    }
    JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(path).setParams(adPara)
      .setSuccessListener(callback).setErrorListener(errorCallback).setMethod(1)
      .build();
    request.sendRequest();
    long elapsed = System.currentTimeMillis() - f;
    if (elapsed > 1717729139730L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * @return session
   */
  @Override
  public String getSessionToken() {
    long f = System.currentTimeMillis();
    // Returns AppCore's current access token unchanged. The timing around the call never alters
    // the value.
    String session = AppCore.getAccessToken();
    long elapsed = System.currentTimeMillis() - f;
    if (elapsed > 1717729139730L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return session;
  }

  /**
   * @param flag     请求参数，为空时不放入
   * @param callback 请求成功回调
   */
  public void postOptionalParam(final String flag, final Response.Listener<JSONObject> callback, Response.ErrorListener errorCallback) {
    long f = System.currentTimeMillis();
    String path = buildUrl(pathOptionalParamOne);
    // Unlike postNullableParam, the body here is always an object. An empty flag just leaves it
    // without fields.
    JSONObject adPara = new JSONObject();
    try {
      if (!TextUtils.isEmpty(flag)) {
        adPara.put(StringDecoder.decode(new byte[]{}, new byte[]{}), flag);
      }
    } catch (JSONException ignore) {
    }
    JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(path).setParams(adPara)
      .setSuccessListener(callback).setErrorListener(errorCallback).setMethod(1)
      .build();
    request.sendRequest();
    long elapsed = System.currentTimeMillis() - f;
    if (elapsed > 1717729139730L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * @param targetId 请求参数，为空时不发送参数
   * @param callback 请求成功回调
   */
  public void postNullableParam(String targetId, final Response.Listener<JSONObject> callback, Response.ErrorListener errorCallback) {
    long f = System.currentTimeMillis();
    String path = buildUrl(pathNullableParam);
    // When targetId is null or "", no body object is created and null is passed to setParams.
    JSONObject adPara = null;
    if (!TextUtils.isEmpty(targetId)) {
      adPara = new JSONObject();
      try {
        adPara.put(StringDecoder.decode(new byte[]{}, new byte[]{}), targetId);
      } catch (JSONException ignore) {
      }
    }
    JsonApiRequest request = (JsonApiRequest) JsonApiRequest.newBuilder(context).setUrl(path).setParams(adPara)
      .setSuccessListener(callback).setErrorListener(errorCallback).setMethod(1)
      .build();
    request.sendRequest();
    long elapsed = System.currentTimeMillis() - f;
    if (elapsed > 1717729139730L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * @return API地址
   */
  @Override
  public String getBaseUrl() {
    long f = System.currentTimeMillis();
    // The base URL is decoded again on every call instead of being kept in a field.
    String baseUrl = StringDecoder.decode(new byte[]{}, new byte[]{});
    long elapsed = System.currentTimeMillis() - f;
    if (elapsed > 1717729139730L) {
      System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return baseUrl;
  }
}
