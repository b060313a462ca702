/*
 * Yields every step-th value of another double iterator: each call returns the next value and
 * discards up to step minus one more. With step 3 over 1 to 7, it yields 1, 4 and 7.
 */
package unnamed;

public class SkippingDoubleIterator extends DoubleSeries.DoubleIterator {

    public SkippingDoubleIterator(DoubleSeries.DoubleIterator base, int step) {
        this.delegate = base;
        this.limit = step;
    }


    @Override
    public double nextDouble() {
        double r = delegate.nextDouble();
        for (int i = 1; i < limit; i++) {
            if (!delegate.hasNext()) {
                break;
            }
            delegate.next();
        }
        return r;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }

    private final DoubleSeries.DoubleIterator delegate;
    private final int limit;
}
