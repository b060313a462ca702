/*
 * Tests an ad source and its provider under Robolectric. Before each test, a fresh activity gets a
 * FrameLayout as its content view, the app bootstrap starts after consent, and the source is
 * initialised with app id 90010. The loader helper builds a position item, asks the provider for a
 * loader bound to that container, loads it and idles the main looper. Events from every loader
 * land in one shared RecordingListener, whose event list each test compares. Every show call is
 * followed by another idle before events are checked.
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

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** Kuaishou: SDK start, the loader picked for an ad type, its server bid and the loaders per format. */
@RunWith(RobolectricTestRunner.class)
public class KuaishouAdSourceTest {
    private final KuaishouAdSource source = new KuaishouAdSource();
    /**
     * Collects events from every loader made in a test as strings such as "loaded", "showed" or
     * "failed 504", in the order they arrived.
     */
    private final CsjAdSourceTest.RecordingListener listener = new CsjAdSourceTest.RecordingListener();
    private AdConfig config;
    private Activity activity;
    private FrameLayout container;

    @Before
    public void startSdk() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        activity.setContentView(container);
        AppBootstrap.getInstance().startAfterConsent(); // consent starts the SDK, which loads the source-id table AdConfig reads
        config = AdConfig.newBuilder().setAppId("90010").build();
        source.init(activity, config);
    }

    /**
     * Runs the work queued on the main looper, so what load or show posted there has happened
     * before events are checked.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * adType picks the format (1 reward, 3 splash, 5 interstitial, 6 native in the tests below)
     * and biddingType 2 asks for the server bid path; 0 is used for plain loads.
     */
    private AdLoader loader(int adType, String posId, int biddingType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(posId);
        item.setAdType(adType);
        item.setBiddingType(biddingType);
        AdSlotState3 slot = new AdSlotState3();
        slot.setContainer(container);
        AdLoader loader = new KuaishouAdProvider().createLoader(activity, source, item, listener, slot, posId);
        loader.load();
        idle();
        return loader;
    }

    @Test
    public void initStartsTheSdkOnlyWithAnAppId() {
        // Ready because setup gave this source app id 90010; the second source gets a config built
        // with no app id and stays unready.
        assertTrue(source.isReady());
        KuaishouAdSource noId = new KuaishouAdSource();
        noId.init(activity, AdConfig.newBuilder().build());
        assertFalse(noId.isReady());
    }

    @Test
    public void theProviderPicksTheLoaderOfTheAdTypeAndNoneForAnUnknownType() {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(3);
        KuaishouAdProvider provider = new KuaishouAdProvider();
        // Ad type 3 maps to the splash adapter and 99 to nothing; a source of another class also
        // yields null.
        assertTrue(provider.createLoader(activity, source, item, listener, new AdSlotState3(), "1") instanceof KsSplashAdapter);
        item.setAdType(99);
        assertNull(provider.createLoader(activity, source, item, listener, new AdSlotState3(), "1"));
        assertNull(provider.createLoader(activity, new PangleAdSource(), item, listener, new AdSlotState3(), "1"));
    }

    @Test
    public void serverBidWithoutATokenFailsWith504Once() {
        loader(1, "0", 2);
        // A reward load with bidding type 2 and no token must report exactly one failure with code
        // 504 and no loaded event.
        assertEquals("[failed 504]", listener.events.toString());
    }

    @Test
    public void splashShowsInTheContainer() {
        AdLoader splash = loader(3, "7001", 0);
        assertEquals("[loaded]", listener.events.toString());
        // Show puts the splash view into the container given through the slot, so the container
        // gains one child.
        splash.show(activity, 0);
        idle();
        assertEquals(1, container.getChildCount());
        assertTrue(listener.events.contains("showed"));
    }

    @Test
    public void rewardVideoPlaysToItsEndAndRewards() {
        AdLoader reward = loader(1, "7002", 0);
        assertEquals("[loaded]", listener.events.toString());
        reward.show(activity, 0);
        idle();
        assertTrue(listener.events.contains("showed"));
        // Advances the looper clock by 16 seconds so delayed tasks run up to that point, by which
        // time the video is expected to have completed and granted its reward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(listener.events.contains("videoComplete"));
        assertTrue(listener.events.contains("rewarded"));
    }

    @Test
    public void nativeAdIsWrappedWithItsTexts() {
        // Ad type 6 yields a KsBiddingRewardAd whose native data is wrapped; the wrapped title is
        // expected to equal the position id "7004".
        KsBiddingRewardAd nativeLoader = (KsBiddingRewardAd) loader(6, "7004", 0);
        assertEquals("[loaded]", listener.events.toString());
        assertTrue(nativeLoader.nativeAdData instanceof KsNativeAdWrapper);
        assertEquals("7004", nativeLoader.nativeAdData.getTitle());
    }

    @Test
    public void interstitialShowsItsVideo() {
        AdLoader interstitial = loader(5, "7003", 0);
        assertEquals("[loaded]", listener.events.toString());
        interstitial.show(activity, 0);
        idle();
        assertTrue(listener.events.contains("showed"));
    }
}
