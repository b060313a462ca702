package unnamed;

import java.util.Iterator;

/**
 * Iterator that yields elements of the source while they pass the filter and
 * ends at the first element that does not.
 */
public class FilteringIterator3<T> extends AbstractIterator<T> {
    private final Iterator<? extends T> iterator;

    private final Predicate<? super T> filter;

    public FilteringIterator3(Iterator<? extends T> iterator, Predicate<? super T> filter) {
        this.iterator = iterator;
        this.filter = filter;
    }

    @Override
    public void computeNext() {
        hasNext = iterator.hasNext() && filter.test(next = iterator.next());
    }

}
