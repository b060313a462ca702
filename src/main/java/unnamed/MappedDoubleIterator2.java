package unnamed;

/**
 * Iterates over the sequence of values of a {@link DoubleSeries}, with a mapping function.
 */
public class MappedDoubleIterator2 extends DoubleSeries.DoubleIterator {
    private final DoubleSeries.BaseIterator wrapped;
    private final ValueMapper mapper;

    public MappedDoubleIterator2(DoubleSeries.BaseIterator wrapped, ValueMapper mapper) {
        this.wrapped = wrapped;
        this.mapper = mapper;
    }

    @Override
    public double nextDouble() {
        return mapper.applyAsDouble(wrapped.nextInt());
    }

    @Override
    public boolean hasNext() {
        return wrapped.hasNext();
    }
}
