/*
 * Iterator adapter that passes hasNext and remove straight to the wrapped iterator and runs each
 * element from next through the subclass's transform.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Iterator;

@GwtCompatible
public abstract class TransformingIterator2<F, T> implements Iterator<T> {

    public final Iterator<? extends F> delegate;

    public TransformingIterator2(Iterator<? extends F> delegate) {
        this.delegate = Checks.checkNotNull(delegate);
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final T next() {
        // Conversion is lazy: transform runs once per next call, on the element just taken.
        return transform(delegate.next());
    }

    @Override
    public final void remove() {
        delegate.remove();
    }

    public abstract T transform(F transform);
}
