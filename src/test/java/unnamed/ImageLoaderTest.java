/*
 * Tests ImageLoader's Lottie, image and notification paths. Its inputs are a loopback HttpServer
 * that serves one tiny composition and counts requests, and a 400 by 200 PNG written to a
 * temporary folder. Loads finish on other threads, so each test polls with await, which idles the
 * main looper between sleeps so that callbacks posted there run. The request counter is what shows
 * a preloaded animation is reused rather than fetched again.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;
import com.sun.net.httpserver.HttpServer;
import com.syvetor.basis.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {
    /**
     * A minimal Lottie composition, 16 by 16 with 30 frames at 30 fps and no layers, which is
     * enough for parsing to succeed.
     */
    private static final byte[] COMPOSITION =
            "{\"v\":\"5.7.0\",\"fr\":30,\"ip\":0,\"op\":30,\"w\":16,\"h\":16,\"layers\":[]}".getBytes(StandardCharsets.UTF_8);

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final AtomicInteger requests = new AtomicInteger();
    private HttpServer server;
    private String png;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which url() reads back.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/anim.json", exchange -> {
            requests.incrementAndGet();
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, COMPOSITION.length);
            exchange.getResponseBody().write(COMPOSITION);
            exchange.close();
        });
        server.start();
        File file = folder.newFile("picture.png");
        // A real PNG on disk, reached through a file URL, gives the image paths a bitmap to decode
        // without the network.
        ImageIO.write(new BufferedImage(400, 200, BufferedImage.TYPE_INT_RGB), "png", file);
        png = "file://" + file.getAbsolutePath();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    /**
     * Polls up to 600 times, 25 ms apart (up to 15 seconds), idling the main looper each round,
     * and fails if the condition still does not hold.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 600 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void animationLoadsAsLoopingLottieFromItsUrlOrElseAsImage() throws Exception {
        List<String> results = new ArrayList<>();
        ImageCallback callback = new ImageCallback() {
            @Override
            public void success() {
                results.add("success");
            }

            @Override
            public void error() {
                results.add("error");
            }
        };
        LottieAnimationView lottie = new LottieAnimationView(app);
        // With a reachable URL the composition loads and plays, and success is called once.
        ImageLoader.loadAnimationWithCallback(lottie, url("/anim.json"), png, callback);
        await(() -> results.size() == 1);
        // Robolectric's animator reports an infinite repeat as 1; its shadow keeps the count asked for
        ValueAnimator animator = ReflectionHelpers.getField(lottie.getDrawable(), "animator");
        assertEquals(LottieDrawable.INFINITE, shadowOf(animator).getActualRepeatCount());
        assertNotNull(lottie.getComposition());

        // No context matches this path, so HttpServer answers 404; the callback then reports error
        // rather than falling back to the PNG.
        ImageLoader.loadAnimationWithCallback(new LottieAnimationView(app), url("/missing.json"), png, callback);
        await(() -> results.size() == 2);

        LottieAnimationView gif = new LottieAnimationView(app);
        gif.setLayoutParams(new ViewGroup.LayoutParams(40, 20));
        // An empty animation URL makes the loader show the PNG instead, sized by the 40 by 20
        // layout params, and success follows once the drawable is set.
        ImageLoader.loadAnimationWithCallback(gif, "", png, callback);
        await(() -> results.size() == 3);
        assertEquals(List.of("success", "error", "success"), results);
        assertNotNull(gif.getDrawable());
    }

    @Test
    public void imagesLoadSizedAndAnimationsPreloadAndShowFromTheUrl() throws Exception {
        ImageView image = new ImageView(app);
        // The PNG is 400 wide but is loaded at 40 by 20, so an intrinsic width of 40 shows it was
        // resized.
        ImageLoader.loadImageSized(app, image, png, 40, 20);
        await(() -> image.getDrawable() != null);
        assertEquals(40, image.getDrawable().getIntrinsicWidth());

        ImageLoader.preloadAnimation(app, new LottieAnimationView(app), url("/anim.json"));
        // the same URL joins the preload's task while it runs
        AtomicBoolean preloaded = new AtomicBoolean();
        // This listener fires once the shared composition is ready, which is how the test knows
        // the preload has finished.
        LottieCompositionFactory.fromUrl(app, url("/anim.json")).addListener(composition -> preloaded.set(true));
        await(preloaded::get);

        LottieAnimationView view = new LottieAnimationView(app);
        // showCachedAnimation sets the composition at once from the cache, and a request count of
        // 1 proves that neither it nor the extra fromUrl call fetched again.
        ImageLoader.showCachedAnimation(view, url("/anim.json"));
        assertNotNull(view.getComposition());
        assertEquals(1, requests.get());
    }

    @Test
    public void notificationIsPostedAgainWithItsImageOrWithoutItWhenTheImageFails() throws Exception {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        RemoteViews[] views = new RemoteViews[2];
        // The first notification gets the PNG, and the second gets a file that does not exist.
        String[] urls = {png, "file:///missing.png"};
        for (int id = 0; id < 2; id++) {
            views[id] = new RemoteViews(app.getPackageName(), R.layout.notification_custom);
            Notification notification = new Notification.Builder(app, "push")
                    .setSmallIcon(android.R.drawable.ic_dialog_info).setContent(views[id]).build();
            // run() is called on the test thread, but the notification is posted again later, so
            // the test waits until the manager holds both.
            new ImageLoadTask(NotificationHelper.getInstance(app), app, urls[id], manager, id, notification, views[id], R.id.iv_right).run();
        }
        await(() -> shadowOf(manager).size() == 2);

        ImageView shown = views[0].apply(app, new FrameLayout(app)).findViewById(R.id.iv_right);
        ImageView missing = views[1].apply(app, new FrameLayout(app)).findViewById(R.id.iv_right);
        // A failed image still reposts its notification, but with no drawable in the image view.
        assertTrue(shown.getDrawable() instanceof BitmapDrawable);
        assertNull(missing.getDrawable());
    }
}
