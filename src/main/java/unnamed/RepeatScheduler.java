/*
 * Keeps one pending Runnable per int id in a SparseArray and posts it on a Handler bound to the
 * main looper. Scheduling an id cancels any earlier task with that id, so at most one task is
 * pending per id. A repeating task reposts itself before calling onTick, while a one-shot task
 * drops its entry first.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

/** Runs a callback after a delay and then at an interval on the main thread until it is cancelled. */
public class RepeatScheduler {

    public interface Callback {
        void onTick(int taskId);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final SparseArray<Runnable> tasks = new SparseArray<>();

    public void schedule(final int id, long delayMillis, final long intervalMillis, final boolean repeat, final Callback callback) {
        // Replaces instead of stacking: an earlier task with the same id is removed before the new
        // one is posted.
        cancel(id);
        Runnable tick = new Runnable() {
            @Override
            public void run() {
                if (repeat) {
                    // Reposting before the callback lets the callback stop the series with
                    // cancel(id), which removes the run just posted. For example, delay 1000 and
                    // interval 500 tick at about 1000, 1500 and 2000 ms.
                    handler.postDelayed(this, intervalMillis);
                } else {
                    // Removed before the callback, so onTick may schedule the same id again
                    // without the new task's entry being dropped afterwards.
                    tasks.remove(id);
                }
                callback.onTick(id);
            }
        };
        tasks.put(id, tick);
        handler.postDelayed(tick, delayMillis);
    }

    public void cancel(int id) {
        Runnable tick = tasks.get(id);
        if (tick != null) {
            handler.removeCallbacks(tick);
            tasks.remove(id);
        }
    }
}
