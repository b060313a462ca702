/*
 * Iterable that also exposes the comparator defining its iteration order.
 */
package unnamed;

import java.util.Comparator;

/** An iterable whose elements come in the order of its comparator. */
public interface SortedIterable<T> extends Iterable<T> {
    Comparator<? super T> comparator();
}
