/*
 * Abstract lookahead iterators for double, long and int values that all share one pattern. A
 * subclass implements computeNext to set nextValue and hasNextValue for the coming element.
 * hasNext calls computeNext once to prime the buffer. Each next call then returns the buffered
 * value and computes the following one. The three classes differ only in element type and
 * DoubleSeries base type.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class PrimitiveIterators {
    private PrimitiveIterators() {
    }

    public static abstract class DoubleIterator extends DoubleSeries.DoubleIterator {
        public double nextValue;
        public boolean computed;
        public boolean hasNextValue;

        @Override
        public double nextDouble() {
            // The first call may come before any hasNext, so prime the buffer here.
            if (!computed) hasNext();
            if (!hasNextValue) throw new NoSuchElementException();
            double myValue = nextValue;
            // The value is copied first because computeNext overwrites nextValue with the
            // following element.
            computeNext();
            return myValue;
        }

        @Override
        public boolean hasNext() {
            // Priming happens once; after that, advancing is done inside nextDouble.
            if (!computed) {
                computeNext();
                computed = true;
            }
            return hasNextValue;
        }

        /**
         * Must set hasNextValue, and nextValue when it is true. For example, a subclass yielding 1
         * then 2 sets (1, true), (2, true), then false, so nextDouble returns 1, 2 and then
         * throws.
         */
        public abstract void computeNext();
    }

    /**
     * Same lookahead contract as DoubleIterator, for long values.
     */
    public static abstract class LongIterator extends DoubleSeries.LongCursor {
        public long nextValue;
        public boolean computed;
        public boolean hasNextValue;

        @Override
        public long nextLong() {
            if (!computed) hasNext();
            if (!hasNextValue) throw new NoSuchElementException();
            long myValue = nextValue;
            computeNext();
            return myValue;
        }

        @Override
        public boolean hasNext() {
            if (!computed) {
                computeNext();
                computed = true;
            }
            return hasNextValue;
        }

        public abstract void computeNext();
    }

    /**
     * Same lookahead contract as DoubleIterator, for int values.
     */
    public static abstract class IntIterator extends DoubleSeries.BaseIterator {
        public int nextValue;
        public boolean computed;
        public boolean hasNextValue;

        @Override
        public int nextInt() {
            if (!computed)
                hasNext();
            if (!hasNextValue) throw new NoSuchElementException();

            int myValue = nextValue;
            computeNext();
            return myValue;
        }

        @Override
        public boolean hasNext() {
            if (!computed) {
                computeNext();
                computed = true;
            }
            return hasNextValue;
        }

        public abstract void computeNext();
    }
}
