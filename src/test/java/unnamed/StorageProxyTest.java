package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageProxyTest {

    @Test
    public void biddingServiceHasNoTokenUntilOneIsFetched() {
        ClassMappingRegistry.registerAll();
        BiddingAd bidding = new StorageProxy();

        assertFalse(bidding.isEnabled());
        assertEquals("", bidding.getBiddingToken());
        assertEquals(0L, bidding.getTimeout());
    }
}
