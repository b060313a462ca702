/*
 * A Volley JsonObjectRequest that adds nothing: all five arguments go to JsonObjectRequest, which
 * sends the JSON body and parses the reply as a JSONObject.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * 以 JSON 请求体直接发往竞价服务的请求
 */
public class BidJsonRequest extends JsonObjectRequest {
    public BidJsonRequest(int method, String url, JSONObject jsonRequest, Response.Listener<JSONObject> listener,
                          Response.ErrorListener errorListener) {
        super(method, url, jsonRequest, listener, errorListener);
    }
}
