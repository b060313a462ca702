/*
 * Static facade over one replaceable Logger5 instance; every logging method forwards to the
 * current logger, which starts as a DefaultLogger. setLogger replaces it with the
 * AdReporterFactory wrapper of a given delegate. addLogger attaches an extra sink built from an
 * AdEventListener to whichever logger is current.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NetworkInitializer {
    /**
     * These values match the android.util.Log priority constants, for use as the priority argument
     * of logLine.
     */
    public static final int LEVEL_ASSERT = 7;
    public static final int LEVEL_DEBUG = 3;
    public static final int LEVEL_ERROR = 6;
    public static final int LEVEL_INFO = 4;
    public static final int LEVEL_VERBOSE = 2;
    public static final int LEVEL_WARN = 5;
    @NonNull
    private static Logger5 logger = new DefaultLogger();

    private NetworkInitializer() {
    }

    public static void addLogger(@NonNull AdEventListener adEventListener) {
        // The listener is adapted into a sink by AdReporterFactory and added to the logger current
        // at this moment.
        logger.addSink(AdReporterFactory.create(adEventListener));
    }

    public static void clear() {
        logger.flush();
    }

    public static Logger5 tag(@Nullable String tag) {
        // Returns the result of withTag. logBlock instead calls setTag on the shared logger and
        // returns nothing.
        return logger.withTag(tag);
    }

    public static void logAssert(@NonNull String message, @Nullable Object... args) {
        logger.logAssert(message, args);
    }

    public static void logBlock(@Nullable String tag) {
        logger.setTag(tag);
    }

    public static void logDebug(@NonNull String message, @Nullable Object... args) {
        logger.logDebug(message, args);
    }

    public static void logError(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args) {
        logger.logWithThrowable(throwable, message, args);
    }

    public static void logInfo(@NonNull String message, @Nullable Object... args) {
        logger.logInfo(message, args);
    }

    public static void logJson(@Nullable String json) {
        logger.dump(json);
    }

    public static void logLine(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable) {
        logger.log(priority, tag, message, throwable);
    }

    public static void logObject(@Nullable Object object) {
        logger.d(object);
    }

    public static void logPlain(@NonNull String message, @Nullable Object... args) {
        // Same call as logError, with a null throwable.
        logger.logWithThrowable(null, message, args);
    }

    public static void logVerbose(@NonNull String message, @Nullable Object... args) {
        logger.logVerbose(message, args);
    }

    public static void logWarn(@NonNull String message, @Nullable Object... args) {
        logger.logWarning(message, args);
    }

    public static void setLogger(@NonNull Logger5 delegate) {
        logger = AdReporterFactory.create(delegate);
    }
}
