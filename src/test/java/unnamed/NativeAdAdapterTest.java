/*
 * Checks that NativeAdAdapter turns a network native ad into the app's own ad model. Texts pass
 * straight through, empty image URLs are dropped, and interaction type 4 counts as a download ad.
 * The ad's interaction events reach the AdListener2 callback in order once the main looper runs.
 * FakeNativeAd keeps the listener the adapter registers, so the test can fire show, click,
 * video-complete and close events by hand.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NativeAdAdapterTest {

    /** The network's native ad: hands its interaction listener back to the test. */
    static class FakeNativeAd implements NativeAd {
        /**
         * Set by registerViewForInteraction; null until the adapter registers its view.
         */
        NativeAdInteractionListener interactionListener;

        @Override
        public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                               List<View> extraViews, NativeAdInteractionListener listener) {
            interactionListener = listener;
        }

        @Override public String getAdNetworkName() { return "net"; }
        @Override public int getAdStyle() { return 3; }
        @Override public View getAdView() { return null; }
        @Override public int getAppCommentNum() { return 0; }
        @Override public String getAppName() { return "app"; }
        @Override public String getAppScore() { return "5"; }
        @Override public String getButtonText() { return "Open"; }
        @Override public String getDescription() { return "desc"; }
        @Override public String getIconUrl() { return "icon"; }
        @Override public int getInteractionType() { return 4; }
        /**
         * The adapter must filter out the empty middle entry, leaving a and b.
         */
        @Override public List<String> getImageUrls() { return Arrays.asList("a", "", "b"); }
        @Override public Map<String, Object> getMediaExtraInfo() { return Collections.emptyMap(); }
        @Override public String getSource() { return "brand"; }
        @Override public String getTitle() { return "title"; }
        @Override public void destroy() { }
        @Override public void pause() { }
        @Override public void resume() { }
    }

    /**
     * Records each AdListener2 call as a text entry in call order, so one assertion checks both
     * which callbacks ran and in what sequence.
     */
    static class RecordingListener implements AdListener2 {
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

    @Test
    public void sdkAdGivesTextsImagesAndItsEventsReachTheCallbackOnTheMainThread() {
        FakeNativeAd ad = new FakeNativeAd();
        RecordingListener callback = new RecordingListener();
        // The third argument is null; the texts below are read before any view is registered.
        NativeAdAdapter adapter = new NativeAdAdapter(ad, callback, null);

        assertEquals("title", adapter.getTitle());
        assertEquals("desc", adapter.getDescription());
        assertEquals("brand", adapter.getBrandName());
        assertEquals(Arrays.asList("a", "b"), adapter.getImageUrls());
        // The ad's interaction type of 4 is what makes this a download ad.
        assertTrue(adapter.isDownloadAd());

        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        View button = new View(RuntimeEnvironment.getApplication());
        container.addView(button);
        // Registering the container passes the adapter's own interaction listener to the ad, and
        // the test then calls that listener directly.
        adapter.registerView(container, Collections.singletonList(button));

        ad.interactionListener.onAdShow();
        ad.interactionListener.onAdClicked();
        ad.interactionListener.onVideoComplete();
        ad.interactionListener.onAdClosed();
        // Runs anything the adapter posted to the main looper, so all its callbacks have arrived
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("showed", "clicked", "videoComplete", "closed"), callback.events);
    }
}
