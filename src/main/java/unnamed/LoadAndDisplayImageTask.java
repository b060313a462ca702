/*
 * A handler, when given, takes priority over the engine; with sync false and a null handler, the
 * engine must be non-null.
 */
package unnamed;

import android.os.Handler;

/**
 * Runs a display task: at once when loading is synchronous, else on the handler, else through the engine.
 */
final class LoadAndDisplayImageTask {
    private LoadAndDisplayImageTask() {
    }

    static void runTask(Runnable task, boolean sync, Handler handler, ImageDisplayListener engine) {
        if (sync) {
            task.run();
        } else if (handler == null) {
            engine.fireCallback(task);
        } else {
            handler.post(task);
        }
    }
}
