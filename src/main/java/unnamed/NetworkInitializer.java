package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class NetworkInitializer {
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
        logger.addSink(AdReporterFactory.create(adEventListener));
    }

    public static void clear() {
        logger.flush();
    }

    public static Logger5 tag(@Nullable String str) {
        return logger.withTag(str);
    }

    public static void logAssert(@NonNull String str, @Nullable Object... objArr) {
        logger.logAssert(str, objArr);
    }

    public static void logBlock(@Nullable String str) {
        logger.setTag(str);
    }

    public static void logDebug(@NonNull String str, @Nullable Object... objArr) {
        logger.logDebug(str, objArr);
    }

    public static void logError(@Nullable Throwable th, @NonNull String str, @Nullable Object... objArr) {
        logger.logWithThrowable(th, str, objArr);
    }

    public static void logInfo(@NonNull String str, @Nullable Object... objArr) {
        logger.logInfo(str, objArr);
    }

    public static void logJson(@Nullable String str) {
        logger.dump(str);
    }

    public static void logLine(int i, @Nullable String str, @Nullable String str2, @Nullable Throwable th) {
        logger.log(i, str, str2, th);
    }

    public static void logObject(@Nullable Object obj) {
        logger.d(obj);
    }

    public static void logPlain(@NonNull String str, @Nullable Object... objArr) {
        logger.logWithThrowable(null, str, objArr);
    }

    public static void logVerbose(@NonNull String str, @Nullable Object... objArr) {
        logger.logVerbose(str, objArr);
    }

    public static void logWarn(@NonNull String str, @Nullable Object... objArr) {
        logger.logWarning(str, objArr);
    }

    public static void setLogger(@NonNull Logger5 logger5) {
        logger = AdReporterFactory.create(logger5);
    }
}
