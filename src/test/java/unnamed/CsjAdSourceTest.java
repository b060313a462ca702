/*
 * Tests PangleAdSource and the loaders that DefaultAdLoaderCreator makes for it. Before each test
 * the SDK is started after consent, the source is initialised with an app id and must report
 * success, and an activity gets a FrameLayout that every slot state uses as container. The ad type
 * in a PositionConfigItem picks the loader class, and bidding type 2 selects a server bid. The
 * shared RecordingListener turns each callback into a text event, so tests compare exact lists
 * after idling the main looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import java.util.ArrayList;
import java.util.List;

/** CSJ (Pangle): SDK start, the loader picked for an ad type, its server bid and the loaders per format. */
@RunWith(RobolectricTestRunner.class)
public class CsjAdSourceTest {
    private final PangleAdSource source = new PangleAdSource();
    private final RecordingListener listener = new RecordingListener();
    private AdConfig config;
    private Activity activity;
    private FrameLayout container;

    /** Records the loader's events in order (shared with the Kuaishou test). */
    static final class RecordingListener implements AdListener2 {
        /**
         * Failures carry their message, so a bid error reads as "failed 504".
         */
        final List<String> events = new ArrayList<>();

        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdFailed(String msg) { events.add("failed " + msg); }
        @Override public void onAdShowed() { events.add("showed"); }
        @Override public void onAdShowFailed() { events.add("showFailed"); }
        @Override public void onAdClicked() { events.add("clicked"); }
        @Override public void onAdClosing() { events.add("closing"); }
        @Override public void onAdClosed() { events.add("closed"); }
        @Override public void onVideoStart() { events.add("videoStart"); }
        @Override public void onVideoComplete() { events.add("videoComplete"); }
        @Override public void onAdRewarded() { events.add("rewarded"); }
        @Override public void onSkippedVideo() { events.add("skipped"); }
    }

    @Before
    public void startSdk() {
        AppBootstrap.getInstance().startAfterConsent(); // consent starts the SDK, which loads the source-id table AdConfig reads
        // Built with an app id; a config without one makes init fail, as a test below checks.
        config = AdConfig.newBuilder().setAppId("5001234").build();
        List<Boolean> results = new ArrayList<>();
        // The callback collects each success flag; after idling exactly one true is expected.
        source.init(RuntimeEnvironment.getApplication(), config, (success, message) -> results.add(success));
        idle();
        assertEquals("[true]", results.toString());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        container = new FrameLayout(activity);
        // Setting the container as content view puts it in the activity's view hierarchy, where
        // the shown ads are added.
        activity.setContentView(container);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AdLoader loader(int adType, String codeId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(codeId);
        item.setAdType(adType);
        AdSlotState3 slot = new AdSlotState3();
        slot.setContainer(container);
        // Every loader shares the test's listener and container and uses the position id pos-1.
        return new DefaultAdLoaderCreator().createLoader(activity, source, item, listener, slot, "pos-1");
    }

    @Test
    public void initWithoutAppIdFailsAndCallersDuringARunningInitGetTheSameAnswer() {
        PangleAdSource fresh = new PangleAdSource();
        List<String> answers = new ArrayList<>();
        fresh.init(activity, config, (ok, msg) -> answers.add("first " + ok));
        // This second init comes while the first is still running, before any idling, and still
        // gets its own answer.
        fresh.init(activity, config, (ok, msg) -> answers.add("second " + ok));
        idle();
        // Both callers get true, in the order they called.
        assertEquals("[first true, second true]", answers.toString());
        assertTrue(fresh.isReady());

        PangleAdSource noId = new PangleAdSource();
        // With no app id the answer comes at once, without idling.
        noId.init(activity, AdConfig.newBuilder().build(), (ok, msg) -> answers.add("no id " + ok));
        // Index 2, because the first two answers are already in the list.
        assertEquals("no id false", answers.get(2));
        assertFalse(noId.isReady());
    }

    @Test
    public void missingPermissionsAreAskedForAtTheFirstActivityStartOnly() {
        source.initWhenActivityStart(activity);
        assertEquals(1025, shadowOf(activity).getLastRequestedPermission().requestCode);
        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        source.initWhenActivityStart(second);
        // A second activity gets no request, so one source asks only once.
        assertNull(shadowOf(second).getLastRequestedPermission());
    }

    @Test
    public void theCreatorPicksTheLoaderOfTheAdTypeAndNoneForAnUnknownType() {
        // Type 1 gives a splash, 2 a full-screen ad and 7 an express banner; type 99 has no loader
        // and gives null.
        assertTrue(loader(1, "887001") instanceof CsjSplashAdapter);
        assertTrue(loader(2, "887001") instanceof TtFullScreenAd);
        assertTrue(loader(7, "887001") instanceof ExpressBannerAdapter);
        assertNull(loader(99, "887001"));
    }

    @Test
    public void splashShowsInTheContainerAndItsSkipClosesIt() {
        AdLoader splash = loader(1, "887001");
        splash.load();
        idle();
        assertEquals("[loaded]", listener.events.toString());

        splash.show(activity, 0);
        idle();
        assertEquals(1, container.getChildCount());
        ViewGroup splashView = (ViewGroup) container.getChildAt(0);
        assertTrue(listener.events.contains("showed"));
        // The last child of the splash view acts as its skip control; clicking it empties the
        // container and reports closed.
        splashView.getChildAt(splashView.getChildCount() - 1).performClick();
        assertEquals(0, container.getChildCount());
        assertTrue(listener.events.contains("closed"));
    }

    @Test
    public void serverBidWithoutATokenFailsWith504() {
        // With a null ad id the bid fails, and after idling the only event is failed 504.
        bidLoader(null).load();
        idle();
        assertEquals("[failed 504]", listener.events.toString());
    }

    @Test
    public void bidResultPricesTheLoaderWhichLoadsWithItsAdmAndKeepsWinAndLossUrlsApart() {
        BaseAdLoader splash = (BaseAdLoader) bidLoader("887001");
        // Posts a bid result with the ad markup, a price of 2.5, and JSON arrays of win and loss
        // URLs.
        BaseAdLoader.postBidResult(splash, "adm-1", 2.5, "[\"http://win.example/n\"]", "[\"http://loss.example/n\"]");
        idle();
        // The bid's price becomes the loader's eCPM.
        assertEquals(2.5, splash.getEcpm(), 0.001);
        // The loader loads from the bid's markup without load being called.
        assertEquals("[loaded]", listener.events.toString());
        // The URL arrays are kept as given, each in its own field.
        assertEquals("[\"http://win.example/n\"]", splash.winUrl);
        assertEquals("[\"http://loss.example/n\"]", splash.lossUrl);
    }

    private AdLoader bidLoader(String codeId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(codeId);
        item.setAdType(1);
        // Bidding type 2 marks the item for a server bid; ad type 1 makes it a splash.
        item.setBiddingType(2);
        AdSlotState3 slot = new AdSlotState3();
        slot.setContainer(container);
        return new DefaultAdLoaderCreator().createLoader(activity, source, item, listener, slot, "pos-1");
    }

    @Test
    public void expressBannerRendersIntoTheContainerAndItsDislikeClosesIt() {
        AdLoader banner = loader(7, "945001");
        banner.load();
        idle();
        assertEquals("[loaded]", listener.events.toString());
        banner.show(activity, 0);
        idle();
        assertEquals(1, container.getChildCount());
        assertTrue(listener.events.contains("showed"));
        ViewGroup bannerView = (ViewGroup) container.getChildAt(0);
        // The last child of the banner view acts as dislike; clicking it hides the banner and
        // reports closed.
        bannerView.getChildAt(bannerView.getChildCount() - 1).performClick();
        idle();
        // The banner stays in the container, but as GONE.
        assertEquals(View.GONE, bannerView.getVisibility());
        assertTrue(listener.events.contains("closed"));
    }

    @Test
    public void selfRenderNativeAdGivesItsTextsAndShowsInTheContainer() {
        BaseAdLoader nativeLoader = (BaseAdLoader) loader(4, "947001");
        nativeLoader.load();
        idle();
        assertEquals("[loaded]", listener.events.toString());
        // Self-render data is wrapped in NativeAdWrapper2; in this setup its title equals the code
        // id.
        assertTrue(nativeLoader.nativeAdData instanceof NativeAdWrapper2);
        assertEquals("947001", nativeLoader.nativeAdData.getTitle());
        nativeLoader.show(activity, 0);
        idle();
        assertEquals(1, container.getChildCount());
    }

    @Test
    public void fullScreenVideoPlaysAndReportsItsEvents() {
        AdLoader video = loader(2, "946001");
        video.load();
        idle();
        assertEquals("[loaded]", listener.events.toString());
        video.show(activity, 0);
        idle();
        assertTrue(listener.events.contains("showed"));
        // Idling 16 s of looper time lets the video play through to its end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertTrue(listener.events.contains("videoComplete"));
    }
}
