/*
 * Checks that AdSlotKey values built by ofSource from two separate Source2 objects with the same
 * source name count as one element in a HashSet, so their equality and hash code follow the name.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class AdSlotKeyTest {

    private static AdSlotKey page(String name) {
        AdSlotKey.Source2 source = new AdSlotKey.Source2();
        source.sourceName = name;
        return AdSlotKey.ofSource(source);
    }

    @Test
    public void keysOfTheSameSourceNameAreOneKeyInASet() {
        Set<AdSlotKey> keys = new HashSet<>();
        keys.add(page("MainActivity"));
        keys.add(page("MainActivity"));
        assertEquals(1, keys.size());
    }
}
