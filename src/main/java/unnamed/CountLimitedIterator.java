/*
 * Caps a double iterator: hasNext turns false once nextDouble has been called limit times or the
 * delegate runs out, so a limit of zero or less yields nothing.
 */
package unnamed;

public class CountLimitedIterator extends DoubleSeries.DoubleIterator {
    private final DoubleSeries.DoubleIterator delegate;
    private final long limit;
    private long count;

    public CountLimitedIterator(DoubleSeries.DoubleIterator delegate, long limit) {
        this.delegate = delegate;
        this.limit = limit;
        this.count = 0;
    }

    @Override
    public double nextDouble() {
        // The count grows before delegating, so a call that throws still uses up one slot.
        count++;
        return delegate.nextDouble();
    }

    @Override
    public boolean hasNext() {
        return count < limit && delegate.hasNext();
    }
}
