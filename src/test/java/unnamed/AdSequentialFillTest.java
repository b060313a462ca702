/*
 * Drives AdSequentialFill as the fill controller of an AdWaterfallController, starting a fill with
 * onAdClick and advancing the main looper's clock to see when the chain reports. The first test
 * shows that nothing arrives within 59 seconds and a failure follows two seconds later. The second
 * reruns the retry task after a full fill and expects another failure.
 */
package unnamed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AdSequentialFillTest {

    @Test
    public void withoutStrategyTablesTheFillWaitsSixtySecondsThenSettlesTheBids() throws Exception {
        ChainTestSupport.RecordingListener listener = new ChainTestSupport.RecordingListener();
        AdWaterfallController chain = new AdWaterfallController(ChainTestSupport.session(listener, 0));
        AdSequentialFill fill = new AdSequentialFill(chain);
        chain.setFillController(fill);

        fill.onAdClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertTrue("still waiting for the strategy tables", listener.events.isEmpty());

        // 59 plus 2 seconds passes the sixty-second mark named in the test.
        settle(listener, 2);
        assertTrue("no bids, no loader: the chain reports no ad", listener.events.contains("failed"));
    }

    @Test
    public void autoRefreshLoadsAgainAfterTheFirstFill() throws Exception {
        ChainTestSupport.RecordingListener listener = new ChainTestSupport.RecordingListener();
        AdWaterfallController chain = new AdWaterfallController(ChainTestSupport.session(listener, 0));
        AdSequentialFill fill = new AdSequentialFill(chain);
        chain.setFillController(fill);

        fill.onAdClick();
        settle(listener, 61);
        listener.events.clear();

        fill.getRetryTask().run();
        settle(listener, 61);
        assertTrue("the refresh loaded the chain again", listener.events.contains("failed"));
    }

    private static void settle(ChainTestSupport.RecordingListener listener, long seconds) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        // After the clock is advanced, it still sleeps and idles up to 100 times, so work that
        // finishes outside the looper and posts back can deliver the failed event.
        for (int i = 0; i < 100 && !listener.events.contains("failed"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
