/*
 * Collects objects into one growable list, either one at a time or in bulk from arrays,
 * collections, iterables or iterators, and copies them out with toArray.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

public class ObjectList {

    private final ArrayList<Object> items;

    public ObjectList(int initialCapacity) {
        this.items = new ArrayList<>(initialCapacity);
    }

    /**
     * Null is ignored. Collection is tested before Iterable so collections take the bulk path. A
     * primitive array such as int[] is not an Object[], so it throws. Example: adding two array
     * elements to a list of three first reserves room for five.
     */
    public void addAll(Object source) {
        if (source == null) {
            return;
        }
        if (source instanceof Object[]) {
            Object[] arr = (Object[]) source;
            if (arr.length > 0) {
                items.ensureCapacity(items.size() + arr.length);
                Collections.addAll(items, arr);
            }
        } else if (source instanceof Collection) {
            items.addAll((Collection<?>) source);
        } else if (source instanceof Iterable) {
            for (Object o : (Iterable<?>) source) {
                items.add(o);
            }
        } else if (source instanceof Iterator) {
            for (Iterator<?> i = (Iterator<?>) source; i.hasNext(); ) {
                items.add(i.next());
            }
        } else {
            throw new UnsupportedOperationException(source.getClass() + "");
        }
    }

    public Object[] toArray(Object[] a) {
        return items.toArray(a);
    }

    public void add(Object item) {
        items.add(item);
    }

    public int size() {
        return items.size();
    }

}
