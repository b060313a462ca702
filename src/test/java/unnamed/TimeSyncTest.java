/*
 * Checks that TimeSync and Clock share one time offset. An offset set on Clock shows through
 * TimeSync, and a server time given to TimeSync shows through Clock, and both advance with the
 * main looper's clock.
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
public class TimeSyncTest {

    @Test
    public void serverTimeArrivingAtClockIsTheOneClock() {
        Clock.setOffset(1_000_000L);
        assertEquals(1_000_000L, TimeSync.getInstance().currentTimeMillis());

        TimeSync.getInstance().setServerTime(2_000_000L);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // Worked: a server time of 2,000,000 plus the 250 ms idled on the main looper gives
        // 2,000,250.
        assertEquals(2_000_250L, TimeSync.getInstance().currentTimeMillis());
        assertEquals(2_000_250L, Clock.currentTime());
    }
}
