package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SplashAdViewTest {
    @Test
    public void splashClosesItselfAfterItsThreeSecondRing() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        int[] closed = {0};
        AdFixture ad = new AdFixture(new AdEventLogger() {
            @Override
            public void onAdClosed() {
                closed[0]++;
            }
        });
        AdView2 splash = AdViewFactory.createSecondaryView(14, context, parent, ad);
        parent.addView(splash.getBannerView());

        splash.setNativeDate(ad);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(parent, splash.getBannerView().getParent());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));

        assertNull(splash.getBannerView().getParent());
        assertEquals(1, closed[0]);
    }
}
