/*
 * Checks two things about the permission tip. PermissionTipController starts PermissionTipActivity
 * only after 500 ms, and not at all if cancelled first. PermissionManager reports a permission the
 * manifest cannot declare as denied, with no tip activity left among the started intents. Both
 * tests advance the main looper by hand and read started activities from the shadow application.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.talratra.guang.pack.activity.PermissionTipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionManagerTest {

    @Test
    public void tipShowsAfterHalfASecondUnlessCancelled() {
        PermissionTipController controller = new PermissionTipController();
        controller.showTip("needs storage");
        // At 499 ms the delayed start has not run; the single extra millisecond below makes it
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        Intent tip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PermissionTipActivity.class.getName(), tip.getComponent().getClassName());

        // Cancelling before the 500 ms have passed withdraws the pending start, so a full second
        // later no activity has been started.
        controller.showTip("again");
        controller.cancelTip();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void undeclaredPermissionIsDeniedAndItsTipWithdrawn() {
        // The permission asked for is hidden (empty), so the manifest cannot declare it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();
        // Grant and denial each add their own marker, so the list shows which path ran.
        PermissionManager.getInstance().requestPermission(activity, "tip",
                () -> results.add("granted"), () -> results.add("denied"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertTrue(results.contains("denied"));
        Intent next;
        // Drains every started intent; none may name PermissionTipActivity.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNotTip(next);
        }
    }

    private static void assertNotTip(Intent intent) {
        // Intents without a component name no activity class, so they are skipped.
        if (intent.getComponent() != null) {
            assertEquals(false, PermissionTipActivity.class.getName().equals(intent.getComponent().getClassName()));
        }
    }
}
