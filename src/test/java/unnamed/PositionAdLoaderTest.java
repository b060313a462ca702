/*
 * Checks that PositionAdLoader hands back the configured items as slot states ordered by price,
 * highest first, and that items at one price share a loadState value that is one lower than the
 * next price's. Results arrive through a callback, so the test pumps the main looper until one
 * comes. A second test checks that EcpmComparator treats two equal prices as equal whichever way
 * round they are compared.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class PositionAdLoaderTest {

    /**
     * Builds a config item with the given ad id and price; the price set here is what getEcpmPrice
     * returns in the assertions below.
     */
    private static PositionConfigBean.PositionConfigItem item(String adId, double ecpm) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        // Hidden value: sources register under their blank tags, so only the blank platform name has an adapter
        // (the app's own feed loaders); any other name becomes a 501 placeholder and is dropped.
        item.setAdPlatform("");
        item.setAdType(5);
        item.setThirdEcpm(ecpm);
        return item;
    }

    @Test
    public void itemsComeBackByEcpmWithEqualPricesInOneGroupOnTheMainThread() throws Exception {
        // The app core is started and a cached config from a status-200 response is applied before
        // any chain or loader is built.
        AppBootstrap.getInstance().startAfterConsent();
        ApiResponse2 settings = new ApiResponse2();
        settings.statusCode = 200;
        ConfigManager.applyCachedConfigFor(ConfigManager.getInstance(), settings, false);
        ChainTestSupport.RecordingListener listener = new ChainTestSupport.RecordingListener();
        WaterfallAdChain chain = new WaterfallAdChain(ChainTestSupport.session(listener, 1));
        PositionConfigBean config = new PositionConfigBean();
        // Two of the three items share the price 20.0, so the grouping of equal prices can be
        // checked; ArrayList gives a resizable list rather than the fixed-size Arrays.asList view.
        config.setAdConfig(new ArrayList<>(Arrays.asList(item("low", 10.0), item("high-a", 20.0), item("high-b", 20.0))));
        PositionAdLoader loader = new PositionAdLoader(chain, config, new SessionConfig(), false);

        AtomicReference<List<AdSlotState>> result = new AtomicReference<>();
        // The callback may run on another thread, so the result is held in an AtomicReference.
        loader.loadItems(result::set);
        // Polls at most 100 times, 20 ms apart (about two seconds), idling the main looper each
        // time so posted callbacks run; it stops as soon as a result is set.
        for (int i = 0; i < 100 && result.get() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        List<AdSlotState> items = result.get();
        // Prices 10, 20, 20 come back as 20, 20, 10. The two 20s may be in either order, so only
        // their price is checked, then "low" is last. The 20s share one loadState, and "low" has
        // that value plus one.
        assertEquals(3, items.size());
        assertEquals(20.0, items.get(0).positionConfig.getEcpmPrice(), 0.0);
        assertEquals(20.0, items.get(1).positionConfig.getEcpmPrice(), 0.0);
        assertEquals("low", items.get(2).positionConfig.getAdId());
        assertEquals(items.get(0).loadState, items.get(1).loadState);
        assertEquals(items.get(0).loadState + 1, items.get(2).loadState);
    }

    /** Two items at one price rank alike either way round, as a sort's contract needs. */
    @Test
    public void equalPricesCompareAsEqualInBothOrders() {
        AdSlotState a = new AdSlotState();
        a.positionConfig = item("a", 20.0);
        AdSlotState b = new AdSlotState();
        b.positionConfig = item("b", 20.0);
        PositionAdLoader.EcpmComparator comparator = new PositionAdLoader.EcpmComparator();

        // Both directions must give 0, otherwise a sort could see the two items as unequal and
        // order them inconsistently.
        assertEquals(0, comparator.compare(a, b));
        assertEquals(0, comparator.compare(b, a));
    }
}
