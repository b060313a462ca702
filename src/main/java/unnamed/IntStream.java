/*
 * Wraps one int iterator as a single-pass sequence; of builds that iterator over the varargs
 * array, and empty is of with no values.
 */
package unnamed;

/** A sequence of ints read once through its iterator. */
public final class IntStream {
    private final DoubleSeries.BaseIterator iterator;

    private IntStream(DoubleSeries.BaseIterator iterator) {
        this.iterator = iterator;
    }

    public static IntStream empty() {
        return of();
    }

    public static IntStream of(final int... values) {
        return new IntStream(new DoubleSeries.BaseIterator() {
            // Position of the next value, shared by every caller of iterator(), so the values are
            // read only once across all of them.
            private int index;

            @Override
            public boolean hasNext() {
                return index < values.length;
            }

            @Override
            public int nextInt() {
                // Reading past the end throws ArrayIndexOutOfBoundsException, so check hasNext
                // first.
                return values[index++];
            }
        });
    }

    public DoubleSeries.BaseIterator iterator() {
        return iterator;
    }

    /** Nothing is held open by an array-backed sequence. */
    public void close() {
    }
}
