/*
 * Passes a listener that counts calls to its two overridden ExoPlayer ads-loader methods through
 * each AdEventHelper entry point, and expects the count to stay at zero.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AdEventHelperTest {

    /** The helpers are the listener's default handlers: an ad event handled through them reaches no listener method. */
    @Test
    public void defaultHandlersLeaveTheListenerUntouched() {
        // The counter is atomic so that the anonymous listener can change it; a plain local int
        // could not be changed from inside the listener.
        AtomicInteger calls = new AtomicInteger();
        // EventListener's methods have default bodies, so only the two that are counted are
        // overridden.
        AdsLoader.EventListener listener = new AdsLoader.EventListener() {
            @Override
            public void onAdPlaybackState(AdPlaybackState state) {
                calls.incrementAndGet();
            }

            @Override
            public void onAdClicked() {
                calls.incrementAndGet();
            }
        };
        AdEventHelper.handleAdEvent(listener);
        AdEventHelper.onAdPrepared(listener);
        // AdPlaybackState.NONE is ExoPlayer's ready-made empty state, so the call has a real
        // argument.
        AdEventHelper.onAdPlaybackStateUpdated(listener, AdPlaybackState.NONE);
        // Both arguments are null, so the error path is exercised without any exception object.
        AdEventHelper.onAdLoadError(listener, null, null);
        assertEquals(0, calls.get());
    }
}
