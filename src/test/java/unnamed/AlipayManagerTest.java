/*
 * Checks that a payment started through AlipayManager ends in the failure callback with code 501
 * and never in success.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AlipayManagerTest {

    /** The Alipay SDK class the manager checks for is hidden (empty): the pay ends with 501, unpaid. */
    @Test
    public void payWithoutTheSdkEndsUnpaid() throws InterruptedException {
        AlipayManager alipay = new AlipayManager();
        alipay.setApplication(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // 0 means no callback has come yet; success would set 200, and a failure sets its own
        // code.
        AtomicInteger code = new AtomicInteger();

        alipay.requestShare(activity, "order=1", "user", new PayCallback2() {
            @Override public void onSuccess() { code.set(200); }
            @Override public void onFailure(int failure, String message) { code.set(failure); }
        });
        // The callback may be posted from another thread, so the loop sleeps and drains the main
        // looper, up to 100 times 20 ms.
        for (int i = 0; i < 100 && code.get() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(501, code.get());
    }
}
