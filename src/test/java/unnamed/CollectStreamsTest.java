/*
 * Tests primitive int iterators that filter a range and sort values, and primitive optionals. It
 * checks mapToInt on OptionalInt and the two filter methods of DoubleOptional, which the test
 * expects to behave in opposite ways.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 15-16 of the collect part: stream iterators and optional primitives. */
@RunWith(RobolectricTestRunner.class)
public class CollectStreamsTest {

    /** Job 15: keeping the evens of 1..4, and sorting 3, 1, 2. */
    @Test
    public void iteratorsFilterAndSort() {
        // IntRangeIterator(1, 4) must include 4, since the result holds 2 and 4.
        FilteringIterator6 evens = new FilteringIterator6(new IntRangeIterator(1, 4), value -> value % 2 == 0);
        assertArrayEquals(new int[] {2, 4}, IntArrays.toArray(evens));
        // Sorting needs the whole input, here 3, 1, 2, before the first value can come out.
        SortedIntIterator sorted = new SortedIntIterator(IntStream.of(3, 1, 2).iterator());
        assertArrayEquals(new int[] {1, 2, 3}, IntArrays.toArray(sorted));
    }

    /** Job 16: a mapped int option; the double option's filter drops matches, filterValue keeps them. */
    @Test
    public void optionalsMapAndFilter() {
        assertEquals(4, OptionalInt.of(3).mapToInt(x -> x + 1).orElse(0));
        // An empty option has no value to map, so orElse gives the default 0.
        assertEquals(0, OptionalInt.empty().mapToInt(x -> x + 1).orElse(0));
        // 2.0 passes v > 1, yet filter leaves the option empty: it drops values that match.
        assertFalse(DoubleOptional.of(2.0).filter(v -> v > 1).isPresent());
        // filterValue keeps a matching value, so 2.0 stays present.
        assertTrue(DoubleOptional.of(2.0).filterValue(v -> v > 1).isPresent());
    }
}
