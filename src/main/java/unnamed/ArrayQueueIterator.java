package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.AbstractIterator;

import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Queue;

/** Iterator backed by a queue. */
@GwtCompatible
public class ArrayQueueIterator<T> extends AbstractIterator<T> {
    private final Queue<T> queue;

    /**
     * Constructor with queue array of entries.
     *
     * @param entries List of entries of the queue.
     */
    public ArrayQueueIterator(T... entries) {
        queue = new ArrayDeque<>(entries.length);
        Collections.addAll(queue, entries);
    }

    /**
     * Constructor with queue of entries.
     *
     * @param entries Entries of the queue.
     */
    public ArrayQueueIterator(Queue<T> entries) {
        queue = Checks.checkNotNull(entries);
    }

    @Override
    public T computeNext() {
        return queue.isEmpty() ? endOfData() : queue.remove();
    }
}
