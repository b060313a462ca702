/*
 * Checks that MotionPhotoExtractor.sniff accepts input that is only a JPEG header with an Exif
 * APP1 segment, read through a DefaultExtractorInput of unknown length.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MotionPhotoExtractorTest {

    @Test
    public void sniffTakesAJpegWithAnExifApp1Segment() throws Exception {
        byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0x00, 0x08, 'E', 'x', 'i', 'f', 0x00, 0x00};
        ByteArrayDataSource source = new ByteArrayDataSource(jpeg);
        // The data source must be opened before the extractor input can read from it.
        source.open(new DataSpec(Uri.EMPTY));

        assertTrue(new MotionPhotoExtractor().sniff(new DefaultExtractorInput(source, 0, C.LENGTH_UNSET)));
    }
}
