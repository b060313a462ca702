/*
 * Checks ThreadUtils3's delayed main-thread posts and their removal against Robolectric's paused
 * main looper, whose clock only moves when idleFor is called, so delays are exact. It also checks
 * that ThreadUtils3's background runner and DelayedTaskScheduler's pool run work on real threads
 * other than the main one, waited for with a latch.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ThreadUtils3Test {

    @Test
    public void delayedMainPostRunsAfterItsDelayUnlessRemoved() {
        List<String> ran = new ArrayList<>();
        Runnable kept = () -> ran.add("kept");
        Runnable removed = () -> ran.add("removed");
        // Both runnables are due at the same 1000 ms. Removal goes by the runnable's identity, so
        // the kept one must stay queued.
        ThreadUtils3.postDelayedOnMainThread(kept, 1000);
        ThreadUtils3.postDelayedOnMainThread(removed, 1000);
        ThreadUtils3.removeMainCallbacks(removed);

        // idleFor advances the looper clock. At 999 ms nothing is due yet, and the extra 1 ms
        // reaches the 1000 ms deadline, so only the kept task runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertTrue(ran.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("kept"), ran);
    }

    @Test
    public void backgroundWorkRunsOffTheMainThread() throws Exception {
        AtomicReference<Thread> handlerThread = new AtomicReference<>();
        AtomicReference<Thread> poolThread = new AtomicReference<>();
        // A count of two, one countDown per executor, so await returns true only once both tasks
        // have run.
        CountDownLatch done = new CountDownLatch(2);
        ThreadUtils3.runInBackground(() -> {
            handlerThread.set(Thread.currentThread());
            done.countDown();
        });
        DelayedTaskScheduler.execute(() -> {
            poolThread.set(Thread.currentThread());
            done.countDown();
        });
        // The five-second bound keeps a task that never runs from hanging the test. The thread
        // references are read only after await returns, and countDown happens-before that return,
        // so their values are visible here.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertNotSame(Looper.getMainLooper().getThread(), handlerThread.get());
        assertNotSame(Looper.getMainLooper().getThread(), poolThread.get());
    }
}
