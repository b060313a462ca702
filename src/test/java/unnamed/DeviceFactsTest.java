/*
 * Checks small device helpers: dp and px conversions on an xhdpi screen, the package allow and
 * block checks with default configuration, and that four DeviceInfo4 getters all follow the one
 * flag written by setSound.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DeviceFactsTest {

    @After
    public void restoreFlags() {
        // The flag is static, so it is set back to true after each test to keep one test's value
        // out of the next.
        DeviceInfo4.setSound(true);
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void sizesFollowTheScreenDensity() {
        Application app = RuntimeEnvironment.getApplication();
        // xhdpi is a density factor of 2, so 20 dp gives 40 px and 40 px gives 20 dp, and
        // dpToPixels gives 30 for 15 even though it takes no context.
        assertEquals(40, DisplayUtils.dp2px(app, 20));
        assertEquals(20, DisplayUtils.px2dpWithContext(app, 40));
        assertEquals(30, DisplayDensityUtils.dpToPixels(15));
    }

    @Test
    public void packageChecksAnswerNoUnlessTheRemoteConfigForcesThem() {
        // none of the hidden allowed package names is this app's; the blocked list is empty
        assertFalse(DeviceChecks.isAllowed());
        assertTrue(DeviceChecks.checkPackageName());
    }

    @Test
    public void theDebugFlagIsOneFlagUnderEachName() {
        // Every getter is checked with the flag both off and on, so a getter that read any other
        // value would fail one of the two assertions.
        DeviceInfo4.setSound(false);
        assertFalse(DeviceInfo4.isEnabled() || DeviceInfo4.getContext() || DeviceInfo4.getCryptoKey()
                || DeviceInfo4.shouldCacheOaid());
        DeviceInfo4.setSound(true);
        assertTrue(DeviceInfo4.isEnabled() && DeviceInfo4.getContext() && DeviceInfo4.getCryptoKey()
                && DeviceInfo4.shouldCacheOaid());
    }
}
