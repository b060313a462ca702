/*
 * Checks that FragmentSampleData, after reserving 4 bytes of encryption data, fills its dataBuffer
 * with all 4 source bytes in order.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.util.ParsableByteArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentSampleDataTest {

    @Test
    public void reservedEncryptionDataIsReadInFull() {
        FragmentSampleData fragment = new FragmentSampleData();
        fragment.reserveEncryptionData(4);
        // The source holds exactly the reserved 4 bytes, so bytesLeft of 4 shows nothing was
        // dropped or cut.
        fragment.fillDataFrom(new ParsableByteArray(new byte[] {1, 2, 3, 4}));

        assertEquals(4, fragment.dataBuffer.bytesLeft());
        byte[] read = new byte[4];
        fragment.dataBuffer.readBytes(read, 0, 4);
        assertArrayEquals(new byte[] {1, 2, 3, 4}, read);
    }
}
