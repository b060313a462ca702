/*
 * Passes every sorted-set multimap call straight to the multimap returned by delegate, narrowing
 * the return types to SortedSet. Subclasses only need to supply delegate, and can override
 * individual methods to change behavior.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

import java.util.Comparator;
import java.util.SortedSet;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible
public abstract class ForwardingSortedSetMultimap<K, V>
        extends ForwardingSetMultimap<K, V>
        implements SortedSetMultimap<K, V>
{
    @Override
    public abstract SortedSetMultimap<K, V> delegate();

    @Override
    public SortedSet<V> get(@NullableDecl final K key) {
        return delegate().get(key);
    }

    @Override
    public SortedSet<V> removeAll(@NullableDecl final Object key) {
        return delegate().removeAll(key);
    }

    @Override
    public SortedSet<V> replaceValues(final K key, final Iterable<? extends V> values) {
        return delegate().replaceValues(key, values);
    }

    /**
     * The ordering of values within each key comes entirely from the delegate.
     */
    @Override
    public Comparator<? super V> valueComparator() {
        return delegate().valueComparator();
    }
}
