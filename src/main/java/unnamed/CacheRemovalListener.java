/*
 * Single-method callback that takes a Guava RemovalNotification keyed by K with values V.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.cache.RemovalNotification;

@GwtCompatible
public interface CacheRemovalListener<K, V> {

  void onRemoval(RemovalNotification<K, V> notification);
}
