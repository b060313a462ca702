/*
 * Subclasses implement nextIteration and hasNext; next simply returns nextIteration, and remove
 * always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;

/** Read-only iterator whose next() is nextIteration(). */
public abstract class BaseIterator<T> implements Iterator<T> {
    public abstract T nextIteration();

    @Override
    public T next() {
        return nextIteration();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("remove");
    }
}
