/*
 * Gives subclasses the application context and a shared Volley request queue. Each subclass
 * supplies the tag used to group its requests. After release, cancelAll does nothing.
 */
package unnamed;

import android.content.Context;

import com.android.volley.RequestQueue;

public abstract class RequestQueueHolder {
    public Context context;
    public RequestQueue requestQueue;

    public abstract String createRequestTag();

    public RequestQueueHolder(Context context) {
        // The application context is kept, so the holder does not hold a shorter-lived context
        // such as an Activity alive.
        this.context = context.getApplicationContext();
        this.requestQueue = HttpClientProvider.getSharedQueue(this.context);
    }

    public void release() {
        if (this.requestQueue != null) {
            // Only this holder's reference is dropped; the shared queue is neither stopped nor
            // cleared.
            this.requestQueue = null;
        }
        this.context = null;
    }

    public void cancelAll(Object tag) {
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            // Volley cancels every queued request whose tag equals the given one.
            requestQueue.cancelAll(tag);
        }
    }

    public String getRequestTag() {
        return createRequestTag();
    }
}
