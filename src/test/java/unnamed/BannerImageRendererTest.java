/*
 * Checks two ways banner content sizes its container to the content's aspect ratio. The first
 * writes a 400 by 200 PNG to the cache folder and builds a type 6 ad view around it. It expects
 * the container to hold an ImageView and to be half as high as it is wide. The second lays out a
 * container with an empty media child and asks BannerImageRenderer to size the container to that
 * child. It then adds content half the width high and expects the container to follow.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Collections;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerImageRendererTest {
    @Test
    public void loadedImageSizesItsContainerToTheImageRatio() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        File png = new File(activity.getCacheDir(), "banner.png");
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        AdFixture ad = new AdFixture(null);
        ad.imageUrls = Collections.singletonList("file://" + png.getAbsolutePath());
        AdView view = AdViewFactory.createView(6, activity, new FrameLayout(activity), ad);
        activity.setContentView(view.getBannerView());
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup container = view.getBannerContainer();
        // A 400 by 200 image has a 2:1 ratio, so the expected height is half the laid-out width; a
        // 400 pixel wide container would get 200.
        int expected = container.getWidth() / 2;

        view.setNativeDate(ad);
        // The image can arrive after the looper goes idle, so the test waits up to 100 rounds of
        // 50 ms for the height to reach the expected value.
        for (int i = 0; i < 100 && container.getLayoutParams().height != expected; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(container.getChildAt(0) instanceof ImageView);
        assertEquals(expected, container.getLayoutParams().height);
    }

    @Test
    public void mediaViewWithoutHeightAtItsFirstLayoutSizesItsContainerOnceMeasured() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        container.setMinimumHeight(100); // as the ad layouts' image container has a minimum height
        activity.setContentView(container, new ViewGroup.LayoutParams(-1, -2));
        FrameLayout media = new FrameLayout(activity); // its content (say a video) is not there yet
        container.addView(media, -1, -1);
        new BannerImageRenderer(container).sizeContainerToView(media);
        shadowOf(Looper.getMainLooper()).idle();

        int half = container.getWidth() / 2;
        media.addView(new View(activity), new FrameLayout.LayoutParams(-1, half));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(half, container.getHeight());
    }
}
