/*
 * Spreads Runnables over a fixed pool of two HandlerThreads, sending each task to the worker whose
 * queue holds the fewest undispatched messages. start() must run first, because it creates the
 * threads and fills the handler array that the posting methods and removeCallbacks read. Each
 * WorkerHandler raises its count when a message is queued and lowers it when the message is
 * dispatched, and leastBusyHandler compares those counts.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

public class HandlerThreadPool {
    private static final int POOL_SIZE = 2;
    private static final String ENCODED_VALUE = StringDecoder.decode(new byte[]{},
            new byte[]{});
    private final WorkerHandler[] handlers = new WorkerHandler[POOL_SIZE];

    public void post(Runnable r) {
        postOrRun(r, false);
    }

    // Runs the task inline when already on the chosen handler's thread, unless forcePost is set.
    public void postOrRun(Runnable r, boolean forcePost) {
        if (r == null) {
            return;
        }
        Handler handler = leastBusyHandler();
        if (handler != null) {
            // Comparing loopers tells whether the caller is already on the chosen worker's thread;
            // in that case the task runs synchronously and finishes before this method returns.
            if (Looper.myLooper() == handler.getLooper() && !forcePost) {
                r.run();
            } else {
                handler.post(r);
            }
        }
    }

    public void postDelayed(Runnable r, long delayMillis) {
        if (r == null) {
            return;
        }
        Handler handler = leastBusyHandler();
        if (handler != null) {
            handler.postDelayed(r, delayMillis);
        }
    }

    public void removeCallbacks(Runnable r) {
        if (r == null) {
            return;
        }
        // A task may have been queued on any worker, so it is removed from every handler.
        for (Handler handler : handlers) {
            handler.removeCallbacks(r);
        }
    }

    /**
     * Scans with a strict less-than, so ties keep the earlier slot. Pending counts {2, 1} pick
     * slot 1, and counts {1, 1} pick slot 0.
     */
    private WorkerHandler leastBusyHandler() {
        WorkerHandler handler = null;
        if (handlers.length > 0) {
            handler = handlers[0];
            for (WorkerHandler candidate : handlers) {
                if (WorkerHandler.getPending(candidate) < WorkerHandler.getPending(handler)) {
                    handler = candidate;
                }
            }
        }
        return handler;
    }

    public void start() {
        for (int i = 0; i < POOL_SIZE; i++) {
            HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[]{},
                    new byte[]{}) + i);
            thread.start();
            handlers[i] = new WorkerHandler(thread.getLooper());
        }
    }

    // Handler that counts messages queued but not yet dispatched.
    public static class WorkerHandler extends Handler {
        private int pending = 0;

        public WorkerHandler(Looper looper) {
            super(looper);
        }

        public static int getPending(WorkerHandler handler) {
            return handler.pending;
        }

        @Override
        public void dispatchMessage(Message msg) {
            super.dispatchMessage(msg);
            // The count drops only after the callback returns, so a running task still counts
            // toward this worker's load.
            pending--;
        }

        @Override
        public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
            // Handler.post and postDelayed both go through sendMessageAtTime, so every task the
            // pool queues raises this count.
            pending++;
            return super.sendMessageAtTime(msg, uptimeMillis);
        }
    }
}
