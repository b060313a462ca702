/*
 * Checks the callbacks IntervalTimer makes on the main looper as it starts, pauses, resumes and
 * finishes. Time is driven by Robolectric's idleFor, so every millisecond value in the event list
 * is exact.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TimersTest {

    @Test
    public void intervalTimerTicksEachPeriodPausesAndFinishes() {
        List<String> events = new ArrayList<>();
        // A 3000 ms run with a 1000 ms period. The millis passed to onTick count elapsed time
        // upward from 0, and onFinish is called at 3000 instead of a tick.
        IntervalTimer timer = new IntervalTimer(3000, 1000) {
            @Override
            public void onTick(long millis) {
                events.add("tick " + millis);
            }

            @Override
            public void onFinish(long millis) {
                events.add("finish " + millis);
            }
        };
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        timer.pause();
        // paused: no tick while it stands
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // Restarting resumes from the 1500 ms already run, so the 10 s pause adds nothing. The 2 s
        // idle then covers the tick at 2000 and the finish at 3000, which falls 1500 ms after the
        // restart.
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // the pause reports where it stopped, the restart where it goes on, then ticks fall on the whole periods
        assertEquals(List.of("tick 0", "tick 1000", "tick 1500", "tick 1500", "tick 2000", "finish 3000"), events);
    }
}
