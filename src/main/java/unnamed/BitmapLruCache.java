/*
 * Size-limited bitmap cache that keeps an access-ordered map beside the superclass storage to pick
 * eviction victims. get, put, remove and clear each update that map alongside the superclass, and
 * removeNext takes the least recently used entry from it.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class BitmapLruCache extends SizedLruCache {
    private static final float LOAD_FACTOR = 1.1f;
    private static final int INITIAL_CAPACITY = 10;
    /**
     * The true access-order flag makes iteration start at the least recently read or written key.
     */
    private final Map<String, Bitmap> accessOrderMap = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(INITIAL_CAPACITY, LOAD_FACTOR, true));

    public BitmapLruCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public Reference<Bitmap> createReference(Bitmap value) {
        return new WeakReference<Bitmap>(value);
    }

    @Override
    public void clear() {
        accessOrderMap.clear();
        super.clear();
    }

    @Override
    public Bitmap get(String key) {
        // The result is discarded because the lookup only moves the key to the most recent end.
        accessOrderMap.get(key);
        return super.get(key);
    }

    @Override
    public boolean put(String key, Bitmap value) {
        boolean put = super.put(key, value);
        if (put) {
            accessOrderMap.put(key, value);
            return true;
        }
        return false;
    }

    @Override
    public int sizeOf(Bitmap value) {
        // Gives byte size as row stride times height, so 400 row bytes by 50 rows gives 20000.
        return value.getRowBytes() * value.getHeight();
    }

    @Override
    public Bitmap removeNext() {
        Bitmap bitmap = null;
        // Iterating a synchronizedMap must hold the map's own lock to avoid concurrent
        // modification.
        synchronized (accessOrderMap) {
            final Iterator<Map.Entry<String, Bitmap>> entrySetIterator = accessOrderMap.entrySet().iterator();
            if (entrySetIterator.hasNext()) {
                Map.Entry<String, Bitmap> eldest = entrySetIterator.next();
                bitmap = eldest.getValue();
                entrySetIterator.remove();
            }
        }
        return bitmap;
    }

    @Override
    public Bitmap remove(String key) {
        accessOrderMap.remove(key);
        return super.remove(key);
    }
}
