/*
 * Checks which view class AdViewFactory builds for each style id, in both its primary and
 * secondary tables. The same style can give a different class depending on whether the ad carries
 * image URLs.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdViewFactoryTest {
    @Test
    public void styleIdPicksTheView() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        // One ad has a single image URL and the other has none, so the same style id can be tried
        // with and without images.
        AdFixture ad = new AdFixture(null);
        ad.imageUrls = Collections.singletonList("file:///banner.png");
        AdFixture bare = new AdFixture(null);

        assertEquals(BannerAdView.class, AdViewFactory.createView(6, context, parent, ad).getClass());
        // Style 19 with an image gives CardAdView; with no image the next line shows it falls back
        // to NativeAdView.
        assertEquals(CardAdView.class, AdViewFactory.createView(19, context, parent, ad).getClass());
        // An id of 1000 gets NativeInterctionAdView from the primary table and NewsNativeAdView
        // from the secondary one.
        assertEquals(NativeInterctionAdView.class, AdViewFactory.createView(1000, context, parent, ad).getClass());
        assertEquals(NativeAdView.class, AdViewFactory.createView(19, context, parent, bare).getClass());
        assertEquals(SplashAdView.class, AdViewFactory.createSecondaryView(14, context, parent, ad).getClass());
        assertEquals(MarqueeNativeAdView.class, AdViewFactory.createSecondaryView(23, context, parent, ad).getClass());
        assertEquals(NativeAdView2.class, AdViewFactory.createSecondaryView(56, context, parent, ad).getClass());
        assertEquals(NewsNativeAdView.class, AdViewFactory.createSecondaryView(1000, context, parent, ad).getClass());
        // Style 10 with an ad that has no images gives NewsAdView.
        assertEquals(NewsAdView.class, AdViewFactory.createSecondaryView(10, context, parent, bare).getClass());
    }
}
