package unnamed;

import static org.junit.Assert.assertEquals;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceInfoUtilsTest {

    /** With no context the cached mode, like the plain one, gives an empty object. */
    @Test
    public void cachedModeWithoutContextGivesAnEmptyObject() {
        DeviceInfoUtils.setUseMdid(true);
        try {
            JSONObject info = DeviceInfoUtils.buildDeviceInfo(null, false, true);
            assertEquals(0, info.length());
        } finally {
            DeviceInfoUtils.setUseMdid(false);
        }
    }
}
