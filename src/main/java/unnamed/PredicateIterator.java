/*
 * Wraps a source iterator and yields, in source order, only the elements that pass the predicate,
 * looking ahead lazily. hasNext pulls from the source until it finds a match and caches it. next
 * hands out the cached match and clears the flag, so the following hasNext searches again. The
 * source therefore moves past skipped elements, and onto the pending match, as soon as hasNext is
 * called.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class PredicateIterator<T> implements Iterator<T> {
    private final Iterator<? extends T> sourceIterator;
    private final Predicate<? super T> predicate;
    private boolean hasNextValue;
    private T nextValue;
    /**
     * True while hasNextValue and nextValue hold a lookahead that next has not yet consumed;
     * repeated hasNext calls reuse it without touching the source.
     */
    private boolean nextComputed;

    public PredicateIterator(Iterator<? extends T> source, Predicate<? super T> predicate) {
        this.sourceIterator = source;
        this.predicate = predicate;
    }

    private void findNextMatch() {
        while (sourceIterator.hasNext()) {
            T element = sourceIterator.next();
            if (predicate.test(element)) {
                nextValue = element;
                hasNextValue = true;
                return;
            }
        }
        // Source exhausted: nextValue may still hold an older element, but next throws rather than
        // return it while this is false.
        hasNextValue = false;
    }

    @Override
    public boolean hasNext() {
        if (!nextComputed) {
            findNextMatch();
            nextComputed = true;
        }
        return hasNextValue;
    }


    @Override
    public T next() {
        if (!nextComputed) {
            hasNextValue = hasNext();
        }
        if (!hasNextValue) {
            throw new NoSuchElementException();
        }
        // Cleared so that the following hasNext or next call performs a new search.
        nextComputed = false;
        return nextValue;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove not supported");
    }
}
