package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
