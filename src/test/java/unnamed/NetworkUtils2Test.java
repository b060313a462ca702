/*
 * Checks that formatIpAddress reads the int lowest byte first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// The separators between the four numbers are hidden (empty) here.
@RunWith(RobolectricTestRunner.class)
public class NetworkUtils2Test {

    @Test
    public void wifiAddressIsReadLowByteFirst() {
        // 0x0100A8C0 read lowest byte first is C0, A8, 00, 01, that is 192, 168, 0 and 1, joined
        // as "19216801".
        assertEquals("19216801", NetworkUtils2.formatIpAddress(0x0100A8C0));
    }
}
