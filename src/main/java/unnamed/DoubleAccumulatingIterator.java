/*
 * Wraps a double iterator and emits running results: each new source value is folded into the
 * previous result with the reducer.
 */
package unnamed;

public class DoubleAccumulatingIterator extends PrimitiveIterators.DoubleIterator {

    private final DoubleSeries.DoubleIterator source;
    private final DoubleReducer reducer;

    public DoubleAccumulatingIterator(DoubleSeries.DoubleIterator source, DoubleReducer reducer) {
        this.source = source;
        this.reducer = reducer;
    }

    @Override
    public void computeNext() {
        hasNextValue = source.hasNext();
        if (hasNextValue) {
            double value = source.nextDouble();
            // When computed is set, the previous result is combined with the new value; otherwise
            // the value is taken as is. If computed stays set after the first value, a summing
            // reducer over 1, 2, 3 gives 1, 3, 6.
            if(computed) {
                nextValue = reducer.apply(nextValue, value);
            } else {
                nextValue = value;
            }
        }
    }
}
