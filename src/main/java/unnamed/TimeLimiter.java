/*
 * Runs a runnable or callable under a time limit given as a duration and a unit, the last two
 * arguments of every method. newProxy returns a T for a target object and its class under the same
 * kind of limit.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtIncompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

@Beta
@GwtIncompatible
public interface TimeLimiter {
    /**
     * The uninterruptible variants declare no InterruptedException. CanIgnoreReturnValue lets
     * callers drop the callable's result without a warning.
     */
    @CanIgnoreReturnValue
    <T> T callUninterruptiblyWithTimeout(Callable<T> callable, long duration, TimeUnit timeUnit) throws TimeoutException, ExecutionException;

    @CanIgnoreReturnValue
    <T> T callWithTimeout(Callable<T> callable, long duration, TimeUnit timeUnit) throws TimeoutException, InterruptedException, ExecutionException;

    <T> T newProxy(T target, Class<T> cls, long duration, TimeUnit timeUnit);

    /**
     * The runnable variants declare TimeoutException but not ExecutionException.
     */
    void runUninterruptiblyWithTimeout(Runnable runnable, long duration, TimeUnit timeUnit) throws TimeoutException;

    void runWithTimeout(Runnable runnable, long duration, TimeUnit timeUnit) throws TimeoutException, InterruptedException;
}
