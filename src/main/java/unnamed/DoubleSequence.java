/*
 * Wraps a single DoubleIterator over the values it is given.
 */
package unnamed;

/** A sequence of doubles read once through its iterator. */
public final class DoubleSequence {
    private final DoubleSeries.DoubleIterator iterator;

    private DoubleSequence(DoubleSeries.DoubleIterator iterator) {
        this.iterator = iterator;
    }

    public static DoubleSequence empty() {
        // Built from no values, so its iterator is empty from the start.
        return of();
    }

    public static DoubleSequence of(double... values) {
        return new DoubleSequence(new DoubleArrayIterator(values));
    }

    public DoubleSeries.DoubleIterator iterator() {
        // Always the same iterator object, so a second traversal starts where the first one
        // stopped.
        return iterator;
    }

    /** Nothing is held open by an array-backed sequence. */
    public void close() {
    }
}
