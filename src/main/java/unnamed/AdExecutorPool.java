/*
 * Lazily creates one shared pool on first use; every entry point goes through getExecutor, while
 * removeCallbacks never creates it.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 后台线程池
 */
public class AdExecutorPool {

    private static volatile ThreadPoolExecutor executor;

    public static ExecutorService getExecutor() {
        if (executor == null) {
            synchronized (AdExecutorPool.class) {
                if (executor == null) {
                    // Example: 8 processors give 8 threads, 1 processor gives 2. The unbounded
                    // queue means no thread beyond the core count is ever started and submissions
                    // are never rejected for lack of room; idle core threads exit after 30
                    // seconds.
                    int cores = Math.max(2, Runtime.getRuntime().availableProcessors());
                    ThreadPoolExecutor pool = new ThreadPoolExecutor(cores, cores, 30L, TimeUnit.SECONDS,
                            new LinkedBlockingQueue<Runnable>());
                    pool.allowCoreThreadTimeOut(true);
                    executor = pool;
                }
            }
        }
        return executor;
    }

    public static ExecutorService getInstance() {
        return getExecutor();
    }

    public static void execute(Runnable runnable) {
        if (runnable != null) {
            getExecutor().execute(runnable);
        }
    }

    public static void runAsync(Runnable runnable) {
        execute(runnable);
    }

    /**
     * 移除尚未开始执行的任务
     */
    public static void removeCallbacks(Runnable runnable) {
        if (runnable != null && executor != null) {
            // Works only on the same Runnable instance still waiting in the queue; a task that has
            // started keeps running.
            executor.remove(runnable);
        }
    }
}
