/*
 * Exercises the Sigmob ad source end to end under Robolectric. Before each test, SigmobAdapter is
 * started with an app id and key carried in the config headers. Each test then builds a loader for
 * one ad type, calls load and later show, and idles the main looper so that results queued there
 * are delivered. The listener turns every callback into a tag in events, so assertions compare
 * event lists. Shown ads go into the slot's container, which is the activity's content view, so a
 * shown ad appears as a child there.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.sigmob.windad.WindAds;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Sigmob: SDK start, the loader factory, splash and reward video through the Wind stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SigmobAdSourceTest {
    /**
     * JUnit makes a new test instance per method, so each test gets a fresh adapter, event list
     * and container.
     */
    private final SigmobAdapter source = new SigmobAdapter();
    private final List<String> events = new ArrayList<>();
    private Activity activity;
    private FrameLayout container;

    /**
     * Closing, video start and skipped video add no tag, so the tests cannot observe those
     * callbacks.
     */
    private final AdListener2 listener = new AdListener2() {
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdFailed(String msg) { events.add("failed"); }
        public void onAdShowed() { events.add("showed"); }
        public void onAdShowFailed() { events.add("showFailed"); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdClosing() { }
        public void onAdClosed() { events.add("closed"); }
        public void onVideoStart() { }
        public void onVideoComplete() { events.add("videoComplete"); }
        public void onAdRewarded() { events.add("rewarded"); }
        public void onSkippedVideo() { }
    };

    /**
     * Puts the id and key under their own header names as single-item lists. A null id leaves both
     * headers out, and init then leaves the adapter not ready.
     */
    private static AdConfig config(String appId, String appKey) {
        Map<String, List<String>> headers = new HashMap<>();
        if (appId != null) {
            headers.put("sigmobAppId", Collections.singletonList(appId));
            headers.put("sigmobAppKey", Collections.singletonList(appKey));
        }
        return AdConfig.newBuilder().setHeaders(headers).build();
    }

    @Before
    public void startSdk() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        source.init(activity, config("sm-1", "key-1"));
    }

    /**
     * Runs everything queued on the main looper, where load and show results arrive.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The tests below pass ad type 1 with the splash loader, 2 with reward video and 7 with
     * banner, each with the position id shown.
     */
    private PositionConfigBean.PositionConfigItem item(int adType, String posId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(posId);
        item.setAdType(adType);
        return item;
    }

    /**
     * The slot carries the container that shown ads are added to.
     */
    private AdSlotState3 slot() {
        AdSlotState3 slot = new AdSlotState3();
        slot.setContainer(container);
        return slot;
    }

    @Test
    public void initStartsTheSdkOnlyWithAnAppIdAndKey() {
        // The before-each init with sm-1 and key-1 leaves this adapter ready, and the shared
        // WindAds options carry that app id.
        assertTrue(source.isReady());
        assertEquals("sm-1", WindAds.sharedAds().getOptions().getAppId());
        SigmobAdapter noId = new SigmobAdapter();
        noId.init(activity, config(null, null));
        assertFalse(noId.isReady());
    }

    @Test
    public void theFactoryMakesNoLoaderForAnotherSource() {
        // Given a PangleAdSource, the factory returns null instead of a loader.
        assertNull(new AdLoaderFactory6().createLoader(activity, new PangleAdSource(), item(1, "1"), listener, slot(), "1"));
    }

    @Test
    public void splashLoadsAndShowsInTheSlotContainer() {
        AdLoader splash = new SplashAdAdapter(activity, source, item(1, "s-1"), listener, slot(), "s-1");
        splash.load();
        idle();
        // A list of exactly one tag means load reported success once and nothing else fired.
        assertEquals(Arrays.asList("loaded"), events);
        splash.show(activity, 0);
        idle();
        // Showing adds exactly one view to the container.
        assertEquals(1, container.getChildCount());
        assertTrue(events.contains("showed"));
    }

    @Test
    public void bannerLoadsAndShowsInTheSlotContainer() {
        AdLoader banner = new BannerAdLoader2(activity, source, item(7, "b-1"), listener, slot(), "b-1");
        banner.load();
        idle();
        assertEquals(Arrays.asList("loaded"), events);
        banner.show(activity, 0);
        idle();
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void splashWithoutAPlacementFails() {
        // An empty position id makes load fail with a single failed event and no loaded one.
        AdLoader splash = new SplashAdAdapter(activity, source, item(1, ""), listener, slot(), "s-2");
        splash.load();
        idle();
        assertEquals(Arrays.asList("failed"), events);
    }

    @Test
    public void rewardVideoPlaysAndRewards() {
        AdLoader reward = new RewardVideoAdSource(activity, source, item(2, "r-1"), listener, slot(), "r-1");
        reward.load();
        idle();
        assertEquals(Arrays.asList("loaded"), events);
        reward.show(activity, 0);
        idle();
        // The event list is the assertion message, so a failure shows which callbacks actually
        // fired.
        assertTrue(events.toString(), events.contains("videoComplete"));
        assertTrue(events.toString(), events.contains("rewarded"));
        assertTrue(events.toString(), events.contains("closed"));
    }
}
