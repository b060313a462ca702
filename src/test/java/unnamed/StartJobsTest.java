/*
 * Checks process-wide singletons that the app sets up at start. LaunchController gates on a server
 * answer, PushMessageHelper sets the channel and opens the main page, a crash handler is
 * installed, ServiceLocator holds its services, AdSdkManager2 builds the SDK config, and
 * ConfigManager applies remote settings. The tests share these singletons, so state set by one can
 * remain for another, which is why one test clears a cached field before use.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.syvetor.main.MainActivity;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** The app shell's jobs after its start: launch gate, push messages, crashes, services, SDK config. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    /**
     * A status of 200 marks the answer as successful, and flagOne carries the block flag that the
     * gate reads.
     */
    private static ApiResponse2 answer(boolean blocked) {
        ApiResponse2 response = new ApiResponse2();
        response.statusCode = 200;
        response.flagOne = blocked;
        return response;
    }

    @Test
    public void launchGateBlocksAfterTheServerSaysSoAndLetsGoAgain() {
        LaunchController gate = LaunchController.getInstance();
        List<Boolean> results = new ArrayList<>();
        GateCallback callback = new GateCallback() {
            @Override
            public void onStateChanged(boolean isOpen) {
                results.add(isOpen);
            }

            @Override
            public void onReset() {
            }
        };
        // The blocking answer is handled before gate() runs, so the callback's first report is
        // true and shouldBlock agrees.
        gate.handleResult(answer(true));
        gate.gate(callback);
        assertEquals(Boolean.TRUE, results.get(0));
        assertTrue(gate.shouldBlock());

        // A later non-blocking answer lifts the block without another gate call.
        gate.handleResult(answer(false));
        assertFalse(gate.shouldBlock());
    }

    @Test
    public void pushMessageSetsTheChannelItCarries() {
        // The channel sits one object down in the message. After dispatch, AppCore reports push-7
        // as the channel.
        PushMessageHelper.dispatchMessage(RuntimeEnvironment.getApplication(), "{\"\":{\"\":\"push-7\"}}");
        assertEquals("push-7", AppCore.getChannelId());
    }

    @Test
    public void billingPushOpensTheMainPageAfterConsent() {
        Application app = RuntimeEnvironment.getApplication();
        // The SDK config is built once a process: drop the one an earlier method of this class built.
        ReflectionHelpers.setField(AdSdkManager2.getInstance(), "adConfig", null);
        // The after-consent start runs first, before the billing push is expected to open the main
        // page.
        AppBootstrap.getInstance().startAfterConsent();
        // The message's keys are hidden (blank), so the one blank extra is both the channel and the billing flag.
        PushMessageHelper.dispatchMessage(app, "{\"\":{\"\":true}}");
        // Robolectric records activity starts on the application, and the next recorded start must
        // be MainActivity.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void appStartInstallsItsCrashHandler() {
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // Either crash handler class is accepted, since the test only needs start to have
        // installed one of them as the default.
        assertTrue(handler instanceof CrashHandler || handler instanceof CrashHandler2);
    }

    @Test
    public void servicesRegisteredAtStartAreFound() {
        assertTrue(ServiceLocator.get(BuildFlavor.class) instanceof SdkInfoImpl);
    }

    @Test
    public void sdkConfigCarriesTheAppsSettings() {
        // An empty RouteConfig is passed, yet the app name and version code still come from the
        // app's resources and constants.
        AdConfig config = AdSdkManager2.getInstance().getAdConfig(new RouteConfig());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(com.syvetor.jieya.R.string.app_name), config.getAppName());
        // Header values are lists, so the version code is the first element under versionCode.
        assertEquals(String.valueOf(AppConstants.VERSION_CODE), config.getHeaders().get("versionCode").get(0));
    }

    @Test
    public void remoteSettingsAreAppliedAndHandedToTheWaitingCallback() {
        ConfigManager manager = ConfigManager.getInstance();
        List<ApiResponse2> delivered = new ArrayList<>();
        // A waiting callback is registered first, and applying the settings must then deliver them
        // to it exactly once.
        ConfigManager.setPendingCallbackFor(manager, delivered::add);
        ApiResponse2 settings = answer(false);
        settings.placementId = "user-9";
        // The answer's placementId becomes the cached user id, and because the answer does not
        // block, the launch gate stays open.
        ConfigManager.applyCachedConfigFor(manager, settings, null);
        assertEquals("user-9", manager.getCachedUserId());
        assertEquals(1, delivered.size());
        assertFalse(LaunchController.getInstance().shouldBlock());
    }
}
