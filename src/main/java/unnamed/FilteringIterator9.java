/*
 * Wraps a double iterator and exposes its values through the inherited nextValue and hasNextValue
 * fields, gated by a predicate.
 */
package unnamed;

public class FilteringIterator9 extends PrimitiveIterators.DoubleIterator
{
    private final DoubleSeries.DoubleIterator source;
    private final DoublePredicate filter;

    public FilteringIterator9(DoubleSeries.DoubleIterator base, DoublePredicate filter)
    {
        super();

        this.source = base;
        this.filter = filter;
    }

    @Override
    public void computeNext()
    {
        // Each value is pulled into nextValue before it is tested; hasNextValue becomes false once
        // the source runs out or the predicate rejects that value.
        hasNextValue = source.hasNext() && filter.test(nextValue = source.next());
    }
}
