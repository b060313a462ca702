/*
 * Lets subclasses implement only the range form: hashing a whole array passes offset 0 and the
 * array length, and bits stays abstract.
 */
package unnamed;

import com.google.common.hash.HashCode;

/** A hash function that hashes a whole byte range at once. */
public abstract class HashFunction implements HashFunctionProvider {
    @Override
    public HashCode hashBytes(byte[] input) {
        return hashBytes(input, 0, input.length);
    }

    public abstract HashCode hashBytes(byte[] input, int off, int len);
}
