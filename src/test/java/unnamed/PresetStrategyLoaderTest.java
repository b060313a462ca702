package unnamed;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class PresetStrategyLoaderTest {

    @After
    public void clearApplication() {
        ReflectionHelpers.setStaticField(AppCore.class, "application", null);
    }

    /** With no external storage there is no cache folder: saving the presets skips the file instead of crashing. */
    @Test
    public void savingWithoutExternalCacheDirDoesNotThrow() {
        ReflectionHelpers.setStaticField(AppCore.class, "application", new Application() {
            @Override
            public File getExternalCacheDir() {
                return null;
            }
        });

        PresetStrategyLoader.PresetStrategyCache.save(new ArrayList<>(), result -> { });
    }
}
