/*
 * Robolectric tests that put the app's configuration into debug mode, then check that
 * BuyDialogService.check shows its alert dialog only after enough time has passed, and never shows
 * a second one. The @Before method swaps the static config held by AppCore and clears the
 * service's static instance, so each test starts with a fresh service. The @After method writes
 * the saved config back, so later tests see the configuration as it was.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.AlertDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BuyDialogServiceTest {
    /**
     * The configuration found before the test, which may be null; restore writes it back
     * unchanged.
     */
    private AdConfig appConfig;

    /** The checks run in debug builds only: the app's configuration with debug on. */
    @Before
    public void debugBuild() {
        appConfig = AppCore.getConfig();
        // With no config yet a new builder is used, so the debug flag is set either way.
        AdConfig.Builder builder = appConfig != null ? appConfig.toBuilder() : AdConfig.newBuilder();
        ReflectionHelpers.setStaticField(AppCore.class, "config", builder.setDebug(true).build());
        // Clearing the singleton makes the first check of each test the service's first check,
        // which is where the 20 s window starts.
        ReflectionHelpers.setStaticField(BuyDialogService.class, "instance", null);
    }

    @After
    public void restore() {
        ReflectionHelpers.setStaticField(AppCore.class, "config", appConfig);
    }

    /** 20 s after the first check the open items are listed, once. */
    @Test
    public void openChecksAreListedOnceAfterTwentySeconds() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        BuyDialogService.check(activity);
        // Right after the first check no dialog is shown yet.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // 21 s rather than 20 puts the clock clearly past the window.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(21));
        BuyDialogService.check(activity);
        AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(list);

        ShadowSystemClock.advanceBy(Duration.ofSeconds(21));
        BuyDialogService.check(activity);
        // Another 21 s later the latest dialog is the same object, so no second list was opened.
        assertSame(list, ShadowAlertDialog.getLatestAlertDialog());
    }
}
