/*
 * Walks the longs of one cursor and then another, moving to the second once the first reports no
 * more elements.
 */
package unnamed;

public class ConcatenatedLongIterator extends DoubleSeries.LongCursor {
    private final DoubleSeries.LongCursor first;
    private final DoubleSeries.LongCursor second;
    private boolean usingFirst;

    public ConcatenatedLongIterator(DoubleSeries.LongCursor a, DoubleSeries.LongCursor b) {
        this.first = a;
        this.second = b;
        this.usingFirst = true;
    }

    @Override
    public long nextLong() {
        DoubleSeries.LongCursor iterator = usingFirst ? first : second;
        return iterator.nextLong();
    }

    @Override
    public boolean hasNext() {
        // hasNext must run before nextLong at the boundary, because only hasNext flips usingFirst;
        // until then nextLong keeps reading the first cursor.
        if (usingFirst) {
            if (first.hasNext()) {
                return true;
            }
            // Once cleared, the first cursor is never consulted again.
            usingFirst = false;
        }
        return second.hasNext();
    }
}
