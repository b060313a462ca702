/*
 * Replaces the process-wide uncaught exception handler with one that schedules an app restart and
 * then defers to whichever handler was the default when this object was created. installHandler
 * activates it, and restoreDefaultHandler puts the earlier one back.
 */
package unnamed;

import com.syvetor.basis.utils.ProcessPhoenix;

public class CrashHandler2 {
    private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    private Thread.UncaughtExceptionHandler uncaughtHandler = (t, e) -> CrashHandler2.this.handleException(t, e);

    // Schedules a process restart, then hands the exception to the previous default handler.
    private void handleException(Thread t, Throwable e) {
        ProcessPhoenix.triggerRebirth(AppHelper.getApplication());
        defaultHandler.uncaughtException(t, e);
    }

    public void restoreDefaultHandler() {
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

    public void installHandler() {
        Thread.setDefaultUncaughtExceptionHandler(uncaughtHandler);
    }

}
