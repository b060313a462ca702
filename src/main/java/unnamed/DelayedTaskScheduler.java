/*
 * Sends runnables to the main thread, now or after a delay, to a background thread after a delay,
 * or to AdExecutorPool. Most of these calls go through ThreadUtils3.
 */
package unnamed;

/**
 * 任务调度：主线程投递、后台线程延时执行、线程池执行
 */
public class DelayedTaskScheduler {

    public static void post(Runnable runnable) {
        ThreadUtils3.postToMainThread(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils3.postDelayedOnMainThread(runnable, delayMillis);
    }

    public static void runDelayed(Runnable runnable, long delayMillis) {
        postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        // Only main-thread posts are removed; work from scheduleDelayed is cancelled with
        // cancelScheduled.
        ThreadUtils3.removeMainCallbacks(runnable);
    }

    public static void schedule(Runnable runnable) {
        schedule(runnable, false);
    }

    public static void schedule(Runnable runnable, boolean isMustPost) {
        // isMustPost goes to ThreadUtils3 unchanged; schedule(runnable) passes false.
        ThreadUtils3.runOnMainThread(runnable, isMustPost);
    }

    public static void postWithFlag(Runnable runnable, boolean isMustPost) {
        schedule(runnable, isMustPost);
    }

    public static void scheduleDelayed(Runnable runnable) {
        // No delay, but the runnable still runs on the background thread rather than the caller's.
        scheduleDelayed(runnable, 0);
    }

    public static void scheduleDelayed(Runnable runnable, long delayMillis) {
        ThreadUtils3.postDelayedOnBackground(runnable, delayMillis);
    }

    public static void cancelScheduled(Runnable runnable) {
        ThreadUtils3.removeBackgroundCallbacks(runnable);
    }

    public static void execute(Runnable runnable) {
        AdExecutorPool.execute(runnable);
    }
}
