/*
 * Combines ScheduledExecutorService with ListeningExecutorService and narrows each schedule
 * method's return type to ScheduledListenableFuture. Callers get a future that is both delayed and
 * listenable without a cast. Delays, periods and units keep the standard ScheduledExecutorService
 * meaning.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

@GwtIncompatible
public interface ScheduledListeningService extends ScheduledExecutorService, ListeningExecutorService {
    @Override // java.util.concurrent.ScheduledExecutorService
    ScheduledListenableFuture<?> schedule(Runnable command, long delay, TimeUnit unit);

    @Override // java.util.concurrent.ScheduledExecutorService
    <V> ScheduledListenableFuture<V> schedule(Callable<V> c, long delay, TimeUnit unit);

    /**
     * Fixed rate spaces the start of each run one period apart. Fixed delay, below, waits the
     * delay after each run ends before the next run starts.
     */
    @Override // java.util.concurrent.ScheduledExecutorService
    ScheduledListenableFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit);

    @Override // java.util.concurrent.ScheduledExecutorService
    ScheduledListenableFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit);
}
