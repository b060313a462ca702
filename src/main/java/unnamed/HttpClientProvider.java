/*
 * Builds Volley request queues that keep a disk cache in a subdirectory of the app cache directory
 * and send requests over a HurlStack network, and offers a bounded thread pool with a serial
 * executor on top of it. Two queues are created lazily, once each: the shared queue, whose thread
 * count is clamped to 4–6 and which keeps Volley's default delivery, and the configured queue,
 * which delivers responses through serialExecutor. SerialExecutor passes each task to the pool
 * only after the previous one has finished, so those deliveries run in submission order on pool
 * threads. Both getters are synchronized on the class, so concurrent first calls still build only
 * one queue each.
 */
package unnamed;

import android.content.Context;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class HttpClientProvider {
    private HttpClientProvider() {
    }

    /**
     * Pool sizes follow the core count; with 4 cores, corePoolSize is 5 and maxPoolSize is 9.
     */
    private static final int cpuCount = Runtime.getRuntime().availableProcessors();
    private static final int corePoolSize = cpuCount + 1;
    private static final int maxPoolSize = cpuCount * 2 + 1;
    private static final int minParallelism = 1;

    /**
     * Names each new pool thread with a fixed prefix plus a counter that starts at 1 and is
     * atomic, so threads created concurrently never share a suffix.
     */
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        private final AtomicInteger threadCounter = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
        long startTime = System.currentTimeMillis();
        Thread thread = new Thread(r, StringDecoder.decode(new byte[]{}, new byte[]{}) + threadCounter.getAndIncrement());
        long elapsed = System.currentTimeMillis() - startTime;if ( elapsed > 1717729139831L) { System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
            return thread;
        }
    };

    private static RequestQueue sharedQueue;
    /**
     * ThreadPoolExecutor adds threads beyond the core size only when this 128-slot queue is full;
     * once maxPoolSize threads are busy and the queue is full, further submissions are rejected.
     */
    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(128);

    public static final Executor serialExecutor = new SerialExecutor();

    /**
     * Threads above the core size are discarded after one idle second.
     */
    private static final Executor threadPoolExecutor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 1, TimeUnit.SECONDS, workQueue, threadFactory);

    private static RequestQueue configuredQueue;
    /**
     * Read only on the first getConfiguredQueue call; changing it afterwards does not affect the
     * queue already built.
     */
    private static int requestThreadCount = 3;

    // Deletes the marker file if present, otherwise creates it.
    private static void toggleMarkerFile(final File cacheDir) {
        long startTime = System.currentTimeMillis();
        ThreadUtils3.removeCallbacks(() -> {
        long taskStart = System.currentTimeMillis();
            File marker = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (marker.exists()) {
                marker.delete();
            } else {
                try {
                    marker.createNewFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        long taskElapsed = System.currentTimeMillis() - taskStart;if ( taskElapsed > 1717729139832L) { System.out.println( taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        });
        long elapsed = System.currentTimeMillis() - startTime;if ( elapsed > 1717729139832L) { System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
    }

    /**
     * Each call builds and starts a separate queue that the caller owns, though every queue uses
     * the same cache directory.
     */
    public static RequestQueue newRequestQueue(Context context, int threads) {
        long startTime = System.currentTimeMillis();
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        HurlStack stack = new HurlStack();
        BasicNetwork network = new BasicNetwork(stack);
        // Passing an ExecutorDelivery over serialExecutor makes responses arrive on pool threads,
        // one at a time, instead of through Volley's main-thread delivery.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, threads, new ExecutorDelivery(serialExecutor));
        // start() launches the cache and network dispatcher threads; until it runs, added requests
        // are never processed.
        queue.start();
        long elapsed = System.currentTimeMillis() - startTime;if ( elapsed > 1717729139832L) { System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return queue;
    }

    /**
     * Lazily creates the shared queue on the first call and returns that same instance afterwards.
     */
    public synchronized static RequestQueue getSharedQueue(Context context) {
        long startTime = System.currentTimeMillis();
        if (sharedQueue == null) {
            sharedQueue = createSharedQueue(context);
        }
        RequestQueue requestQueue = sharedQueue;
        long elapsed = System.currentTimeMillis() - startTime;if ( elapsed > 1717729139832L) { System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return requestQueue;
    }

    public static Executor getExecutor() {
        long startTime = System.currentTimeMillis();
        Executor executor = threadPoolExecutor;
        long elapsed = System.currentTimeMillis() - startTime;if ( elapsed > 1717729139832L) { System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return executor;
    }

    private static RequestQueue createSharedQueue(Context context) {
        long startTime = System.currentTimeMillis();
        BasicNetwork network = new BasicNetwork(new HurlStack());
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The thread count is maxPoolSize clamped to the range 4–6: 1 core gives max(3,4)=4, 2
        // cores give 5, and 4 cores give min(6,9)=6.
        RequestQueue queue = new RequestQueue(new DiskBasedCache(cacheDir), network, Math.min(6, Math.max(maxPoolSize, 4)));
        queue.start();
        long elapsed = System.currentTimeMillis() - startTime;if ( elapsed > 1717729139832L) { System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return queue;
    }

    /**
     * Like getSharedQueue, but the queue is built through newRequestQueue with requestThreadCount
     * threads and serial delivery.
     */
    public synchronized static RequestQueue getConfiguredQueue(Context context) {
        long startTime = System.currentTimeMillis();
        if (configuredQueue == null) {
            configuredQueue = newRequestQueue(context, requestThreadCount);
        }
        RequestQueue result = configuredQueue;
        long elapsed = System.currentTimeMillis() - startTime;if ( elapsed > 1717729139832L) { System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        return result;
    }

    // Runs queued tasks one after another on the shared thread pool.
    public static class SerialExecutor implements Executor {
        /**
         * Holds wrapped tasks that are waiting; it is touched only inside the synchronized execute
         * and scheduleNext.
         */
        public final ArrayDeque<Runnable> taskQueue = new ArrayDeque<>();
        /**
         * The wrapper currently handed to the pool, or null when the executor is idle.
         */
        public Runnable activeTask;

        private SerialExecutor() {
        }

        @Override
        public synchronized void execute(final Runnable task) {
        long startTime = System.currentTimeMillis();
            // The wrapper calls scheduleNext in finally, so the next task still starts even if
            // this one throws.
            taskQueue.offer(new Runnable() {
                @Override
                public void run() {
        long taskStart = System.currentTimeMillis();
                    try {
                        task.run();
                    } finally {
                        scheduleNext();
        long taskElapsed = System.currentTimeMillis() - taskStart;if ( taskElapsed > 1717729139831L) { System.out.println( taskElapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
                    }
                }
            });
            // Starts the chain only when idle; otherwise the running wrapper's finally picks up
            // this task.
            if (activeTask == null) {
                scheduleNext();
            }
        long elapsed = System.currentTimeMillis() - startTime;if ( elapsed > 1717729139831L) { System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }

        public synchronized void scheduleNext() {
        long startTime = System.currentTimeMillis();
            // Polling an empty deque sets activeTask to null, which marks the executor idle for
            // the next execute call.
            if ((activeTask = taskQueue.poll()) != null) {
                getExecutor().execute(activeTask);
            }
        long elapsed = System.currentTimeMillis() - startTime;if ( elapsed > 1717729139831L) { System.out.println( elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); }
        }
    }
}
