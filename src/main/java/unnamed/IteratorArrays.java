/*
 * Drains a double iterator into a double array sized exactly to the number of values read.
 */
package unnamed;

import java.util.Arrays;

public final class IteratorArrays {
    private IteratorArrays() {
    }

    /** Reads the rest of the iterator into an array. */
    public static double[] toDoubleArray(DoubleSeries.DoubleIterator iterator) {
        double[] values = new double[16];
        int size = 0;
        while (iterator.hasNext()) {
            if (size == values.length) {
                // When the buffer is full its capacity doubles, 16 then 32 then 64; the closing
                // copyOf trims it to the count read.
                values = Arrays.copyOf(values, size * 2);
            }
            values[size++] = iterator.nextDouble();
        }
        return Arrays.copyOf(values, size);
    }
}
