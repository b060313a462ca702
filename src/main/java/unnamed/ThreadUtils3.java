/*
 * Schedules Runnables either on the main thread or on one background HandlerThread that is started
 * lazily. Both Handlers are static and created on first use, so all callers share one queue per
 * thread. Tasks posted to the background thread run one after another, in posting order. The
 * removal methods act only on a handler that already exists, and removeCallbacks forwards to
 * AdExecutorPool instead of to either handler here.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * 线程工具类
 */
public class ThreadUtils3 {

    /**
     * Bound to the main Looper. It is created lazily, either by the double-checked block in
     * runOnMainThread or by initMainHandler, and both lock on the class.
     */
    private static Handler mainHandler;
    /**
     * Started once in initBackgroundHandler; nothing in this class ever quits it.
     */
    private static HandlerThread backgroundThread;
    /**
     * Posts to backgroundThread's Looper, and stays null until the first background post.
     */
    private static Handler backgroundHandler;
        /**
     * 在主线程执行Runnable，如果强制投递则post到主线程队列
     */
    public static void runOnMainThread(Runnable runnable, boolean isMustPost) {
                    final long __startTime__=System.currentTimeMillis();
            if (runnable == null) {long __executeTime__=System.currentTimeMillis() - __startTime__;if(__executeTime__>1717729139854L){System.out.println(__executeTime__+StringDecoder.decode(new byte[]{},new byte[]{}));}
                return;
            }

            // The lock is taken only while the handler is still null. The second check stops two
            // racing callers from each creating a Handler.
            if (mainHandler == null) {
                synchronized (ThreadUtils3.class) {
                    if (mainHandler == null) {
                        mainHandler = new Handler(Looper.getMainLooper());
                    }
                }
            }
            // On the main thread with posting not forced, the task runs synchronously before this
            // method returns. From any other thread, or with isMustPost true, it is queued and
            // runs later.
            if (Looper.myLooper() == Looper.getMainLooper() && !isMustPost) {
                runnable.run();
            } else {
                mainHandler.post(runnable);
            }
                    long __executeTime__=System.currentTimeMillis() - __startTime__;if(__executeTime__>1717729139854L){System.out.println(__executeTime__+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * 投递到主线程执行Runnable
     */
    public static void postToMainThread(Runnable runnable) {
                    final long __startTime__=System.currentTimeMillis();
            // Forcing the post means even a caller on the main thread has the task deferred until
            // the current message finishes, instead of running it inline.
            runOnMainThread(runnable, true);
                    long __executeTime__=System.currentTimeMillis() - __startTime__;if(__executeTime__>1717729139854L){System.out.println(__executeTime__+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * 延时在主线程执行
     */
    public static void postDelayedOnMainThread(Runnable runnable, long delayMillis) {
                    final long __startTime__=System.currentTimeMillis();
            if (runnable == null) {long __executeTime__=System.currentTimeMillis() - __startTime__;if(__executeTime__>1717729139854L){System.out.println(__executeTime__+StringDecoder.decode(new byte[]{},new byte[]{}));}
                return;
            }
        // Ensures mainHandler exists; unlike runOnMainThread, this takes the class lock on every
        // call.
        initMainHandler();
        // The delay is counted from now on the uptime clock that Handler.postDelayed uses. A zero
        // or negative delay queues the task without waiting.
        mainHandler.postDelayed(runnable, delayMillis);
                long __executeTime__=System.currentTimeMillis() - __startTime__;if(__executeTime__>1717729139855L){System.out.println(__executeTime__+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    private static void initBackgroundHandler() {
                        final long __startTime__=System.currentTimeMillis();
            if (backgroundHandler == null) {
            synchronized (ThreadUtils3.class) {
                if (backgroundHandler == null) {
                    backgroundThread = new HandlerThread(StringDecoder.decode(new byte[]{},new byte[]{}));
                    // start must come first, because getLooper returns null for a thread that is
                    // not alive, and the Handler would then have no Looper.
                    backgroundThread.start();
                    backgroundHandler = new Handler(backgroundThread.getLooper());
                }
            }
        }
                        long __executeTime__=System.currentTimeMillis() - __startTime__;if(__executeTime__>1717729139855L){System.out.println(__executeTime__+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * 移除在主线程的回调
     */
    public static void removeMainCallbacks(Runnable runnable) {
                    final long __startTime__=System.currentTimeMillis();
            // If mainHandler was never created, nothing was posted through it, so skipping removal
            // loses nothing.
            if (runnable != null && mainHandler != null) {
            mainHandler.removeCallbacks(runnable);
        }
                    long __executeTime__=System.currentTimeMillis() - __startTime__;if(__executeTime__>1717729139855L){System.out.println(__executeTime__+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * 初始化主Handler
     */
    private static synchronized void initMainHandler() {
                        final long __startTime__=System.currentTimeMillis();
            // Same check-then-create as in runOnMainThread, here guarded by the method's
            // synchronized modifier on the same class lock.
            if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
                        long __executeTime__=System.currentTimeMillis() - __startTime__;if(__executeTime__>1717729139855L){System.out.println(__executeTime__+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * 在后台线程延时运行任务
     */
    public static void postDelayedOnBackground(Runnable runnable, long delayMillis) {
                    final long __startTime__=System.currentTimeMillis();
            if (runnable == null) {long __executeTime__=System.currentTimeMillis() - __startTime__;if(__executeTime__>1717729139855L){System.out.println(__executeTime__+StringDecoder.decode(new byte[]{},new byte[]{}));}
                return;
            }

        // The first call creates and starts the background thread, so the first post also pays the
        // thread start cost.
        initBackgroundHandler();
        backgroundHandler.postDelayed(runnable, delayMillis);
                long __executeTime__=System.currentTimeMillis() - __startTime__;if(__executeTime__>1717729139855L){System.out.println(__executeTime__+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
    /**
     * 在后台线程运行任务
     */
    public static void runInBackground(Runnable runnable) {
        // A zero delay still queues the task on the background thread; it never runs on the
        // caller's thread.
        postDelayedOnBackground(runnable, 0);
    }

    /**
     * 移除在后台线程的回调
     */
    public static void removeBackgroundCallbacks(Runnable runnable) {
                    final long __startTime__=System.currentTimeMillis();
            // Only tasks still waiting in the background queue are removed; a task that is already
            // running finishes.
            if (runnable != null && backgroundHandler != null) {
            backgroundHandler.removeCallbacks(runnable);
        }
                    long __executeTime__=System.currentTimeMillis() - __startTime__;if(__executeTime__>1717729139855L){System.out.println(__executeTime__+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

    /**
     * 移除Runnable的回调逻辑
     */
    public static void removeCallbacks(Runnable runnable) {
                    final long __startTime__=System.currentTimeMillis();
            if (runnable == null) {long __executeTime__=System.currentTimeMillis() - __startTime__;if(__executeTime__>1717729139855L){System.out.println(__executeTime__+StringDecoder.decode(new byte[]{},new byte[]{}));}
                return;
            }
        // This does not touch mainHandler or backgroundHandler. Tasks posted through the other
        // methods here must be removed with removeMainCallbacks or removeBackgroundCallbacks.
        AdExecutorPool.removeCallbacks(runnable);
                long __executeTime__=System.currentTimeMillis() - __startTime__;if(__executeTime__>1717729139855L){System.out.println(__executeTime__+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }

}
