/*
 * Checks that ServiceLocator returns an SdkInfoImpl for BuildFlavor. That instance must report the
 * exact version code 30164 and stay disabled while no SDK config exists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SdkInfoImplTest {

    @Test
    public void theServiceLocatorHandsOutTheSdkStateUnderBuildFlavor() {
        BuildFlavor flavor = ServiceLocator.get(BuildFlavor.class);
        assertTrue(flavor instanceof SdkInfoImpl);
        assertEquals(30164, flavor.getSDKVersionCode());
        assertTrue("no SDK config before the SDK starts", flavor.isDisabled());
    }
}
