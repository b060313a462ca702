/*
 * Posts with zero delay to ThreadUtils3's background thread rather than running the task inline.
 */
package unnamed;

/**
 * 统计任务在后台线程执行
 */
public class AdAnalytics {
    public static void submit(Runnable task) {
        ThreadUtils3.postDelayedOnBackground(task, 0);
    }
}
