/*
 * Checks that IntervalTimer stops counting elapsed time while paused, using the Robolectric main
 * looper's clock to move time forward.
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
public class IntervalTimerTest {

    @Test
    public void elapsedTimeStandsStillWhilePaused() {
        IntervalTimer timer = new IntervalTimer(10000, 1000) {
            @Override
            public void onTick(long millis) {
            }

            @Override
            public void onFinish(long millis) {
            }
        };
        timer.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        timer.pause();
        // After 2 s of looper time the elapsed time is exactly 2000 ms.
        assertEquals(2000, timer.getElapsedTime());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Three more seconds while paused leave it at 2000, not 5000.
        assertEquals(2000, timer.getElapsedTime());
    }
}
