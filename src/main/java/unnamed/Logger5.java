/*
 * Logging contract where the level methods take a message with optional arguments. log takes an
 * explicit priority, tag and throwable, withTag yields a Logger5 for a given tag, and addSink
 * registers an AdEventListener.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface Logger5 {
    void logVerbose(@NonNull String message, @Nullable Object... args);

    void d(@Nullable Object o);

    Logger5 withTag(@Nullable String tag);

    void setPrefix(@Nullable String prefix);

    void setTag(@Nullable String tag);

    void logWarning(@NonNull String message, @Nullable Object... args);

    void flush();

    void logError(@NonNull String message, @Nullable Object... args);

    void logDebug(@NonNull String message, @Nullable Object... args);

    void logInfo(@NonNull String message, @Nullable Object... args);

    /**
     * priority is a plain int, and tag, message and throwable may each be null.
     */
    void log(int priority, @Nullable String tag, @Nullable String message, @Nullable Throwable throwable);

    void logAssert(@NonNull String message, @Nullable Object... args);

    void logWithThrowable(@Nullable Throwable throwable, @NonNull String message, @Nullable Object... args);

    void addSink(@NonNull AdEventListener adEventListener);

    void dump(@Nullable String json);
}
