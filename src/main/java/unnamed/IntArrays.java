/*
 * Drains an int iterator into an array sized exactly to the number of values read.
 */
package unnamed;

import java.util.Arrays;

public final class IntArrays {
    private IntArrays() {
    }

    /** Reads the rest of the iterator into an array. */
    public static int[] toArray(DoubleSeries.BaseIterator iterator) {
        int[] values = new int[16];
        int size = 0;
        while (iterator.hasNext()) {
            if (size == values.length) {
                // When the buffer is full it doubles, 16 to 32 to 64, and the final copyOf trims
                // it to size.
                values = Arrays.copyOf(values, size * 2);
            }
            values[size++] = iterator.nextInt();
        }
        return Arrays.copyOf(values, size);
    }
}
