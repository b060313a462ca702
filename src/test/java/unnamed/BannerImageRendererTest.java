package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BannerImageRendererTest {
    @Test
    public void loadedImageSizesItsContainerToTheImageRatio() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File png = new File(context.getCacheDir(), "banner.png");
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        AdFixture ad = new AdFixture(null);
        ad.imageUrls = Collections.singletonList("file://" + png.getAbsolutePath());
        AdView view = AdViewFactory.createView(6, context, new FrameLayout(context), ad);
        ViewGroup root = view.getBannerView();
        root.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 320, root.getMeasuredHeight());
        ViewGroup container = view.getBannerContainer();
        int expected = container.getWidth() / 2;

        view.setNativeDate(ad);
        for (int i = 0; i < 100 && container.getLayoutParams().height != expected; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(container.getChildAt(0) instanceof ImageView);
        assertEquals(expected, container.getLayoutParams().height);
    }
}
