/*
 * Writes app log messages to Android's Log under one shared tag, with a global switch for all
 * output and a separate switch for debug messages. Every public method funnels into printLog,
 * which formats the message and adds throwable details before printing.
 */
package unnamed;

import android.util.Log;

public final class AdLog {

    private static final String TAG = "";

    /**
     * Checked first in printLog, so false silences every level; volatile so a change made on one
     * thread is seen by logging on others.
     */
    private static volatile boolean enabled = true;

    /**
     * Off by default, so debug() prints nothing until setDebugEnabled(true), and debug output
     * still also needs enabled.
     */
    private static volatile boolean debugEnabled = false;

    private AdLog() {
    }

    public static void setEnabled(boolean enabled) {
        AdLog.enabled = enabled;
    }

    private static void printLog(int level, Throwable throwable, String format, Object... arguments) {
        if (!enabled) {
            return;
        }

        // Formatting happens only when arguments were passed, so a message with no arguments is
        // printed as given even if it contains a percent sign.
        if (arguments.length > 0) {
            format = String.format(format, arguments);
        }

        if (throwable != null) {
            // error(Throwable) passes a null format, so the throwable's own message becomes the
            // text.
            if (format == null) {
                format = throwable.getMessage();
            }
            format = String.format("", format, Log.getStackTraceString(throwable));
        }
        Log.println(level, AdLogConfig.TAG, format);
    }

    public static void info(String format, Object... arguments) {
        printLog(Log.INFO, null, format, arguments);
    }

    public static void warn(String format, Object... arguments) {
        printLog(Log.WARN, null, format, arguments);
    }

    @Deprecated
    public static void disable() {
        setEnabled(false);
    }

    public static void error(Throwable throwable) {
        printLog(Log.ERROR, throwable, null);
    }


    public static void debug(String format, Object... arguments) {
        if (debugEnabled){
            printLog(Log.DEBUG, null, format, arguments);
        }
    }

    @Deprecated
    public static void enable() {
        setEnabled(true);
    }

    public static void error(String format, Object... arguments) {
        printLog(Log.ERROR, null, format, arguments);
    }

    public static void error(Throwable throwable, String format, Object... arguments) {
        printLog(Log.ERROR, throwable, format, arguments);
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        AdLog.debugEnabled = debugEnabled;
    }
}
