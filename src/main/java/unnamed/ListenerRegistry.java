/*
 * Collects runnable and executor pairs until runListeners fires once, then hands each pair to its
 * executor in insertion order; pairs added later run at once. The lock guards only the lists and
 * flag, so executors are called outside it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.logging.Level;
import java.util.logging.Logger;

/** Listeners of a future with their executors: run once when it completes, at once if added later. */
public final class ListenerRegistry {
    private static final Logger log = Logger.getLogger(ListenerRegistry.class.getName());

    private final List<Runnable> runnables = new ArrayList<>();
    private final List<Executor> executors = new ArrayList<>();
    private boolean executed;

    public void add(Runnable runnable, Executor executor) {
        Checks.checkNotNull(runnable, "Runnable was null.");
        Checks.checkNotNull(executor, "Executor was null.");
        synchronized (this) {
            if (!executed) {
                runnables.add(runnable);
                executors.add(executor);
                return;
            }
        }
        // Reached only after the listeners have run, and called outside the lock so a slow
        // executor blocks no other caller.
        execute(runnable, executor);
    }

    public void runListeners() {
        List<Runnable> toRun;
        List<Executor> on;
        synchronized (this) {
            if (executed) {
                return;
            }
            // Setting the flag makes later calls return above, so each listener is handed off at
            // most once.
            executed = true;
            // Copying and clearing both lists under the lock means a concurrent add either joins
            // this batch or runs itself, never both.
            toRun = new ArrayList<>(runnables);
            on = new ArrayList<>(executors);
            runnables.clear();
            executors.clear();
        }
        for (int i = 0; i < toRun.size(); i++) {
            execute(toRun.get(i), on.get(i));
        }
    }

    private static void execute(Runnable runnable, Executor executor) {
        try {
            executor.execute(runnable);
        } catch (RuntimeException e) {
            log.log(Level.SEVERE, "RuntimeException while executing runnable " + runnable + " with executor " + executor, e);
        }
    }
}
