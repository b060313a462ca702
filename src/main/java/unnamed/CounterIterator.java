/*
 * Wraps an IntValueSupplier as an endless int iterator: hasNext always answers true and each
 * nextInt pulls one fresh supplier value.
 */
package unnamed;

public class CounterIterator extends DoubleSeries.BaseIterator {
    private final IntValueSupplier source;

    public CounterIterator(IntValueSupplier source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        return true;
    }

    @Override
    public int nextInt() {
        return source.getAsInt();
    }
}
