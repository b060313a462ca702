/*
 * Builds ad chains through a helper that fills a LoadRequest for slot and scene pos-1 and passes
 * it to buildAdChain, then checks the class of the chain it returns. Before each test the app is
 * started after consent and a status 200 response is applied through ConfigManager, so settings
 * exist before any chain is built. The two cases differ in which list holds the single item and in
 * the bidding flag. Waterfall items without bidding give a WaterfallAdChain, and cached
 * pure-bidding items with bidding give an AdPriceChecker.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

/** A position's chain as AdLoadManager2.requestPositionAd has AdLoaderFactory5 build it from the position's settings. */
@RunWith(RobolectricTestRunner.class)
public class AdLoaderFactory5Test {

    @Before
    public void startWithStoredSettings() {
        AppBootstrap.getInstance().startAfterConsent();
        ApiResponse2 settings = new ApiResponse2();
        settings.statusCode = 200;
        ConfigManager.applyCachedConfigFor(ConfigManager.getInstance(), settings, false);
    }

    /**
     * A fresh mutable list is returned on each call, so the tests never share an item.
     */
    private static ArrayList<PositionConfigBean.PositionConfigItem> ownItem() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(""); // hidden value: the blank name reaches the app's own source (see AdPathTest)
        item.setAdId("own-1");
        item.setAdType(5);
        item.setThirdEcpm(10.0);
        return new ArrayList<>(Collections.singletonList(item));
    }

    private static AdStrategy build(PositionConfigBean config, boolean bidding) {
        AdLoaderFactory5.LoadRequest request = new AdLoaderFactory5.LoadRequest();
        request.slot = "pos-1";
        request.scene = "pos-1";
        request.bidding = bidding;
        request.context = RuntimeEnvironment.getApplication();
        // The params and the callback each wrap the same pos-1 name used for slot and scene.
        request.params = new AdLoadManager2(RuntimeEnvironment.getApplication(), new TextWrapper("pos-1"));
        request.positionConfig = config;
        request.callback = new TextWrapper("pos-1");
        return AdLoaderFactory5.buildAdChain(request);
    }

    @Test
    public void aPositionWithoutBiddingItemsGetsItsWaterfallChain() {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(ownItem());

        assertTrue(build(config, false) instanceof WaterfallAdChain);
    }

    @Test
    public void aStoredPureBiddingPositionWithoutWaterfallItemsGetsItsBiddingChain() {
        PositionConfigBean config = new PositionConfigBean();
        config.setBidStrategyType(PositionConfigBean.BID_STRATEGY_PURE);
        config.setBidConfigs(ownItem());
        // Marks the settings as loaded from cache, the stored-position case the test name refers
        // to.
        config.setConfigFromCache(true);

        assertTrue(build(config, true) instanceof AdPriceChecker);
    }
}
