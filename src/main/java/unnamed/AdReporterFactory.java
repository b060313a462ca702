/*
 * Null guard: create returns its argument unchanged, or throws NullPointerException when it is
 * null. wrap and report are aliases that behave the same way.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 非空检查
 */
public final class AdReporterFactory {

    private AdReporterFactory() {
    }

    @NonNull
    public static <T> T create(@Nullable T obj) {
        if (obj == null) {
            // The exception has no message, so the stack trace alone shows where it happened.
            throw new NullPointerException();
        }
        return obj;
    }

    @NonNull
    public static <T> T wrap(@Nullable T obj) {
        return create(obj);
    }

    @NonNull
    public static <T> T report(@Nullable T obj) {
        return create(obj);
    }
}
