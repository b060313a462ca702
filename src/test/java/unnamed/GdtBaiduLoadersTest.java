/*
 * Drives ad loaders through load then show and records the listener callbacks each one fires. The
 * loaders come from DefaultAdLoaderFactory with a GdtAdapter or from AdLoaderFactoryImpl with a
 * BaiduAdProvider. setUp builds a fresh Activity, a slot whose container is the activity's content
 * view, and a static AppCore config with an app id; tearDown clears that config so it does not
 * reach other tests. Each test picks an ad type, then checks the callback sequence and whether a
 * view was added to the container, running looper work with GdtBaiduSourcesTest.idle after each
 * step.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.GdtBaiduSourcesTest.idle;
import static unnamed.GdtBaiduSourcesTest.item;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.SplashInteractionListener;
import com.blankj.utilcode.util.Utils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The GDT and Baidu loaders, each loaded and shown through its SDK as the ad core's loader chain does.
 */
@RunWith(RobolectricTestRunner.class)
public class GdtBaiduLoadersTest {

    /** Records the events an ad tells its listener. */
    static final class Events implements AdListener2 {
        /**
         * Callbacks are appended in the order they arrive, so tests can assert exact sequences.
         */
        final List<String> seen = new ArrayList<>();

        @Override public void onAdLoaded() { seen.add("loaded"); }
        @Override public void onAdFailed(String msg) { seen.add("failed"); }
        @Override public void onAdShowed() { seen.add("showed"); }
        @Override public void onAdShowFailed() { seen.add("showFailed"); }
        @Override public void onAdClicked() { seen.add("clicked"); }
        @Override public void onAdClosing() { seen.add("closing"); }
        @Override public void onAdClosed() { seen.add("closed"); }
        @Override public void onVideoStart() { seen.add("videoStart"); }
        @Override public void onVideoComplete() { seen.add("videoComplete"); }
        @Override public void onAdRewarded() { seen.add("rewarded"); }
        @Override public void onSkippedVideo() { seen.add("skipped"); }
    }

    /**
     * JUnit creates a new test instance for each test, so seen starts empty every time.
     */
    private final Events events = new Events();
    private Activity activity;
    private AdSlotState3 slot;

    @Before
    public void setUp() {
        AdConfigHolder3.initialize(); // the per-source id table that AdConfig reads (loaded at the SDK start)
        // AppCore keeps its config in a private static field, so the field is set by reflection
        // here and reset to null in tearDown.
        ReflectionHelpers.setStaticField(AppCore.class, "config", AdConfig.newBuilder().setAppId("sid-1").build());
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        slot = new AdSlotState3();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container); // GDT's splash shows only into a container attached to a window
        slot.setContainer(container);
    }

    @After
    public void tearDown() {
        ReflectionHelpers.setStaticField(AppCore.class, "config", null);
    }

    private AdLoader gdt(int adType) {
        // The entry's id is built from the ad type, e.g. type 8 gives "gdt-8", and every loader
        // uses the key "k".
        return new DefaultAdLoaderFactory().createLoader(activity, new GdtAdapter(), item(adType, "gdt-" + adType), events, slot, "k");
    }

    private AdLoader baidu(int adType) {
        return new AdLoaderFactoryImpl().createLoader(activity, new BaiduAdProvider(), item(adType, "bd-" + adType), events, slot, "k");
    }

    /**
     * Idling after load lets any load result posted to the main looper be delivered before showAd
     * is called, and idling after showAd delivers the show callbacks.
     */
    private void loadAndShow(AdLoader loader) {
        loader.load();
        idle();
        loader.showAd(activity);
        idle();
    }

    @Test
    public void gdtSplashIsFetchedThenShownInTheContainer() {
        loadAndShow(gdt(8));
        // Only the first two events are fixed here; anything after them is not checked.
        assertEquals(Arrays.asList("loaded", "showed"), events.seen.subList(0, 2));
        // One child shows the splash view was added to the container that setUp attached to the
        // activity's window.
        assertEquals(1, slot.getContainer().getChildCount());
    }

    @Test
    public void gdtRewardVideoRewardsEndsAndCloses() {
        loadAndShow(gdt(6));
        // The whole list is compared, so any extra, missing or reordered callback fails the test.
        assertEquals(Arrays.asList("loaded", "showed", "videoComplete", "rewarded", "closing", "closed"), events.seen);
    }

    @Test
    public void gdtNativeAdIsDrawnInTheContainer() {
        loadAndShow(gdt(7));
        assertEquals("loaded", events.seen.get(0));
        assertEquals(1, slot.getContainer().getChildCount());
    }

    @Test
    public void gdtBannerIsPutInTheContainer() {
        loadAndShow(gdt(10));
        assertEquals("loaded", events.seen.get(0));
        assertEquals(1, slot.getContainer().getChildCount());
    }

    @Test
    public void baiduFeedAdIsDrawnInTheContainer() {
        loadAndShow(baidu(12));
        assertEquals("loaded", events.seen.get(0));
        assertEquals(1, slot.getContainer().getChildCount());
    }

    @Test
    public void baiduBiddingFeedLoadsForItsAdPlaceAtTheSdkPriceAndIsDrawn() {
        PositionConfigBean.PositionConfigItem item = item(5, "bd-5");
        item.setBiddingType(1);
        AdLoader loader = new AdLoaderFactoryImpl().createLoader(activity, new BaiduAdProvider(), item, events, slot, "k");
        loadAndShow(loader);
        assertEquals("loaded", events.seen.get(0));
        assertEquals(1.0, loader.getEcpm(), 0); // the SDK's eCPM level is in cents
        assertEquals(1, slot.getContainer().getChildCount());
    }

    @Test
    public void baiduSplashIsShownInTheContainer() {
        loadAndShow(baidu(2));
        assertEquals(Arrays.asList("loaded", "showed"), events.seen);
        assertEquals(1, slot.getContainer().getChildCount());
    }

    @Test
    public void baiduSplashWhoseMaterialFailsToCacheFailsItsLoad() {
        AdLoader loader = baidu(2);
        loader.load();
        shadowOf(Looper.getMainLooper().getQueue()).reset(); // drop the stand-in's answer: it always caches
        // The listener handed to the splash SDK object is read from its private field, so the test
        // can call the SDK callbacks itself in the order it wants.
        SplashInteractionListener sdk = ReflectionHelpers.getField(((BaiduSplashAdapter) loader).getAdInstance(), "listener");
        sdk.onADLoaded();
        // A load success followed by a cache failure must end in the single failed event alone,
        // with no loaded reported before it.
        sdk.onAdCacheFailed();
        idle();
        assertEquals(Arrays.asList("failed"), events.seen);
    }

    @Test
    public void baiduRewardVideoRewardsEndsAndCloses() {
        AdLoader loader = baidu(6);
        loadAndShow(loader);
        // containsAll allows extra callbacks and any order after the first event; only loaded
        // coming first is fixed, by the next line.
        assertTrue(events.seen.containsAll(Arrays.asList("loaded", "showed", "videoComplete", "rewarded", "closed")));
        assertEquals("loaded", events.seen.get(0));
    }

    @Test
    public void aLoadWithoutAnAdPlaceFails() {
        // A null id leaves the entry without an ad place, so the load must report failed and
        // nothing else.
        AdLoader loader = new AdLoaderFactoryImpl().createLoader(activity, new BaiduAdProvider(), item(2, null), events, slot, "k");
        loader.load();
        idle();
        assertEquals(Arrays.asList("failed"), events.seen);
    }
}
