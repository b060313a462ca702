/*
 * Thin adapters from this code's mapper and callback types to Guava's Futures. Each method checks
 * its function up front and passes a method reference as the Guava function. It then wraps the
 * returned future with ChainedFuture.from so calls can be chained. The executor given runs the
 * function or callback.
 */
package unnamed;

import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** The chaining steps of ChainedFuture, done by Guava's Futures and handed back as ChainedFutures. */
public final class FutureOps {
    private FutureOps() {
    }

    public static <I, O> ChainedFuture<O> transform(ListenableFuture<I> input,
            final ValueMapper2<? super I, ? extends O> function, Executor executor) {
        // A null function is rejected by Checks before any Guava call is made.
        Checks.checkNotNull(function);
        return ChainedFuture.from(Futures.transform(input, function::apply, executor));
    }

    public static <I, O> ChainedFuture<O> transformAsync(ListenableFuture<I> input,
            final AsyncMapper<? super I, O> function, Executor executor) {
        Checks.checkNotNull(function);
        return ChainedFuture.from(Futures.transformAsync(input, function::apply, executor));
    }

    public static <V, X extends Throwable> ChainedFuture<V> catching(ListenableFuture<? extends V> input,
            Class<X> exceptionType, final ValueMapper2<? super X, ? extends V> fallback, Executor executor) {
        Checks.checkNotNull(fallback);
        return ChainedFuture.from(Futures.catching(input, exceptionType, fallback::apply, executor));
    }

    public static <V, X extends Throwable> ChainedFuture<V> catchingAsync(ListenableFuture<? extends V> input,
            Class<X> exceptionType, final AsyncMapper<? super X, ? extends V> fallback, Executor executor) {
        Checks.checkNotNull(fallback);
        // The fallback's future is typed ? extends V; widen lets Guava take it as
        // ListenableFuture<V>.
        return ChainedFuture.from(Futures.<V, X>catchingAsync(input, exceptionType, x -> widen(fallback.apply(x)), executor));
    }

    public static <V> ChainedFuture<V> withTimeout(ListenableFuture<V> input, long timeout, TimeUnit unit,
            ScheduledExecutorService scheduledExecutor) {
        // Guava fails the result with a TimeoutException, and cancels input, when input has not
        // completed within the timeout.
        return ChainedFuture.from(Futures.withTimeout(input, timeout, unit, scheduledExecutor));
    }

    @SuppressWarnings("unchecked")
    private static <V> ListenableFuture<V> widen(ListenableFuture<? extends V> future) {
        // The unchecked cast holds because a future only hands values out: every value of a
        // ListenableFuture<? extends V> is a V.
        return (ListenableFuture<V>) future;
    }

    public static <V> void addCallback(ListenableFuture<V> future, final ResultCallback8<? super V> callback,
            Executor executor) {
        Checks.checkNotNull(callback);
        // The anonymous FutureCallback only forwards success and failure to the given callback,
        // run on executor.
        Futures.addCallback(future, new FutureCallback<V>() {
            @Override
            public void onSuccess(V result) {
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(Throwable t) {
                callback.onFailure(t);
            }
        }, executor);
    }
}
