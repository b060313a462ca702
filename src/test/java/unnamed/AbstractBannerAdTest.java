/*
 * Builds two ad views from the factory over the same fixture and drives their countdowns. The tips
 * text shows while time remains and hides once the value goes negative, and the two view types
 * hide it in different ways.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AbstractBannerAdTest {
    @Test
    public void countdownShowsUntilItRunsOut() {
        Context context = RuntimeEnvironment.getApplication();
        // No listener is passed, since only the views' own display is checked.
        AdFixture ad = new AdFixture(null);
        // Gives the views a one-entry image list to bind, since the fixture's imageUrls is null by
        // default.
        ad.imageUrls = Collections.singletonList("file:///banner.png");
        AdView banner = AdViewFactory.createView(6, context, new FrameLayout(context), ad);
        AdView style7 = AdViewFactory.createView(17, context, new FrameLayout(context), ad);

        // A positive remaining value must leave the countdown text visible on both views.
        banner.notifyListener(3);
        style7.notifyListener(3);
        assertEquals(View.VISIBLE, banner.getTipsTextView().getVisibility());
        assertEquals(View.VISIBLE, style7.getTipsTextView().getVisibility());

        banner.notifyListener(-1);
        style7.notifyListener(-1);
        // INVISIBLE keeps the text's space in the layout while GONE gives it up, and the two view
        // types differ on exactly this point.
        assertEquals(View.INVISIBLE, banner.getTipsTextView().getVisibility());
        assertEquals(View.GONE, style7.getTipsTextView().getVisibility());
    }
}
