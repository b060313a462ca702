/*
 * Builds longs and ints from bytes at an offset; the lowest-addressed byte is the least
 * significant.
 */
package unnamed;

/** Reads little-endian numbers out of byte arrays. */
public final class LittleEndianByteArray {
    private LittleEndianByteArray() {
    }

    public static long load64(byte[] input, int offset) {
        long result = 0;
        for (int i = 7; i >= 0; i--) {
            // Walks from the top byte down. For example, bytes 01 00 00 00 00 00 00 00 give 1, and
            // masking stops sign extension.
            result = (result << 8) | (input[offset + i] & 0xFFL);
        }
        return result;
    }

    public static int load32(byte[] source, int offset) {
        // Reads offset to offset + 3; a shorter array throws ArrayIndexOutOfBoundsException.
        return (source[offset] & 0xFF)
                | ((source[offset + 1] & 0xFF) << 8)
                | ((source[offset + 2] & 0xFF) << 16)
                | ((source[offset + 3] & 0xFF) << 24);
    }
}
