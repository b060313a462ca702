/*
 * Checks how TextStats maps a hex digit of a device id to a group number. It also checks that,
 * with the device id read as blank, no group is current and the NO_VALUE group is not listed.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextStatsTest {

    @Test
    public void deviceIdTailGivesTheGroup() {
        // Worked from the asserts, each result is the digit's value mod 8 plus one: '0' is 0 and
        // gives 1, 'a' is 10 and gives 2+1=3, 'f' is 15 and gives 7+1=8. The result therefore
        // always falls in 1..8.
        assertEquals(1, TextStats.hexDigitMod8('0'));
        assertEquals(3, TextStats.hexDigitMod8('a'));
        assertEquals(8, TextStats.hexDigitMod8('f'));
        assertEquals(100, TextStats.computeTailCheck("xfff"));
        assertEquals(1, TextStats.computeTailCheck("ab"));

        // the names the device id is read under and the list separator are hidden (blank here): the id is blank, its
        // group NO_VALUE, and "-1" split into its characters lists no group
        assertEquals("", DeviceInfoUtils.getDeviceIdentifier(RuntimeEnvironment.getApplication()));
        assertEquals(TextStats.NO_VALUE, TextStats.currentCheckDigit());
        assertFalse(TextStats.isListed(String.valueOf(TextStats.NO_VALUE)));
    }
}
