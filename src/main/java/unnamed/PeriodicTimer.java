/*
 * Runs a task repeatedly through one main-thread Handler: schedule starts the loop, and pause and
 * resume stop and restart it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * 可暂停的周期定时器：首次 initialDelay 后运行，之后每 period 运行一次；
 * 暂停时停止计时并立即运行一次（结算暂停前的时段），恢复后重新按 period 计时
 */
public class PeriodicTimer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private long period;
    private boolean paused;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Reposting before running queues the next tick even if the task throws, and the
            // spacing counts from the start of each run.
            handler.postDelayed(this, period);
            task.run();
        }
    };

    public void schedule(Runnable task, long initialDelay, long period) {
        this.task = task;
        this.period = period;
        paused = false;
        // Drops any tick left from an earlier schedule, so only one loop runs at a time.
        handler.removeCallbacks(tick);
        handler.postDelayed(tick, initialDelay);
    }

    public void pause() {
        if (task == null || paused) {
            return;
        }
        paused = true;
        handler.removeCallbacks(tick);
        task.run();
    }

    public void resume() {
        if (task == null || !paused) {
            return;
        }
        paused = false;
        handler.postDelayed(tick, period);
    }
}
