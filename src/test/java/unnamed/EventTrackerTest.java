/*
 * Exercises EventTracker and the reporters around it: sending click reports, choosing the flavour
 * reporter, deferring the app-end event and caching events from many threads. Each test gets its
 * own LocalHttpServer in setUp and stops it in tearDown, so the requests a test counts reached its
 * own server. Network results arrive asynchronously, so tests poll with LocalHttpServer.await
 * before asserting.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    private LocalHttpServer server;

    @Before
    public void setUp() throws Exception {
        // A fresh server per test means a new port and an empty requests list.
        server = new LocalHttpServer();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Job 1: a click report goes to the click address with the time it was sent. */
    @Test
    public void urlClickIsRequestedWithItsTimestamp() throws Exception {
        long before = System.currentTimeMillis();
        EventTracker.getInstance(RuntimeEnvironment.getApplication())
                .trackUrlClick(server.url("/click"), System.currentTimeMillis());

        assertTrue(LocalHttpServer.await(() -> !server.requests.isEmpty()));
        String request = server.requests.get(0);
        assertTrue(request, request.startsWith("GET /click?"));
        // The timestamp is the first run of 13 digits after an '=', the width of epoch
        // milliseconds today. It must be no earlier than the time read before the call.
        java.util.regex.Matcher time = java.util.regex.Pattern.compile("=(\\d{13})").matcher(request);
        assertTrue(request, time.find() && Long.parseLong(time.group(1)) >= before);
    }

    /** A click without an address, without a time, or of another day is dropped. */
    @Test
    public void invalidUrlClicksAreDropped() throws Exception {
        EventTracker tracker = EventTracker.getInstance(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        tracker.trackUrlClick("", now);
        tracker.trackUrlClick(server.url("/none"), 0);
        // Two days back is now minus 2 * 24 * 3600 * 1000 = 172,800,000 ms, which always falls on
        // a different calendar day from now.
        tracker.trackUrlClick(server.url("/old"), now - 2 * 24 * 3600 * 1000L);
        tracker.trackUrlClick(server.url("/click"), now);

        assertTrue(LocalHttpServer.await(() -> !server.requests.isEmpty()));
        // Once the valid click has arrived, the short sleep gives any invalid click that was
        // wrongly sent time to reach the server before the count is checked.
        Thread.sleep(200);
        assertEquals(1, server.requests.size());
        assertTrue(server.requests.get(0).startsWith("GET /click?"));
    }

    /** Job 2: the flavour reporter is the class the build flavour names, else one that reports nothing. */
    @Test
    public void flavourReporterComesFromTheBuildFlavour() {
        BuildFlavor flavor = ServiceLocator.get(BuildFlavor.class);
        // Mirrors the selection rule under test: a disabled flavour, or one that names no class,
        // falls back to NoOpReporter.
        Class<?> expected = flavor.isDisabled() || flavor.getImplementationClass() == null
                ? NoOpReporter.class : flavor.getImplementationClass();
        ReportSink reporter = ReportManager.getInstance();
        assertEquals(expected, reporter.getClass());
        // The second getInstance call must return the very same reporter, so the choice is made
        // once.
        assertSame(reporter, ReportManager.getInstance());
    }

    /** Job 6: an app end before the main page shows waits, and is sent once the app start is sent. */
    @Test
    public void appEndBeforeMainShowIsSentAfterTheStart() {
        EventTracker.recordStartTime(System.currentTimeMillis());
        // The first reportExit below must come before any reportMainShow, which is the case this
        // test covers.
        EventTracker.resetSession();
        EventTracker.reportExit();
        assertTrue(SensorsAppLifecycleTracker.endDeferred.get());

        // Showing the main page releases the held end, so endDeferred is cleared.
        EventTracker.reportMainShow();
        assertFalse(SensorsAppLifecycleTracker.endDeferred.get());

        EventTracker.reportExit();
        // An exit after the main page has shown is not held back, so the flag stays false.
        assertEquals(false, SensorsAppLifecycleTracker.endDeferred.get());
    }

    /** Events cached on several network threads at once are all kept. */
    @Test
    public void eventsCachedFromSeveralThreadsAreAllKept() throws Exception {
        EventTracker tracker = EventTracker.getInstance(RuntimeEnvironment.getApplication());
        // The count check at the end relies on this flavour caching events, so that precondition
        // is asserted first.
        assertTrue(((ConfigProvider) ServiceLocator.get(BuildFlavor.class)).shouldCache());
        // One dispatch goes through before the baseline size is read, so the baseline already
        // includes it.
        tracker.dispatchEvent("warm", null);
        // pendingEvents is private, so reflection fetches the list the tracker appends to; its
        // size is read again from this same reference after the threads finish.
        java.lang.reflect.Field field = EventTracker.class.getDeclaredField("pendingEvents");
        field.setAccessible(true);
        java.util.List<?> pending = (java.util.List<?>) field.get(tracker);
        int before = pending.size();
        java.util.concurrent.atomic.AtomicInteger errors = new java.util.concurrent.atomic.AtomicInteger();
        Thread[] threads = new Thread[4];
        for (int t = 0; t < threads.length; t++) {
            threads[t] = new Thread(() -> {
                try {
                    for (int i = 0; i < 20000; i++) {
                        tracker.dispatchEvent("callStart", null);
                    }
                } catch (RuntimeException e) {
                    // A RuntimeException on a worker thread would otherwise die with that thread;
                    // counting it makes it fail the test.
                    errors.incrementAndGet();
                }
            });
            threads[t].start();
        }
        for (Thread thread : threads) {
            thread.join();
        }
        assertEquals(0, errors.get());
        // 4 threads times 20000 events gives 80000 entries over the baseline; any lost add leaves
        // fewer.
        assertEquals(before + 4 * 20000, pending.size());
    }
}
