/*
 * Contract to hash a whole byte array into a HashCode and to report bits().
 */
package unnamed;

import com.google.common.hash.HashCode;

/** A hash function over byte arrays. */
public interface HashFunctionProvider {
    HashCode hashBytes(byte[] input);

    int bits();
}
