/*
 * Folds each UTF-16 char of the key into a 64-bit value by XOR and then multiplying by the prime.
 */
package unnamed;

import androidx.annotation.Nullable;

/** The nonce of a stream for EncryptingDataSink: the FNV-1 64-bit hash of its cache key (0 for none). */
public final class StreamIdUtil {
    private StreamIdUtil() {}

    public static long streamIdOf(@Nullable String key) {
        if (key == null) {
            return 0;
        }
        // An empty key skips the loop and also returns 0, so it shares its id with null.
        long hash = 0;
        for (int i = 0; i < key.length(); i++) {
            hash ^= key.charAt(i);
            // The multiplication wraps on overflow, which keeps the hash within 64 bits.
            hash *= 0x100000001b3L;
        }
        return hash;
    }
}
