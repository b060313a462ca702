/*
 * Callers must call close after iterating to release what the iterable holds.
 */
package unnamed;

/** A source of elements that holds something to release once it has been read. */
public interface CloseableIterable<T> extends Iterable<T> {
    void close();
}
