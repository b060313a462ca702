/*
 * Adapts another LongCursor lazily. Each value is passed through the mapper only when it is read,
 * and hasNext delegates, so both yield equally many values.
 */
package unnamed;

public class MappedLongIterator extends DoubleSeries.LongCursor {
    private final DoubleSeries.LongCursor iter;
    private final LongMapper mapper;

    public MappedLongIterator(DoubleSeries.LongCursor iter, LongMapper mapper) {
        this.iter = iter;
        this.mapper = mapper;
    }

    @Override
    public long nextLong() {
        return mapper.map(iter.nextLong());
    }

    @Override
    public boolean hasNext() {
        return iter.hasNext();
    }
}
