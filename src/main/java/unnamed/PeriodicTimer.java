package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * 可暂停的周期定时器：首次 initialDelay 后运行，之后每 period 运行一次；
 * 暂停时记下离下一次运行的剩余时间，恢复后从剩余时间继续
 */
public class PeriodicTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private long period;
    private long nextRunAt;
    private long remaining = -1;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            scheduleNext(period);
            task.run();
        }
    };

    public void schedule(Runnable task, long initialDelay, long period) {
        this.task = task;
        this.period = period;
        remaining = -1;
        scheduleNext(initialDelay);
    }

    public void pause() {
        if (task == null || remaining >= 0) {
            return;
        }
        handler.removeCallbacks(tick);
        remaining = Math.max(0, nextRunAt - SystemClock.uptimeMillis());
    }

    public void resume() {
        if (task == null || remaining < 0) {
            return;
        }
        long delay = remaining;
        remaining = -1;
        scheduleNext(delay);
    }

    private void scheduleNext(long delay) {
        handler.removeCallbacks(tick);
        nextRunAt = SystemClock.uptimeMillis() + delay;
        handler.postDelayed(tick, delay);
    }
}
