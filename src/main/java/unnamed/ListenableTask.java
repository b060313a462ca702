/*
 * A FutureTask that also implements Guava's ListenableFuture: listeners added through addListener
 * are kept in a ListenerRegistry together with their executors and are run when the task finishes.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtIncompatible
public class ListenableTask<V> extends FutureTask<V> implements ListenableFuture<V> {
    private final ListenerRegistry listeners = new ListenerRegistry();

    public static <V> ListenableTask<V> fromCallable(Callable<V> callable) {
        return new ListenableTask<V>(callable);
    }

    public static <V> ListenableTask<V> fromRunnable(Runnable runnable, @NullableDecl V result) {
        return new ListenableTask<V>(runnable, result);
    }

    public ListenableTask(Callable<V> callable) {
        super(callable);
    }

    public ListenableTask(Runnable runnable, @NullableDecl V result) {
        super(runnable, result);
    }

    @Override
    public void done() {
        listeners.runListeners();
    }

    @Override
    public void addListener(Runnable listener, Executor exec) {
        listeners.add(listener, exec);
    }
}
