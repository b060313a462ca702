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
        for (int i = 0; i < 250 && info.get() == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(info.get());
        assertEquals(0, info.get().getExpireTime());
        assertEquals("", info.get().getToken());
    }
}
