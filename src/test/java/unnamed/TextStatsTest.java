package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextStatsTest {

    @Test
    public void deviceIdTailGivesTheGroup() {
        assertEquals(1, TextStats.hexDigitMod8('0'));
        assertEquals(3, TextStats.hexDigitMod8('a'));
        assertEquals(8, TextStats.hexDigitMod8('f'));
        assertEquals(100, TextStats.computeTailCheck("xfff"));
        assertEquals(1, TextStats.computeTailCheck("ab"));

        String id = DeviceInfoUtils.getDeviceIdentifier(RuntimeEnvironment.getApplication());
        int group = TextStats.currentCheckDigit();
        assertEquals(TextStats.hexDigitMod8(id.charAt(id.length() - 1)), group);
        assertTrue(TextStats.isListed(String.valueOf(group)));
        assertFalse(TextStats.isListed(String.valueOf(group % 8 + 1)));
    }
}
