package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The app shell's jobs after its start: launch gate, push messages, crashes, services, SDK config. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {

    private static ApiResponse2 answer(boolean blocked) {
        ApiResponse2 response = new ApiResponse2();
        response.statusCode = 200;
        response.flagOne = blocked;
        return response;
    }

    @Test
    public void launchGateBlocksAfterTheServerSaysSoAndLetsGoAgain() {
        Application app = RuntimeEnvironment.getApplication();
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
        gate.handleResult(answer(true));
        gate.gate(callback);
        assertEquals(Boolean.TRUE, results.get(0));
        Intent notice = shadowOf(app).getNextStartedActivity();
        assertEquals(AppUnusableNoticeActivity.class.getName(), notice.getComponent().getClassName());

        gate.handleResult(answer(false));
        assertFalse(gate.shouldBlock());
    }

    @Test
    public void pushMessageSetsTheChannelItCarries() {
        PushMessageHelper.dispatchMessage(RuntimeEnvironment.getApplication(), "{\"\":{\"\":\"push-7\"}}");
        assertEquals("push-7", AppCore.getChannelId());
    }

    @Test
    public void crashIsWrittenToAReportFile() throws Exception {
        CrashHandler handler = CrashHandler.getInstance();
        handler.register(RuntimeEnvironment.getApplication());
        handler.handleCrash(new IllegalStateException("boom-42"), ReportingInteractionMode.SILENT);
        boolean found = false;
        for (String name : handler.listReportFiles()) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
            found |= new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("boom-42");
        }
        assertTrue(found);
    }

    @Test
    public void servicesRegisteredAtStartAreFound() {
        assertTrue(ServiceLocator.get(BuildFlavor.class) instanceof SdkInfoImpl);
    }

    @Test
    public void sdkConfigCarriesTheAppsSettings() {
        AdConfig config = AdSdkManager2.getInstance().getAdConfig(new RouteConfig());
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(app.getString(com.syvetor.jieya.R.string.app_name), config.getAppName());
        assertEquals(String.valueOf(AppConstants.VERSION_CODE), config.getHeaders().get("versionCode").get(0));
    }

    @Test
    public void remoteSettingsAreAppliedAndHandedToTheWaitingCallback() {
        ConfigManager manager = ConfigManager.getInstance();
        List<ApiResponse2> delivered = new ArrayList<>();
        ConfigManager.setPendingCallbackFor(manager, delivered::add);
        ApiResponse2 settings = answer(false);
        settings.placementId = "user-9";
        ConfigManager.applyCachedConfigFor(manager, settings, null);
        assertEquals("user-9", manager.getCachedUserId());
        assertEquals(1, delivered.size());
        assertFalse(LaunchController.getInstance().shouldBlock());
    }
}
