/*
 * Walks the privacy-policy gate. The dialog from PrivacyPolicyManager holds back the caller's
 * start until the positive button is pressed; the gate then starts once and its last reported
 * state is 1. A second check on the same activity must then start at once, showing the consent was
 * kept. Before each test the singletons are reset and the shadow connectivity manager reports no
 * active network.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyManagerTest {

    /**
     * Counts start calls and records each state it is given, in order.
     */
    private static class Gate implements ActivityCallback {
        final List<Integer> states = new ArrayList<>();
        int starts;

        @Override public void start() { starts++; }
        @Override public void setState(int state) { states.add(state); }
    }

    @Before
    public void freshManagers() {
        // Clears the cached singletons by reflection so each test builds fresh managers instead of
        // reusing state from an earlier test.
        ReflectionHelpers.setStaticField(PrivacyPolicyManager.class, "instance", null);
        ReflectionHelpers.setStaticField(LaunchController.class, "instance", null);
        ReflectionHelpers.setStaticField(ConfigManager.class, "instance", null);
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null active network, the managers run with no connection reported for the whole
        // test.
        shadowOf(connectivity).setActiveNetworkInfo(null);
    }

    /** The policy dialog holds the app until "agree"; the consent then lets the next check through at once. */
    @Test
    public void agreeingIsStoredAndLetsTheAppGoOn() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Gate first = new Gate();

        PrivacyPolicyManager.showPolicyDialogFor(PrivacyPolicyManager.getInstance(), activity, first);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        // Nothing starts before the user answers the dialog.
        assertEquals(0, first.starts);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(1, first.starts);
        // Only the last state is checked, so earlier states reported along the way are not
        // constrained.
        assertEquals(Integer.valueOf(1), first.states.get(first.states.size() - 1));

        Gate next = new Gate();
        PrivacyPolicyManager.getInstance().checkPolicy(activity, next);
        // No dialog is clicked for this gate, so its start can only come from the consent stored
        // above.
        assertEquals(1, next.starts);
    }
}
