/*
 * Adapts a ListenableFuture, passed to the superclass, so callers can wait on it through
 * checkedGet and get back a single exception type X. Both checkedGet variants call the inherited
 * get, hand any interruption, cancellation or execution failure to the subclass's mapException,
 * and then throw whatever that method returns.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@Deprecated
@Beta
@GwtIncompatible
public abstract class CheckedFuture<V, X extends Exception> extends DelegatingFuture.FutureDelegate<V> implements CheckedFutureApi<V, X> {

    public CheckedFuture(ListenableFuture<V> delegate) {
        super(delegate);
    }

    @Override
    @CanIgnoreReturnValue
    public V checkedGet(long timeout, TimeUnit unit) throws TimeoutException, X {
        try {
            return this.get(timeout, unit);
        } catch (InterruptedException e) {
            // Catching InterruptedException clears the thread's interrupt flag, so it is set again
            // before throwing and callers can still see the interruption.
            Thread.currentThread().interrupt();
            throw this.mapException(e);
        } catch (CancellationException | ExecutionException e) {
            throw this.mapException(e);
        }
    }

    @Override
    @CanIgnoreReturnValue
    public V checkedGet() throws X {
        try {
            return this.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw this.mapException(e);
        } catch (CancellationException | ExecutionException e) {
            throw this.mapException(e);
        }
    }

    public abstract X mapException(Exception e);
}
