/*
 * Checks that NotificationUtils reports notifications as on or off in step with the app-wide
 * switch on Robolectric's shadow NotificationManager, and that a channel check also reads false
 * once that switch is off.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// NotificationHelper and isChannelEnabled look the notification service up under a hidden name, so
// they get no manager here; the system switch check is what runs.
@RunWith(RobolectricTestRunner.class)
public class NotificationUtilsTest {

    @Test
    public void notificationsFollowTheSystemSwitch() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // The switch is set on the same manager the test fetched before each query, so each answer
        // follows the value set just above it.
        shadowOf(manager).setNotificationsEnabled(true);
        assertTrue(NotificationUtils.isNotificationEnabled(app));

        shadowOf(manager).setNotificationsEnabled(false);
        assertFalse(NotificationUtils.isNotificationEnabled(app));
        // With the system switch off, the channel named "push" is expected to read as off as well.
        assertFalse(NotificationUtils.isChannelEnabled(app, "push"));
    }
}
