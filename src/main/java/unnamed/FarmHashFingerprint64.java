/*
 * Computes a stateless 64-bit fingerprint of a byte range. hashBytes checks the range and calls
 * fingerprint64, which sends the input by length to one of four routines: 0–16, 17–32, 33–64 or 65
 * and more bytes. Each routine reads little-endian words from the input, mixes them with the three
 * constants using multiplies, rotates and shift-xors, and finishes with hashLen16. The result is a
 * long that is wrapped as a HashCode.
 */
package unnamed;

import com.google.common.annotations.VisibleForTesting;
import com.google.common.hash.HashCode;

public final class FarmHashFingerprint64 extends HashFunction {
    /**
     * One shared instance is enough because the class keeps no state.
     */
    public static final HashFunctionProvider INSTANCE = new FarmHashFingerprint64();

    private static final long PRIME_A = -7286425919675154353L;
    private static final long PRIME_B = -5435081209227447693L;
    private static final long PRIME_C = -4348849565147123417L;

    @Override
    public HashCode hashBytes(byte[] array, int offset, int length) {
        // The routines below do no range checks of their own, so this check is what keeps their
        // reads inside offset..offset+length-1.
        Checks.checkPositionIndexes(offset, offset + length, array.length);
        return HashCode.fromLong(fingerprint64(array, offset, length));
    }

    @Override
    public int bits() {
        return 64;
    }

    @Override
    public String toString() {
        return "Hashing.farmHashFingerprint64()";
    }

    /**
     * Reads the four words at startIndex..startIndex+31 and writes two results into output. The
     * arguments are evaluated before the call, so passing v[1] as a seed and v as output is fine.
     */
    private static void weakHashLen32WithSeeds(
            byte[] array, int startIndex, long seedA, long seedB, long[] output) {
        long part1 = LittleEndianByteArray.load64(array, startIndex);
        long part2 = LittleEndianByteArray.load64(array, startIndex + 8);
        long part3 = LittleEndianByteArray.load64(array, startIndex + 16);
        long part4 = LittleEndianByteArray.load64(array, startIndex + 24);

        seedA += part1;
        seedB = Long.rotateRight(seedB + seedA + part4, 21);
        long temp = seedA;
        seedA += part2;
        seedA += part3;
        seedB += Long.rotateRight(seedA, 44);
        output[0] = seedA + part4;
        output[1] = seedB + temp;
    }

    private static long shiftMix(long x) {
        return x ^ (x >>> 47);
    }

    private static long hashLen16(long u, long v, long mul) {
        long a = (u ^ v) * mul;
        a ^= (a >>> 47);
        long b = (v ^ a) * mul;
        b ^= (b >>> 47);
        return b * mul;
    }

    private static long hashLen0To16(byte[] bytes, int offset, int len) {
        // For 8–16 bytes, reads the first and last 8 bytes, which overlap when len is under 16.
        // For example, len 10 reads bytes 0–7 and 2–9.
        if (len >= 8) {
            long mul = PRIME_A + 2 * len;
            long a = PRIME_A + LittleEndianByteArray.load64(bytes, offset);
            long b = LittleEndianByteArray.load64(bytes, offset + len - 8);
            return hashLen16(Long.rotateRight(b, 37) * mul + a, (Long.rotateRight(a, 25) + b) * mul, mul);
        }
        // For 4–7 bytes, reads the first and last 4 bytes. The mask keeps each value unsigned, and
        // len is added so inputs that differ only in length hash differently.
        if (len >= 4) {
            return hashLen16(
                    len + ((LittleEndianByteArray.load32(
                            bytes, offset) & 0xffffffffL) << 3),
                    LittleEndianByteArray.load32(
                            bytes, offset + len - 4)
                            & 0xffffffffL,
                    PRIME_A + 2 * len);
        }
        if (len > 0) {
            // For 1–3 bytes, uses the first, middle and last byte. With len 3 these are indices 0,
            // 1 and 2; with len 1 all three are byte 0.
            int a = (bytes[offset] & 0xff) + (((int) bytes[offset + (len >> 1)] & 0xff) << 8);
            int b = len + (((int) bytes[offset + len - 1] & 0xff) << 2);
            return shiftMix(a * PRIME_A ^ b * PRIME_C) * PRIME_A;
        }
        // Empty input gives the constant PRIME_A. So does a negative len passed straight to
        // fingerprint64.
        return PRIME_A;
    }

    /**
     * Uses the words at 0, 8, len-8 and len-16; for len 17 the last two start at 9 and 1,
     * overlapping the first two.
     */
    private static long hashLen17To32(byte[] bytes, int offset, int len) {
        long mul = PRIME_A + len * 2;
        long a = LittleEndianByteArray.load64(bytes, offset) * PRIME_B;
        long b = LittleEndianByteArray.load64(bytes, offset + 8);
        long c = LittleEndianByteArray.load64(bytes, offset + len - 8) * mul;
        long d = LittleEndianByteArray.load64(bytes, offset + len - 16) * PRIME_A;
        return hashLen16(
                Long.rotateRight(a + b, 43) + Long.rotateRight(c, 30) + d, a + Long.rotateRight(b + PRIME_A, 18) + c, mul);
    }

    // Picks the mixing routine by input length.
    @VisibleForTesting
    public static long fingerprint64(byte[] bytes, int offset, int len) {
        // The boundaries are inclusive: 16 goes to hashLen0To16, 32 to hashLen17To32, 64 to
        // hashLen33To64, and 65 is the first length for hashLen65Plus.
        if (len <= 32) {
            if (len <= 16) {
                return hashLen0To16(bytes, offset, len);
            }
            else {
                return hashLen17To32(bytes, offset, len);
            }
        }
        else if (len <= 64) {
            return hashLen33To64(bytes, offset, len);
        }
        return hashLen65Plus(bytes, offset, len);
    }

    /**
     * The first round matches the 17–32 routine except that a is multiplied by PRIME_A. A second
     * round then mixes in the words at 16, 24, len-32 and len-24; for len 33, len-32 is 1.
     */
    private static long hashLen33To64(byte[] bytes, int offset, int len) {
        long mul = PRIME_A + len * 2;
        long a = LittleEndianByteArray.load64(bytes, offset) * PRIME_A;
        long b = LittleEndianByteArray.load64(bytes, offset + 8);
        long c = LittleEndianByteArray.load64(bytes, offset + len - 8) * mul;
        long d = LittleEndianByteArray.load64(bytes, offset + len - 16) * PRIME_A;
        long y = Long.rotateRight(a + b, 43) + Long.rotateRight(c, 30) + d;
        long z = hashLen16(y, a + Long.rotateRight(b + PRIME_A, 18) + c, mul);
        long e = LittleEndianByteArray.load64(bytes, offset + 16) * mul;
        long f = LittleEndianByteArray.load64(bytes, offset + 24);
        long g = (y + LittleEndianByteArray.load64(bytes, offset + len - 32)) * mul;
        long h = (z + LittleEndianByteArray.load64(bytes, offset + len - 24)) * mul;
        return hashLen16(
                Long.rotateRight(e + f, 43) + Long.rotateRight(g, 30) + h, e + Long.rotateRight(f + a, 18) + g, mul);
    }

    // Consumes 64-byte blocks, then mixes in the last 64 bytes of the input.
    private static long hashLen65Plus(byte[] array, int index, int length) {
        int seed = 81;
        long x = seed;
        long y = seed * PRIME_B + 113;
        long z = shiftMix(y * PRIME_A + 113) * PRIME_A;
        // Two-word accumulators that weakHashLen32WithSeeds overwrites in place on each block.
        long[] v = new long[2];
        long[] w = new long[2];
        x = x * PRIME_A + LittleEndianByteArray.load64(array, index);
        // end is the start of the last 64-byte group, and the loop handles each full block before
        // it. For length 100, end is index+64, so the loop runs once and the tail starts at
        // index+36 (64+35-63), reading bytes 36–99 and overlapping the first block. For length 128
        // the tail starts at index+64 with no overlap.
        int end = index + ((length - 1) / 64) * 64;
        int last64offset = end + ((length - 1) & 63) - 63;
        // Because length is at least 65, end is at least index+64, so the first pass is in range
        // and index lands exactly on end.
        do {
            x = Long.rotateRight(x + y + v[0] + LittleEndianByteArray.load64(array, index + 8), 37) * PRIME_B;
            y = Long.rotateRight(y + v[1] + LittleEndianByteArray.load64(array, index + 48), 42) * PRIME_B;
            x ^= w[1];
            y += v[0] + LittleEndianByteArray.load64(array, index + 40);
            z = Long.rotateRight(z + w[0], 33) * PRIME_B;
            weakHashLen32WithSeeds(array, index, v[1] * PRIME_B, x + w[0], v);
            weakHashLen32WithSeeds(array, index + 32, z + w[1], y + LittleEndianByteArray.load64(array, index + 16), w);
            // x and z trade places after every block, so each block is mixed into different state.
            long temp = x;
            x = z;
            z = temp;

            index += 64;
        } while (index != end);
        // The final multiplier depends on the low byte of z, so it lies in PRIME_B plus 0..510.
        long mul = PRIME_B + ((z & 0xff) << 1);
        index = last64offset;
        // Folds (length-1) mod 64 into the state, so inputs that share their last 64 bytes still
        // differ.
        w[0] += ((length - 1) & 63);
        v[0] += w[0];
        w[0] += v[0];
        x = Long.rotateRight(x + y + v[0] + LittleEndianByteArray.load64(array, index + 8), 37) * mul;
        y = Long.rotateRight(y + v[1] + LittleEndianByteArray.load64(array, index + 48), 42) * mul;
        x ^= w[1] * 9;
        y += v[0] * 9 + LittleEndianByteArray.load64(array, index + 40);
        z = Long.rotateRight(z + w[0], 33) * mul;
        weakHashLen32WithSeeds(array, index, v[1] * mul, x + w[0], v);
        weakHashLen32WithSeeds(array, index + 32, z + w[1], y + LittleEndianByteArray.load64(array, index + 16), w);
        long temp = x;
        x = z;
        z = temp;
        // Combines both accumulator pairs and x, y and z into the final 64-bit value.
        return hashLen16(
                hashLen16(v[0], w[0], mul) + shiftMix(y) * PRIME_C + z, hashLen16(v[1], w[1], mul) + x, mul);
    }
}
