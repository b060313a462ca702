package unnamed;

import com.google.common.annotations.GwtIncompatible;
import com.google.common.cache.AbstractCache;
import com.google.common.cache.LoadingCache;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.util.Map;
import java.util.concurrent.ExecutionException;

@GwtIncompatible
public abstract class LoadingCacheBase<K, V> extends AbstractCache<K, V> implements LoadingCache<K, V> {

    @Override
    public final V apply(K key) {
        return getUnchecked(key);
    }

    /**
     * Loads every distinct key through {@link #get} and returns the results as an
     * immutable map.
     */
    @Override
    public ImmutableMap<K, V> getAll(Iterable<? extends K> keys)
            throws ExecutionException {
        // This loads the elements one at a time.
        Map<K, V> result = Maps.newLinkedHashMap();
        for (K key : keys) {
            if (!result.containsKey(key)) {
                result.put(key, get(key));
            }
        }
        return ImmutableMap.copyOf(result);
    }

    @Override
    public V getUnchecked(K key) {
        try {
            return get(key);
        } catch (ExecutionException e) {
            throw new UncheckedExecutionException(e.getCause());
        }
    }

    /**
     * Not supported by this class; it unconditionally throws
     * {@link UnsupportedOperationException}.
     */
    @Override
    public void refresh(K key) {
        throw new UnsupportedOperationException();
    }
}
