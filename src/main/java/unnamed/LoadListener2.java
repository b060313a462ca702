/*
 * Callback reporting a load failure with result type, optional message and ad id.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface LoadListener2 {
    void onError(int loadResultType, @Nullable String errorMessage, @NonNull String adId);
}
