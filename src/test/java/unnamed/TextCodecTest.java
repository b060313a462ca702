/*
 * Checks that TextCodec turns text into a different string and back again, and gives an empty
 * result for empty input. It also checks that TemplateFiller.encrypt returns an empty string when
 * given a short key.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextCodecTest {

    @Test
    public void textRoundTripsThroughItsCipherText() throws Exception {
        String cipher = TextCodec.encodeText("imei=86001");
        assertNotEquals("imei=86001", cipher);
        assertEquals("imei=86001", TextCodec.decodeText(cipher));
        // Empty input yields an empty string, not an encoded form of nothing.
        assertEquals("", TextCodec.encodeText(""));
        // key length is checked before the (hidden) cipher name is used
        assertEquals("", TemplateFiller.encrypt("short", "100"));
    }
}
