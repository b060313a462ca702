/*
 * Base for server API sources: a subclass supplies getBaseUrl. buildUrl passes getSessionToken,
 * that base and a path to DeviceInfoHelper.buildSignature to get the full address. newRequest
 * gives a JsonApiRequest builder bound to the same context. Overriding getSessionToken changes the
 * token in every address this source builds.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

/**
 * 服务端接口的基类：上下文、基础地址 + 路径 → 带签名的地址，以及请求构建器
 */
public abstract class BaseAdSource2 {
    public final Context context;

    public BaseAdSource2(Context context) {
        this.context = context;
    }

    /**
     * @return 接口的基础地址
     */
    public abstract String getBaseUrl();

    /**
     * @return 地址中路径前的标识，默认为当前环境的 key
     */
    public String getSessionToken() {
        return DeviceInfoHelper.getStateKey();
    }

    /**
     * @param path 接口路径
     * @return 基础地址 + 路径，带环境标识与时间戳
     */
    public String buildUrl(String path) {
        return DeviceInfoHelper.buildSignature(getSessionToken(), getBaseUrl(), path);
    }

    /**
     * @return 签名 JSON 请求（{@link JsonApiRequest}）的构建器
     */
    public AbstractRequestBuilder.ApiRequestBuilder<JsonApiRequest, JSONObject> newRequest() {
        return JsonApiRequest.newBuilder(context);
    }
}
