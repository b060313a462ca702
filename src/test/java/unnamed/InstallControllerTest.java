/*
 * Runs InstallController's update flow against an HttpServer on the loopback address. The server
 * has an update.json whose body and status each test sets, and an app.apk that serves the app's
 * own resource APK. setUp installs a LoadCallback and a DownloadListener into InstallConfig's
 * default that turn every callback into a short event string. Tests then assert on the sequence of
 * events, the downloaded file and the install intent Robolectric records. The server also counts
 * checks, which is how the daemon test shows when the checks stop.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/** The update check, download, verify and install, and the update daemon, against a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class InstallControllerTest {
    private HttpServer server;
    private String base;
    /**
     * These are volatile because the server's handler threads read them while the test thread
     * changes them between submits.
     */
    private volatile String answer;
    private volatile int answerCode = 200;
    /**
     * Counts every update.json request, including the daemon's repeat checks.
     */
    private final AtomicInteger checks = new AtomicInteger();
    private final List<String> events = new ArrayList<>();
    private final List<Long> progress = new ArrayList<>();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // utilcode's Utils.getApp() keeps the app it first met in this JVM: hand it this method's app
        Utils.init(app);
        // the app's own resource APK (versionCode 1) is the update the server hands out
        final byte[] apk = Files.readAllBytes(new File("target/resources.ap_").toPath());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/update.json", exchange -> {
            checks.incrementAndGet();
            // answer must be set before any check reaches the server, so each test sets it first.
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(answerCode, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, apk.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(apk);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // InstallConfig.getDefault() is shared, so each setUp replaces the key builder and both
        // listeners to point at this test's server and lists.
        InstallConfig.getDefault()
                .setKeyBuilder(new HttpRequest().setKey(base + "/update.json"))
                .setLoadCallback(new LoadCallback() {
                    // The event labels differ from the callback names, and tests match the labels:
                    // onComplete is recorded as check, onUpdate as update plus the key, and
                    // onFinish as none.
                    public void onStart() { events.add("cancel"); }
                    public void onUpdate(CacheKey cacheKey) { events.add("update " + cacheKey.getKey()); }
                    public void onComplete() { events.add("check"); }
                    public void onFinish() { events.add("none"); }
                    public void onSuccess(CacheKey cacheKey) { events.add("ignore"); }
                    public void onError(Throwable throwable) { events.add("error " + throwable.getMessage()); }
                })
                .setDownloadListener(new DownloadListener() {
                    public void onProgress(long current, long total) { progress.add(current); progress.add(total); }
                    public void onError2(Throwable throwable) { events.add("download error"); }
                    public void onSuccess(File file) { events.add("downloaded " + file.getName()); }
                });
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * Up to 500 rounds of 10 ms, idling the main looper each round; on failure the message shows
     * the events seen so far.
     */
    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(events.toString(), condition.getAsBoolean());
    }

    @Test
    public void startCheckFindsTheUpdateDownloadsItAndLaunchesTheInstall() throws Exception {
        // versionCode 1 matches the served APK, so the download is kept and leads to an install.
        answer = "{\"key\":\"v1\",\"url\":\"" + base + "/app.apk\",\"versionCode\":1,\"forceUpdate\":true}";

        InstallController.checkForUpdate(app);
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent install = shadowOf(app).getNextStartedActivity();
        // The file name is update_normal_ followed by the update's key, v1, inside the update
        // folder of the external cache.
        File apk = new File(new File(app.getExternalCacheDir(), "update"), "update_normal_v1");
        assertTrue(apk.exists());
        assertTrue(String.valueOf(install.getData()), install.getData().getPath().endsWith("update_normal_v1"));
        // Only check, update and downloaded appear, with no none, error or download error.
        assertEquals("[check, update v1, downloaded update_normal_v1]", events.toString());
        // progress is (current, total), ending with all bytes of the file
        assertEquals(apk.length(), (long) progress.get(progress.size() - 2));
        assertEquals(apk.length(), (long) progress.get(progress.size() - 1));
    }

    @Test
    public void checkAndDownloadFailuresAreReportedAndABadApkIsDeleted() throws Exception {
        answerCode = 500;
        answer = "down";
        InstallController.create().submit();
        // A 500 answer yields two events: check, then an error whose message carries the HTTP
        // code.
        waitFor(() -> events.size() == 2);
        assertTrue(events.get(1), events.get(1).startsWith("error Http error: code = 500"));

        // the APK's versionCode (1) is not the update's: the file does not stay
        events.clear();
        answerCode = 200;
        answer = "{\"key\":\"v2\",\"url\":\"" + base + "/app.apk\",\"versionCode\":2}";
        InstallController.create().submit();
        waitFor(() -> events.contains("download error"));
        assertFalse(new File(new File(app.getExternalCacheDir(), "update"), "update_normal_v2").exists());
        // After the failed verification no install activity is started.
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void daemonChecksAgainAfterItsIntervalUntilCancelled() throws Exception {
        // With versionCode 0 each check ends in none, and nothing is downloaded.
        answer = "{\"url\":\"" + base + "/app.apk\",\"versionCode\":0}";
        InstallController controller = InstallController.create();
        // enqueue(5) checks at once; the test then moves main looper time by 5 seconds to get the
        // next check.
        controller.enqueue(5);
        waitFor(() -> events.contains("none"));
        assertEquals(1, checks.get());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // A second none after the first proves that the repeated check also finished.
        waitFor(() -> checks.get() == 2 && events.lastIndexOf("none") > events.indexOf("none"));

        // After cancel, 10 more seconds of looper time plus a short real sleep bring no third
        // check.
        controller.cancel();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Thread.sleep(200);
        assertEquals(2, checks.get());
    }
}
