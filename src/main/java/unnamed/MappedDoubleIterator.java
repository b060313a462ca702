package unnamed;

public class MappedDoubleIterator extends DoubleSeries.DoubleIterator {

    private final DoubleMapper mapper;
    private final DoubleSeries.DoubleIterator source;

    public MappedDoubleIterator(DoubleSeries.DoubleIterator source, DoubleMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public double nextValue() {
        return mapper.apply(source.nextValue());
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
