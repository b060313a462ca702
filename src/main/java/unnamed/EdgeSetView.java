/*
 * Static, stateless helpers that collection views delegate to. Filtering and value extraction over
 * map entries use Guava, and equals, hashCode and removeAll follow the Set contract for any Set.
 * The private constructor blocks instantiation.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Iterators;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/** Helpers of the collection views: set equality and hashing, bulk removal, entry values. */
public final class EdgeSetView {
    private EdgeSetView() {
    }

    public static <T> boolean removeWhere(Iterable<T> removeFrom, Predicate<? super T> predicate) {
        return Iterables.removeIf(removeFrom, predicate);
    }

    public static <V> Iterator<V> valueIterator(Iterator<? extends Map.Entry<?, V>> entryIterator) {
        // The view is lazy: each entry's value is read only when next is called on the result.
        return Iterators.transform(entryIterator, entry -> entry.getValue());
    }

    public static <V> Predicate<Map.Entry<?, V>> valuePredicateOnEntries(final Predicate<? super V> valuePredicate) {
        return entry -> valuePredicate.apply(entry.getValue());
    }

    public static boolean equalsImpl(Set<?> set, Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            Set<?> other = (Set<?>) object;
            try {
                // Equal sizes plus containsAll prove set equality; a set whose containsAll rejects
                // null or a foreign type throws, and that throw counts as not equal.
                return set.size() == other.size() && set.containsAll(other);
            } catch (NullPointerException | ClassCastException ignored) {
                return false;
            }
        }
        return false;
    }

    public static int hashCodeImpl(Set<?> set) {
        int hashCode = 0;
        for (Object o : set) {
            // Sums element hashes with null as 0, so {a, b} and {b, a} agree as Set.hashCode
            // requires; int overflow simply wraps.
            hashCode += o != null ? o.hashCode() : 0;
        }
        return hashCode;
    }

    public static boolean removeAllImpl(Set<?> set, Collection<?> collection) {
        boolean changed = false;
        // A null collection fails the check before anything is removed; otherwise elements go one
        // at a time and the result is true if any removal changed the set.
        for (Object o : Checks.checkNotNull(collection)) {
            changed |= set.remove(o);
        }
        return changed;
    }
}
