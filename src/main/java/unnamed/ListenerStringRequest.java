package unnamed;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import com.android.volley.Request;

import java.io.UnsupportedEncodingException;

public class ListenerStringRequest extends Request<String> {

    private final Object lock = new Object();

    @Nullable
    @GuardedBy("mLock")
    private Callbacks2.SuccessCallback<String> listener;

    public ListenerStringRequest(String url, Callbacks2.SuccessCallback<String> listener, @Nullable Callbacks2.ErrorCallback errorListener) {
       this(0,url,listener,errorListener);
    }

    public ListenerStringRequest(int method, String url, Callbacks2.SuccessCallback<String> listener, @Nullable Callbacks2.ErrorCallback errorListener) {
        super(method, url, errorListener);
        this.listener = listener;
    }

    @Override
    public Callbacks2<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;
        try {
            parsed = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            parsed = new String(response.data);
        }
        return Callbacks2.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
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
        Callbacks2.SuccessCallback<String> listener;
        synchronized (lock) {
            listener = this.listener;
        }
        if (listener != null) {
            listener.onResponse(response);
        }
    }
}
