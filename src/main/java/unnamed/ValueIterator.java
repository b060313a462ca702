package unnamed;

public class ValueIterator extends IntIterators.BaseIterator {

    private final IntIterators.BaseIterator source;

    private final IndexMapper mapper;

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public int next() {
        int rawIndex = source.next();
        return mapper.map(rawIndex);
    }

    public ValueIterator(IntIterators.BaseIterator impl, IndexMapper mapping) {
        this.source = impl;
        this.mapper = mapping;
    }
}
