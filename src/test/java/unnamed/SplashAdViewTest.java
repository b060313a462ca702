/*
 * Checks that a splash view made by AdViewFactory detaches itself from its parent and reports
 * exactly one close once its countdown ends. The test does this by advancing the paused main
 * looper past three seconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashAdViewTest {
    @Test
    public void splashClosesItselfAfterItsThreeSecondRing() {
        Activity context = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout parent = new FrameLayout(context);
        context.setContentView(parent);
        // A one-element array lets the anonymous logger count closes, because a local int cannot
        // be changed from inside it.
        int[] closed = {0};
        AdFixture ad = new AdFixture(new AdEventLogger() {
            @Override
            public void onAdClosed() {
                closed[0]++;
            }
        });
        ad.imageUrls = Collections.singletonList("file:///splash.png");
        AdView2 splash = AdViewFactory.createSecondaryView(14, context, parent, ad);
        parent.addView(splash.getBannerView());

        // Binding the ad starts the countdown, and the view is still attached straight afterwards.
        splash.setNativeDate(ad);
        assertEquals(parent, splash.getBannerView().getParent());
        // 3500 ms covers the three-second countdown with half a second to spare, so every timer
        // due by then runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));

        assertNull(splash.getBannerView().getParent());
        // Exactly one close is required, so a countdown that reports twice would fail here.
        assertEquals(1, closed[0]);
    }
}
