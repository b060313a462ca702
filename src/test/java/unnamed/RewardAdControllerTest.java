/*
 * Checks that RewardAdController, with its feature off, reports that it cannot show an ad, and
 * that starting one posts a sticky StatusEvent with enabled set to false.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardAdControllerTest {

    @Test
    public void withoutTheFeatureNoAdIsRequestedAndTheStepEndsWithoutResult() {
        // Clears sticky events first, so the StatusEvent read below must come from startAd.
        EventBus.getDefault().removeAllStickyEvents();
        RewardAdController controller = RewardAdController.getInstance();

        assertFalse(controller.canShowAd());
        controller.startAd();

        StatusEvent status = EventBus.getDefault().getStickyEvent(StatusEvent.class);
        assertNotNull(status);
        assertFalse(status.enabled);
    }
}
