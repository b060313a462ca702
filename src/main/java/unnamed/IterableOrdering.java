/*
 * Checks whether an Iterable's elements appear in comparator order by comparing each adjacent pair
 * in a single pass, stopping at the first pair out of order. Empty and single-element iterables
 * count as ordered. lexicographicalOrdering wraps Guava's Ordering to compare whole iterables
 * element by element.
 */
package unnamed;

import com.google.common.annotations.Beta;
import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.Iterator;

@GwtCompatible
@Beta
public final class IterableOrdering {
    private IterableOrdering() {}

    public static <T> boolean isStrictlyOrdered(Iterable<? extends T> iterable, Comparator<T> comparator) {
        Checks.checkNotNull(comparator);
        Iterator<? extends T> it = iterable.iterator();
        if (it.hasNext()) {
            T prev = it.next();
            while (it.hasNext()) {
                T curr = it.next();
                // Equal neighbours fail here because compare returns 0: [1, 2, 2] is not strictly
                // ordered.
                if(comparator.compare(prev,curr)>=0) return false;
                prev = curr;
            }

        }

        return true;
    }

    public static <T> boolean isOrdered(Iterable<? extends T> iterable, Comparator<T> comparator) {
        Checks.checkNotNull(comparator);
        Iterator<? extends T> it = iterable.iterator();
        if (it.hasNext()) {
            T prev = it.next();
            while (it.hasNext()) {
                T curr = it.next();
                // Only a positive compare fails, so [1, 2, 2] passes here.
                if(comparator.compare(prev,curr)>0) return false;
                prev = curr;
            }

        }

        return true;
    }

    public static <T, S extends T> Comparator<Iterable<S>> lexicographicalOrdering(Comparator<T> comparator) {
        return Ordering.from(Checks.checkNotNull(comparator)).<S>lexicographical();
    }

}
