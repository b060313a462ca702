/*
 * Drives SessionManager's account login under Robolectric. With nothing stored, login returns
 * false and shows an account dialog. Its register button is then clicked twice, once without and
 * once with the privacy box ticked, and each click's toast is compared with the expected error
 * string. A recording listener confirms that no login success reaches the caller.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;

import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.bean.GameAccountLoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {

    /**
     * Listener keeps only a successful login's response, so the test can assert that none arrived.
     * The other callbacks are ignored.
     */
    private static class Listener implements LoginStateCallback {
        GameAccountLoginResponse response;

        @Override public void onLoginSuccess(GameAccountLoginResponse r) { response = r; }
        @Override public void onLoginFailed(String message) { }
        @Override public void onLogout() { }
        @Override public void onDismissed() { }
        @Override public void onGoLogin() { }
        @Override public void onLoginComplete() { }
    }

    /** A new player gets the account dialog; the privacy box and the filled-in fields are checked first. */
    @Test
    public void loginAsksForTheAccountAndChecksTheInput() {
        // Clearing the UsageTracker singleton and the manager's helper field resets process-wide
        // state left by other tests, so initialize runs from scratch.
        ReflectionHelpers.setStaticField(UsageTracker.class, "instance", null);
        ReflectionHelpers.setField(SessionManager.getInstance(), "helper", null);
        SessionManager.getInstance().initialize(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Listener listener = new Listener();

        // login returns false when it cannot finish at once and has to ask the player, which it
        // does by showing the dialog checked next.
        assertFalse(SessionManager.getInstance().login(listener));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());

        // With the privacy box unchecked, register shows only the not-accepted toast.
        dialog.findViewById(R.id.btn_register).performClick();
        assertEquals(activity.getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error),
                ShadowToast.getTextOfLatestToast());

        ((CheckBox) dialog.findViewById(R.id.checkbox)).setChecked(true);
        // With the box ticked, the still-empty fields fail the input check. Idling the main looper
        // lets queued work run before the toast text is read.
        dialog.findViewById(R.id.btn_register).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.module_anti_addiction_dialog_register_error_info),
                ShadowToast.getTextOfLatestToast());
        // Neither click produced a login success.
        assertEquals(null, listener.response);
    }
}
