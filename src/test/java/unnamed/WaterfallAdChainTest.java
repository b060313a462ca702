/*
 * Checks that showing a WaterfallAdChain with nothing queued or pooled reports a single error,
 * code 500, to its session listener.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class WaterfallAdChainTest {

    @Test
    public void showWithNothingInTheQueueOrPoolReportsNoAd() {
        ChainTestSupport.RecordingListener listener = new ChainTestSupport.RecordingListener();
        // No refresh runs before show, so the chain's queue and pool are empty.
        WaterfallAdChain chain = new WaterfallAdChain(ChainTestSupport.session(listener, 1));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        chain.show(activity, 0);

        assertEquals(Collections.singletonList(500), listener.errorCodes);
    }
}
