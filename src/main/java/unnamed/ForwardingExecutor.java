/*
 * Decorates an ExecutorService: execute wraps each Runnable through the subclass's
 * wrapTask(Callable) and passes the result to the delegate, while subclasses supply the remaining
 * ExecutorService methods.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

/** An executor service that hands each task, wrapped by wrapTask, on to another one. */
public abstract class ForwardingExecutor implements ExecutorService {
    private final ExecutorService delegate;

    public ForwardingExecutor(ExecutorService delegate) {
        this.delegate = Checks.checkNotNull(delegate);
    }

    public abstract <T> Callable<T> wrapTask(Callable<T> callable);

    public Runnable wrapTask(Runnable command) {
        // The Runnable becomes a Callable that returns null, so a single wrapTask implementation
        // handles both kinds of task.
        final Callable<Object> wrapped = wrapTask(java.util.concurrent.Executors.callable(command, null));
        return new Runnable() {
            @Override
            public void run() {
                try {
                    wrapped.call();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        };
    }

    @Override
    public final void execute(Runnable command) {
        // Wrapping happens on the calling thread, before the delegate ever sees the task.
        delegate.execute(wrapTask(command));
    }
}
