/*
 * Adds up elapsed seconds between checkpoints and reports the total through ApiClient2. A
 * 60-second Handler tick, pause and stop all go through accumulateTime. That method adds the
 * seconds since startElapsedMs to totalSeconds, then either restarts timing or ends it. A report
 * needs an AppConfig preference and, except on stop, a total of at least 59 seconds.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;

import org.json.JSONObject;

public class ActiveTimeReporter {

    private static final String TAG = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Zero means timing is not running, so the next accumulateTime call starts timing instead of
     * adding time.
     */
    private long startElapsedMs = 0L;

    private long totalSeconds = 0L;

    private static final int reportIntervalSec = 60;

    private final Runnable tickTask = () -> onTick();

    private final Handler handler = new Handler();

    private ActiveTimeReporter() {}

    public static class ActiveTimeHolder {
        private static final ActiveTimeReporter instance = new ActiveTimeReporter();

        private ActiveTimeHolder() {}

        public static ActiveTimeReporter get() { return instance; }
    }

    public static ActiveTimeReporter getInstance() {
        return ActiveTimeHolder.get();
    }
    private void accumulateTime(boolean report) {
        if (startElapsedMs == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            startElapsedMs = SystemClock.elapsedRealtime();
            scheduleTick();
            return;
        }

        long now = SystemClock.elapsedRealtime();
        // Whole seconds since the last start. For example, a start at 10,000 ms and a tick at
        // 70,000 ms give 60.
        int diff = (int) (now - startElapsedMs) / 1000;

        // 间隔异常（为负或超过 300 秒）时不计入，只重新开始计时
        if (diff < 0 || diff > 300) {
            startElapsedMs = SystemClock.elapsedRealtime();
            StringDecoder.decode(new byte[]{}, new byte[]{});
            return;
        }

        totalSeconds += diff;

        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;

        // A non-final call opens the next interval at once and re-arms the tick. A final call
        // resets to zero, so no tick follows and the next call starts fresh.
        if (!report) {
            startElapsedMs = SystemClock.elapsedRealtime();
            scheduleTick();
        } else {
            startElapsedMs = 0L;
        }

        if (!AppConfig.getInstance().hasPref()) return;
        reportUsage(report);
    }

    private void scheduleTick() {
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(tickTask, 60_000);
    }

    private boolean isUserCreatedToday() {
        UserInfo2 info = ComponentManager.Companion.getInstance().getUserService().getUserInfo();
        return info != null && DateUtils.isToday(info.createTime);
    }

    private void onTick() {
        accumulateTime(false);
    }

    private void reportUsage(boolean force) {
        if (!force && totalSeconds < 59) return;
        try {
            // The callbacks get this snapshot, so seconds added while the request is in flight are
            // not part of this report.
            int seconds = (int) totalSeconds;
            ApiClient2.getInstance().requestWithFlag(
                    isUserCreatedToday(), seconds,
                    response -> onReportSuccess(seconds, response),
                    error -> onReportError(seconds, error));
        } catch (Exception ignored) {
        }
    }

    private void onReportSuccess(int seconds, JSONObject response) {
        // Only the sent amount is subtracted. For example, 60 sent while the total grew to 75
        // leaves 15.
        totalSeconds -= seconds;
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + seconds
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalSeconds;
    }

    private void onReportError(int seconds, VolleyError error) {
        String message = StringDecoder.decode(new byte[]{},
                new byte[]{}) + seconds + StringDecoder.decode(new byte[]{},
                new byte[]{}) + totalSeconds;
    }

    public void pause() {
        handler.removeCallbacksAndMessages(null);
        accumulateTime(false);
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
        // If timing has already ended (startElapsedMs is 0), this takes the first branch of
        // accumulateTime, which starts timing and schedules a tick instead of reporting.
        accumulateTime(true);
    }
}
