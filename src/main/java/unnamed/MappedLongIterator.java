package unnamed;

public class MappedLongIterator extends PrimitiveIterators.LongIterator {
    private final PrimitiveIterators.LongIterator iter;
    private final LongMapper mapper;

    public MappedLongIterator(PrimitiveIterators.LongIterator iter, LongMapper mapper) {
        this.iter = iter;
        this.mapper = mapper;
    }

    @Override
    public long next() {
        return mapper.map(iter.next());
    }

    @Override
    public boolean hasNext() {
        return iter.hasNext();
    }
}
