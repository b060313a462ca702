/*
 * A long iterator that folds each element from a LongCursor into a running value using a
 * LongCombiner, one source element per computeNext call.
 */
package unnamed;

/**
 * A reducing iterator that operates on primitive {@code long} values.
 */
public class LongReducingIterator2 extends PrimitiveIterators.LongIterator {

    private final DoubleSeries.LongCursor source;
    private final LongCombiner combiner;

    public LongReducingIterator2(DoubleSeries.LongCursor source, LongCombiner combiner) {
        this.source = source;
        this.combiner = combiner;
    }

    @Override
    public void computeNext() {
        hasNextValue = source.hasNext();
        if (hasNextValue) {
            long v2 = source.nextLong();
            // When computed is already set, the new element is combined with the previous result.
            // With an adding combiner, a prior value of 3 and a next element of 4 give 7.
            // Otherwise the raw element starts the value.
            if (computed) {
                nextValue = combiner.combine(nextValue, v2);
            } else {
                nextValue = v2;
            }
        }
    }
}
