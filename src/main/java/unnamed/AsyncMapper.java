/*
 * Turns an input into a ListenableFuture of the output; apply may also throw.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncMapper<I, O> {
    ListenableFuture<O> apply(I input) throws Exception;
}
