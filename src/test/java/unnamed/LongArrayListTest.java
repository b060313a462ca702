/*
 * Checks that a LongArrayList created with capacity 0 grows on its first add and keeps its values
 * in insertion order.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LongArrayListTest {

    @Test
    public void listMadeEmptyGrowsOnAdd() {
        LongArrayList list = new LongArrayList(0);

        list.add(7L);
        list.add(9L);

        assertArrayEquals(new long[]{7L, 9L}, list.toArray());
    }
}
