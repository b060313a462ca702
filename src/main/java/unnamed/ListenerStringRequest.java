/*
 * Volley request whose body is decoded to a String and handed to a listener. cancel() drops the
 * listener under a lock, so a response arriving after cancellation is discarded without a
 * callback.
 */
package unnamed;

import com.android.volley.Response;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.toolbox.HttpHeaderParser;

import java.io.UnsupportedEncodingException;

public class ListenerStringRequest extends Request<String> {

    private final Object lock = new Object();

    @Nullable
    @GuardedBy("mLock")
    private Response.Listener<String> listener;

    public ListenerStringRequest(String url, Response.Listener<String> listener, @Nullable Response.ErrorListener errorListener) {
       // Method 0 is Volley's GET.
       this(0,url,listener,errorListener);
    }

    public ListenerStringRequest(int method, String url, Response.Listener<String> listener, @Nullable Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            // The charset comes from the Content-Type header, with Volley's default when none is
            // named; an unsupported name falls back to the platform default.
            parsed = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
    }

    @Override
    public void cancel() {
        super.cancel();
        synchronized (lock) {
            listener = null;
        }
    }

    @Override
    public void deliverResponse(String response) {
        Response.Listener<String> listener;
        synchronized (lock) {
            // The listener is copied under the lock and called outside it, so a concurrent cancel
            // cannot null it between check and call, and the callback never runs while holding the
            // lock.
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
