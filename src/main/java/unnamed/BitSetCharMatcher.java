/*
 * Matches chars against a fixed set taken from a BitSet, using an open-addressed hash table of
 * chars with linear probing plus a 64-bit filter. create copies each set bit into both the table
 * and bits, and matches checks the filter before probing. Char 0 cannot be stored because 0 marks
 * an empty slot, so matchesNull tracks it instead; setBits rebuilds the set from both.
 */
package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.annotations.VisibleForTesting;

import java.util.BitSet;

@GwtIncompatible
public final class BitSetCharMatcher extends CharMatcher.FastMatcher {
    private static final int C1 = -862048943;
    private static final int C2 = 461845907;
    private static final double LOAD_FACTOR = 0.5d;
    public static final int MAX_SIZE = 1023;
    /**
     * One bit per value of the char code mod 64, since long shifts use only the low six bits of
     * the count; a clear bit proves absence, a set bit only means maybe. For example 'A' (65) and
     * char 1 share bit 1.
     */
    private final long bits;
    private final boolean matchesNull;
    private final char[] table;

    private BitSetCharMatcher(char[] table, long bits, boolean matchesNull, String description) {
        super(description);
        this.table = table;
        this.bits = bits;
        this.matchesNull = matchesNull;
    }

    private boolean isBitSet(int c) {
        return 1 == ((this.bits >> c) & 1);
    }

    /**
     * Scrambles a hash with two multiplies and a rotate so that nearby char codes spread across
     * slots once masked.
     */
    public static int smear(int hashCode) {
        return Integer.rotateLeft(hashCode * C1, 15) * C2;
    }

    public static CharMatcher create(BitSet bitSet, String description) {
        int cardinality = bitSet.cardinality();
        boolean containsZero = bitSet.get(0);
        // tableSize returns a power of two, so index & mask wraps a probe index without a modulo.
        char[] table = new char[tableSize(cardinality)];
        int mask = table.length - 1;
        long bits = 0;
        int nextSetBit = bitSet.nextSetBit(0);
        while (nextSetBit != -1) {
            bits |= 1L << nextSetBit;
            int index = smear(nextSetBit);
            // open addressing with linear probing
            while (true) {
                // Masking before each check maps the smeared hash into range and also wraps index
                // after index++ runs past the end.
                index &= mask;
                if (table[index] == 0) {
                    table[index] = (char) nextSetBit;
                    nextSetBit = bitSet.nextSetBit(nextSetBit + 1);
                    break;
                }
                index++;
            }
        }
        return new BitSetCharMatcher(table, bits, containsZero, description);
    }

    @VisibleForTesting
    public static int tableSize(int expectedSize) {
        if (expectedSize == 1) {
            return 2;
        }
        int tableSize = Integer.highestOneBit(expectedSize - 1) << 1;
        while (((double) tableSize) * LOAD_FACTOR < ((double) expectedSize)) {
            tableSize <<= 1;
        }
        return tableSize;
    }

    @Override
    public boolean matches(char c) {
        if (c == 0) {
            return this.matchesNull;
        }
        if (!isBitSet(c)) {
            return false;
        }
        int length = this.table.length - 1;
        int smear = smear(c) & length;
        int i = smear;
        // The loop ends at an empty slot, at c, or after wrapping back to the start slot, so it
        // stops even in a table with no empty slot.
        do {
            if (this.table[i] == 0) {
                return false;
            }
            if (this.table[i] == c) {
                return true;
            }
            i = (i + 1) & length;
        } while (i != smear);
        return false;
    }

    @Override
    public void setBits(BitSet bitSet) {
        // matchesNull stands in for 0, which the table loop below skips as an empty slot.
        if (this.matchesNull) {
            bitSet.set(0);
        }
        for (char c : this.table) {
            if (c != 0) {
                bitSet.set(c);
            }
        }
    }
}
