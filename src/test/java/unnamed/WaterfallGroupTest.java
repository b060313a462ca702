package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** A waterfall group run by its chain's load queue (AdLoadQueue.requestLoad), with stand-in loaders. */
@RunWith(RobolectricTestRunner.class)
public class WaterfallGroupTest {

    private static Looper background() {
        ThreadUtils3.runInBackground(() -> { });
        return ((Handler) ReflectionHelpers.getStaticField(ThreadUtils3.class, "backgroundHandler")).getLooper();
    }

    /** Runs the chain's background work (ThreadUtils3's thread, held paused) and the main thread in turn until both are idle. */
    private static void idle() {
        for (int i = 0; i < 5; i++) {
            shadowOf(background()).idle();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void theFillersLoadTheBestIsShownAndTheSilentOneIsSkippedAfterItsTimeout() {
        PositionConfigBean config = new PositionConfigBean();
        config.setAdConfig(new ArrayList<>());
        AdLoader b = ChainTestSupport.filledLoader("q-b", 20), a = ChainTestSupport.filledLoader("q-a", 12);
        AdLoader next = ChainTestSupport.filledLoader("q-next", 5);
        AdLoader silent = new ConfigurableAdLoader(RuntimeEnvironment.getApplication(), null,
                ChainTestSupport.filledLoader("q-silent", 8).getPositionItem(), null, new AdSlotState3(), "1001") {
            @Override
            public void loadAd() {
            }
        };
        Map<String, AdLoader> loaders = new HashMap<>();
        for (AdLoader loader : new AdLoader[]{b, a, silent, next}) {
            config.getAdConfig().add(loader.getPositionItem());
            loaders.put(loader.getAdId(), loader);
        }
        ChainTestSupport.RecordingListener listener = new ChainTestSupport.RecordingListener();
        FallbackAdSource chain = new FallbackAdSource(ChainTestSupport.session(listener, 1), config);
        chain.setExpireTime(AdConfigManager2.getInstance().getPositionById(0).overTime);
        chain.getAdPool().getCounterByKey(chain.slotId).setPayload(SessionRecord.fromBean(config));
        // The source factory stands aside: each item of the group gets its stand-in loader.
        chain.requestSender = new PositionAdLoader(chain, config, chain.adSource, false) {
            @Override
            public AdLoaderFactory5.LoadResult loadAdForItem(PositionConfigBean.PositionConfigItem item, AdStrategyConfig2.ExpireConfig expire,
                                                             AdLoaderFactory5.LoadRequest request, AdPositionFilter filter) {
                AdLoaderFactory5.LoadResult result = new AdLoaderFactory5.LoadResult();
                result.loader = loaders.get(item.getAdId());
                result.loader.setCacheExpire(expire.expireTime); // as the factory sets it (AdLoaderFactory5)
                return result;
            }
        };
        chain.setPositionConfig(config);
        AdLoadQueue queue = (AdLoadQueue) chain.chainState;
        // three loads at a time, as a stored waterfall setting (waterfallParallelNum) says; without one it is one
        queue.getChannel(b).setMaxLoaders(3);

        shadowOf(background()).pause();
        chain.refresh();
        idle();

        assertTrue(a.isLoaded() && b.isLoaded());
        assertTrue(silent.hasStarted() && !silent.hasError());
        assertFalse(next.hasStarted());
        assertTrue(queue.canShow(b));
        assertSame(b, chain.bestLoader);
        assertEquals(Collections.singletonList("loaded"), listener.events);

        // the chain's show entry, as AdLoadManager2.showLoadedAd calls it
        chain.show(Robolectric.buildActivity(Activity.class).setup().get(), 0);
        idle();
        assertEquals(listener.errorCodes.toString(), Arrays.asList("loaded", "showed"), listener.events);
        assertTrue(b.isShown() && !a.isShown());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(chain.getExpireTime()));
        assertTrue(silent.hasError());
        assertTrue(queue.isLoaded(silent));
    }

    /** A request that arrives while a load runs, without a source name (as a timeout sends it), is kept for a follow-up load. */
    @Test
    public void aRequestWithoutASourceNameDuringALoadIsKept() {
        AdLoadQueue queue = new AdLoadQueue(null);
        ((AtomicBoolean) ReflectionHelpers.getField(queue, "loading")).set(true);

        queue.requestLoad(null, -1);

        assertTrue(queue.pending.get());
    }
}
