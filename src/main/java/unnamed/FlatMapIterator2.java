/*
 * Flattens ints by mapping each source element to an IntStream and yielding that stream's values
 * in turn. Each mapped stream is closed when the next source element is taken or when the source
 * runs out. All advancing happens in hasNext.
 */
package unnamed;

import java.util.NoSuchElementException;

public class FlatMapIterator2 extends DoubleSeries.BaseIterator {
    private final DoubleSeries.BaseIterator sourceIterator;
    private final Mapper<? extends IntStream> mapper;

    private IntStream currentCloseable;
    private DoubleSeries.BaseIterator innerIterator;

    public FlatMapIterator2(DoubleSeries.BaseIterator sourceIterator, Mapper<? extends IntStream> mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public int nextInt() {
        // Values come only from innerIterator, which hasNext sets, so hasNext must succeed before
        // each nextInt.
        if (innerIterator == null) throw new NoSuchElementException();
        return innerIterator.nextInt();
    }

    @Override
    public boolean hasNext() {
        if (innerIterator != null && innerIterator.hasNext()) return true;
        while (sourceIterator.hasNext()) {
            // Close the previous mapped stream before mapping the next element, so at most one
            // stays open.
            if (currentCloseable != null) {
                currentCloseable.close();
                currentCloseable = null;
            }
            int newElement = sourceIterator.nextInt();
            IntStream newCloseable = mapper.apply(newElement);
            // A null mapping contributes no values and is skipped.
            if (newCloseable == null) {
                continue;
            }
            currentCloseable = newCloseable;
            // An empty mapped stream stays in currentCloseable so the next pass or the cleanup
            // below closes it.
            if (newCloseable.iterator().hasNext()) {
                innerIterator = newCloseable.iterator();
                return true;
            }
        }
        // Source exhausted: close the last mapped stream, if any.
        if (currentCloseable != null) {
            currentCloseable.close();
            currentCloseable = null;
        }
        return false;
    }
}
