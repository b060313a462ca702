/*
 * Builds AdLoaders that report loaded at once, pools two of them at different prices under
 * position type 3, and checks the pool's count and handout order. Loaders are expected best price
 * first, each only once, then null.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AdLoaderManagerTest {

    /**
     * Returns a loader already in the loaded state: loadAd calls onAdLoaded right away, and idling
     * the main looper runs whatever that posts.
     */
    private static AdLoader loadedLoader(double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("code-" + ecpm);
        item.setAdPlatform("P");
        // The third-party eCPM is what the pool ranks on. The ad id comes from the same number, so
        // 2.0 gives the id "code-2.0".
        item.setThirdEcpm(ecpm);
        AdLoader loader = new AdLoader(RuntimeEnvironment.getApplication(), new CustomAdSource("P"), item, null,
                new AdSlotState3(), "pos-1") {
            @Override
            public void loadAd() {
                adListener.onAdLoaded();
            }

            // showAd does nothing, because only loading and pooling are tested.
            @Override
            public void showAd(Activity activity) {
            }
        };
        loader.setCacheExpire(AdConfigManager2.getInstance().getPositionById(3).expireTime); // as AdLoaderFactory5 sets it
        loader.load();
        // Without this, work posted to the paused main looper would stay queued and isLoaded could
        // still be false.
        ShadowLooper.idleMainLooper();
        return loader;
    }

    /** Loaded loaders kept under a position type are counted and handed out best price first, each once. */
    @Test
    public void pooledLoadersAreCountedAndTakenBestFirst() {
        AdLoader cheap = loadedLoader(2.0);
        AdLoader dear = loadedLoader(9.0);
        assertTrue(cheap.isLoaded());
        AdLoaderRegistry pool = LoaderCache.defaultRequestFactory();
        // cheap goes in before dear, so getting dear first shows the order is by price and not by
        // insertion.
        pool.put("3", cheap);
        pool.put("3", dear);

        // The second argument is true, and both loaders are counted.
        assertEquals(2, pool.countLoaders2("3", true));
        assertSame(dear, pool.loadAdLoader("3"));
        assertSame(cheap, pool.loadAdLoader("3"));
        // Each loader is handed out once, so after two takes the position is empty.
        assertNull(pool.loadAdLoader("3"));
    }
}
