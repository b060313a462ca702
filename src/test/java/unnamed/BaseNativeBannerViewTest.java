/*
 * Checks that a secondary native banner view fills its title, action text and icon from the ad
 * data, registers itself as the ad's listener, and on a close click leaves its parent and reports
 * the close once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Collections;

import com.talratra.guang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseNativeBannerViewTest {
    @Test
    public void adDataFillsTheStyleViewAndCloseDetachesIt() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        int[] closed = {0};
        // The listener counts onAdClosed calls so the test can check that the close is reported
        // exactly once.
        AdFixture ad = new AdFixture(new AdEventLogger() {
            @Override
            public void onAdClosed() {
                closed[0]++;
            }
        });
        ad.description = "";
        ad.iconUrl = "file:///icon.png";
        ad.imageUrls = Collections.singletonList("file:///banner.png");
        // Style 56 gives the secondary native view.
        AdView2 view = AdViewFactory.createSecondaryView(56, context, parent, ad);
        // The view is added to a parent so the test can check that closing detaches it.
        parent.addView(view.getBannerView());

        view.setNativeDate(ad);

        // The test sets no title or action text, so "Title" and "Install" are what AdFixture
        // already carries.
        assertEquals("Title", view.getTitleView().getText().toString());
        assertEquals("Install", view.getActionTextView().getText().toString());
        assertEquals(View.VISIBLE, view.getIconView().getVisibility());
        // setNativeDate makes the view the ad's listener.
        assertEquals(view, ad.listener);
        // setNativeDate also leaves a render tag on the banner container.
        assertNotNull(view.getBannerContainer().getTag(R.id.tag_native_render));
        ImageView close = view.getBannerView().findViewById(R.id.close_btn);
        close.performClick();
        assertNull(view.getBannerView().getParent());
        assertEquals(1, closed[0]);
    }
}
