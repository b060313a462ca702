/*
 * Sends session calls to the API base that AppCore's config resolves: fetch the session state,
 * submit an entry, or delete one by id. All three go through send, which builds a request from the
 * base class with the JSON body and method 1. Only fetchSession passes listeners, so submit and
 * delete go out with no result or error callback.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

/** The session's calls to the maker's server: fetch the session state, submit or delete an entry. */
public class SessionRequest extends BaseAdSource2 {
    private static final String PATH_SESSION = "/session";
    private static final String PATH_SUBMIT = "/session/entry";
    private static final String PATH_DELETE = "/session/entry/delete";

    public SessionRequest(Context context) {
        super(context);
    }

    @Override
    public String getBaseUrl() {
        // Falls back to an empty base when AppCore has no config.
        return AppCore.getConfig() != null ? AppCore.getConfig().resolveApiBase() : "";
    }

    public void fetchSession(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        send(PATH_SESSION, new JSONObject(), listener, errorListener);
    }

    public void submitEntry(int id, String data) {
        JSONObject params = new JSONObject();
        try {
            params.put("id", id);
            params.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(PATH_SUBMIT, params, null, null);
    }

    public void deleteEntry(int id) {
        JSONObject params = new JSONObject();
        try {
            params.put("id", id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(PATH_DELETE, params, null, null);
    }

    private void send(String path, JSONObject params, Response.Listener<JSONObject> listener,
                      Response.ErrorListener errorListener) {
        // Method 1 is Volley's POST; the path is joined to the base by buildUrl.
        newRequest()
                .setUrl(buildUrl(path))
                .setParams(params)
                .setSuccessListener(listener)
                .setErrorListener(errorListener)
                .setMethod(1)
                .build()
                .sendRequest();
    }
}
