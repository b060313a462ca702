package unnamed;

import com.google.common.annotations.GwtCompatible;

@GwtCompatible
public interface BidirectionalMap<K, V> extends Multimap<K, V>, SetMultimap<K, V> {
  SetMultimap<K, V> inverse();
}
