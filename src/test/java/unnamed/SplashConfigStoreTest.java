/*
 * Checks that SplashConfigStore takes, from a JSON list of per-group timeouts, the entry whose
 * userGroup equals TextStats' current group.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashConfigStoreTest {

    @Test
    public void theTimeoutOfTheUsersGroupIsUsed() {
        int group = TextStats.currentCheckDigit();
        SplashConfigStore store = SplashConfigStore.getInstance();
        // The other group's entry comes first with 9, so getting 3 shows that the store matches by
        // group instead of taking the first entry.
        store.setTimeoutJson("[{\"userGroup\":" + (group + 1) + ",\"timeout\":9},{\"userGroup\":" + group + ",\"timeout\":3}]");

        assertEquals(3, store.getTimeout());
        assertTrue(store.isTimeoutConfigured());
    }
}
