/*
 * Posts JSON bodies through one shared Volley RequestQueue taken from HttpClientProvider.
 * getInstance lazily creates the single RemoteSender with double-checked locking. The queue is
 * fetched on the first send, using the application context. The short send overload logs each
 * response or error together with its URL through AppLogger2.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/**
 * 把广告事件 JSON POST 到给定地址
 */
public class RemoteSender {
    /**
     * volatile, so any thread that sees a non-null instance also sees it fully constructed.
     */
    private static volatile RemoteSender instance;
    private RequestQueue queue;

    public static RemoteSender getInstance() {
        if (instance == null) {
            synchronized (RemoteSender.class) {
                if (instance == null) {
                    instance = new RemoteSender();
                }
            }
        }
        return instance;
    }

    public void send(Context context, String url, JSONObject body) {
        send(context, url, body,
                response -> AppLogger2.debug(null, url + " " + response),
                error -> AppLogger2.error(null, url + " " + error));
    }

    /**
     * synchronized, so concurrent first sends fetch the queue only once. add returns at once, and
     * the listeners are called later when the request completes.
     */
    public synchronized void send(Context context, String url, JSONObject body,
                                  Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        if (queue == null) {
            queue = HttpClientProvider.getSharedQueue(context.getApplicationContext());
        }
        queue.add(new JsonObjectRequest(Request.Method.POST, url, body, listener, errorListener));
    }
}
