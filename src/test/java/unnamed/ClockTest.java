/*
 * Checks that Clock, once given a server time with setOffset, reports that time and advances it
 * with the main looper's clock. It also checks that isSameRoundedDay counts days from 16:00 UTC to
 * the next 16:00 UTC.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.time.Instant;

@RunWith(RobolectricTestRunner.class)
public class ClockTest {

    @After
    public void forgetServerTime() {
        // The teardown passes Integer.MIN_VALUE, so the server time from this test does not carry
        // over into later tests.
        Clock.setOffset(Integer.MIN_VALUE);
    }

    private static long utc(String time) {
        return Instant.parse(time).toEpochMilli();
    }

    @Test
    public void serverTimeRunsOnAndTheDayTurnsAt16Utc() {
        long server = utc("2024-03-01T08:00:00Z");
        Clock.setOffset(server);
        assertEquals(server, Clock.currentTime());
        // Idling the looper for 5 s moves Robolectric's clock, and currentTime follows by exactly
        // 5000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(server + 5000, Clock.currentTime());

        // 16:00:00 and 15:59:59 on the next day are 23 h 59 m 59 s apart and fall in one rounded
        // day.
        assertTrue(Clock.isSameRoundedDay(utc("2024-03-01T16:00:00Z"), utc("2024-03-02T15:59:59Z")));
        // One second apart, but on either side of 16:00 UTC, so they fall in different days.
        assertFalse(Clock.isSameRoundedDay(utc("2024-03-01T15:59:59Z"), utc("2024-03-01T16:00:00Z")));
    }
}
