/*
 * Checks that MmkvProvider and CrashReporter open the same store for one id, while a different id
 * holds no value for the key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MmkvProviderTest {

    @Test
    public void everyOpenerReachesTheSameStoreById() {
        MmkvProvider.getMmkv("positions").encode("slot", "config");
        assertEquals("config", CrashReporter.getInstance().getMmkv("positions").decodeString("slot"));
        assertEquals(null, MmkvProvider.getMmkv("other").decodeString("slot"));
    }
}
