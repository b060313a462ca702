/*
 * Tests that ConfigManager3 finds a stored logout flag and that showLogoutTipIfNeeded then starts
 * LogoutTipActivity. The singletons of LaunchController and ConfigManager are reset and rebuilt
 * with no active network before ConfigManager3 is created, and the flag is written straight into
 * PrefsStore afterwards, so the order of these steps matters.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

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

    /**
     * A logout the server asked for, once stored, brings up the logout tip. The settings' file and key
     * names are hidden (one empty name for all three), so saveSettings' last value, the delay, overwrites
     * the flag, and LaunchController's and ConfigManager's settings read the same key: the test opens the
     * gate (no network, nothing blocked) before it stores the flag alone, under the names ConfigManager3 reads.
     */
    @Test
    public void savedLogoutRequestShowsTheLogoutTip() {
        // Clears the singleton so getInstance below rebuilds it while the network is off.
        ReflectionHelpers.setStaticField(LaunchController.class, "instance", null);
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // Reset as well, so ConfigManager is created fresh under the same offline state.
        ReflectionHelpers.setStaticField(ConfigManager.class, "instance", null);
        ConfigManager.getInstance();
        LaunchController.getInstance();
        ConfigManager3 config = ConfigManager3.getInstance(RuntimeEnvironment.getApplication());
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        new PrefsStore(RuntimeEnvironment.getApplication(), hidden).saveBoolean(hidden, true);
        AtomicBoolean logout = new AtomicBoolean();
        // checkLogout passes its answer to the consumer; true means the stored request was found.
        config.checkLogout(logout::set);
        assertTrue(logout.get());

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        config.showLogoutTipIfNeeded(activity);
        // The tip is started on the application, so the next started intent on its shadow names
        // the tip's class.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LogoutTipActivity.class.getName(), started.getComponent().getClassName());
    }
}
