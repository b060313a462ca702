package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Json类型的请求发送器
 */
public class JsonPoster extends BaseAdSource {

    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonPoster(Context context) {
        super(context);
    }

    /**
     * 发送POST请求
     */
    public void postJson(Callbacks.SuccessCallback<JSONObject> successCallback, Callbacks.ErrorCallback errorCallback) {
        long startTime = System.currentTimeMillis();
        String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            JSONObject jsonObject = new JSONObject();
            ((JsonApiRequest) JsonApiRequest.newBuilder(AppCore.getApplication())
                    .url(url)
                    .body(jsonObject)
                    .successListener(successCallback)
                    .errorListener(errorCallback)
                    .method(Request.Method.POST)
                    .retryPolicy(new TimeoutRetryPolicy(30000, 1, 1.0f))
                    .build())
                    .send();
        } catch (Exception exception) {
            AppLogger.logException(LOG_TAG, exception);
            exception.printStackTrace();
            if (errorCallback != null) {
                VolleyError error = new VolleyError(exception);
                errorCallback.onError(error);
            }
        }
        long exitTime2 = System.currentTimeMillis() - startTime;
        if (exitTime2 > 1717729139730L) {
            System.out.println(exitTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getCacheKey() {
        long startTime = System.currentTimeMillis();
        String stateKey = DeviceInfoHelper.getStateKey();
        long exitTime = System.currentTimeMillis() - startTime;
        if (exitTime > 1717729139730L) {
            System.out.println(exitTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stateKey;
    }

    @Override
    public String getUrlPath() {
        long startTime = System.currentTimeMillis();
        String str = StringDecoder.decode(new byte[]{}, new byte[]{});
        long exitTime2 = System.currentTimeMillis() - startTime;
        if (exitTime2 > 1717729139730L) {
            System.out.println(exitTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return str;
        }
        return str;
    }
}
