/*
 * Checks that pausing an activity stores a time that a new SessionTimer reads back, so the time is
 * kept outside any one timer instance.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * In a class of its own: the start registers its trackers on the first Application of the process (AppBootstrap
 * keeps it), so only the first test method of a JVM meets them, as the one Application of a phone's process does.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLaunchTrackerTest {

    /** Job 5: the app-start tracker that the app registers keeps the time the app was last paused. */
    @Test
    public void pauseTimeIsKeptForTheNextStart() {
        long before = System.currentTimeMillis();
        // setup then pause takes the activity through onPause, which the registered tracker
        // records.
        Robolectric.buildActivity(Activity.class).setup().pause();

        long pausedAt = new SessionTimer().getTimestamp();
        // The stored time must fall between the moment before the pause and now.
        assertTrue(pausedAt >= before && pausedAt <= System.currentTimeMillis());
    }
}
