/*
 * For any argument, getFallback returns null and canHandle returns true.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class FallbackHelper {

    @Nullable
    public static FallbackResult getFallback(FallbackSource ads) {
        return null;
    }

    public static boolean canHandle(FallbackSource ads) {
        return true;
    }
}
