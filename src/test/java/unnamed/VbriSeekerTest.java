/*
 * Checks that VbriSeeker.create reads four-byte table entries in the same byte order as narrower
 * ones, seen through the data end position of the seeker it builds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.google.android.exoplayer2.audio.MpegAudioUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VbriSeekerTest {

    /** Four-byte table entries are read big-endian, as the narrower ones are. */
    @Test
    public void fourByteEntriesAreReadBigEndian() {
        byte[] frame = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 0, 2, 0, 1, 0, 4, 0, 0,
                0, 0, 1, 0, 0, 0, 1, 0};
        MpegAudioUtil.Header header = new MpegAudioUtil.Header();
        header.sampleRate = 44100;

        // The frame is given as a ParsableByteArray; only the resulting data end position is
        // checked.
        VbriSeeker seeker = VbriSeeker.create(-1, 0, header, new ParsableByteArray(frame));

        assertEquals(512, seeker.getDataEndPosition());
    }
}
