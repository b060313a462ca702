/*
 * Int iterator that yields a running reduction of its source: first the initial value, then the
 * reducer applied to the previous result and each next source value.
 */
package unnamed;

public class ReducingIterator extends PrimitiveIterators.IntIterator {
    private final DoubleSeries.BaseIterator source;
    private final int initialValue;
    private final IntBinaryOperator reducer;

    public ReducingIterator(DoubleSeries.BaseIterator source, int initialValue, IntBinaryOperator reducer) {
        this.source = source;
        this.initialValue = initialValue;
        this.reducer = reducer;
    }

    @Override // unnamed.PrimitiveIterators.IntIterator
    public void computeNext() {
        // Before the first value is computed, the iterator emits initialValue without reading the
        // source. With initial 0, addition and a source of 1, 2, 3, it yields 0, 1, 3, 6.
        if (!this.computed) {
            this.hasNextValue = true;
            this.nextValue = this.initialValue;
        } else if (this.source.hasNext()) {
            int value = this.source.next();
            // nextValue still holds the previously emitted result, which the reducer folds with
            // the new value.
            this.nextValue = this.reducer.applyAsInt(this.nextValue, value);
        } else {
            // An empty source still yields the initial value once.
            this.hasNextValue = false;
        }
    }
}
