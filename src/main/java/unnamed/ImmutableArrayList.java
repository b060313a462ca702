/*
 * Presents an array as a random-access List. get and size read the array directly, and contains
 * scans it with null-aware equality. add, set and remove are inherited from AbstractList, which
 * throws UnsupportedOperationException for them.
 */
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

public final class ImmutableArrayList<T> extends AbstractList<T> implements RandomAccess {

    private final T[] items;

    public ImmutableArrayList(T[] items) {
        // Keeps the caller's array itself, so later writes to that array show through this list.
        this.items = items;
    }

    @Override
    public boolean contains(Object target) {
        for (T item : items) {
            if (item == null ? target == null : item.equals(target)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public T get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
