/*
 * Forwards each of the four ScheduledExecutorService scheduling calls to the delegate after
 * passing the task through the inherited wrapTask, and returns the delegate's future as it is; the
 * methods are final, so subclasses cannot reroute scheduling.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Scheduled executor that wraps every task before handing it to the delegate.
 */
@CanIgnoreReturnValue
@GwtIncompatible
public abstract class ForwardingScheduledExecutor extends ForwardingExecutor implements ScheduledExecutorService {
  /**
   * The same object goes to the superclass constructor; it is kept here with its scheduled type so
   * the schedule methods can call it.
   */
  public final ScheduledExecutorService delegate;

  public ForwardingScheduledExecutor(ScheduledExecutorService delegate) {
    super(delegate);
    this.delegate = delegate;
  }

  @Override
  public final ScheduledFuture<?> schedule(Runnable runnable, long delay, TimeUnit unit) {
    return delegate.schedule(wrapTask(runnable), delay, unit);
  }

  @Override
  public final ScheduledFuture<?> scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit unit) {
    // wrapTask runs once per call, so the delegate reruns that one wrapped runnable every period.
    return delegate.scheduleAtFixedRate(wrapTask(runnable), initialDelay, period, unit);
  }

  @Override
  public final ScheduledFuture<?> scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit unit) {
    return delegate.scheduleWithFixedDelay(wrapTask(runnable), initialDelay, delay, unit);
  }

  @Override
  public final <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
    return delegate.schedule(wrapTask(callable), delay, unit);
  }
}
