/*
 * Extends EmulatedFuture with instance methods for chaining transforms, timeouts, fallbacks and
 * callbacks, each of which forwards this future to the matching FutureOps static helper and casts
 * the result back to ChainedFuture so calls can keep chaining. from adapts any ListenableFuture:
 * an existing ChainedFuture is reused, anything else is wrapped in an ImmediateFuture. The nested
 * ForwardingFuture pins the core Future methods as final overrides that only call the
 * EmulatedFuture versions, so subclasses inherit that behavior unchanged. None of the chaining
 * methods block; the executor argument decides where the mapper, fallback or callback later runs.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * {@link ListenableFuture}的一个实现，
 * 允许链式地进行转换、异常处理和回调，而无需阻塞等待结果。
 */
@Beta
@GwtCompatible(emulated = true)
public abstract class ChainedFuture<V> extends EmulatedFuture<V> {

  /**
   * 返回一个{@code ChainedFuture}，支持{@code transform}操作和其他操作。
   *
   * <p>如果给定的Future是{@link ChainedFuture}，则会直接返回强制转换的引用，否则会创建一个{@link ImmediateFuture}包装器。
   */
  public static <V> ChainedFuture<V> from(final ListenableFuture<V> future) {
    // An existing ChainedFuture is returned as the same reference, so no extra wrapper layer is
    // added and cancelling it cancels the original.
    return future instanceof ChainedFuture
        ? (ChainedFuture<V>) future
        : new ImmediateFuture<V>(future);
  }

  /**
   * 用给定函数转换此未来的结果。
   *
   * @see FutureOps#transform
   */
  public final <T> ChainedFuture<T> transform(ValueMapper2<? super V, T> function, Executor executor) {
    // The cast back to ChainedFuture is what lets a second transform or catching call follow on
    // the result.
    return (ChainedFuture<T>) FutureOps.transform(this, function, executor);
  }

  /**
   * 用给定的异步函数转换此未来的结果。
   *
   * @see FutureOps#transformAsync
   */
  public final <T> ChainedFuture<T> transformAsync(AsyncMapper<? super V, T> mapper, Executor executor) {
    return (ChainedFuture<T>) FutureOps.transformAsync(this, mapper, executor);
  }

  /**
   * 返回一个在给定时间后超时的未来。
   *
   * @see FutureOps#withTimeout
   */
  @GwtIncompatible
  public final ChainedFuture<V> withTimeout(
      long timeout, TimeUnit unit, ScheduledExecutorService scheduledExecutor) {
    // The scheduled executor is needed to schedule the timeout; this method is excluded from GWT
    // builds by its annotation.
    return (ChainedFuture<V>) FutureOps.withTimeout(this, timeout, unit, scheduledExecutor);
  }

  /**
   * 返回未来结果的快捷方式，该结果在发生异常时由另一个(异步)函数替换。
   *
   * @see FutureOps#catchingAsync
   */
  @Partially.GwtIncompatible("AVAILABLE but requires exceptionType to be Throwable.class")
  public final <X extends Throwable> ChainedFuture<V> catchingAsync(
      Class<X> exceptionType, AsyncMapper<? super X, ? extends V> fallback, Executor executor) {
    // The fallback returns a future, so the replacement value may itself be computed
    // asynchronously.
    return (ChainedFuture<V>) FutureOps.catchingAsync(this, exceptionType, fallback, executor);
  }

  /**
   * 添加一个{@link ResultCallback8}，当该未来完成或失败时，该ResultCallback8将被执行。
   *
   * @see FutureOps#addCallback(ListenableFuture, ResultCallback8, Executor)
   */
  public final void addCallback(ResultCallback8<? super V> callback, Executor executor) {
    // Returns nothing, so unlike the other methods this one ends a chain rather than extending it.
    FutureOps.addCallback(this, callback, executor);
  }

  /**
   * 为未来提供备用结果。
   *
   * @see FutureOps#catching
   */
  @Partially.GwtIncompatible("AVAILABLE but requires exceptionType to be Throwable.class")
  public final <X extends Throwable> ChainedFuture<V> catching(
      Class<X> exceptionType, ValueMapper2<? super X, ? extends V> fallback, Executor executor) {
    return (ChainedFuture<V>) FutureOps.catching(this, exceptionType, fallback, executor);
  }

  /**
   * 将Future的基本方法声明为final的{@code ChainedFuture}实现，并标记为受信任的{@link AbstractFuture}。
   *
   * @param <V> 该ChainedFuture的结果类型
   */
  public abstract static class ForwardingFuture<V> extends ChainedFuture<V> {
    /**
     * @see ListenableFuture#cancel(boolean)
     */
    @CanIgnoreReturnValue
    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
      // Each override below only calls super; declaring them final keeps subclasses from changing
      // how cancel, get, listeners and status checks behave.
      return super.cancel(mayInterruptIfRunning);
    }

    /**
     * @see ListenableFuture#get()
     */
    @CanIgnoreReturnValue
    @Override
    public final V get() throws InterruptedException, ExecutionException {
      return super.get();
    }

    /**
     * @see EmulatedFuture#addListener(Runnable, Executor)
     */
    @Override
    public final void addListener(Runnable listener, Executor executor) {
      super.addListener(listener, executor);
    }

    /**
     * @see EmulatedFuture#isCancelled()
     */
    @Override
    public final boolean isCancelled() {
      return super.isCancelled();
    }

    /**
     * @see EmulatedFuture#isDone()
     */
    @Override
    public final boolean isDone() {
      return super.isDone();
    }

    /**
     * @see EmulatedFuture#get(long, TimeUnit)
     */
    @CanIgnoreReturnValue
    @Override
    public final V get(long timeout, TimeUnit unit)
        throws InterruptedException, ExecutionException, TimeoutException {
      // The timed get passes the caller's timeout straight through, so it throws TimeoutException
      // when no result arrives in time.
      return super.get(timeout, unit);
    }
  }
}
