/*
 * Runs the real ad path after consent, with cached settings applied. It saves a position's chain
 * of items, has the app's ad provider create and load the ad, and then shows it. It records the
 * ad's events and checks that nothing was placed in the container.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The ad path from the app's start: consent, stored settings, a position's chain, its source loader and back. */
@RunWith(RobolectricTestRunner.class)
public class AdPathTest {

    /**
     * Every item gets the same ad type and price, so only platform and id differ between the items
     * in a chain.
     */
    private static PositionConfigBean.PositionConfigItem item(String platform, String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform(platform);
        item.setAdId(adId);
        item.setAdType(5);
        item.setThirdEcpm(10.0);
        return item;
    }

    /**
     * Saves the items as the position's waterfall with an empty bid list, so this chain is the
     * only config the position has. The label ties the view state to that cached entry.
     */
    private static List<String> loadAndShow(Activity activity, String position, PositionConfigBean.PositionConfigItem... items) throws Exception {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(new ArrayList<>(Arrays.asList(items)));
        config.setBidConfigs(new ArrayList<>());
        AdPositionCache.savePositionConfig(position, config);
        FrameLayout container = new FrameLayout(activity);
        AdViewState viewState = new AdViewState();
        viewState.setContext(activity);
        viewState.setLabel(position);
        viewState.setContainer(container);
        List<String> events = new ArrayList<>();
        // Each callback adds one word to the list, and errors add their index, so the returned
        // list shows the order of the outcomes.
        AdComponent ad = ComponentManager.getInstance().getAdProvider().createAd(viewState, new EventCallbacks() {
            @Override public void onAdLoaded() { events.add("loaded"); }
            @Override public void onAdFailed(String name) { events.add("failed"); }
            @Override public void onAdError(IndexedLabel error) { events.add("error " + error.getIndex()); }
        });
        ad.load();
        // Each round waits 20 ms of real time and then moves the paused main looper on by 100 ms.
        // It stops at the first event or after 100 rounds, which is about 2 s of real time and 10
        // s of looper time.
        for (int i = 0; i < 100 && events.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Asking to show an ad after every load failed must put nothing into the container.
        ComponentManager.getInstance().getAdProvider().showAd(activity, new JSONObject(), ad);
        // Runs a second of main-looper time, so any delayed show work would have happened before
        // the check below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, container.getChildCount());
        return events;
    }

    @Test
    public void aPositionsChainAsksItsSourceAndEveryPositionEndsInTheCodesOwnFailure() throws Exception {
        // Hidden values: without an A/B answer (false here) the blank-keyed opt-out flag blocks every ad; the sources
        // register under blank tags, so "csj" and "gdt" have no adapter (501) and the blank name reaches only the
        // app's own source, whose blank service address fails the load.
        AppBootstrap.getInstance().startAfterConsent();
        ApiResponse2 settings = new ApiResponse2();
        settings.statusCode = 200;
        // A cached response with status 200 and no data is applied, which gives the path its
        // stored settings.
        ConfigManager.applyCachedConfigFor(ConfigManager.getInstance(), settings, false);
        // The activity exists only after settings are applied, so the ads have a live context.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // With the blank-platform item first, the expected events are exactly "failed" and then
        // "error 509", in that order.
        assertEquals(Arrays.asList("failed", "error 509"), loadAndShow(activity, "pos-own", item("", "own-1"), item("csj", "945001")));
        // A chain with only a gdt item yields a single "failed" and no error event.
        assertEquals(Arrays.asList("failed"), loadAndShow(activity, "pos-none", item("gdt", "g-1")));
    }
}
