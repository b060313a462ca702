/*
 * Returns the array's values in order from index 0 until its length is reached.
 */
package unnamed;

/**
 * Iterate over an array of longs.
 */
public class LongArrayIterator extends DoubleSeries.LongCursor {

    private final long[] values;
    private int index;

    public LongArrayIterator(long[] values) {
        this.values = values;
        this.index = 0;
    }

    @Override
    public long nextLong() {
        // Does no bounds check of its own; calling it after hasNext returns false throws
        // ArrayIndexOutOfBoundsException.
        return values[index++];
    }

    @Override
    public boolean hasNext() {
        return index < values.length;
    }

}
