/*
 * Tests whether an iterable is known to be ordered by a given comparator. A SortedSet reports its
 * comparator, with natural ordering standing in when it has none, and a SortedIterable reports its
 * own. Any other iterable yields false. The match uses equals, so two comparator objects with
 * identical ordering count as different unless equals says otherwise.
 */
package unnamed;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.Ordering;

import java.util.Comparator;
import java.util.SortedSet;

@GwtCompatible
public final class ComparatorUtils {
    private ComparatorUtils() {
    }

    public static boolean hasSameComparator(Comparator<?> comparator, Iterable<?> elements) {
        Checks.checkNotNull(comparator);
        Checks.checkNotNull(elements);
        Comparator comparator2;
        if (elements instanceof SortedSet) {
            SortedSet sortedSet = (SortedSet) elements;
            comparator2 = comparatorOrNaturalOrder(sortedSet);
        } else {
            if (!(elements instanceof SortedIterable)) {
                return false;
            }
            SortedIterable sortedIterable = (SortedIterable) elements;
            comparator2 = sortedIterable.comparator();
        }

        return comparator.equals(comparator2);
    }

    public static <E> Comparator<? super E> comparatorOrNaturalOrder(SortedSet<E> sortedSet) {
        Comparator<? super E> comparator = sortedSet.comparator();
        return (Comparator) (comparator == null ? Ordering.natural() : comparator);
    }
}
