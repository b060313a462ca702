/*
 * Wraps another iterator and keeps a running position: each next() takes the element from the
 * source, then adds step. After n calls the position is start + n × step; for example, start 0 and
 * step 1 give 2 after two elements. hasNext and remove go straight to the source and do not change
 * the position.
 */
package unnamed;

import java.util.Iterator;

/**
 * {@link IndexedIterator} 是一种迭代器类，用于遍历集合类数据类型的元素，并在遍历过程中维护一个索引位置。
 * 它可以用于各种集合类数据类型，如 {@link java.util.List}、{@link java.util.Set} 和 {@link java.util.Queue} 等。
 */
public class IndexedIterator<T> implements Iterator<T> {
    private final Iterator<? extends T> source;
    private final int step;
    private int position;

    public IndexedIterator(Iterator<? extends T> iterator) {
        this(0, 1, iterator);
    }

    @Override
    public boolean hasNext() {
        return source.hasNext();
    }

    public int getPosition() {
        return position;
    }

    public int index() {
        return getPosition();
    }

    @Override
    public T next() {
        T next = source.next();
        position += step;
        return next;
    }

    @Override
    public void remove() {
        source.remove();
    }

    public IndexedIterator(int position, int step, Iterator<? extends T> iterator) {
        this.source = iterator;
        this.step = step;
        this.position = position;
    }
}
