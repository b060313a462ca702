/*
 * Sends JSON requests through the request builder inherited from BaseAdSource2 and supplies a
 * decoded base URL through getBaseUrl. The two fetch methods differ only in the method code passed
 * to setMethod, 1 or 0, and both hand results directly to the caller's listeners. Each method
 * times its own body and prints the elapsed milliseconds with a decoded suffix only when that span
 * exceeds 1717729138924.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import org.json.JSONObject;

public class JsonApiClient2 extends BaseAdSource2 {

    /**
     * Decoded once per instance, when the client is constructed.
     */
    private final String apiPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    public JsonApiClient2(Context context) {
        super(context);
    }

    public void fetchJsonWithFlag(Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) {
        long start = System.currentTimeMillis();
        final String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        newRequest()
                .setUrl(url)
                .setSuccessListener(successCallback)
                .setErrorListener(errorCallback)
                .setMethod(1)
                .build()
                .sendRequest();
        long end = System.currentTimeMillis();
        // Wall-clock span covering URL building and the sendRequest call; a system clock change
        // during the call can make it negative.
        long executeTime = end - start;
        if (executeTime > 1717729138924L)
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void fetchJsonWithoutFlag(Response.Listener<JSONObject> successCallback, Response.ErrorListener errorCallback) {
        long start = System.currentTimeMillis();
        final String url = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        newRequest()
                .setUrl(url)
                .setSuccessListener(successCallback)
                .setErrorListener(errorCallback)
                .setMethod(0)
                .build()
                .sendRequest();
        long end = System.currentTimeMillis();
        long executeTime = end - start;
        if (executeTime > 1717729138924L)
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getBaseUrl() {
        // Returns a decoded string inside the same timing check as the fetch methods.
        long start = System.currentTimeMillis();
        String response = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        long executeTime = end - start;
        if (executeTime > 1717729138924L)
            System.out.println(executeTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return response;
    }
}
