package unnamed;

public class FilteringIterator4 extends PrimitiveIterators.IntIterator {

    private final DoubleSeries.BaseIterator iterator;
    private final ValuePredicate filter;

    public FilteringIterator4(DoubleSeries.BaseIterator iterator, ValuePredicate filter) {
        this.iterator = iterator;
        this.filter = filter;
    }

    @Override
    public void computeNext() {
        // The iterator keeps advancing while the previous value fails the filter and stops after
        // the first value that passes. For example, with values 1, 2, 3 and a filter of x >= 2, it
        // yields 1 and then 2.
        hasNextValue = iterator.hasNext() && (!computed || !filter.test(nextValue));
        if (hasNextValue) {
            nextValue = iterator.next();
        }
    }
}
