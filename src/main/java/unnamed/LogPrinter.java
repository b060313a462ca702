/*
 * Receives one log message with a severity and optional label.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LogPrinter {
    void onMessage(int severity,@Nullable String logLabel,@NonNull String message);
}
