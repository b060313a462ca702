/*
 * Wraps a cursor and drops its first skipCount values, advancing past them inside hasNext.
 */
package unnamed;

/**
 * 跳过n个元素
 */
public class SkipIterator extends DoubleSeries.LongCursor {

    private long position;
    private final long skipCount;
    private final DoubleSeries.LongCursor delegate;

    public SkipIterator(DoubleSeries.LongCursor delegate, long skipCount) {
        this.delegate = delegate;
        this.skipCount = skipCount;
        this.position = 0;
    }

    @Override
    public long nextLong() {
        return delegate.nextLong();
    }

    @Override
    public boolean hasNext() {
        // Skipping happens only here, so hasNext must be called before the first nextLong for the
        // skip to apply.
        while (delegate.hasNext() && position != skipCount) {
            delegate.nextLong();
            position += 1;
        }
        return delegate.hasNext();
    }
}
