/*
 * Forwards every Future call unchanged to the future returned by delegate(), so a subclass only
 * has to supply that one method. The nested FutureDelegate fixes the delegate at construction.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * 将所有 future 操作转发到 delegate 的 Future。
 */
@GwtCompatible @CanIgnoreReturnValue
public abstract class DelegatingFuture<V> extends ForwardingObject implements Future<V> {

    /**
     * The covariant return type lets subclasses expose a narrower future. get() can still return V
     * because the delegate yields a subtype of V.
     */
    @Override
    public abstract Future<? extends V> delegate();

    @Override public boolean cancel(boolean mayInterruptIfRunning) { return delegate().cancel(mayInterruptIfRunning); }

    @Override public V get() throws InterruptedException, ExecutionException { return delegate().get(); }

    @Override public boolean isCancelled() { return delegate().isCancelled(); }

    @Override public boolean isDone() { return delegate().isDone(); }

    @Override public V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException { return delegate().get(timeout, unit); }

    public abstract static class FutureDelegate<V> extends DelegatingFuture<V> {
        private final Future<V> delegateFuture;

        /**
         * The delegate is checked once through Checks.checkNotNull and then stored.
         */
        public FutureDelegate(Future<V> delegate) {
            this.delegateFuture = Checks.checkNotNull(delegate);
        }

        /**
         * Declared final, so subclasses of FutureDelegate cannot swap the future that every
         * forwarded call reaches.
         */
        @Override
        public final Future<V> delegate() {
            return delegateFuture;
        }
    }
}
