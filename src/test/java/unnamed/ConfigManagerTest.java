package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ConfigManagerTest {

    /** Settings applied after a refresh are saved for later offline starts. */
    @Test
    public void appliedSettingsAreSaved() throws InterruptedException {
        ConfigManager manager = ConfigManager.getInstance();
        ApiResponse2 settings = new ApiResponse2();
        settings.statusCode = 200;
        settings.placementId = "user-1";
        ConfigManager.applyCachedConfigFor(manager, settings, null);

        CountDownLatch saved = new CountDownLatch(1);
        ThreadUtils3.runInBackground(saved::countDown);
        assertTrue(saved.await(5, TimeUnit.SECONDS));
        // every preference key is hidden (blank here), so the saved settings are the last value under it
        assertEquals(JSON.toJSONString(settings), ConfigManager.getPreferencesFor(manager).getString(""));
    }

    /** A user who signs in after accepting the privacy policy gets the ad config fetched (it fails here, no server). */
    @Test
    public void signingInWithThePolicyAcceptedFetchesTheAdConfig() throws InterruptedException {
        AdConfig appConfig = AppCore.getConfig();
        ReflectionHelpers.setStaticField(AppCore.class, "config", AdConfig.newBuilder().build()); // as the SDK's start sets it
        ReflectionHelpers.setStaticField(ConfigManager.class, "instance", null);
        AppConfig.getInstance().writeBoolFlag(true); // the accepted-policy flag, under its hidden (blank) key
        AdConfigManager2 adConfig = AdConfigManager2.getInstance();
        AdConfigManager2.setLastConfigTime(adConfig, -1L);
        ApiResponse2 settings = new ApiResponse2();
        settings.statusCode = 200;
        settings.cacheEnabled = true;

        ConfigManager.applyCachedConfigFor(ConfigManager.getInstance(), settings, null);

        // a failed fetch falls back to the stored config and sets the config time to 0
        NetTestServer.await(() -> (long) ReflectionHelpers.getField(adConfig, "lastConfigTime") == 0L);
        assertEquals(0L, (long) ReflectionHelpers.getField(adConfig, "lastConfigTime"));
        ReflectionHelpers.setStaticField(AppCore.class, "config", appConfig);
    }
}
