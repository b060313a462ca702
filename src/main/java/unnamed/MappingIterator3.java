/*
 * Adapts an object Iterator into the int iterator of DoubleSeries.BaseIterator. Each element is
 * passed through the IntMapper only when nextInt consumes it, while hasNext and end-of-input
 * behaviour come directly from the source.
 */
package unnamed;

import java.util.Iterator;

public class MappingIterator3<T> extends DoubleSeries.BaseIterator {
    private final Iterator<? extends T> source;
    private final IntMapper<? super T> mapper;

    public MappingIterator3(Iterator<? extends T> source, IntMapper<? super T> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public int nextInt() {
        return mapper.applyAsInt(source.next());
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }
}
