package unnamed;

public class DoubleIteratorAdapter extends DoubleSeries.DoubleIterator {
    private final ObjectSeries.ObjectIterator source;
    private final DoubleMapper mapper;

    public DoubleIteratorAdapter(ObjectSeries.ObjectIterator source, DoubleMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public double nextDouble() {
        return mapper.map(source.current(), source.next());
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

}
