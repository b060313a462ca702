/*
 * Exposes the values of a SortedMultimapView as a live collection. clear, contains and size
 * delegate to the view, and iteration turns its entry iterator into a value iterator. The removal
 * methods walk the underlying multimap's entries and act only on entries that also pass the view's
 * entry predicate. Entries outside the view therefore survive every removal.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Predicates;
import com.google.j2objc.annotations.Weak;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

@GwtCompatible
public final class ValueCollection<K, V> extends AbstractCollection<V> {
    /**
     * Marked weak for j2objc, so the view and this collection do not hold each other strongly.
     */
    @Weak
    private final SortedMultimapView<K, V> map;

    public ValueCollection(SortedMultimapView<K, V> multimap) {
        this.map = Checks.checkNotNull(multimap);
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean contains(@NullableDecl Object o) {
        return map.containsValue(o);
    }

    @Override
    public Iterator<V> iterator() {
        return EdgeSetView.valueIterator(map.entries().iterator());
    }

    // Removes the first entry that passes the entry predicate and holds the given value.
    @Override
    public boolean remove(@NullableDecl Object o) {

    EntryPredicate<? super Map.Entry<K, V>> predicate = map.entryPredicate();
    // Walks the full backing multimap, not just the view, so the predicate test is what keeps
    // entries outside the view untouched.
    Iterator<Map.Entry<K, V>> iterator = map.asMultimap().entries().iterator();
    while (iterator.hasNext()) {
      Map.Entry<K, V> entry = iterator.next();
      if (predicate.apply(entry) && Objects.equal(entry.getValue(), o)) {
        iterator.remove();
        return true;
      }
    }
    return false;
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
    return EdgeSetView.removeWhere(
        map.asMultimap().entries(),
        Predicates.and(map.entryPredicate(), EdgeSetView.valuePredicateOnEntries(Predicates.in(collection))));
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
    // Drops view entries whose value is absent from the collection. With view values [a, b] and
    // collection [a], only the entries holding b are removed.
    return EdgeSetView.removeWhere(
        map.asMultimap().entries(),
        Predicates.and(
            map.entryPredicate(),
            EdgeSetView.valuePredicateOnEntries(Predicates.not(Predicates.in(collection)))));
    }

    @Override
    public int size() {
        return map.size();
    }
}
