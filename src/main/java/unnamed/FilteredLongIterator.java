/*
 * Yields only the values of an indexed long iterator that pass an index-and-value filter, looking
 * one match ahead. hasNext advances the source to the next accepted value and caches it, and
 * nextLong hands out that cached value and clears the look-ahead.
 */
package unnamed;

import java.util.NoSuchElementException;

public class FilteredLongIterator extends DoubleSeries.LongCursor {
    private final IndexedIterators.IndexedLongIterator source;
    private final IndexLongPredicate filter;
    private boolean peeked;
    private boolean nextAvailable;
    private long nextValue;

    public FilteredLongIterator(IndexedIterators.IndexedLongIterator source, IndexLongPredicate filter) {
        this.source = source;
        this.filter = filter;
    }

    private void advance() {
        while (source.hasNext()) {
            final int index = source.getIndex();
            nextValue = source.next();
            if (filter.test(index, nextValue)) {
                nextAvailable = true;
                return;
            }
        }
        // Reached only when the source is exhausted without a match.
        nextAvailable = false;
    }

    @Override
    public long nextLong() {
        if (!peeked) {
            // A nextLong call without a preceding hasNext runs the look-ahead itself.
            nextAvailable = hasNext();
        }
        if (!nextAvailable) {
            throw new NoSuchElementException();
        }
        peeked = false;
        return nextValue;
    }

    @Override
    public boolean hasNext() {
        if (!peeked) {
            advance();
            // peeked stays true until nextLong consumes the value, so repeated hasNext calls never
            // skip elements.
            peeked = true;
        }
        return nextAvailable;
    }

}
