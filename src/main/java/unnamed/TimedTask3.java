/*
 * Races a caller's result against a main-looper timer that the constructor starts. The
 * AtomicBoolean lets exactly one side win, so the target is called once; complete and accept take
 * the same path.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Hands one value to its target: the value given to complete/accept, or the timeout value once the
 * given number of seconds has passed without one.
 */
public class TimedTask3<T> implements Callback3<T> {
    private final Callback3<T> target;
    private final T timeoutValue;
    /**
     * Set by whichever of complete or onTimeout runs first; later calls of either do nothing.
     */
    private final AtomicBoolean done = new AtomicBoolean(false);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutTask = this::onTimeout;
    private Runnable timeoutCallback;

    public TimedTask3(Callback3<T> target, long timeoutSeconds, T timeoutValue) {
        this.target = target;
        this.timeoutValue = timeoutValue;
        // The timer starts at construction, so a timeout of 0 fires on the next main-loop turn
        // unless a value arrives first.
        handler.postDelayed(timeoutTask, timeoutSeconds * 1000L);
    }

    public void setTimeoutCallback(Runnable timeoutCallback) {
        this.timeoutCallback = timeoutCallback;
    }

    public void complete(T value) {
        if (done.compareAndSet(false, true)) {
            handler.removeCallbacks(timeoutTask);
            // The target runs on the caller's thread, which need not be the main thread.
            target.accept(value);
        }
    }

    @Override
    public void accept(T value) {
        complete(value);
    }

    private void onTimeout() {
        if (done.compareAndSet(false, true)) {
            // Runs only on timeout, and before the target receives the timeout value.
            if (timeoutCallback != null) {
                timeoutCallback.run();
            }
            target.accept(timeoutValue);
        }
    }
}
