/*
 * Single-method source of asynchronous results: call() returns a Guava ListenableFuture or throws
 * instead of producing one.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.annotations.Beta;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.annotations.GwtCompatible;

@Beta
@GwtCompatible
public interface ResultSupplier<V> {

    ListenableFuture<V> call() throws Exception;
}
