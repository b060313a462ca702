/*
 * Each get returns the cached value, or runs the depth-5 ObjectPathFinder search and stores a
 * non-null result.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the JSONObject found in each of the last maxSize SDK objects; a new object is searched with
 * ObjectPathFinder.
 */
public class LruCache<T> implements Cache<T> {
    private static final int SEARCH_DEPTH = 5;
    private final Map<Object, T> values;
    private final ObjectPathFinder finder = new ObjectPathFinder(SEARCH_DEPTH);

    public LruCache(final int maxSize) {
        // Access order (the third argument is true) moves each read entry to the end, and
        // removeEldestEntry drops the head after a put. With maxSize 2: put A and B, read A, put
        // C, and B is evicted.
        this.values = new LinkedHashMap<Object, T>(maxSize, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, T> eldest) {
                return size() > maxSize;
            }
        };
    }

    /**
     * Synchronized because gets in access order change the map. A null result is not stored, so
     * the same key is searched again on the next call.
     */
    @Override
    @SuppressWarnings("unchecked")
    public synchronized T get(Object key, Converter<T> converter) {
        if (key == null) {
            return null;
        }
        T value = values.get(key);
        if (value == null) {
            value = (T) finder.transform(key, converter);
            if (value != null) {
                values.put(key, value);
            }
        }
        return value;
    }
}
