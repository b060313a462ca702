/*
 * Turns a primitive double iterator into an iterator of objects by applying mapper to each value
 * as it is pulled, holding no buffer of its own.
 */
package unnamed;

public class MappingIterator5<R> extends BaseIterator<R> {
    private final DoubleSeries.DoubleIterator source;
    private final DoubleFunction<? extends R> mapper;

    public MappingIterator5(DoubleSeries.DoubleIterator iterator, DoubleFunction<? extends R> function) {
        source = iterator;
        mapper = function;
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    @Override
    public R nextIteration() {
        // Consumes one double from source per call and returns the mapper's result.
        return mapper.apply(source.nextDouble());
    }
}
