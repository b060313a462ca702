/*
 * Tests two concurrency helpers against Guava's futures and service types. ChainedFuture wraps a
 * ListenableFuture. A transform and a callback on the direct executor run on the thread that
 * completes the input, so results can be checked right after set. catching turns a matching
 * failure into a value. AbstractThreadService and ThreadedService are run with startAsync and
 * waited on with timeouts; the test checks the order of calls, the final Service.State and the
 * failure cause.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.Service;
import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 5-6 of the collect part: chained futures and services run on their own thread. */
@RunWith(RobolectricTestRunner.class)
public class CollectConcurrencyTest {

    /** Job 5: a transform reaches the callback once the input is set; a failure goes to the fallback. */
    @Test
    public void chainedFutureTransformsAndFallsBack() throws Exception {
        // Left unset, so the test can see that nothing reaches the callback before the value
        // arrives.
        SettableFuture<Integer> input = SettableFuture.create();
        final List<Object> results = new ArrayList<>();
        // With the direct executor, setting 2 runs x * 10 and then onSuccess on the same thread,
        // which adds 20.
        ChainedFuture.from(input)
                .transform(x -> x * 10, MoreExecutors.directExecutor())
                .addCallback(new ResultCallback8<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        results.add(result);
                    }

                    @Override
                    public void onFailure(Throwable t) {
                        results.add(t);
                    }
                }, MoreExecutors.directExecutor());
        // The input is not done yet, so neither callback has run.
        assertTrue(results.isEmpty());
        input.set(2);
        assertEquals(Collections.<Object>singletonList(20), results);

        // The input has already failed with an IOException, so catching maps it to -1 and get
        // returns without blocking.
        ChainedFuture<Integer> failed = ChainedFuture.from(Futures.<Integer>immediateFailedFuture(new IOException("down")))
                .catching(IOException.class, e -> -1, MoreExecutors.directExecutor());
        assertEquals(Integer.valueOf(-1), failed.get());
    }

    /** Job 6: startUp, run2 and shutDown run in order on the service's thread; a failing startUp ends FAILED. */
    @Test
    public void threadServicesRunInOrderOrFail() throws Exception {
        // Synchronized because the service methods run on the service's own thread while the test
        // thread reads the list.
        final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
        AbstractThreadService service = new AbstractThreadService() {
            @Override
            public void startUp() {
                calls.add("startUp");
            }

            @Override
            public void run2() {
                calls.add("run2");
            }

            @Override
            public void shutDown() {
                calls.add("shutDown");
            }
        };
        service.startAsync();
        // Waits at most 5 s; the checks below require the service to end by itself once run2
        // returns.
        service.awaitTerminated(5, TimeUnit.SECONDS);
        assertEquals(Service.State.TERMINATED, service.state());
        // The list shows that startUp, run2 and shutDown ran one after the other.
        assertEquals(java.util.Arrays.asList("startUp", "run2", "shutDown"), calls);

        ThreadedService failing = new ThreadedService() {
            @Override
            public void startUp() throws Exception {
                // A checked exception from startUp is what the test expects to move the service to
                // FAILED.
                throw new IOException("no start");
            }

            @Override
            public void shutDown() {
            }
        };
        failing.startAsync();
        try {
            // awaitRunning throws IllegalStateException when the service fails instead of reaching
            // RUNNING, so the fail line runs only if the start succeeded.
            failing.awaitRunning(5, TimeUnit.SECONDS);
            fail("a failed start must not reach RUNNING");
        } catch (IllegalStateException expected) {
            assertEquals(Service.State.FAILED, failing.state());
            // The cause the service keeps is the exception thrown from startUp.
            assertEquals("no start", failing.failureCause().getMessage());
        }
    }
}
