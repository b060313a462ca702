/*
 * Flattens a source iterator lazily. Each source element is mapped to a CloseableIterable and its
 * items are yielded in order. Each iterable is closed before the next one is opened, and the last
 * one is closed when the sequence ends. computeNext reports through the next and hasNext fields
 * inherited from AbstractIterator.
 */
package unnamed;

import java.util.Iterator;

public class FlatMapIterator3<T, R> extends AbstractIterator<R> {
    private CloseableIterable<? extends R> currentSource;
    private final Mapper2<? super T, ? extends CloseableIterable<? extends R>> mapper;
    private Iterator<? extends R> currentIterator;
    private final Iterator<? extends T> sourceIterator;

    public FlatMapIterator3(Iterator<? extends T> sourceIterator, Mapper2<? super T, ? extends CloseableIterable<? extends R>> mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public void computeNext() {
        // Fast path: keep draining the open iterable without advancing the source.
        if (this.currentIterator != null && this.currentIterator.hasNext()) {
            this.next = this.currentIterator.next();
            this.hasNext = true;
            return;
        }
        while (this.sourceIterator.hasNext()) {
            Iterator<? extends R> it = this.currentIterator;
            // The previous iterable is closed before the next element is mapped, so at most one is
            // open at a time.
            if (it == null || !it.hasNext()) {
                if (this.currentSource != null) {
                    this.currentSource.close();
                    this.currentSource = null;
                }
                CloseableIterable closeableIterable = this.mapper.apply(this.sourceIterator.next());
                // A null mapping skips the element. currentIterator then still holds the old
                // exhausted iterator, so the check below fails and the loop moves on. An empty
                // iterable is skipped the same way.
                if (closeableIterable != null) {
                    this.currentIterator = closeableIterable.iterator();
                    this.currentSource = closeableIterable;
                }
            }
            if (this.currentIterator != null && this.currentIterator.hasNext()) {
                this.next = this.currentIterator.next();
                this.hasNext = true;
                return;
            }
        }
        // The source is exhausted, so the last iterable is closed. A later call finds
        // currentSource null and only reports false again.
        this.hasNext = false;
        if (this.currentSource != null) {
            this.currentSource.close();
            this.currentSource = null;
        }
    }
}
