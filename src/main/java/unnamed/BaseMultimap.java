/*
 * A forwarding multimap whose delegate is a Guava key-filtered view of unfiltered, built once in
 * the constructor, so reads and writes pass through that view. entries() is built lazily by the
 * subclass's createEntries and then cached. BaseEntries is a collection that forwards to the
 * filtered entries, for a subclass to return from createEntries.
 */
package unnamed;

import com.google.common.collect.ForwardingCollection;
import com.google.common.collect.ForwardingMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.google.common.collect.SetMultimap;
import java.util.Collection;
import java.util.Map;

/** A multimap showing the entries of another one whose keys pass a predicate. */
public abstract class BaseMultimap<K, V> extends ForwardingMultimap<K, V> {
    public final Multimap<K, V> unfiltered;
    public final EntryPredicate<? super K> keyPredicate;
    private final Multimap<K, V> filtered;
    private Collection<Map.Entry<K, V>> entries;

    public BaseMultimap(Multimap<K, V> unfiltered, EntryPredicate<? super K> keyPredicate) {
        this.unfiltered = Checks.checkNotNull(unfiltered);
        this.keyPredicate = Checks.checkNotNull(keyPredicate);
        // A SetMultimap gets Guava's SetMultimap overload, so the filtered view keeps set
        // semantics for its values.
        this.filtered = unfiltered instanceof SetMultimap
                ? Multimaps.filterKeys((SetMultimap<K, V>) unfiltered, keyPredicate)
                : Multimaps.filterKeys(unfiltered, keyPredicate);
    }

    @Override
    protected Multimap<K, V> delegate() {
        return filtered;
    }

    public abstract Collection<Map.Entry<K, V>> createEntries();

    @Override
    public Collection<Map.Entry<K, V>> entries() {
        // There is no synchronisation here: the first call creates the collection, and every later
        // call returns that same instance.
        if (entries == null) {
            entries = createEntries();
        }
        return entries;
    }

    /** The entries of the filtered view. */
    public class BaseEntries extends ForwardingCollection<Map.Entry<K, V>> {
        @Override
        protected Collection<Map.Entry<K, V>> delegate() {
            return filtered.entries();
        }
    }
}
