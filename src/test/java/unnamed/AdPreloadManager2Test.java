package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AdPreloadManager2Test {

    /** Lets platform "csj" preload position type 1 and pools a loaded "csj" ad of scene "1001". */
    private static AdLoader pooledLoader(String adId, double ecpm) {
        AdStrategyConfig2.PositionLimitConfig limit = new AdStrategyConfig2.PositionLimitConfig();
        limit.platform = "csj";
        limit.adPositionTypes = Collections.singletonList(1);
        AdStrategyConfig2 config = new AdStrategyConfig2();
        config.freqConfig = new AdStrategyConfig2.FreqConfig();
        config.freqConfig.adReqRepeatNotShowConfigList = Collections.singletonList(limit);
        // the store's name and key are hidden (blank here)
        MmkvProvider.getMmkv("").encode("", JSON.toJSONString(config));

        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId(adId);
        item.setThirdEcpm(ecpm);
        AdLoader loader = new ConfigurableAdLoader(RuntimeEnvironment.getApplication(), new CustomAdSource("csj"), item,
                null, new AdSlotState3(), "1001") {
            @Override
            public void loadAd() {
                adListener.onAdLoaded();
            }
        };
        loader.setCacheExpire(30);
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        ((LoaderCache) LoaderCache.defaultPolicy()).addLoader("1001", loader);
        return loader;
    }

    /** A preload that throws (here on a null scene) does not keep later preloads from running. */
    @Test
    public void aFailedPreloadDoesNotBlockTheNextOne() {
        AdLoader loader = pooledLoader("ad-1", 10.0);

        assertThrows(NullPointerException.class,
                () -> AdPreloadManager2.loadAd(RuntimeEnvironment.getApplication(), "csj", "ad-1", null, 1, false));
        AdPreloadManager2.loadAd(RuntimeEnvironment.getApplication(), "csj", "ad-1", "1001", 1, false);

        assertTrue(loader.isFromPreload());
    }

    /** A preload that reloads nothing (the pooled ad has no load manager) starts no risk-check reload. */
    @Test
    public void aPreloadThatReloadsNothingStartsNoRiskCheck() {
        pooledLoader("ad-2", 1000.0);

        AdPreloadManager2.loadAd(RuntimeEnvironment.getApplication(), "csj", "ad-2", "1001", 1, false);

        AtomicBoolean riskCheckRunning = ReflectionHelpers.getStaticField(AdRiskController.class, "isLoading");
        assertFalse(riskCheckRunning.get());
    }

    /** Before any source config is stored (no config answer yet), no platform is limited and nothing throws. */
    @Test
    public void withNoStoredSourceConfigNoPlatformIsLimited() {
        MmkvProvider.getMmkv("").encode("", ""); // nothing under the hidden (blank) key

        assertFalse(AdPreloadManager2.isAdEnabled("csj", 1, true));
    }
}
