/*
 * Maps each int from an indexed source through a function of its index and its value, and ends
 * when the source ends.
 */
package unnamed;

public class TransformingIterator extends DoubleSeries.BaseIterator {
    private final IndexedIterators.BaseIterator source;
    private final IntBinaryOperator transformer;

    public TransformingIterator(IndexedIterators.BaseIterator source, IntBinaryOperator transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    @Override // unnamed.DoubleSeries.BaseIterator
    public int nextInt() {
        // The index is read before next advances the source, so it belongs to the value returned:
        // index 2 with value 5 under addition gives 7.
        int index = this.source.getIndex();
        int value = this.source.next();
        return this.transformer.applyAsInt(index, value);
    }

    @Override // unnamed.DoubleSeries.BaseIterator
    public boolean hasNext() {
        return this.source.hasNext();
    }
}
