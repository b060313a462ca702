package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.SetMultimap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.Comparator;
import java.util.Map;
import java.util.SortedSet;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/**
 * A {@link SetMultimap} whose values for a key are returned as a {@link SortedSet}.
 */
@GwtCompatible
public interface SortedSetMultimap<K, V> extends SetMultimap<K, V> {
  /**
   * Returns the sorted set of values associated with a key.
   *
   * @param key key to use when retrieving the associated values
   */
  SortedSet<V> get(@org.checkerframework.checker.nullness.compatqual.NullableDecl K key);

  /**
   * Removes all values associated with a given key.
   */
  @CanIgnoreReturnValue
  SortedSet<V> removeAll(@org.checkerframework.checker.nullness.compatqual.NullableDecl Object key);

  /**
   * Stores the given values for a key in place of any existing values for that key.
   */
  @CanIgnoreReturnValue
  SortedSet<V> replaceValues(K key, Iterable<? extends V> values);

  /**
   * Returns a map view that associates each key with its values.
   */
  @Override
  Map<K, Collection<V>> asMap();

  /**
   * Returns the comparator that orders the values.
   */
  Comparator<? super V> valueComparator();
}
