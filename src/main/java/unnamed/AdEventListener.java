/*
 * Priority is an int level; tag may be null, message must not be.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 日志输出端：按级别与标签决定是否输出，并接收格式化后的日志
 */
public interface AdEventListener {
    boolean isEnabled(int priority, @Nullable String tag);

    void report(int priority, @Nullable String tag, @NonNull String message);
}
