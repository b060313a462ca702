package unnamed;

public class DoubleArrayIterator extends DoubleSeries.DoubleIterator {
    /** Creates a new primitive iterator that iterates over the given source of primitives. */

        private final double[] values;
        private int index;

        public DoubleArrayIterator(double[] values) {
            this.values = values;
            this.index = 0;
        }

        @Override
        public double nextDouble() {
            return values[index++];
        }

        @Override
        public boolean hasNext() {
            return index < values.length;
        }
}
