/*
 * Checks WeChat Pay order submission on a device without WeChat. The order fails with code 3,
 * which goes to the callback passed to submitOrder, while an earlier callback set on PayManager is
 * left untouched.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WxPayServiceTest {

    private static class Result implements PayCallback {
        /**
         * MIN_VALUE marks a callback whose onFailure was never called, since it differs from any
         * code the service reports here.
         */
        int code = Integer.MIN_VALUE;
        boolean paid;

        @Override public void onSuccess() { paid = true; }
        @Override public void onFailure(int code, String message) { this.code = code; }
    }

    /** Without WeChat the order is reported unpaid (3) to its own callback, not to an earlier one. */
    @Test
    public void orderWithoutWeChatIsReportedUnpaidToItsOwnCallback() {
        Robolectric.buildActivity(Activity.class).setup();
        Result earlier = new Result();
        PayManager.getInstance().setCallback(earlier);
        Result result = new Result();

        // The order JSON carries an appId and a prepayId. No WeChat app is installed under
        // Robolectric, so the service reports code 3.
        new WxPayService().submitOrder(null, "{\"appId\":\"wx0\",\"prepayId\":\"p1\"}", result);

        assertEquals(3, result.code);
        assertFalse(result.paid);
        assertEquals(Integer.MIN_VALUE, earlier.code);
    }
}
