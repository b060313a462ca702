/*
 * Counts time in segments toward a fixed duration. It calls onTick at each period boundary and
 * calls onFinish once the accumulated time reaches the duration. A segment runs from lastStartTime
 * until the next tick or pause, and is then folded into accumulatedTime. start opens a segment and
 * posts an immediate tick. pause and cancel remove pending ticks. The handler body and the
 * instance methods all lock on the timer. The static accessors read or write the same fields for
 * callers outside the class.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

/**
 * 间隔定时器，支持暂停和恢复功能
 */
public abstract class IntervalTimer {
    /**
     * The only message code used. Removing messages by this code drops every pending tick.
     */
    private static final int MSG_TICK = 1;

    /**
     * 定时器的总时长
     */
    private final long duration;

    /**
     * 定时器的时间间隔
     */
    private final long period;

    /**
     * 上次开始计时的时间
     */
    private long lastStartTime;
    
    /**
     * 累计计时时间
     */
    private long accumulatedTime = 0;
    
    /**
     * 是否已暂停
     */
    private boolean paused = false;
    
    /**
     * Created without a looper argument, so it binds to the looper of the thread that constructs
     * the timer, and the callbacks run on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            long startTime = System.currentTimeMillis();
            try {
                synchronized (IntervalTimer.this) {
                    // A tick that was already queued when pause or cancel ran does nothing here,
                    // so no callback fires while paused.
                    if (!paused) {
                        // 更新累计时间
                        long now = SystemClock.elapsedRealtime();
                        long timeDiff = now - lastStartTime;
                        lastStartTime = now;
                        accumulatedTime += timeDiff;
                        
                        // Once the accumulated time reaches the duration, onFinish fires and no
                        // further tick is posted, which ends the run.
                        if (duration <= accumulatedTime) {
                            onFinish(accumulatedTime);
                        } else {
                            onTick(accumulatedTime);
                            long timeToEnd = duration - accumulatedTime;
                            // Far from the end, the next tick is aligned to the next multiple of
                            // period. For period 1000 and accumulated 2300 the delay is about 700,
                            // less any time onTick took, so the tick lands at 3000. Near the end,
                            // for example duration 5000 and accumulated 4600, the delay is the
                            // remaining 400, so the final tick lands on the duration.
                            if (timeToEnd > period) {
                                long delayToNextTick = lastStartTime + period - SystemClock.elapsedRealtime() - (accumulatedTime % period);
                                timeToEnd = delayToNextTick;
                            }
                            while (timeToEnd < 0) timeToEnd += period;
                            sendMessageDelayed(obtainMessage(MSG_TICK), timeToEnd);
                        }
                    }
                }
            } finally {
                long timeUsed = System.currentTimeMillis() - startTime; if (timeUsed > 1717729138920L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    };

    public IntervalTimer(long duration, long period) {
        this.duration = duration;
        this.period = period;
    }

    // 获取period
    public static long getPeriod(IntervalTimer timer) {
        long startTime = System.currentTimeMillis();
        long resultValue = timer.period; long timeUsed = System.currentTimeMillis() - startTime; if (timeUsed > 1717729138920L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return resultValue;
    }
    
    public static long getLastStartTime(IntervalTimer timer) {
        long startTime = System.currentTimeMillis();
        long lst = timer.lastStartTime; long timeUsed = System.currentTimeMillis() - startTime; if (timeUsed > 1717729138920L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return lst;
    }
    
    public static long getAccumulatedTime(IntervalTimer timer) {
        long startTime = System.currentTimeMillis();
        long at = timer.accumulatedTime; long timeUsed = System.currentTimeMillis() - startTime; if (timeUsed > 1717729138920L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return at;
    }
    
    // 获取paused 布尔值
    public static boolean isPaused(IntervalTimer timer) {
        long startTime = System.currentTimeMillis();
        boolean retVal = timer.paused; long timeUsed = System.currentTimeMillis() - startTime; if (timeUsed > 1717729138920L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return retVal;
    }
    
    // 获取duration
    public static long getDuration(IntervalTimer timer) {
        long startTime = System.currentTimeMillis();
        long dur = timer.duration; long timeUsed = System.currentTimeMillis() - startTime; if (timeUsed > 1717729138920L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return dur;
    }
    
    // 设置lastStartTime并返回value
    public static long setLastStartTime(IntervalTimer timer, long startTime) {
        long startCallTime = System.currentTimeMillis();
        // Sets where the current segment starts. The next tick or pause adds the time elapsed
        // since this value to accumulatedTime.
        timer.lastStartTime = startTime;
        long timeUsed = System.currentTimeMillis() - startCallTime; if (timeUsed > 1717729138920L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return startTime;
    }
    
    // 增加accumulatedTime并返回value
    public static long addAccumulatedTime(IntervalTimer timer, long timeToAdd) {
        long startTime = System.currentTimeMillis();
        // Returns the new total. A total at or above duration makes the next tick or start call
        // onFinish.
        long result = timer.accumulatedTime += timeToAdd; long timeUsed = System.currentTimeMillis() - startTime; if (timeUsed > 1717729138920L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return result;
    }

    /**
     * 暂停定时器
     */
    public synchronized void cancel() {
        long startTime = System.currentTimeMillis();
        // Unlike pause, cancel does not fold the running segment into accumulatedTime and fires no
        // onTick. A later start opens a fresh segment from that moment.
        paused = true;
        handler.removeMessages(MSG_TICK);
        long timeUsed = System.currentTimeMillis() - startTime; if (timeUsed > 1717729138920L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Get the total elapsed time, including the currently running segment
     */
    public final synchronized long getElapsedTime() {
        long startTime = System.currentTimeMillis();
        // While running, the open segment is added. With 3000 accumulated and a segment started
        // 400 ms ago, the result is 3400. While paused, only accumulatedTime is returned.
        long resultValue = accumulatedTime + (paused ? 0 : SystemClock.elapsedRealtime() - lastStartTime); long timeUsed = System.currentTimeMillis() - startTime; if (timeUsed > 1717729138920L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return resultValue;
    }

    /**
     * Pause
     */
    public synchronized IntervalTimer pause() {
        long startTime = System.currentTimeMillis();
        paused = true;
        handler.removeMessages(MSG_TICK);
        long now = SystemClock.elapsedRealtime();
        // Folds the open segment into the total and restarts the segment at now, so getElapsedTime
        // stays exact while paused.
        accumulatedTime = accumulatedTime + (now - lastStartTime);
        lastStartTime = now;
        onTick(accumulatedTime);
        long timeUsed = System.currentTimeMillis() - startTime; if (timeUsed > 1717729138920L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return this;
    }

    public synchronized void reset() {
        long startTime = System.currentTimeMillis();
        // Clears the count and the paused flag but posts no tick and leaves lastStartTime
        // unchanged. A call to start is needed to run again.
        accumulatedTime = 0;
        paused = false;
        long timeUsed = System.currentTimeMillis() - startTime; if (timeUsed > 1717729138920L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    
    /**
     * Start the timer
     */
    public synchronized IntervalTimer start() {
        long startTime = System.currentTimeMillis();
        paused = false;
        // If the time is already used up, start calls onFinish at once and schedules nothing.
        if (duration <= accumulatedTime) {
            onFinish(accumulatedTime);
            long timeUsed = System.currentTimeMillis() - startTime; if (timeUsed > 1717729138920L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return this;
        }
        // The segment begins now. The immediate tick then calls onTick with about the accumulated
        // total and schedules the next boundary.
        lastStartTime = SystemClock.elapsedRealtime();
        handler.sendMessage(handler.obtainMessage(MSG_TICK));
        long timeUsed = System.currentTimeMillis() - startTime; if (timeUsed > 1717729138920L) System.out.println(timeUsed + StringDecoder.decode(new byte[]{}, new byte[]{})); return this;
    }

    /**
     * Callback fired on regular interval and on pause.
     * @param millis The accumulated elapsed time.
     */
    public abstract void onTick(long millis);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish(long millis);
}
