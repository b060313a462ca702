/*
 * On the first computeNext, drains the source into an array, sorts it ascending and then hands out
 * one value per call through the inherited nextValue and hasNextValue fields.
 */
package unnamed;

import java.util.Arrays;

/**
 * Given an Iterator<Double>, iterate over values ascending.
 */
public class SortedDoubleIterator extends PrimitiveIterators.DoubleIterator {

    private final DoubleSeries.DoubleIterator source;
    private double[] sortedValues;
    private int index;

    public SortedDoubleIterator(DoubleSeries.DoubleIterator source) {
        this.source = source;
        this.index = 0;
    }

    @Override
    public void computeNext() {
        // The drain and sort run only while the inherited computed flag is false, so the source is
        // read once.
        if (!computed) {
            sortedValues = IteratorArrays.toDoubleArray(source);
            // Double sorting puts -0.0 before 0.0 and NaN values last.
            Arrays.sort(sortedValues);
        }

        // Once index passes the end, hasNextValue becomes false and nextValue keeps its last
        // value.
        hasNextValue = index < sortedValues.length;
        if (hasNextValue) {
            nextValue = sortedValues[index++];
        }
    }
}
