/*
 * Hands tasks to a cached thread pool shared through a singleton, which the nested holder class
 * builds on the first call to getInstance.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundExecutor {
    private ExecutorService executor = Executors.newCachedThreadPool();

    public BackgroundExecutor() {
    }

    public static BackgroundExecutor getInstance() {
        return InstanceHolder.getInstance();
    }


    public void execute(Runnable runnable) {
        // Returns at once; the task runs on a reused pooled thread or a newly created one.
        executor.execute(runnable);
    }

    public static class InstanceHolder {
        private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();

        private InstanceHolder() {
        }

        public static BackgroundExecutor getInstance() {
            return INSTANCE;
        }


    }
}
