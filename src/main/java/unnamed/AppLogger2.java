/*
 * Wraps android.util.Log with a static on/off switch, per-tag filtering and tag prefixing. Each
 * logging path first asks isLoggable, which needs enabled set through setEnabled plus a negative
 * answer from LogConfigFilter, then normalizes the tag with buildTag and drops null messages.
 * Debug, verbose and info output split long messages into 4000-character pieces, and logInfo and
 * logError can also append a line asynchronously to a file in the package directory. Most methods
 * time themselves and print the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

public class AppLogger2 {
    /**
     * Used only by buildTag to decide whether a tag already carries a prefix and should pass
     * through unchanged.
     */
    private static final String TAG_PREFIX = StringDecoder.decode(new byte[]{},
            new byte[]{});
    /**
     * Starts false, so isLoggable returns false and nothing reaches logcat or the log file until
     * setEnabled(true) is called.
     */
    private static boolean enabled = false;
    /**
     * The chunking loops use the literals 4000 and 4 (or 8) rather than these fields, so editing
     * these values alone does not change how messages are split.
     */
    public static final int MAX_CHUNK_COUNT = 4;
    public static final int CHUNK_SIZE = 4000;

    public AppLogger2() {
    }

    /**
     * Delegates to logInfo with writeToFile false, so info lines go only to logcat, split with the
     * same limits as debug.
     */
    public static void info(String tag, String message) {
        long start = System.currentTimeMillis();
        logInfo(tag, message, false);
        long elapsed = System.currentTimeMillis() - start;
        // The same timing pattern recurs in most methods: the elapsed milliseconds are printed to
        // standard output with a decoded suffix only when they exceed this fixed threshold.
        if (elapsed > 1717729139852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Builds a new LogFileWriter2 on every call; the tag may be null as annotated, and no
     * isLoggable check is made here, so the enabled flag does not gate construction.
     */
    public static LogFileWriter2 forTag(@Nullable String tag) {
        long start = System.currentTimeMillis();
        LogFileWriter2 writer = new LogFileWriter2(tag);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return writer;
    }

    /**
     * Unlike debug and info, warn does not split long messages; the whole text goes to a single
     * Log.w call.
     */
    public static void warn(String tag, String message) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String fullTag = buildTag(tag);
            // A null message is dropped silently after the tag has already been built, so the call
            // logs nothing.
            if (message == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139852L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            Log.w(fullTag, message);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Delegates to logError with writeToFile false, so errors go only to logcat and are never
     * split.
     */
    public static void error(String tag, String message) {
        long start = System.currentTimeMillis();
        logError(tag, message, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public static void debug(String tag, String message) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String fullTag = buildTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139852L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            // Long messages are emitted as 4000-character pieces; whatever remains after the loop
            // is logged whole by the Log.d below.
            if (message.length() > 4000) {
                int count;
                // count runs 0 to 4, so at most five full chunks are cut. Example: 10000 chars
                // gives chunks of 4000 and 4000, then 2000 below; 30000 chars gives five chunks
                // (20000) and the remaining 10000 in one final call.
                for (count = 0; message.length() > 4000 && count <= 4; ++count) {
                    Log.d(fullTag, message.substring(0, 4000));
                    message = message.substring(4000);
                }
            }

            Log.d(fullTag, message);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Plain alias for debug, with the same filtering and splitting.
     */
    public static void log(String tag, String message) {
        debug(tag, message);
    }

    public static void debugChunked(String tag, String message) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String fullTag = buildTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139852L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            if (message.length() > 4000) {
                int count;
                // Same splitting as debug but count may reach 8, allowing up to nine
                // 4000-character chunks (36000 chars) before the final remainder is logged.
                for (count = 0; message.length() > 4000 && count <= 8; ++count) {
                    Log.d(fullTag, message.substring(0, 4000));
                    message = message.substring(4000);
                }
            }

            Log.d(fullTag, message);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Mirrors debug at verbose priority, with the same limit of five full chunks before the
     * remainder.
     */
    public static void verbose(String tag, String message) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String fullTag = buildTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139852L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            if (message.length() > 4000) {
                int count;
                for (count = 0; message.length() > 4000 && count <= 4; ++count) {
                    Log.v(fullTag, message.substring(0, 4000));
                    message = message.substring(4000);
                }
            }

            Log.v(fullTag, message);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Shared body for info; writeToFile additionally appends the formatted line to a file via
     * FileUtils2 after the logcat output.
     */
    public static void logInfo(String tag, String message, boolean writeToFile) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String fullTag = buildTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139852L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            // message is reassigned inside this loop, so code after it sees only the unsplit tail,
            // not the original text.
            if (message.length() > 4000) {
                int count;
                for (count = 0; message.length() > 4000 && count <= 4; ++count) {
                    Log.i(fullTag, message.substring(0, 4000));
                    message = message.substring(4000);
                }
            }

            Log.i(fullTag, message);
            // Because of the reassignment above, the file line holds only the remainder: a
            // 10000-char message writes just its last 2000 chars. The line is built from decoded
            // separators around fullTag and message and ends in CRLF.
            if (writeToFile) {
                FileUtils2.writeFileAsync(StoragePaths.StorageRoot.packageDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + fullTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Emits five info lines, two decoded lines before and two after a decoded prefix plus message;
     * each goes through isLoggable on its own.
     */
    public static void infoSection(String tag, String message) {
        long start = System.currentTimeMillis();
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Same five-line framing as infoSection, written at warn priority without chunking.
     */
    public static void warnSection(String tag, String message) {
        long start = System.currentTimeMillis();
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * throwable must be non-null when logging is on, since getMessage is called on it. A null
     * message prints the stack trace to standard error instead; otherwise error rechecks
     * isLoggable and logs only the message, not the trace.
     */
    public static void logException(String tag, Throwable throwable) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String message = throwable.getMessage();
            if (message == null) {
                throwable.printStackTrace();
            } else {
                error(tag, message);
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Returns true only when enabled is set and the filter's isLoggable returns false; when
     * disabled the filter is never consulted.
     */
    private static boolean isLoggable(String tag) {
        long start = System.currentTimeMillis();
        if (enabled) {
            // The filter's answer is negated, so tags the filter reports as loggable are
            // suppressed here.
            boolean result = !LogConfigFilter.getInstance().isLoggable(tag);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139852L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return result;
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Null or empty tags get a decoded default tag; tags already starting with TAG_PREFIX are
     * kept; all others get a decoded prefix prepended.
     */
    private static String buildTag(String tag) {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(tag)) {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139852L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return tag;
        } else if (tag.startsWith(TAG_PREFIX)) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139852L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return tag;
        } else {
            tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1717729139852L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return tag;
        }
    }

    /**
     * Logs the whole message in one Log.e call without splitting, so the optional file line always
     * contains the full message.
     */
    public static void logError(String tag, String message, boolean writeToFile) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String fullTag = buildTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139852L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            Log.e(fullTag, message);
            if (writeToFile) {
                FileUtils2.writeFileAsync(StoragePaths.StorageRoot.packageDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + fullTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + message + "\r\n");
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Passes the throwable to Log.d so its stack trace is logged with the message; a null message
     * suppresses the entry even when a throwable is given.
     */
    public static void debugWithThrowable(String tag, String message, Throwable throwable) {
        long start = System.currentTimeMillis();
        if (isLoggable(tag)) {
            String fullTag = buildTag(tag);
            if (message == null) {
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1717729139852L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return;
            }

            Log.d(fullTag, message, throwable);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Sets the static flag read by isLoggable; it takes effect for every later logging call.
     */
    public static void setEnabled(boolean enabled) {
        long start = System.currentTimeMillis();
        AppLogger2.enabled = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Reports the static flag as last set by setEnabled, false by default.
     */
    public static boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean result = enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139852L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
