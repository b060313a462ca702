/*
 * Three abstract iterators, over int, long and double. Each leaves hasNext and a primitive next
 * method to its subclasses, and boxes that value in next(). Each rejects remove with
 * UnsupportedOperationException, so no element can ever be removed through them. Callers that use
 * the primitive method avoid creating a boxed object for every element.
 */
package unnamed;

import java.util.Iterator;

/**
 * The plain primitive iterators the stream iterators build on, one per type: each gives its value through
 * nextInt/nextLong/nextDouble and boxes it in next().
 */
public final class DoubleSeries {
    private DoubleSeries() {
    }

    public abstract static class BaseIterator implements Iterator<Integer> {
        public abstract int nextInt();

        @Override
        public Integer next() {
            // Boxes the primitive from nextInt; every element read this way allocates an Integer
            // or reuses a cached one.
            return nextInt();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }

    public abstract static class LongCursor implements Iterator<Long> {
        public abstract long nextLong();

        @Override
        public Long next() {
            return nextLong();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }

    public abstract static class DoubleIterator implements Iterator<Double> {
        public abstract double nextDouble();

        @Override
        public Double next() {
            return nextDouble();
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException("remove");
        }
    }
}
