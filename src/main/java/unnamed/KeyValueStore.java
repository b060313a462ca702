/*
 * Wraps a map behind the NodeValueMap interface, with a shared instance over a concurrent map and
 * factories for a small mutable store or an immutable copy. Every read, write and removal goes
 * straight to the wrapped map, and key views are unmodifiable live views.
 */
package unnamed;

import com.google.common.collect.ImmutableMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class KeyValueStore<N, V> implements NodeValueMap<N, V> {
    /** Key of the number of ad items the last load gave (AdLoadController.logLoadResult). */
    public static final String KEY_AD_ITEM_COUNT = "ad_item_count";

    /**
     * ConcurrentHashMap lets components share it across threads but refuses null keys and values.
     */
    private static final KeyValueStore<String, Object> INSTANCE =
            new KeyValueStore<String, Object>(new ConcurrentHashMap<String, Object>());

    /** The store shared by the app's components. */
    public static KeyValueStore<String, Object> getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public void putInt(N key, int value) {
        // The unchecked cast is only sound when V accepts an Integer.
        this.replaceEntryValue(key, (V) Integer.valueOf(value));
    }

    private final Map<N, V> map;

    private KeyValueStore(Map<N, V> map) {
        this.map = Checks.checkNotNull(map);
    }

    public static <N, V> KeyValueStore<N, V> create() {
        // Capacity 2 with load factor 1.0 keeps a small store compact until it must grow.
        return new KeyValueStore<>(new HashMap<>(2, 1.0f));
    }

    public static <N, V> KeyValueStore<N, V> copyOf(Map<N, V> map) {
        // With ImmutableMap behind it, later puts and removals throw
        // UnsupportedOperationException.
        return new KeyValueStore<>(ImmutableMap.copyOf(map));
    }

    @Override
    public void setEntryValue(N n, V v) {
        this.replaceEntryValue(n, v);
    }

    @Override
    public V replaceEntryValue(N n, V v) {
        return this.map.put(n, v);
    }

    @Override
    public Set<N> getKeys() {
        return this.getKeySet();
    }

    @Override
    public V getValue(N n) {
        return this.map.get(n);
    }

    @Override
    public Set<N> getAllNodes() {
        return this.getKeySet();
    }

    @Override
    public void removeKey(N n) {
        this.removeEntry(n);
    }

    @Override
    public Set<N> getKeySet() {
        return Collections.unmodifiableSet(this.map.keySet());
    }

    @Override
    public V removeEntry(N n) {
        return this.map.remove(n);
    }

}
