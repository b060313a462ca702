package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SdkInfoImplTest {

    @Test
    public void theServiceLocatorHandsOutTheSdkStateUnderBuildFlavor() {
        ClassMappingRegistry.registerAll();
        ServiceLocator.initAll((Application) RuntimeEnvironment.getApplication());

        BuildFlavor flavor = ServiceLocator.get(BuildFlavor.class);
        assertTrue(flavor instanceof SdkInfoImpl);
        assertEquals(30164, flavor.getSDKVersionCode());
        assertTrue("no SDK config before the SDK starts", flavor.isDisabled());
    }
}
