/*
 * Wraps an iterator and drops its leading values until the filter first rejects one; that value
 * and all later ones then pass through untested.
 */
package unnamed;

public class FilteredIterator2 extends PrimitiveIterators.IntIterator {
    private final DoubleSeries.BaseIterator iterator;
    private final IntCondition filter;

    public FilteredIterator2(DoubleSeries.BaseIterator iterator, IntCondition filter) {
        this.iterator = iterator;
        this.filter = filter;
    }

    @Override
    public void computeNext() {
        if (!computed) {
            // Skip leading values while the filter accepts them.
            while (hasNextValue = iterator.hasNext()) {
                int value = nextValue = iterator.next();
                if (!filter.test(value)) {
                    // The first rejected value stays in nextValue as the next element.
                    return;
                }
            }
        }
        hasNextValue = hasNextValue && iterator.hasNext();
        if (!hasNextValue) {
            return;
        }
        nextValue = iterator.next();
    }
}
