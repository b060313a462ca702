package unnamed;

import java.util.NoSuchElementException;

/** Iterator wrapper that filters elements based on a predicate. */
public class DoubleFilteringIterator extends DoubleSeries.DoubleIterator {
    /** Source iterator to filter. */
    private final IndexedIterators.ObjectIterator source;
    /** Predicate to determine which elements to include. */
    private final IndexedDoublePredicate predicate;

    /** Buffer for the next matching value. */
    private double nextValue;
    /** Whether a buffered value is available. */
    private boolean nextAvailable;
    /** Whether we've already peeked to see if there's a next element. */
    private boolean peeked;

    /** Creates a filtering iterator wrapping the given source and predicate. */
    public DoubleFilteringIterator(IndexedIterators.ObjectIterator source, IndexedDoublePredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    private void advance() {
        // Advance through the source until we find an element that matches the predicate
        while (source.hasNext()) {
            int index = source.getIndex();
            double value = nextValue = source.next();
            if (predicate.test(index, value)) {
                nextAvailable = true;
                return;
            }
        }
        // No more matching elements found
        nextAvailable = false;
    }

    @Override
    public double nextDouble() {
        if (!peeked) {
            nextAvailable = hasNext();
        }
        if (!nextAvailable) {
            throw new NoSuchElementException();
        } else {
            peeked = false;
            return nextValue;
        }
    }

    @Override
    public boolean hasNext() {
        if (!peeked) {
            advance();
            peeked = true;
        }
        return nextAvailable;
    }
}
