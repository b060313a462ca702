/*
 * Pairs the filtered view with the multimap it reads from, via asMultimap, and with the predicate
 * that picks its entries.
 */
package unnamed;

import com.google.common.collect.Multimap;
import java.util.Map;

/** A multimap that shows the entries of another one that pass a predicate. */
public interface SortedMultimapView<K, V> extends Multimap<K, V> {
    Multimap<K, V> asMultimap();

    EntryPredicate<? super Map.Entry<K, V>> entryPredicate();
}
