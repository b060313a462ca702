/*
 * Wraps a double iterator and applies the mapper to each value as it is pulled, so nothing is
 * computed ahead of time and the length always equals the source's.
 */
package unnamed;

public class MappedDoubleIterator extends DoubleSeries.DoubleIterator {

    private final DoubleMapper3 mapper;
    private final DoubleSeries.DoubleIterator source;

    public MappedDoubleIterator(DoubleSeries.DoubleIterator source, DoubleMapper3 mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public double nextDouble() {
        return mapper.applyAsDouble(source.nextDouble());
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
