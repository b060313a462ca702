/*
 * Covers four reporting paths. Crash reporting must have installed CrashHandler as the default
 * uncaught handler, and ReportUploader posts a form to a local server. DataSender.fetchData posts
 * a start state and then an error state on the default EventBus. ReportUploader2's statistics
 * upload finishes on the shared Volley queue, and ResponseInterceptor passes each report on to its
 * delegate.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.android.volley.Request;

import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {
    /**
     * A copy-on-write list, so events added from another thread can be read safely by the test
     * thread.
     */
    private final List<Integer> states = new CopyOnWriteArrayList<>();

    /**
     * Receives events only while the fetch test has this object registered; it records each
     * event's code in arrival order.
     */
    @Subscribe
    public void onState(AdTypeConstants state) {
        states.add(state.getCode());
    }

    /** Job 14: the app's start sets up crash reporting with the crash handler; a report is posted as a form. */
    @Test
    public void startInstallsCrashHandlerAndUploadPostsForm() throws Exception {
        // Nothing in this test sets the handler, so it must already be the default.
        assertSame(CrashHandler.getInstance(), Thread.getDefaultUncaughtExceptionHandler());

        LocalHttpServer server = new LocalHttpServer();
        try {
            ReportUploader.upload(Collections.emptyMap(), new URL(server.url("/crash")));
            // An empty map still makes exactly one request, and its request line starts with POST
            // /crash.
            assertEquals(1, server.requests.size());
            assertTrue(server.requests.get(0).startsWith("POST /crash"));
        } finally {
            // Stopped in finally so a failed assertion does not leave the server running.
            server.stop();
        }
    }

    /** Job 15: fetching data announces the start, then the failure of a request that cannot be made. */
    @Test
    public void fetchDataPostsStartThenError() throws Exception {
        // Unregistered in finally so this object stops receiving events even when an assertion
        // fails.
        EventBus.getDefault().register(this);
        try {
            DataSender.getInstance(RuntimeEnvironment.getApplication()).fetchData("id");
            // Waits for two events because they arrive after fetchData returns; the first must be
            // TYPE_FIRST and the second TYPE_THIRD.
            assertTrue(LocalHttpServer.await(() -> states.size() >= 2));
            assertEquals(Integer.valueOf(AdTypeConstants.TYPE_FIRST), states.get(0));
            assertEquals(Integer.valueOf(AdTypeConstants.TYPE_THIRD), states.get(1));
        } finally {
            EventBus.getDefault().unregister(this);
        }
    }

    /** Statistics upload: the version is posted on the app's queue; the blank hidden upload URL ends it in Volley's error. */
    @Test
    public void statisticsUploadRunsToItsEnd() throws Exception {
        List<Request<?>> finished = new CopyOnWriteArrayList<>();
        // A finished listener on the shared queue fires whether the request succeeds or fails,
        // which gives the test a point to wait on.
        HttpClientProvider.getSharedQueue(RuntimeEnvironment.getApplication()).addRequestFinishedListener(finished::add);
        ReportUploader2.INSTANCE.uploadStatistics(1000);
        assertTrue(LocalHttpServer.await(() -> !finished.isEmpty()));
        // The finished request's URL is the empty string, and its posted body contains the value
        // 1000.
        assertEquals("", finished.get(0).getUrl());
        assertTrue(new String(finished.get(0).getBody()).contains("1000"));
    }

    /** Job 17: the log adapter hands each report to its delegate listener. */
    @Test
    public void responseInterceptorForwardsReports() {
        List<String> seen = new CopyOnWriteArrayList<>();
        ResponseInterceptor interceptor = new ResponseInterceptor(
                (type, message, adId) -> seen.add(type + "|" + message + "|" + adId));
        // Type 3 with this tag counts as enabled; the third argument of report reaches the
        // delegate's adId parameter unchanged, shown here joined with "|".
        assertTrue(interceptor.isEnabled(3, "tag"));
        interceptor.report(3, "tag", "{\"a\":1}");
        assertEquals(Collections.singletonList("3|tag|{\"a\":1}"), seen);
    }
}
