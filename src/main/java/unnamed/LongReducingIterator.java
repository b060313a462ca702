/*
 * Produces a running fold over a long cursor. While computed is false, computeNext yields
 * initialValue; after that, each call applies reducer to the previous result and the next source
 * element, ending when the source runs out. Example: initial 10, an adding reducer and source 5, 7
 * give 10, 15, 22.
 */
package unnamed;

/**
 * Emits the initial value first, then the running reduction of each source element.
 */
public class LongReducingIterator extends PrimitiveIterators.LongIterator {

    private final DoubleSeries.LongCursor source;
    private final long initialValue;
    private final LongReducer reducer;

    public LongReducingIterator(DoubleSeries.LongCursor source, long initialValue, LongReducer reducer) {
        this.source = source;
        this.initialValue = initialValue;
        this.reducer = reducer;
    }


    @Override
    public void computeNext() {
        if (!computed) {
            hasNextValue = true;
            nextValue = initialValue;
        } else {
            hasNextValue = source.hasNext();
            if (hasNextValue) {
                long value = source.next();
                nextValue = reducer.apply(nextValue, value);
            }
        }
    }
}
