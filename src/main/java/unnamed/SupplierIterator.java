/*
 * Endless iterator: hasNext always returns true, and each nextIteration pulls a fresh value from
 * the supplier.
 */
package unnamed;

/**
 * 此迭代器利用无限流进行传递。
 */
public class SupplierIterator<T> extends BaseIterator<T> {

    private final ValueSupplier<T> supplier;

    public SupplierIterator(ValueSupplier<T> supplier) {
        this.supplier = supplier;
    }

    @Override
    public T nextIteration() {
        return supplier.get();
    }

    @Override
    public boolean hasNext() {
        // Loops over this iterator must stop on their own condition.
        return true;
    }
}
