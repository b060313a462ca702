/*
 * Hands task submission to a listening executor that the subclass supplies, so each submit returns
 * that executor's ListenableFuture. The other executor methods come from Guava's
 * ForwardingExecutorService, which routes them to the same delegate.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.annotations.GwtIncompatible;
import com.google.common.util.concurrent.ForwardingExecutorService;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Callable;

/**
 * An abstract implementation of {@link ListeningExecutorService} that forwards all methods to
 * another executor service.
 */
@GwtIncompatible
@CanIgnoreReturnValue
public abstract class ForwardingListeningExecutorService extends ForwardingExecutorService
        implements ListeningExecutorService {

    /**
     * Called again on every submission, so each call goes to whatever executor this returns at
     * that moment.
     */
    @Override
    public abstract ListeningExecutorService delegate();

    @Override
    public <T> ListenableFuture<T> submit(Callable<T> task) {
        // Redeclared so callers get a ListenableFuture; the inherited forwarding version is typed
        // as a plain Future.
        return delegate().submit(task);
    }

    @Override
    public ListenableFuture<?> submit(Runnable task) {
        return delegate().submit(task);
    }

    @Override
    public <T> ListenableFuture<T> submit(Runnable task, T result) {
        return delegate().submit(task, result);
    }
}
