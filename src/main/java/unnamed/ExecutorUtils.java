/*
 * Builds threads and executors whose threads carry a chosen name. namedExecutor wraps another
 * executor so each task renames its worker thread while it runs and restores the old name
 * afterwards. trySetName lets a refused rename pass without failing the task.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Threads and executors for services that name their threads. */
public final class ExecutorUtils {
    private ExecutorUtils() {
    }

    public static Thread newThread(String name, Runnable runnable) {
        Checks.checkNotNull(name);
        // The default thread factory makes a non-daemon, normal-priority thread; only its name is
        // overridden here, and both arguments are null-checked.
        Thread result = Executors.defaultThreadFactory().newThread(Checks.checkNotNull(runnable));
        result.setName(name);
        return result;
    }

    /** An executor that runs each task on a thread named by the supplier while the task runs. */
    public static Executor namedExecutor(final Executor executor, final ValueSupplier<String> nameSupplier) {
        Checks.checkNotNull(executor);
        Checks.checkNotNull(nameSupplier);
        return new Executor() {
            @Override
            public void execute(final Runnable command) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        Thread currentThread = Thread.currentThread();
                        String oldName = currentThread.getName();
                        // The supplier is asked once per task, at run time on the worker thread,
                        // so names can differ between tasks.
                        String newName = nameSupplier.get();
                        boolean restoreName = trySetName(newName, currentThread);
                        try {
                            command.run();
                        } finally {
                            // The old name is restored only if the rename succeeded, and inside
                            // finally, so a task that throws still leaves the pooled thread with
                            // its own name.
                            if (restoreName) {
                                trySetName(oldName, currentThread);
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Reports whether the rename took effect; on a SecurityException the task simply runs under
     * the thread's existing name.
     */
    private static boolean trySetName(String threadName, Thread currentThread) {
        try {
            currentThread.setName(threadName);
            return true;
        } catch (SecurityException e) {
            return false;
        }
    }
}
