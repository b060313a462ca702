/*
 * Runs ResetCountdownTimer against a UsageTracker preset to 72, with UpdateController's listener
 * replaced by a host that counts exit-dialog requests. The main looper is advanced by hand to
 * check the saved remaining time, and that the dialog is asked for exactly once when the count
 * runs out.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.talratra.guang.pack.dialog.BaseAntiDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ResetCountdownTimerTest {

    private static class Host implements DialogHost {
        int exitDialogs;

        @Override public void onComplete() { }
        @Override public void onFailure() { }
        /**
         * Counts each request for the exit dialog and returns null.
         */
        @Override public BaseAntiDialog createDialog() { exitDialogs++; return null; }
        @Override public void showLoading() { }
        @Override public void hideLoading() { }
    }

    /** The remaining seconds count down from UsageTracker, saved every 10 s; at zero the host shows the exit dialog. */
    @Before
    public void freshTracker() {
        // Resets the singleton by reflection so the count set below starts from a fresh tracker.
        ReflectionHelpers.setStaticField(UsageTracker.class, "instance", null);
    }

    @Test
    public void countdownSavesTheRemainingTimeAndEndsWithTheExitDialog() {
        Host host = new Host();
        UpdateController.getInstance().setListener(host);
        UsageTracker.getInstance().setCount(72);

        new ResetCountdownTimer().onStart();
        ShadowLooper.idleMainLooper(1500, TimeUnit.MILLISECONDS);
        // At 1.5 s the stored count is still 72; one second later it reads 70.
        assertEquals(72, UsageTracker.getInstance().getStoredInt());
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(70, UsageTracker.getInstance().getStoredInt());
        assertEquals(0, host.exitDialogs);

        // Another 71 s take the total time well past the 72 set above, so the countdown ends: the
        // host is asked for the dialog once and the stored value is -1.
        ShadowLooper.idleMainLooper(71, TimeUnit.SECONDS);
        assertEquals(1, host.exitDialogs);
        assertEquals(-1, UsageTracker.getInstance().getStoredInt());
    }
}
