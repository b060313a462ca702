/*
 * Robolectric tests for the splash ad view that AdViewFactory2 builds for type 5. Each test shows
 * the view in a real activity through show(), drives the main looper, and then checks which views
 * are visible and which callback events were recorded. events holds one text entry per AdCallback5
 * call, so the assertions look for strings such as "closed" or "error 2001" and print the full
 * list when they fail.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.talratra.guang.adsource.meteorsource.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The meteor splash view (AdViewFactory2 type 5): countdown, skip, and the landing card. */
@RunWith(RobolectricTestRunner.class)
public class MeteorSplashAdTest {
    /**
     * JUnit creates a new instance for each test method, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    private final AdCallback5 callback = new AdCallback5() {
        public void onAdLoaded() { events.add("loaded"); }
        public void onAdFailed(int code, String message) { events.add("failed " + code); }
        public void onAdDisplayed() { events.add("displayed"); }
        public void onAdClicked() { events.add("clicked"); }
        public void onAdClosed() { events.add("closed"); }
        public void onAdError(int code, String message) { events.add("error " + code); }
        public void onVideoStart() { }
        public void onVideoComplete() { events.add("complete"); }
        public void onVideoReward(boolean success, Bundle extras) { }
        public void onAdEvent(int event, Bundle bundle) { events.add("event " + event); }
    };

    /**
     * Builds tracking stats carrying the image URL and a provider that supplies the callback, a
     * default config and those stats. It then attaches the created view to a container inside a
     * started activity.
     */
    private View show(String imageUrl) {
        AdStats stats = new AdStats();
        stats.setUrl(imageUrl);
        ViewController view = AdViewFactory2.createAdView(5, new AdProvider() {
            public AdCallback5 getPrimaryConfig() { return callback; }
            public AdConfigItem getSecondaryConfig() { return new AdConfigItem.DefaultConfigBuilder().build(); }
            public AdStats getTracker() { return stats; }
            public boolean isValid() { return true; }
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        View adView = view.createView(activity, container);
        container.addView(adView);
        // Runs the work the view posted while being created, so callbacks it fires straight away
        // are recorded before the test checks them.
        shadowOf(Looper.getMainLooper()).idle();
        return adView;
    }

    @Test
    public void countdownEndsOnTheLandingCard() {
        View adView = show("http://127.0.0.1:1/pic.png");
        // Advances the clock six seconds so the countdown can run out. Whether the image load
        // completed or failed, the check accepts either the complete event or error 2005.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(View.VISIBLE, adView.findViewById(R.id.meteor_land).getVisibility());
        assertTrue(events.toString(), events.contains("complete") || events.contains("error 2005"));
    }

    @Test
    public void skipClosesTheAd() {
        View adView = show("http://127.0.0.1:1/pic.png");
        adView.findViewById(R.id.meteor_skip).performClick();
        assertTrue(events.toString(), events.contains("closed"));
    }

    @Test
    public void noImageIsAnErrorAndShowsTheLandingCard() {
        // With no image URL the view reports error 2001 immediately and still shows the landing
        // card.
        View adView = show("");
        assertTrue(events.toString(), events.contains("error 2001"));
        assertEquals(View.VISIBLE, adView.findViewById(R.id.meteor_land).getVisibility());
    }
}
