/*
 * Exercises the image display path with a 40 by 20 bitmap. It covers the displayers that put a
 * bitmap or a ShadowDrawable into an ImageView, the fallback size of an unmeasured view, and
 * PostProcessDisplayTask, which runs the options' post processor and then shows the result or
 * cancels. ImageDisplayListener is told which key a view waits for, and the task shows its bitmap
 * only when that key matches its own. The task posts to a main looper handler, so each run is
 * followed by idling the looper.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.LoadedFrom;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.NonViewAware;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ImageDisplayTest {
    /**
     * Both fields are rebuilt for each test, so the view starts with no drawable and no maximum
     * size.
     */
    private final ImageView imageView = new ImageView(RuntimeEnvironment.getApplication());
    private final Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);

    @Test
    public void displayersPutTheBitmapOrItsShadowedRoundDrawableInTheView() {
        new BitmapDisplayer().onBitmapLoaded(bitmap, new ImageViewAware(imageView), LoadedFrom.NETWORK);
        assertSame(bitmap, ((BitmapDrawable) imageView.getDrawable()).getBitmap());

        // The arguments 6 and 2 are passed as they stand; the test checks only the type of the
        // drawable that ends up in the view.
        new ShadowBitmapDisplayer(6, 2).display(bitmap, new ImageViewAware(imageView), LoadedFrom.DISC_CACHE);
        assertTrue(imageView.getDrawable() instanceof ShadowBitmapDisplayer.ShadowDrawable);
        // Setting bounds to the bitmap's own 40 by 20 size runs the drawable's bounds handling,
        // which must not throw.
        imageView.getDrawable().setBounds(0, 0, 40, 20);

        // A NonViewAware has no ImageView to draw into, and ShadowBitmapDisplayer rejects it with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new ShadowBitmapDisplayer(6, 2)
                .display(bitmap, new NonViewAware(new ImageSize(40, 20), ViewScaleType.CROP), LoadedFrom.NETWORK));
    }

    @Test
    public void unmeasuredImageViewSizeFallsBackToItsMaximum() {
        // A fresh ImageView has not been measured, so ImageViewAware falls back to the maximum
        // sizes set here, 120 and 80.
        imageView.setMaxWidth(120);
        imageView.setMaxHeight(80);
        ImageViewAware aware = new ImageViewAware(imageView);
        assertEquals(120, aware.getWidth());
        assertEquals(80, aware.getHeight());
    }

    @Test
    public void postProcessedBitmapIsShownUnlessTheViewWaitsForAnotherImage() {
        Bitmap processed = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .postProcessor(source -> source == bitmap ? processed : null)
                .displayer(new ShadowBitmapDisplayer(4, 0))
                .build();
        List<String> events = new ArrayList<>();
        SimpleImageLoadingListener listener = new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                events.add("complete " + imageUri + " " + (loadedImage == processed));
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                events.add("cancelled " + imageUri);
            }
        };
        ImageViewAware aware = new ImageViewAware(imageView);
        ImageDisplayListener engine = new ImageDisplayListener();
        Handler handler = new Handler(Looper.getMainLooper());

        // The view is marked as waiting for key_40x20, which matches the task's key, so the first
        // task shows its image.
        engine.prepareDisplayTaskFor(aware, "key_40x20");
        new PostProcessDisplayTask(engine, bitmap, new LoadContext("http://img/a.png", aware, new AdRequestor(40, 20),
                "key_40x20", options, listener, null, new ReentrantLock()), handler).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(imageView.getDrawable() instanceof ShadowBitmapDisplayer.ShadowDrawable);

        // Marking the view for another key makes the second task, still keyed key_40x20, cancel
        // instead of showing, so the listener hears only cancelled for b.png.
        engine.prepareDisplayTaskFor(aware, "other_40x20");
        new PostProcessDisplayTask(engine, bitmap, new LoadContext("http://img/b.png", aware, new AdRequestor(40, 20),
                "key_40x20", options, listener, null, new ReentrantLock()), handler).run();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("complete http://img/a.png true", "cancelled http://img/b.png"), events);
    }
}
