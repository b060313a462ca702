/*
 * Wraps an IndexedIterator and yields only the elements whose source position and value pass an
 * IndexedPredicate, fetching one element ahead. hasNext runs the search at most once per element
 * and caches the outcome in nextFetched, nextAvailable and nextValue, and next hands out that
 * cached element and clears the flag.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class FilteringIterator5<T> implements Iterator<T> {

    private final IndexedIterator<? extends T> source;
    private final IndexedPredicate<? super T> predicate;

    /**
     * True while nextAvailable and nextValue hold a looked-ahead result that next has not yet
     * returned.
     */
    private boolean nextFetched = false;
    private boolean nextAvailable;
    private T nextValue;

    public FilteringIterator5(IndexedIterator<? extends T> source, IndexedPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    private void advance() {
        while (source.hasNext()) {
            // The position is read before next() so the predicate sees the index of the element
            // about to be taken.
            int position = source.getPosition();
            nextValue = source.next();
            if (predicate.test(position, nextValue)) {
                nextAvailable = true;
                return;
            }
        }

        nextAvailable = false;
    }

    @Override
    public boolean hasNext() {
        if (!nextFetched) {
            advance();
            nextFetched = true;
        }
        return nextAvailable;
    }

    @Override
    public T next() {
        if (!nextFetched) {
            nextAvailable = hasNext();
        }
        if (!nextAvailable) {
            throw new NoSuchElementException();
        }
        nextFetched = false;
        return nextValue;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
