/*
 * Both getters report failure only as X, and the timed one also throws TimeoutException when the
 * wait runs out.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** A future whose checked get methods throw the one exception type X. */
public interface CheckedFutureApi<V, X extends Exception> {
    V checkedGet() throws X;

    V checkedGet(long timeout, TimeUnit unit) throws TimeoutException, X;
}
