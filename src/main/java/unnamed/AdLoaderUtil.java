package unnamed;

import android.content.Context;

import org.json.JSONObject;

// Each request prints its own duration when that exceeds a fixed threshold.
public class AdLoaderUtil {

    public static void requestResult(Context context, AdRequestParams adRequestParams,
                                     Callbacks2.SuccessCallback<ApiResponse> successCallback, Callbacks2.ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        NetworkRequests.postForResult(context, adRequestParams, successCallback, errorCallback);
        long currentTimeMillis2 = System.currentTimeMillis() -
                currentTimeMillis;
        if (currentTimeMillis2 > 1717729139526L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void requestEntity(Context context, AdConfigItem adConfigItem,
                                     Callbacks2.SuccessCallback<AdStats> successCallback, Callbacks2.ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        NetworkRequests.postForEntity(context, adConfigItem, successCallback, errorCallback);
        long currentTimeMillis2 = System.currentTimeMillis() -
                currentTimeMillis;
        if (currentTimeMillis2 > 1717729139526L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void requestJson(Context context, AdLoadListener adLoadListener, Callbacks2.SuccessCallback<JSONObject> successCallback, Callbacks2.ErrorCallback errorCallback) {
        long currentTimeMillis = System.currentTimeMillis();
        NetworkRequests.postForJsonObject(context, adLoadListener, successCallback, errorCallback);
        long currentTimeMillis2 = System.currentTimeMillis() -
                currentTimeMillis;
        if (currentTimeMillis2 > 1717729139527L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
