/*
 * Turns a sequence of source items into one flat sequence of ints. It asks the mapper for an
 * IntStream per item and drains each stream's iterator in turn, yielding one value per computeNext
 * call.
 */
package unnamed;

import java.util.Iterator;

/**
 * Flattens the iterators of the sources produced by the mapper into one sequence,
 * skipping sources for which the mapper returns null.
 */
public class FlatMapIterator<T> extends PrimitiveIterators.IntIterator {
    private final Iterator<? extends T> sourceIterator;
    private final Mapper2<? super T, ? extends IntStream> mapper;
    private DoubleSeries.BaseIterator currentIterator;


    public FlatMapIterator(Iterator<? extends T> iterator,
                           Mapper2<? super T, ? extends IntStream> mapper) {
        this.sourceIterator = iterator;
        this.mapper = mapper;
    }

    @Override
    public void computeNext() {
        // Pulls source items until one maps to a stream with values left. An empty stream is
        // replaced by the next one, and a null result leaves the exhausted iterator in place so
        // the loop keeps going.
        if (currentIterator == null || !currentIterator.hasNext()) {
            while (sourceIterator.hasNext() && (currentIterator == null || !currentIterator.hasNext())) {
                T next = sourceIterator.next();
                IntStream nextStream = mapper.apply(next);
                if (nextStream != null) {
                    currentIterator = nextStream.iterator();
                }
            }
        }

        if (currentIterator != null && currentIterator.hasNext()) {
            this.nextValue = currentIterator.next();
            this.hasNextValue = true;
        } else {
            this.hasNextValue = false;
        }
    }
}
