/*
 * Forwards each SetMultimap call to the multimap that a subclass returns from delegate(). The
 * overrides narrow the inherited Collection results to Set, so a caller gets set semantics in
 * which duplicate key-value pairs are stored once. Members that are not overridden here come from
 * ForwardingMultimap, which calls the same delegate.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ForwardingMultimap;
import com.google.common.collect.SetMultimap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible
public abstract class ForwardingSetMultimap<K, V> extends ForwardingMultimap<K, V> implements SetMultimap<K, V> {
    /**
     * Narrowing the return type lets the overrides below call Set-returning methods without a
     * cast.
     */
    @Override
    public abstract SetMultimap<K, V> delegate();


    @Override
    public Set<Map.Entry<K, V>> entries() {
        return delegate().entries();
    }

    @Override
    public Set<V> get(@NullableDecl K key) {
        return delegate().get(key);
    }

    @CanIgnoreReturnValue
    @Override
    public Set<V> removeAll(@NullableDecl Object key) {
        // The result is whatever the delegate returns for that key, including a key that is
        // absent.
        return delegate().removeAll(key);
    }

    @CanIgnoreReturnValue
    @Override
    public Set<V> replaceValues(K key, Iterable<? extends V> iterable) {
        // Replaces every value under the key, and iterable duplicates collapse because the target
        // is a set.
        return delegate().replaceValues(key, iterable);
    }

}
