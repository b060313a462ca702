/*
 * Presents a live filtered view of a backing multimap by forwarding every call to a Guava
 * filterEntries view built once in the constructor. The predicate is kept for callers. entries()
 * is built by the subclass through createEntries and then cached. values() wraps this map in a new
 * ValueCollection on each call.
 */
package unnamed;

import com.google.common.collect.ForwardingMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.google.common.collect.SetMultimap;
import java.util.Collection;
import java.util.Map;

/** A multimap showing the entries of another one that pass a predicate. */
public abstract class FilteredEntryMultimap<K, V> extends ForwardingMultimap<K, V>
        implements SortedMultimapView<K, V> {
    public final Multimap<K, V> unfiltered;
    private final EntryPredicate<? super Map.Entry<K, V>> predicate;
    private final Multimap<K, V> filtered;
    private Collection<Map.Entry<K, V>> entries;

    public FilteredEntryMultimap(Multimap<K, V> unfiltered, EntryPredicate<? super Map.Entry<K, V>> predicate) {
        this.unfiltered = Checks.checkNotNull(unfiltered);
        this.predicate = Checks.checkNotNull(predicate);
        // Choosing the SetMultimap overload keeps a SetMultimap's set semantics in the filtered
        // view, instead of falling back to plain Multimap collections.
        this.filtered = unfiltered instanceof SetMultimap
                ? Multimaps.filterEntries((SetMultimap<K, V>) unfiltered, predicate)
                : Multimaps.filterEntries(unfiltered, predicate);
    }

    @Override
    protected Multimap<K, V> delegate() {
        return filtered;
    }

    public EntryPredicate<? super Map.Entry<K, V>> predicate() {
        return predicate;
    }

    @Override
    public EntryPredicate<? super Map.Entry<K, V>> entryPredicate() {
        return predicate;
    }

    @Override
    public Multimap<K, V> asMultimap() {
        return unfiltered;
    }

    public abstract Collection<Map.Entry<K, V>> createEntries();

    @Override
    public Collection<Map.Entry<K, V>> entries() {
        // createEntries runs on the first request, and the same collection is returned on every
        // later call.
        if (entries == null) {
            entries = createEntries();
        }
        return entries;
    }

    @Override
    public Collection<V> values() {
        return new ValueCollection<>(this);
    }
}
