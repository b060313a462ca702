/*
 * Wraps a ListenableFuture by setting it as this future's source at construction; a null delegate
 * is rejected.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A ChainedFuture that completes as the future it wraps completes. */
public final class ImmediateFuture<V> extends ChainedFuture<V> {
    public ImmediateFuture(ListenableFuture<V> delegate) {
        setFuture(Checks.checkNotNull(delegate));
    }
}
