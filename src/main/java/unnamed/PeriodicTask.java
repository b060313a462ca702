/*
 * Runs a task repeatedly on the main thread through a Handler that posts a single tick message,
 * and ties that schedule to lifecycle callbacks. onStart fires the first tick after the configured
 * delay or at once. Each tick runs the task and queues the next one after the interval. onPause
 * and onCreate drop pending ticks, and onResume restarts the cycle one interval later if nothing
 * is queued.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

/**
 * @Desc: 周期任务维护类
 */
public abstract class PeriodicTask implements LifecycleListener, Runnable {
    private static final int MESSAGE_TICK = 1;
    public static final int DEFAULT_INTERVAL = 10 * 1000;

    private int interval = DEFAULT_INTERVAL;
    private long delay = 0;
    private boolean stopped;


    public Handler handler = new TickHandler(Looper.getMainLooper());

    public final class TickHandler extends Handler{

        @Override
        public void handleMessage(@NonNull Message msg) {
            // The delay is cleared once a tick runs, so a later onStart ticks at once instead of
            // waiting again.
            setDelayFor(PeriodicTask.this, 0);
            PeriodicTask.this.run();

            // The interval is read at each tick, so setInterval takes effect from the next
            // scheduling; the default is 10000 ms.
            sendEmptyMessageDelayed(MESSAGE_TICK, getInterval(PeriodicTask.this));
        }

        private TickHandler(@NonNull Looper looper) {
            super(looper);
        }
    }


    public static long setDelayFor(PeriodicTask g, long delay) {
        return g.delay = delay;
    }

    public static int getInterval(PeriodicTask g) {
        return g.interval;
    }

    @Override
    public void onCreate() {
        stopped = true;

        handler.removeMessages(MESSAGE_TICK);
    }

    @Override
    public void onStart() {
        if (delay > 0) {
            handler.sendEmptyMessageDelayed(MESSAGE_TICK, delay);
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delay);
        } else {
            handler.sendEmptyMessage(MESSAGE_TICK);
        }
    }

    public void setDelay(long delay) {
        this.delay = delay;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    @Override
    public void onPause() {
        handler.removeMessages(MESSAGE_TICK);
        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onResume() {
        // This check keeps a second chain of ticks from starting while a tick is already queued.
        if (!handler.hasMessages(MESSAGE_TICK)) {
            handler.sendEmptyMessageDelayed(MESSAGE_TICK, interval);
        }
        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
