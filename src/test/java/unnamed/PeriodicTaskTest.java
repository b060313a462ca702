/*
 * Checks how PeriodicTask schedules on the main looper: a first run after the delay, then one run
 * per interval, none while paused, and a single tick chain when onResume directly follows onStart.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PeriodicTaskTest {

    static class Ticker extends PeriodicTask {
        int ticks;

        @Override
        public void run() {
            ticks++;
        }
    }

    @Test
    public void ticksEveryIntervalWhileResumed() {
        Ticker task = new Ticker();
        task.setInterval(1000);
        task.setDelay(500);

        task.onStart();
        idle(499);
        // With a 500 ms delay, nothing runs at 499 ms and the first tick comes at 500.
        assertEquals(0, task.ticks);
        idle(1);
        assertEquals(1, task.ticks);
        idle(2000);
        // Ticks fall at 500, 1500 and 2500 ms, so there are 3 once 2500 ms have passed.
        assertEquals(3, task.ticks);

        task.onPause();
        idle(5000);
        assertEquals(3, task.ticks);
        task.onResume();
        idle(1000);
        // After resuming, one more tick arrives within an interval, making 4 in all.
        assertEquals(4, task.ticks);
        task.onCreate();
    }

    @Test
    public void resumeRightAfterStartKeepsOneTickChain() {
        Ticker task = new Ticker();
        task.setInterval(1000);

        task.onStart();
        task.onResume();
        idle(3000);
        // With no delay set, ticks fall at 0, 1000, 2000 and 3000 ms, giving 4; a second chain
        // started by onResume would give more.
        assertEquals(4, task.ticks);
        task.onCreate();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
