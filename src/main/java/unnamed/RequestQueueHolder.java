package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

public abstract class RequestQueueHolder {
    public Context mContext;
    public RequestQueue mRequestQueue;

    public abstract String createRequestTag();

    public RequestQueueHolder(Context context) {
        this.mContext = context.getApplicationContext();
        this.mRequestQueue = HttpClientProvider.getSharedQueue(this.mContext);
    }

    public void release() {
        if (this.mRequestQueue != null) {
            this.mRequestQueue = null;
        }
        this.mContext = null;
    }

    public void cancelAll(Object tag) {
        RequestQueue requestQueue = this.mRequestQueue;
        if (requestQueue != null) {
            requestQueue.cancelAll(tag);
        }
    }

    public String getRequestTag() {
        return createRequestTag();
    }
}
