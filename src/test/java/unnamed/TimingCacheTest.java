/*
 * Checks that TimingCache.apply returns null for an object whose class it does not search, even
 * when that object holds a JSONObject field.
 */
package unnamed;

import static org.junit.Assert.assertNull;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimingCacheTest {

    /** The class prefixes and required keys the search accepts are hidden (empty): no class is searched. */
    @Test
    public void applyFindsNothingWhileTheAcceptedClassesAreHidden() {
        Object holder = new Object() {
            final JSONObject data = new JSONObject();
        };
        assertNull(new TimingCache().apply(holder));
    }
}
