/*
 * Three decorators over DoubleSeries iterators that forward hasNext and the typed next call to the
 * wrapped source, counting how many values were taken. The count starts at 0, so getIndex gives
 * the index the next value will have. For example, after two nextDouble calls it is 2.
 */
package unnamed;

/** Primitive iterators that also tell the index of the value their next call returns. */
public final class IndexedIterators {
    private IndexedIterators() {
    }

    public static class BaseIterator extends DoubleSeries.BaseIterator {
        private final DoubleSeries.BaseIterator source;
        private int index;

        public BaseIterator(DoubleSeries.BaseIterator source) {
            this.source = source;
        }

        public int getIndex() {
            return index;
        }

        @Override
        public boolean hasNext() {
            // hasNext never moves the index; only a successful next call does.
            return source.hasNext();
        }

        @Override
        public int nextInt() {
            // The source is read first, so if it throws, the index stays unchanged.
            int value = source.nextInt();
            index++;
            return value;
        }
    }

    public static class IndexedLongIterator extends DoubleSeries.LongCursor {
        private final DoubleSeries.LongCursor source;
        private int index;

        public IndexedLongIterator(DoubleSeries.LongCursor source) {
            this.source = source;
        }

        public int getIndex() {
            return index;
        }

        @Override
        public boolean hasNext() {
            return source.hasNext();
        }

        @Override
        public long nextLong() {
            // Same counting as the int iterator: each long taken from the source advances the
            // index by one.
            long value = source.nextLong();
            index++;
            return value;
        }
    }

    public static class ObjectIterator extends DoubleSeries.DoubleIterator {
        private final DoubleSeries.DoubleIterator source;
        private int index;

        public ObjectIterator(DoubleSeries.DoubleIterator source) {
            this.source = source;
        }

        public int getIndex() {
            return index;
        }

        @Override
        public boolean hasNext() {
            return source.hasNext();
        }

        @Override
        public double nextDouble() {
            double value = source.nextDouble();
            index++;
            return value;
        }
    }
}
