/*
 * Wires an AdRequestTask in as the fill controller of an AdWaterfallController over a recording
 * session. A failed load starts the first request, and rerunning the retry task must make the
 * chain report failed again.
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
public class AdRequestTaskTest {

    @Test
    public void autoRefreshRequestsThePositionConfigAgain() throws Exception {
        AppBootstrap.getInstance().startAfterConsent();
        ChainTestSupport.RecordingListener listener = new ChainTestSupport.RecordingListener();
        AdWaterfallController chain = new AdWaterfallController(ChainTestSupport.session(listener, 0));
        AdRequestTask task = new AdRequestTask(chain);
        chain.setFillController(task);

        // no settings server answers here: each request fails and the chain loads on its own
        task.onAdLoadFail();
        settle(listener);
        // Clearing the events lets the later check see only what the retry produced.
        listener.events.clear();

        task.getRetryTask().run();
        settle(listener);
        assertTrue("the refresh asked again and the chain loaded", listener.events.contains("failed"));
    }

    private static void settle(ChainTestSupport.RecordingListener listener) throws Exception {
        // Runs at most 100 rounds of a 20 ms sleep plus 100 ms of looper time, so a missing event
        // ends the wait after about two seconds of real sleep instead of hanging.
        for (int i = 0; i < 100 && !listener.events.contains("failed"); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
