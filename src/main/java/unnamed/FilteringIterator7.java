/*
 * Double iterator that passes source values through until one matches the predicate, includes that
 * matching value, and then stops.
 */
package unnamed;

public class FilteringIterator7 extends PrimitiveIterators.DoubleIterator {
    private final DoubleSeries.DoubleIterator source;
    private final DoublePredicate predicate;

    public FilteringIterator7(DoubleSeries.DoubleIterator source, DoublePredicate predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    // Stops once a previously taken value matches the predicate.
    @Override
    public void computeNext() {
        boolean hasNext;
        // The predicate is not consulted before the first value is computed. For example, with
        // predicate x > 5 over 1, 7, 3, it yields 1 and 7, then stops because 7 matched.
        if (this.source.hasNext() && (!this.computed || !this.predicate.test(this.nextValue))) {
            hasNext = true;
        } else {
            hasNext = false;
        }
        this.hasNextValue = hasNext;
        if (hasNext) {
            this.nextValue = this.source.next();
        }
    }
}
