/*
 * Callback that receives an uncaught throwable together with its ErrorReport.
 */
package unnamed;

public interface ExceptionCallback {
    void onUncaughtException(Throwable throwable, ErrorReport errorReport);
}
