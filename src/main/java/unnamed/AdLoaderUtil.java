/*
 * Static helpers that forward ad requests to NetworkRequests, passing the Volley success and error
 * listeners through unchanged and timing each forwarding call.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import org.json.JSONObject;

// Each request prints its own duration when that exceeds a fixed threshold.
public class AdLoaderUtil {

    /**
     * Posts the AdRequestParams and expects an ApiResponse in successCallback; the measured time
     * covers only the time spent inside postForResult.
     */
    public static void requestWithParams(Context context, AdRequestParams adRequestParams,
                                     Response.Listener<ApiResponse> successCallback, Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        NetworkRequests.postForResult(context, adRequestParams, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() -
                startTime;
        // elapsed is wall-clock milliseconds from System.currentTimeMillis, so a clock change
        // during the call also shifts it.
        if (elapsed > 1717729139526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Same pattern as requestWithParams, but posts an AdConfigItem and expects an AdStats result.
     */
    public static void fetchAd(Context context, AdConfigItem adConfigItem,
                                     Response.Listener<AdStats> successCallback, Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        NetworkRequests.postForEntity(context, adConfigItem, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() -
                startTime;
        if (elapsed > 1717729139526L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same pattern again, posting from an AdLoadListener and expecting a raw JSONObject.
     */
    public static void requestAdLoad(Context context, AdLoadListener adLoadListener, Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) {
        long startTime = System.currentTimeMillis();
        NetworkRequests.postForJsonObject(context, adLoadListener, successCallback, errorCallback);
        long elapsed = System.currentTimeMillis() -
                startTime;
        if (elapsed > 1717729139527L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
