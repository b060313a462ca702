/*
 * Maps a source iterator lazily through a Mapper2: hasNext defers to the source, and each next
 * value maps one source element. The source advances only when a value is requested; if the mapper
 * throws, that element is already consumed.
 */
package unnamed;

import java.util.Iterator;

public class MappingIterator2<T, R> extends BaseIterator<R> {
    private final Iterator<? extends T> sourceIterator;
    private final Mapper2<? super T, ? extends R> mapper;

    public MappingIterator2(Iterator<? extends T> sourceIterator, Mapper2<? super T, ? extends R> mapper) {
        this.sourceIterator = sourceIterator;
        this.mapper = mapper;
    }

    @Override
    public boolean hasNext() {
        return sourceIterator.hasNext();
    }

    @Override
    public R nextIteration() {
        return mapper.apply(sourceIterator.next());
    }
}
