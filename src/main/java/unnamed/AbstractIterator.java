/*
 * Subclasses implement only computeNext; hasNext and next drive it lazily, so the first element is
 * computed on the first query, not at construction.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Lookahead iterator: computeNext() sets next and hasNext for the element after the one being returned;
 * isInit tells whether the first element has been computed.
 */
public abstract class AbstractIterator<T> implements Iterator<T> {
    public T next;
    public boolean hasNext;
    public boolean isInit;

    public abstract void computeNext();

    @Override
    public boolean hasNext() {
        if (!isInit) {
            computeNext();
            isInit = true;
        }
        return hasNext;
    }

    @Override
    public T next() {
        if (!isInit) {
            hasNext();
        }
        if (!hasNext) {
            throw new NoSuchElementException();
        }
        // Example with a, b: next returns a and computes b; next returns b, computeNext clears
        // hasNext and next is nulled so the last element is not held; a third next throws.
        T result = next;
        computeNext();
        if (!hasNext) {
            next = null;
        }
        return result;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove");
    }
}
