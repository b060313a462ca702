package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class ConfigManager3Test {

    /** A logout the server asked for is kept and brings up the logout tip. */
    @Test
    public void savedLogoutRequestShowsTheLogoutTip() {
        ReflectionHelpers.setStaticField(LaunchController.class, "instance", null);
        ConfigManager3 config = ConfigManager3.getInstance(RuntimeEnvironment.getApplication());
        config.saveSettings(true, false, 0L);
        AtomicBoolean logout = new AtomicBoolean();
        config.checkLogout(logout::set);
        assertTrue(logout.get());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        config.showLogoutTipIfNeeded(activity);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LogoutTipActivity.class.getName(), started.getComponent().getClassName());
    }
}
