package unnamed;

/**
 * Iterator decorator that applies a mapping function to each element of a source
 * iterator, also providing the current position index to the mapper.
 *
 * @param <T> the element type of the source iterator
 * @param <R> the element type produced after mapping
 */
public class MappingIterator4<T, R> extends BaseIterator<R> {

    /** Source iterator providing elements and positions. */
    private final IndexedIterator<? extends T> source;
    /** Function that maps a (position, element) pair to the output type R. */
    private final IndexedFunction<? super T, ? extends R> mapper;

    public MappingIterator4(IndexedIterator<? extends T> source, IndexedFunction<? super T, ? extends R> mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    /**
     * {@inheritDoc}
     *
     * Delegates to the source iterator; no additional caching is required here.
     */
    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    /**
     * Returns the next element after applying the mapping function.
     * Retrieves the current position from the source before advancing.
     */
    @Override
    public R nextIteration() {
        return mapper.apply(source.getPosition(), source.next());
    }
}
