/*
 * Produces a running fold of an int source: each computeNext pulls one element and, once a value
 * has been computed, merges it into the previous output with reducer.
 */
package unnamed;

public class ReducingIntIterator extends PrimitiveIterators.IntIterator {
    private final DoubleSeries.BaseIterator source;
    private final IntBinaryOperator reducer;

    public ReducingIntIterator(DoubleSeries.BaseIterator iterator, IntBinaryOperator iReducer) {
        source = iterator;
        reducer = iReducer;
    }

    @Override
    public void computeNext() {
        // Mirrors the source, so an empty source ends iteration without ever calling reducer.
        hasNextValue = source.hasNext();
        if (hasNextValue) {
            int value = source.next();
            // The element seeds nextValue while computed is false; after that it is folded in, so
            // addition with nextValue 3 and element 4 gives 7.
            if (computed) {
                nextValue = reducer.applyAsInt(nextValue, value);
            } else {
                nextValue = value;
            }
        }
    }
}
