/*
 * Builds small JSON bodies and posts them through BaseAdSource2's request builder. postOneString
 * sends one value under KEY_FIRST to TOKEN_PATH. postTwoStrings sends two values under KEY_FIRST
 * and KEY_SECOND to BIND_PATH. Both go through post, which sends at once and hands the response or
 * error to the caller's listeners.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** Signed JSON posts to the bidding-token service of the ad server. */
public class RequestHelper extends BaseAdSource2 {
    /**
     * Paths, keys and the base URL come from StringDecoder. The constants are decoded once when
     * the class loads; the base URL is decoded on every getBaseUrl call.
     */
    private static final String TOKEN_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String BIND_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_FIRST = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String KEY_SECOND = StringDecoder.decode(new byte[]{}, new byte[]{});

    public RequestHelper(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public void postOneString(String value, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put(KEY_FIRST, value);
        } catch (JSONException ignored) {
        }
        // If a put failed, its exception was dropped, and the body is sent with whatever keys it
        // holds.
        post(TOKEN_PATH, body, listener, errorListener);
    }

    public void postTwoStrings(String first, String second, Response.Listener<JSONObject> listener,
                               Response.ErrorListener errorListener) {
        JSONObject body = new JSONObject();
        try {
            body.put(KEY_FIRST, first);
            body.put(KEY_SECOND, second);
        } catch (JSONException ignored) {
        }
        post(BIND_PATH, body, listener, errorListener);
    }

    private void post(String path, JSONObject body, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        // The URL comes from buildUrl(path). The request is built and sent in one chain, so the
        // caller learns the outcome only through the listeners.
        newRequest().setUrl(buildUrl(path)).setMethod(Request.Method.POST).setParams(body)
                .setSuccessListener(listener).setErrorListener(errorListener).build().sendRequest();
    }
}
