/*
 * A SetMultimap view that narrows the base filtered multimap's return types to Set. It casts the
 * results of entries, get, removeAll and replaceValues, and supplies an EntrySet whose equality
 * follows set rules.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.SetMultimap;

import java.util.Map;
import java.util.Set;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible
public final class FilteredSetMultimap<K, V> extends BaseMultimap<K, V>
    implements BidirectionalMap<K, V> {
  public FilteredSetMultimap(SetMultimap<K, V> unfiltered, EntryPredicate<? super K> predicate) {
    super(unfiltered, predicate);
  }

  @Override
  public Set<Map.Entry<K, V>> createEntries() {
    return new EntrySet();
  }

  @Override
  public SetMultimap<K, V> inverse() {
    // Returns the backing multimap passed to the constructor, cast to SetMultimap.
    return (SetMultimap<K, V>) unfiltered;
  }

  @Override
  public Set<Map.Entry<K, V>> entries() {
    return (Set<Map.Entry<K, V>>) super.entries();
  }

  @Override
  public Set<V> get(K key) {
    // The cast assumes the base returns a Set for this key.
    return (Set<V>) super.get(key);
  }

  @Override
  public Set<V> removeAll(Object key) {
    return (Set<V>) super.removeAll(key);
  }

  @Override
  public Set<V> replaceValues(K key, Iterable<? extends V> values) {
    return (Set<V>) super.replaceValues(key, values);
  }

  /**
   * Entry view that compares and hashes as a set through EdgeSetView helpers, so it can equal any
   * Set holding the same entries.
   */
  public class EntrySet extends BaseMultimap<K, V>.BaseEntries implements Set<Map.Entry<K, V>> {
    @Override
    public boolean equals(@NullableDecl Object object) {
      return EdgeSetView.equalsImpl(this, object);
    }

    @Override
    public int hashCode() {
      return EdgeSetView.hashCodeImpl(this);
    }
  }
}
