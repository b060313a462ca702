/*
 * Initialises the AssetCacheManager instance, enables and starts its preload, then polls open2 for
 * an asset url for up to five seconds and checks that a stream came back.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class AssetCacheManagerTest {

    /** With the asset folder left empty, a preloaded asset is found by its url's path. */
    @Test
    public void aPreloadedAssetIsOpenedFromTheRootFolder() throws Exception {
        AssetCacheManager manager = AssetCacheManager.getInstance().init(RuntimeEnvironment.getApplication());
        manager.enablePreload(true).preload();
        InputStream asset = null;
        // open2 is retried every 20 ms until it returns a stream or five seconds pass, because the
        // preload may not have finished when the loop starts.
        for (long deadline = System.currentTimeMillis() + 5000; asset == null && System.currentTimeMillis() < deadline; Thread.sleep(20)) {
            asset = manager.open2("https://h5.example/webkit/android-weberror.png");
        }
        assertNotNull(asset);
    }
}
