/*
 * Iterator decorator that returns the first element and then every skipCount-th element of the
 * delegate.
 */
package unnamed;

public class SkippingIterator3 extends DoubleSeries.BaseIterator {
    private final DoubleSeries.BaseIterator delegate;

    private final int skipCount;

    public SkippingIterator3(DoubleSeries.BaseIterator delegate, int skipCount) {
        this.delegate = delegate;
        this.skipCount = skipCount;
    }

    @Override
    public int nextInt() {
        // With skipCount 3 over 10, 11, 12, 13, 14, this yields 10 and then 13. A skipCount of 0
        // or 1 passes every element through.
        int next = delegate.nextInt();
        for (int i = 1; i < skipCount && delegate.hasNext(); i++) {
            delegate.nextInt();
        }
        return next;
    }

    @Override
    public boolean hasNext() {
        return delegate.hasNext();
    }
}
