/*
 * Wraps android.util.Log with a global level filter and a global switch for full stack traces. The
 * plain log methods check the level, and the WithThrowable variants first build a message through
 * formatMessage and stackTraceOf, then call the plain method of the same level.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import java.net.UnknownHostException;

import org.checkerframework.dataflow.qual.Pure;

public final class Logger4 {

  public static final int LEVEL_DEBUG = 0;

  public static final int LEVEL_INFO = 1;

  public static final int LEVEL_WARNING = 2;

  public static final int LEVEL_ERROR = 3;

  /**
   * Larger than every level threshold, so setting it silences all four log methods.
   */
  public static final int LEVEL_NONE = Integer.MAX_VALUE;

  /**
   * Defaults to 0, LEVEL_DEBUG, so everything is logged until setLogLevel is called.
   */
  private static int logLevel;

  private static boolean logStackTraces = true;

  private Logger4() {}

  public static void setLogLevel(int level) {
    Logger4.logLevel = level;
  }

  @Pure
  public static void logInfo(String tag, String msg) {
    if (logLevel <= LEVEL_INFO) {
      Log.i(tag, msg);
    }
  }

  @Pure
  @Nullable
  public static String stackTraceOf(@Nullable Throwable tr) {
    if (tr == null) {
      return null;
    }
    // Checked before logStackTraces, so a chain containing UnknownHostException always yields this
    // fixed short text.
    if (hasUnknownHostCause(tr)) {
      return "UnknownHostException (no network)";
    }
    if (!logStackTraces) {
      // getMessage may be null, in which case formatMessage returns the message alone.
      return tr.getMessage();
    }
    // Trims the trace and turns each tab into four spaces.
    return Log.getStackTraceString(tr).trim().replace("\t", "    ");
  }

  @Pure
  public static void logInfoWithThrowable(String tag, String msg, @Nullable Throwable tr) {
    logInfo(tag, formatMessage(msg, tr));
  }

  @Pure
  public static void logDebug(String tag, String msg) {
    // Uses equality rather than a threshold, so a level of -1 still logs info but not debug.
    if (logLevel == LEVEL_DEBUG) {
      Log.d(tag, msg);
    }
  }

  @Pure
  public static void logError(String tag, String msg) {
    if (logLevel <= LEVEL_ERROR) {
      Log.e(tag, msg);
    }
  }

  @Pure
  public static void logWarningWithThrowable(String tag, String msg, @Nullable Throwable tr) {
    logWarning(tag, formatMessage(msg, tr));
  }

  public static void setLogStackTraces(boolean logStackTraces) {
    Logger4.logStackTraces = logStackTraces;
  }

  @Pure
  private static String formatMessage(String msg, @Nullable Throwable tr) {
    String throwableString = stackTraceOf(tr);
    // Indents every trace line by two spaces, so message "a" with trace "X\nY" becomes "a\n  X\n
    // Y\n"; a null or empty trace leaves the message unchanged.
    return !TextUtils.isEmpty(throwableString)
            ? msg + "\n  " + throwableString.replace("\n", "\n  ") + '\n'
            : msg;
  }

  @Pure
  public static int getLogLevel() {
    return logLevel;
  }

  @Pure
  public static void logDebugWithThrowable(String tag, String msg, @Nullable Throwable tr) {
    logDebug(tag, formatMessage(msg, tr));
  }

  @Pure
  public static void logErrorWithThrowable(String tag, String msg, @Nullable Throwable tr) {
    logError(tag, formatMessage(msg, tr));
  }

  @Pure
  public static void logWarning(String tag, String msg) {
    if (logLevel <= LEVEL_WARNING) {
      Log.w(tag, msg);
    }
  }

  /**
   * Returns whether the throwable has a {@link UnknownHostException} throwable in its causal chain.
   * Unknown host exceptions just indicate the lack of network availability.
   */
  @Pure
  private static boolean hasUnknownHostCause(@Nullable Throwable tr) {
    // Walks the cause chain until a match or a null cause.
    while (tr != null) {
      if (tr instanceof UnknownHostException) {
        return true;
      }
      tr = tr.getCause();
    }
    return false;
  }
}
