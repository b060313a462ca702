/*
 * Checks that ImmutableArrayList's contains and indexOf compare by equals rather than by
 * reference, using a distinct String equal to "b".
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ImmutableArrayListTest {

    @Test
    public void containsAnEqualButOtherInstance() {
        ImmutableArrayList<String> list = new ImmutableArrayList<>(new String[] {"a", "b"});
        String equalB = new String("b");

        assertTrue(list.contains(equalB));
        assertEquals(1, list.indexOf(equalB));
    }
}
