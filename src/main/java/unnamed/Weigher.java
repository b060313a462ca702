/*
 * Contract of one method that returns an integer weight for a key-value pair.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public interface Weigher<K, V> {

  int weigh(K key, V value);
}
