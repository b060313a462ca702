/*
 * Adapts a base iterator by passing each element it yields through an IndexMapper, so the values
 * are remapped lazily, one per call, while iteration order and length stay those of the source.
 */
package unnamed;

public class ValueIterator extends DoubleSeries.BaseIterator {

    private final DoubleSeries.BaseIterator source;

    private final IndexMapper mapper;

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public int nextInt() {
        // Each call advances the shared source exactly once, so mixing direct use of the source
        // with this iterator skips elements.
        int rawIndex = source.next();
        return mapper.applyAsInt(rawIndex);
    }

    public ValueIterator(DoubleSeries.BaseIterator impl, IndexMapper mapping) {
        this.source = impl;
        this.mapper = mapping;
    }
}
