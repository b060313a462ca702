/*
 * Checks separate pieces of the download layer. HttpConnectionImpl must report a redirect rather
 * than follow it, and FlowDispatcher must deliver every snapshot of one task on a single thread.
 * CacheKeyHasher must give distinct ids for distinct URLs, and FileSizeBucketer must pick a
 * connection count from the file size. The writer factory must throw IllegalArgumentException, and
 * SparseItemRegistry must render, post and release notifications. Each test builds its own
 * objects, except the context held by FileDownloadHelper and FileDownloader.setup, which apply
 * process-wide.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.message.MessageSnapshot;
import com.liulishuo.filedownloader.message.MessageSnapshotTaker;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The download layer's pieces: connection, snapshot dispatch, ids, connection counts, writer, notifications. */
@RunWith(RobolectricTestRunner.class)
public class DownloadPlumbingTest {

    @Test
    public void connectionDoesNotFollowRedirects() throws Exception {
        // Port 0 lets the JDK server pick a free port, which is read back through getAddress() to
        // build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().add("Location", "/elsewhere");
            // A length of -1 sends the 302 with no body.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
        try {
            HttpConnectionImpl connection = new HttpConnectionImpl("http://127.0.0.1:" + server.getAddress().getPort() + "/a");
            connection.execute();
            // Getting the 302 itself with its Location header shows that execute stopped at the
            // redirect instead of requesting /elsewhere.
            assertEquals(302, connection.getResponseCode());
            assertEquals("/elsewhere", connection.getResponseHeaderField("Location"));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void snapshotsOfOneTaskStayOnOneWorker() throws Exception {
        final Map<Integer, List<String>> threads = new ConcurrentHashMap<>();
        // Six snapshots are sent, three for each of two task ids, and the latch counts every
        // delivery.
        final CountDownLatch done = new CountDownLatch(6);
        FlowDispatcher dispatcher = new FlowDispatcher(3, new FlowTaskHost.FlowListener() {
            @Override
            public void onSnapshot(MessageSnapshot snapshot) {
                threads.computeIfAbsent(snapshot.getId(), id -> Collections.synchronizedList(new ArrayList<>()))
                        .add(Thread.currentThread().getName());
                try {
                    // The 20 ms pause keeps a worker busy, so one task's snapshots would show more
                    // than one thread name if the dispatcher spread them over workers.
                    Thread.sleep(20);
                } catch (InterruptedException ignored) {
                }
                done.countDown();
            }
        });
        for (int i = 0; i < 3; i++) {
            // catchWarn builds a warn snapshot for task 1 or 2 with progress i of 10; the two ids
            // are interleaved so each task's snapshots arrive between the other's.
            dispatcher.dispatch(MessageSnapshotTaker.catchWarn(1, i, 10, false));
            dispatcher.dispatch(MessageSnapshotTaker.catchWarn(2, i, 10, false));
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Putting the recorded thread names into a set must leave exactly one name for each task
        // id.
        assertEquals(1, new java.util.HashSet<>(threads.get(1)).size());
        assertEquals(1, new java.util.HashSet<>(threads.get(2)).size());
    }

    @Test
    public void idsAndConnectionCounts() {
        CacheKeyHasher hasher = new CacheKeyHasher();
        // Two URLs differing only in their last segment, with the same path and flag, must not
        // resolve to the same id.
        assertNotEquals(hasher.resolveNames("http://a/1", "/d", true), hasher.resolveNames("http://a/2", "/d", true));

        FileSizeBucketer bucketer = new FileSizeBucketer();
        // 1024 * 1024 is computed as an int and widened to long; 1,048,576 is well within range,
        // and 100 * mb is computed in long.
        long mb = 1024 * 1024;
        // The checks sit on the size edges: one byte under 1 MB gives 1 connection, then 1 MB
        // gives 2, 5 MB 3, 50 MB 4 and 100 MB 5. checkPath takes the path before the URL, the
        // reverse order of determineConnectionCount.
        assertEquals(1, bucketer.determineConnectionCount(1, "u", "p", mb - 1));
        assertEquals(2, bucketer.checkPath(1, "p", "u", mb));
        assertEquals(3, bucketer.checkPath(1, "p", "u", 5 * mb));
        assertEquals(4, bucketer.checkPath(1, "p", "u", 50 * mb));
        assertEquals(5, bucketer.checkPath(1, "p", "u", 100 * mb));
    }

    @Test(expected = IllegalArgumentException.class)
    public void writerModeIsHidden() throws Exception {
        // RandomAccessFile's mode is a hidden string in the first commit: opening refuses the blank mode
        new RandomFileWriter.Factory().create(new File(RuntimeEnvironment.getApplication().getCacheDir(), "w"));
    }

    @Test
    public void notificationsAreReleasedAndPostedOnceTheServiceIsBound() {
        Context app = RuntimeEnvironment.getApplication();
        // The application context is held process-wide in FileDownloadHelper before the registry
        // and FileDownloader are used.
        FileDownloadHelper.holdContext(app);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        final List<String> rendered = new ArrayList<>();
        SparseItemRegistry<ProgressNotification> registry = new SparseItemRegistry<>();
        // The anonymous subclass records each render's arguments and posts a real notification
        // under the item's id, so the shadow manager can count it.
        registry.put(new ProgressNotification(4, "t", "x") {
            @Override
            public void render(boolean showProgress, int progress, boolean isActive) {
                rendered.add(showProgress + " " + progress + " " + isActive);
                manager.notify(getId(), new Notification.Builder(app).setSmallIcon(android.R.drawable.stat_sys_download).build());
            }
        });
        // With id 4 and value 2, exactly one render is expected, with showProgress true, progress
        // 2 and isActive false.
        registry.setCryptoMode(4, 2);
        assertEquals("[true 2 false]", rendered.toString());
        assertEquals(1, shadowOf(manager).size());
        // Releasing id 4 must cancel its posted notification and remove the item from the
        // registry.
        registry.releaseItem(4);
        assertEquals(0, shadowOf(manager).size());
        assertFalse(registry.contains(4));

        FileDownloader.setup(app);
        // Only setup has run here and no download service is bound, so posting a notification for
        // id 5 returns false.
        assertFalse(new NotificationPoster().postNotification(5, new Notification()));
    }
}
