/*
 * Turns the body text into a JSONObject and queues a Volley POST on the shared queue. The reply
 * goes through parse to the callback; any failure reaches the callback as message text.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Posts a JSON body to the anti-addiction server and hands the parsed answer, or the error text, to the callback.
 */
public class DefaultJsonRequest<T> {

    public void postRequest(Context context, String url, String json, ResultCallback3<T> callback) {
        JSONObject body;
        try {
            body = new JSONObject(json);
        } catch (JSONException e) {
            // Malformed body text fails at once, and nothing is sent.
            callback.onFail(e.getMessage());
            return;
        }
        // A missing error message reaches onFail as the text 'null'.
        JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST, url, body,
                response -> callback.onSuccess(parse(response)),
                error -> callback.onFail(String.valueOf(error.getMessage())));
        HttpClientProvider.getSharedQueue(context).add(request);
    }

    /** The answer as the caller wants it; the JSON object itself by default. */
    @SuppressWarnings("unchecked")
    protected T parse(JSONObject response) {
        // An unchecked cast: unless a subclass overrides this for its T, a caller expecting
        // another type gets a ClassCastException where it uses the result.
        return (T) response;
    }
}
