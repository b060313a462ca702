/*
 * Declares a Guava SetMultimap type, usable under GWT, that also exposes an inverse() view typed
 * SetMultimap<K, V>.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Multimap;
import com.google.common.collect.SetMultimap;

@GwtCompatible
public interface BidirectionalMap<K, V> extends Multimap<K, V>, SetMultimap<K, V> {
  SetMultimap<K, V> inverse();
}
