package unnamed;

import java.util.NoSuchElementException;

/**
 * Iterator for iterating over an iterator and picking elements that meet a given criteria. The given
 * test is called a "predicate".
 */

public class FilteringIterator extends DoubleSeries.BaseIterator {
    private final IndexedIterators.BaseIterator source;
    private final IntPairPredicate predicate;
    private boolean hasPeeked;
    private boolean nextFound;
    private int nextValue;

    public FilteringIterator(IndexedIterators.BaseIterator source, IntPairPredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    private void advance() {
        while (source.hasNext()) {
            int first = source.getIndex();
            int current = nextValue = source.next();
            if (predicate.test(first, current)) {
                nextFound = true;
                return;
            }
        }
        nextFound = false;
    }

    @Override
    public int nextInt() {
        if (!hasPeeked) {
            nextFound = hasNext();
        }
        if (!nextFound) {
            throw new NoSuchElementException();
        }
        hasPeeked = false;
        return nextValue;
    }

    @Override
    public boolean hasNext() {
        if (!hasPeeked) {
            advance();
            // Don't advance again now until next time nextInt called
            hasPeeked = true;
        }
        return nextFound;
    }
}
