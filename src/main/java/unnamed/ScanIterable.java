/*
 * Iterator that yields running results, combining each source element with the previous output
 * through the accumulator.
 */
package unnamed;

import java.util.Iterator;

/**
 * 扫描迭代器，依次产出累积结果。
 */
public class ScanIterable<T> extends AbstractIterator<T> {

    private final Iterator<? extends T> source;
    private final BinaryFunction<T, T, T> accumulator;

    public ScanIterable(Iterator<? extends T> source, BinaryFunction<T, T, T> accumulator) {
        this.source = source;
        this.accumulator = accumulator;
    }

    @Override
    public void computeNext() {
        if (hasNext = source.hasNext()) {
            T next = source.next();
            // Until isInit is set, the element is stored as is; after that, the previous output
            // and the new element go through the accumulator.
            this.next = isInit ? accumulator.apply(this.next, next) : next;
        }
    }
}
