/*
 * Builds Volley RequestQueues that send HTTP through an OkHttp-backed stack, with a disk cache in
 * a subdirectory of the app cache directory. newRequestQueue makes a new started queue on each
 * call. The two getInstance methods lazily create and then reuse separate shared queues, one built
 * from the application returned by AppHelper and one from the first context passed in. Both are
 * synchronized on the class, so only one queue of each kind is ever created.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

import okhttp3.OkHttpClient;

public class RequestQueueProvider {

    private static RequestQueue queue;
    private static RequestQueue applicationQueue;
    private static RequestQueue contextQueue;

    private RequestQueueProvider() {
        // no instance
    }

    public static RequestQueue newRequestQueue(Context context, int threadPool) {

        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{},
                new byte[]{}));

        OkHttpClient client = new OkHttpClient.Builder().build();

        OkHttpStack okHttpStack = new OkHttpStack(client);

        BasicNetwork network = new BasicNetwork(okHttpStack);

        // Responses are delivered through AsyncTask.SERIAL_EXECUTOR, one at a time on a background
        // thread rather than on the main thread; threadPool sets the number of network dispatcher
        // threads.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threadPool, new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR));

        // start launches the cache and network dispatcher threads; without it, queued requests are
        // never processed.
        queue.start();

        return queue;

    }

    public static synchronized RequestQueue getInstance() {
        if (applicationQueue == null) {
            Application application = AppHelper.getApplication();
            // Min of Available & Capped Threads | Avail - Main
            int threads = Math.min(4, Runtime.getRuntime().availableProcessors() - (1));
            applicationQueue = newRequestQueue(application, threads);
        }
        return applicationQueue;
    }

    public static synchronized RequestQueue getInstance(Context context) {
        // Max of 6 & Avail - Main
        int threads = Math.max(6, Runtime.getRuntime().availableProcessors() - (1));
        if (contextQueue == null) {
            contextQueue = newRequestQueue(context, threads);
        }
        return contextQueue;
    }
}
