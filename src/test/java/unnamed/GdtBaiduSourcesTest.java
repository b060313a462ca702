/*
 * Checks both sources at three levels. First, androidx startup must initialize both source
 * initializers eagerly. Second, each SDK adapter must start, or refuse to start, depending on the
 * app id in AdConfig. Third, each loader factory must map ad type numbers to its loader classes
 * and return null for types it does not know. The last two tests feed bid results into a loader
 * and read them back, either from its fields or from the SDK ad it wraps. The static item and idle
 * helpers are shared with GdtBaiduLoadersTest.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.startup.AppInitializer;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BaseAd;
import com.qq.e.comm.managers.GDTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.baidusource.BaiduSourceInitializer;
import com.talratra.guang.adsource.gdtsource.GdtSourceInitializer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The GDT and Baidu sources: start-up of both SDKs, the loader factories, and the bid price notices.
 */
@RunWith(RobolectricTestRunner.class)
public class GdtBaiduSourcesTest {

    /**
     * Builds a config item with only its ad type and ad id set; a null id is allowed and is how
     * the loader tests make an item with no ad place.
     */
    static PositionConfigBean.PositionConfigItem item(int adType, String adId) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId(adId);
        return item;
    }

    /**
     * Runs before every test, so each one starts with the id table filled.
     */
    @Before
    public void loadSourceIds() {
        AdConfigHolder3.initialize(); // the per-source id table that AdConfig reads (loaded at the SDK start)
    }

    @After
    public void clearConfig() {
        // Resets AppCore's static config, which some tests here set by reflection.
        ReflectionHelpers.setStaticField(AppCore.class, "config", null);
    }

    /**
     * Runs everything already posted to the main looper, which is where adapter answers and SDK
     * callbacks are delivered.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bothSourcesStartWithTheApp() {
        // The provider client is only acquired and closed; the assertions read AppInitializer's
        // record of which initializers ran eagerly.
        RuntimeEnvironment.getApplication().getContentResolver()
                .acquireContentProviderClient("com.syvetor.jieya.androidx-startup").close();
        AppInitializer initializer = AppInitializer.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(initializer.isEagerlyInitialized(GdtSourceInitializer.class));
        assertTrue(initializer.isEagerlyInitialized(BaiduSourceInitializer.class));
    }

    @Test
    public void gdtStartAnswersEveryCallerOnTheMainThreadAndFailsWithoutAnAppId() {
        Application app = RuntimeEnvironment.getApplication();
        GdtAdapter adapter = new GdtAdapter();
        List<Boolean> answers = new ArrayList<>();
        AdConfig config = AdConfig.newBuilder().setAppId("1200345").build();
        // Both init calls come before any idle, and the list is still empty right after them, so
        // each answer is posted rather than given at once; both then answer true once the looper
        // runs.
        adapter.init(app, config, (success, msg) -> answers.add(success));
        adapter.init(app, config, (success, msg) -> answers.add(success));
        assertTrue(answers.isEmpty());
        idle();
        assertEquals(Arrays.asList(true, true), answers);
        assertTrue(adapter.isReady());
        assertTrue(GDTAdSdk.isStarted());

        List<String> failures = new ArrayList<>();
        // A config without an app id must answer false with a non-null message, and again only
        // after idling.
        new GdtAdapter().init(app, AdConfig.newBuilder().build(), (success, msg) -> failures.add(success + ":" + (msg != null)));
        idle();
        assertEquals(Arrays.asList("false:true"), failures);
    }

    @Test
    public void baiduStartsOnlyWithAnAppSidInTheAppProcess() {
        Application app = RuntimeEnvironment.getApplication();
        BaiduAdProvider withoutSid = new BaiduAdProvider();
        // BaiduAdProvider.init takes no callback, so readiness is read straight after the call.
        withoutSid.init(app, AdConfig.newBuilder().build());
        assertFalse(withoutSid.isReady());

        BaiduAdProvider provider = new BaiduAdProvider();
        provider.init(app, AdConfig.newBuilder().setAppId("bd-sid-7").build());
        assertTrue(provider.isReady());
        // The SDK's own record of the started app sid must match the one passed in.
        assertEquals("bd-sid-7", BDAdConfig.getStartedAppsid());
    }

    @Test
    public void gdtFactoryPicksTheLoaderForTheAdType() {
        Application app = RuntimeEnvironment.getApplication();
        DefaultAdLoaderFactory factory = new DefaultAdLoaderFactory();
        GdtAdapter gdt = new GdtAdapter();
        // Types 6, 8 and 13 map to the reward video, splash and download loaders, and the unknown
        // type 99 yields null rather than a default loader.
        assertTrue(factory.createLoader(app, gdt, item(6, "p"), null, new AdSlotState3(), "k") instanceof RewardVideoAdapter);
        assertTrue(factory.createLoader(app, gdt, item(8, "p"), null, new AdSlotState3(), "k") instanceof SplashAdWrapper);
        assertTrue(factory.createLoader(app, gdt, item(13, "p"), null, new AdSlotState3(), "k") instanceof DownloadAdLoader);
        assertNull(factory.createLoader(app, gdt, item(99, "p"), null, new AdSlotState3(), "k"));
    }

    @Test
    public void baiduFactoryPicksTheLoaderForTheAdType() {
        Application app = RuntimeEnvironment.getApplication();
        AdLoaderFactoryImpl factory = new AdLoaderFactoryImpl();
        BaiduAdProvider baidu = new BaiduAdProvider();
        // For Baidu, types 2, 6 and 14 map to the splash, reward video and full screen loaders,
        // and 16 yields null.
        assertTrue(factory.createLoader(app, baidu, item(2, "p"), null, new AdSlotState3(), "k") instanceof BaiduSplashAdapter);
        assertTrue(factory.createLoader(app, baidu, item(6, "p"), null, new AdSlotState3(), "k") instanceof RewardVideoLoader);
        assertTrue(factory.createLoader(app, baidu, item(14, "p"), null, new AdSlotState3(), "k") instanceof BaiduFullScreenAd);
        assertNull(factory.createLoader(app, baidu, item(16, "p"), null, new AdSlotState3(), "k"));
    }

    @Test
    public void gdtBidKeepsTheWinAndLossUrlsApart() {
        RewardVideoAdapter loader = new RewardVideoAdapter(RuntimeEnvironment.getApplication(), new GdtAdapter(),
                item(6, "p"), null, new AdSlotState3(), "k");
        // notifyBidPrice writes the bid id, both URLs and the price into the loader's fields; the
        // test sends two distinct URLs so that a swap of win and loss would show.
        BiddingRewardAdapter.notifyBidPrice(loader, "token-1", 2.5, "http://127.0.0.1/win", "http://127.0.0.1/loss");
        assertEquals("token-1", loader.bidId);
        assertEquals("http://127.0.0.1/win", loader.winUrl);
        assertEquals("http://127.0.0.1/loss", loader.lossUrl);
        assertEquals(2.5, loader.getEcpm(), 0);
    }

    @Test
    public void baiduWinAndLossAreToldToTheSdkAd() {
        Application app = RuntimeEnvironment.getApplication();
        // Loading a Baidu reward video needs AppCore's config with an app id, which is set by
        // reflection and cleared after the test.
        ReflectionHelpers.setStaticField(AppCore.class, "config", AdConfig.newBuilder().setAppId("bd-sid").build());
        RewardVideoLoader loader = new RewardVideoLoader(app, new BaiduAdProvider(), item(6, "bd-reward"), null, new AdSlotState3(), "k");
        loader.load();
        idle();
        // The competing loader is only passed in as the other bidder and is never loaded.
        AdLoader other = new RewardVideoLoader(app, new BaiduAdProvider(), item(6, "other"), null, new AdSlotState3(), "k2");
        loader.onWin(other);
        // onWin and onLoss are passed on to the wrapped SDK ad, whose getBiddingWon goes from TRUE
        // to FALSE, so the latest notice is the one kept.
        assertEquals(Boolean.TRUE, ((BaseAd) loader.getAdInstance()).getBiddingWon());
        loader.onLoss(other);
        assertEquals(Boolean.FALSE, ((BaseAd) loader.getAdInstance()).getBiddingWon());
    }
}
