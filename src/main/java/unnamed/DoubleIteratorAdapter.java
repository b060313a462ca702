/*
 * Exposes an object iterator as a double iterator, turning each element into a double with the
 * mapper.
 */
package unnamed;

public class DoubleIteratorAdapter extends DoubleSeries.DoubleIterator {
    private final IndexedIterators.ObjectIterator source;
    private final DoubleMapper mapper;

    public DoubleIteratorAdapter(IndexedIterators.ObjectIterator source, DoubleMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public double nextDouble() {
        // Arguments are evaluated left to right, so the index is read before next() advances the
        // source.
        return mapper.map(source.getIndex(), source.next());
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

}
