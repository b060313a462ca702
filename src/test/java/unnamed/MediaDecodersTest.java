/*
 * Tests three media decoders. A DVB application information table section is assembled byte by
 * byte and must yield its URL and control code. A WebVTT cue and an SSA format line are parsed,
 * and a PCM processor must widen 8-bit input to 16-bit. buffer copies raw bytes into a
 * MetadataInputBuffer for the metadata decoder.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.AudioProcessor;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.MetadataInputBuffer;
import com.google.android.exoplayer2.metadata.dvbsi.AppInfoTable;
import com.google.android.exoplayer2.text.Subtitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/** Jobs 8-10: stream metadata, subtitles, PCM audio. */
@RunWith(RobolectricTestRunner.class)
public class MediaDecodersTest {

    private static MetadataInputBuffer buffer(byte[] data) {
        MetadataInputBuffer buffer = new MetadataInputBuffer();
        buffer.ensureSpaceForWrite(data.length);
        buffer.data.put(data);
        // flip sets the limit to the bytes written and the position to 0; without it the decoder
        // would find nothing to read.
        buffer.data.flip();
        return buffer;
    }

    @Test
    public void appInfoTableSectionGivesUrlAndControlCode() {
        byte[] base = "http://a/".getBytes(StandardCharsets.US_ASCII);
        byte[] ext = "b.html".getBytes(StandardCharsets.US_ASCII);
        // Protocol id (2), label (1), URL base length (1), the base itself and an extension count
        // (1); with the 9-byte base this is 14.
        int transportLength = 2 + 1 + 1 + base.length + 1;
        // Two descriptor headers of tag plus length (2 each) around the 14-byte transport body and
        // the 6-byte extension: 24.
        int descriptorsLength = 2 + transportLength + 2 + ext.length;
        // Six identifier bytes, the control code byte and the 2-byte descriptor loop length, plus
        // 24: 33.
        int appLength = 6 + 1 + 2 + descriptorsLength;
        // Five bytes after the length field, two 2-byte loop lengths, the 33-byte application and
        // 4 trailing bytes: 46. The buffer adds 3 for the table id and the length field, which the
        // section length does not count.
        int sectionLength = 5 + 2 + 2 + appLength + 4;
        ByteBuffer section = ByteBuffer.allocate(3 + sectionLength);
        // 0xB000 fills the upper bits of the 16-bit field and the section length goes in the lower
        // twelve.
        section.put((byte) AppInfoTableDecoder.AIT_TABLE_ID).putShort((short) (0xB000 | sectionLength));
        // Five zero bytes, then a common descriptor loop of length 0, then the application loop
        // length.
        section.put(new byte[5]).putShort((short) 0xF000).putShort((short) (0xF000 | appLength));
        section.put(new byte[6]).put((byte) 1).putShort((short) (0xF000 | descriptorsLength));
        section.put((byte) 0x02).put((byte) transportLength).putShort((short) 3).put((byte) 0)
                .put((byte) base.length).put(base).put((byte) 0);
        section.put((byte) 0x15).put((byte) ext.length).put(ext);
        // Four trailing zero bytes fill the CRC position counted in sectionLength, and the test
        // still expects a decoded table.
        section.put(new byte[4]);

        Metadata metadata = new AppInfoTableDecoder().extract(buffer(section.array()));
        assertEquals(1, metadata.length());
        AppInfoTable table = (AppInfoTable) metadata.get(0);
        assertEquals(1, table.controlCode);
        // The URL is the base from the transport descriptor joined with the extension text.
        assertEquals("http://a/b.html", table.url);
        // A three-byte section with a different table id yields null instead of empty metadata.
        assertNull(new AppInfoTableDecoder().extract(buffer(new byte[]{0x42, 0, 0})));
    }

    @Test
    public void webvttCueAndSsaFormatLine() throws Exception {
        byte[] vtt = "WEBVTT\n\n00:00.000 --> 00:01.000\nHi".getBytes(StandardCharsets.UTF_8);
        Subtitle subtitle = new WebvttDecoder().decodeSubtitle(vtt, vtt.length, false);
        // One cue gives two event times: its start at 0 and its end at 1,000,000 microseconds.
        assertEquals(2, subtitle.getEventTimeCount());
        assertEquals(0, subtitle.getEventTime(0));
        assertEquals(1_000_000, subtitle.getEventTime(1));
        assertEquals("Hi", subtitle.getCues(500_000).get(0).text.toString());
        // At exactly its end time the cue is no longer returned, so the end is exclusive.
        assertEquals(0, subtitle.getCues(1_000_000).size());

        // Indices count the comma-separated names after "Format:". A missing Style gives -1, and a
        // line without End yields null.
        SubtitleFormatIndices indices = SubtitleFormatIndices.parse("Format: Start, End, Text");
        assertEquals(0, indices.startIndex);
        assertEquals(1, indices.endIndex);
        assertEquals(2, indices.textIndex);
        assertEquals(-1, indices.styleIndex);
        assertNull(SubtitleFormatIndices.parse("Format: Start, Text"));
    }

    @Test
    public void pcmProcessorWidensEightBitSamples() throws Exception {
        PcmAudioProcessor processor = new PcmAudioProcessor();
        AudioProcessor.AudioFormat out = processor.configure(new AudioProcessor.AudioFormat(8000, 1, C.ENCODING_PCM_8BIT));
        assertEquals(C.ENCODING_PCM_16BIT, out.encoding);
        // flush after configure makes the new format take effect before input is queued.
        processor.flush();
        // 8-bit PCM is unsigned with 128 as silence. Each byte becomes (b & 0xFF) - 128 shifted
        // left 8, written little-endian: 0x80 gives 00 00, 0xFF gives 00 7F, 0x00 gives 00 80.
        processor.queueInput(ByteBuffer.wrap(new byte[]{(byte) 0x80, (byte) 0xFF, 0x00}));
        ByteBuffer output = processor.getOutput();
        byte[] bytes = new byte[output.remaining()];
        output.get(bytes);
        assertArrayEquals(new byte[]{0, 0, 0, 0x7F, 0, (byte) 0x80}, bytes);
    }
}
