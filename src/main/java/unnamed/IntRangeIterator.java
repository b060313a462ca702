package unnamed;

public class IntRangeIterator extends DoubleSeries.BaseIterator {

    private final int limit;
    private int next;
    private boolean hasNextValue;

    /**
     * Returns an iterator which starts with the `next` value, and ends with (and includes)
     * the `limit` value.
     */
    public IntRangeIterator(int next, int limit) {
        this.limit = limit;
        this.next = next;
        this.hasNextValue = next <= limit;
    }

    @Override
    public int nextInt() {
        if (next >= limit) {
            hasNextValue = false;
            return limit;
        }

        return next++;
    }

    @Override
    public boolean hasNext() {
        return hasNextValue;
    }
}
