/*
 * Wraps a SetMultimap with an entry predicate, passing both to FilteredEntryMultimap and narrowing
 * the collection-returning methods to Set types by casts. Entries are built from the unfiltered
 * multimap through Sets.filter with the same predicate, giving a live filtered view.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.SetMultimap;
import com.google.common.collect.Sets;

import java.util.Map;
import java.util.Set;

@GwtCompatible
public final class FilteredEntrySetMultimap<K, V> extends FilteredEntryMultimap<K, V>
    implements BidirectionalMap<K, V> {

  public FilteredEntrySetMultimap(SetMultimap<K, V> unfiltered,
                           EntryPredicate<? super Map.Entry<K, V>> predicate) {
    super(unfiltered, predicate);
  }

  /**
   * Returns the unfiltered backing multimap cast to SetMultimap, so the predicate does not apply
   * to it.
   */
  @Override public SetMultimap<K, V> inverse() {
    return (SetMultimap<K, V>) unfiltered;
  }

  /**
   * An unchecked cast of the superclass result; a result that is not a Set throws
   * ClassCastException here.
   */
  @Override public Set<V> get(K key) {
    return (Set<V>)super.get(key);
  }

  @Override public Set<V> removeAll(Object key) {
    return (Set<V>)super.removeAll(key);
  }

  @Override public Set<V> replaceValues(K key, Iterable<? extends V> values) {
    return (Set<V>)super.replaceValues(key, values);
  }

  @Override public Set<Map.Entry<K, V>> createEntries() {
    return Sets.filter(inverse().entries(), predicate());
  }

  @Override public Set<Map.Entry<K, V>> entries() {
    return (Set<Map.Entry<K,V>>)super.entries();
  }
}
