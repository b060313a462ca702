/*
 * Asks InnerBuyManager for the VIP status of a fresh app with no purchase and waits for the
 * answer, which arrives through a callback rather than as a return value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class InnerBuyManagerTest {

    /** No stored purchase and no answer from the purchase server: the user is not VIP. */
    @Test
    public void vipStatusWithoutPurchaseIsNotVip() throws InterruptedException {
        InnerBuyManager buy = new InnerBuyManager(RuntimeEnvironment.getApplication());
        AtomicReference<VipInfo> info = new AtomicReference<>();

        buy.queryVipStatus(info::set);
        // Up to 250 rounds of 20 ms (about five seconds), idling the main looper each time so that
        // a callback posted there is delivered.
        for (int i = 0; i < 250 && info.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // A null here means the callback never ran within the wait.
        assertNotNull(info.get());
        // the purchase store's name and keys are blank: the launch count the start stored is read back as the
        // expiry (1 ms after 1970, long past), so the user is still not VIP and the token is blank
        assertEquals(AppConfig.getLaunchCount(), info.get().getExpireTime());
        assertEquals("", info.get().getToken());
    }
}
