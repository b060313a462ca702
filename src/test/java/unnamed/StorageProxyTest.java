/*
 * Checks that a StorageProxy used as a BiddingAd starts disabled, with an empty token and a
 * timeout between 0 and 60 seconds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageProxyTest {

    @Test
    public void biddingServiceHasNoTokenUntilOneIsFetched() {
        // The class mappings are registered before the proxy is built.
        ClassMappingRegistry.registerAll();
        BiddingAd bidding = new StorageProxy();

        assertFalse(bidding.isEnabled());
        assertEquals("", bidding.getBiddingToken());
        // the token store's keys are blank: the launch count the start stored is read back as the time the
        // token came, so the timeout is what is left of its 60 seconds (not 0)
        long timeout = bidding.getTimeout();
        // The timeout is used as the message, so a failure shows the number that fell outside the
        // range.
        assertTrue(String.valueOf(timeout), timeout >= 0 && timeout <= 60);
    }
}
