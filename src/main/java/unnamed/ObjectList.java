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

    public void addAll(Object obj) {
        if (obj == null) {
            return;
        }
        if (obj instanceof Object[]) {
            Object[] arr = (Object[]) obj;
            if (arr.length > 0) {
                items.ensureCapacity(items.size() + arr.length);
                Collections.addAll(items, arr);
            }
        } else if (obj instanceof Collection) {
            items.addAll((Collection<?>) obj);
        } else if (obj instanceof Iterable) {
            for (Object o : (Iterable<?>) obj) {
                items.add(o);
            }
        } else if (obj instanceof Iterator) {
            for (Iterator<?> i = (Iterator<?>) obj; i.hasNext(); ) {
                items.add(i.next());
            }
        } else {
            throw new UnsupportedOperationException(obj.getClass() + "");
        }
    }

    public Object[] toArray(Object[] a) {
        return items.toArray(a);
    }

    public void add(Object obj) {
        items.add(obj);
    }

    public int size() {
        return items.size();
    }

}
