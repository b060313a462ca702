/*
 * Sends one string value as a single-field JSON object to a URL built by the inherited buildUrl,
 * and reports the outcome through the caller's Volley listeners. It also overrides the base URL
 * and session token getters, which return decoded strings. Every method measures its own run time
 * and prints it only when it exceeds a fixed constant.
 */
package unnamed;

import com.android.volley.Response;

import android.content.Context;

import org.json.JSONObject;

public class JsonApiClient3 extends BaseAdSource2 {

    public JsonApiClient3(Context context) {
        super(context);
    }

    public void postJson(String value, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        long _t0 = System.currentTimeMillis(); // start time
        String proxyUrl = buildUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        JSONObject jsonObject = null;
        // Any exception while building the JSON object or sending the request is caught and
        // printed here. Such failures never reach the caller, and onError is not invoked for them.
        try {
            jsonObject = new JSONObject();
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            newRequest()
                    .setUrl(proxyUrl)
                    .setParams(jsonObject)
                    .setSuccessListener(onSuccess)
                    .setErrorListener(onError)
                    .setMethod(1)
                    .build()
                    .sendRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _elapsed = System.currentTimeMillis() - _t0; // elapsed
        if (_elapsed > 1717729139227L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getBaseUrl() {
        long _t1 = System.currentTimeMillis(); // start time

        // The returned string depends on AppCore.getStatus(): status 0 selects one decoded value
        // and any other status selects the other.
        if (AppCore.getStatus() == 0) {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long _elapsedA = System.currentTimeMillis() - _t1; // elapsed
            if (_elapsedA > 1717729139227L) {
                System.out.println(_elapsedA + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        } else {
            String result = StringDecoder.decode(new byte[]{}, new byte[]{});
            long _elapsedB = System.currentTimeMillis() - _t1; // elapsed
            if (_elapsedB > 1717729139227L) {
                System.out.println(_elapsedB + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * The token is decoded afresh on every call and nothing is cached between calls.
     */
    @Override
    public String getSessionToken() {
        long _t2 = System.currentTimeMillis(); // start time
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long _elapsed = System.currentTimeMillis() - _t2; // elapsed
        if (_elapsed > 1717729139227L) {
            System.out.println(_elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
