/*
 * Drops a source's leading elements while the predicate, given each element's index and value,
 * returns true, storing results in the inherited next and hasNext fields; when isInit is set,
 * elements pass through untested.
 */
package unnamed;

public class FilteredIterator<T> extends AbstractIterator<T> {

    private final IndexedIterator<? extends T> source;

    private final IndexedPredicate<? super T> predicate;

    public FilteredIterator(IndexedIterator<? extends T> source,
                            IndexedPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void computeNext() {

        // On the first pass, skip elements while the predicate holds.
        if (!this.isInit) {
            while (this.hasNext = this.source.hasNext()) {
                // Read before next(), so the predicate sees the position of the element about to
                // be taken.
                int i = this.source.index();
                T t = this.next = this.source.next();

                // The first failing element stays in next and ends the skip; if all pass, hasNext
                // ends false.
                if (!this.predicate.test(i, t)) {
                    return;
                }
            }
        }

        boolean hasMore = this.hasNext && this.source.hasNext();
        this.hasNext = hasMore;

        if (!hasMore) {
            return;
        }

        this.next = this.source.next();
    }
}
