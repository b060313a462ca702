package unnamed;

public class FilteringIterator9 extends PrimitiveExtIterator.OfDouble
{
    private final PrimitiveIterator.OfDouble source;
    private final DoublePredicate filter;

    public FilteringIterator9(PrimitiveIterator.OfDouble base, DoublePredicate filter)
    {
        super();

        this.source = base;
        this.filter = filter;
    }

    @Override
    public void computeNext()
    {
        hasNextValue = source.hasNext() && filter.test(nextValue = source.next());
    }
}
