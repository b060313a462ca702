/*
 * Robolectric tests for the low-level media readers: the log-level gate, MSB-first and LSB-first
 * bit readers, the AC-3 extractor, an MPEG audio frame reader, a constant-bitrate seeker, FLAC
 * stream info, Ogg page and Opus identification headers, and the EBML probe. Each test builds its
 * input bytes by hand. It wraps them as an ExtractorInput through input() or in a
 * ParsableByteArray, then checks what the reader parsed. Readers that emit tracks write into a
 * RecordingOutput, which keeps only the last format and each sample's size. The log test changes a
 * static log level and restores it in finally, so the outcome does not depend on test order.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.upstream.ByteArrayDataSource;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.ParsableByteArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Jobs 2-7: log levels, bit readers, audio stream readers, seekers, Ogg/Opus headers, EBML probe. */
@RunWith(RobolectricTestRunner.class)
public class MediaReadersTest {

    /** An extractor output that keeps the formats and sample sizes its one track receives. */
    static final class RecordingOutput implements ExtractorOutput, TrackOutput {
        /**
         * The last format given to the track; a later format call replaces it.
         */
        Format format;
        final List<Integer> sampleSizes = new ArrayList<>();
        final byte[] scratch = new byte[4096];

        /**
         * Every track id maps to this same object, so formats and samples from all tracks land
         * here together.
         */
        @Override public TrackOutput track(int id, int type) { return this; }
        @Override public void endTracks() {}
        @Override public void seekMap(SeekMap seekMap) {}
        @Override public void format(Format format) { this.format = format; }

        /**
         * Reads sample bytes into scratch and discards them, returning the count the source gave
         * back. length must not exceed the 4096-byte scratch buffer, or the read would go out of
         * bounds.
         */
        @Override
        public int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
            return input.read(scratch, 0, length);
        }

        @Override
        public void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
            // Skips the bytes so the reader's position moves past the sample as if it had been
            // written.
            data.skipBytes(length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            // Only the sample size is kept; timestamps, flags, offset and crypto data are ignored.
            sampleSizes.add(size);
        }
    }

    /**
     * The data source must be opened before the input reads from it. Position 0 and length
     * data.length tell the input where the stream starts and how long it is.
     */
    private static ExtractorInput input(byte[] data) throws IOException {
        ByteArrayDataSource source = new ByteArrayDataSource(data);
        source.open(new DataSpec(Uri.EMPTY));
        return new DefaultExtractorInput(source, 0, data.length);
    }

    @Test
    public void loggerPrintsOnlyAtOrAboveItsLevel() {
        // The level is static, so the finally block puts it back for the tests that follow.
        Logger4.setLogLevel(Logger4.LEVEL_WARNING);
        try {
            // Clears the captured logs first so the count below sees only this test's output.
            ShadowLog.clear();
            // This debug line is below the warning level and must not print.
            Logger4.logDebug("media", "quiet");
            // a reader warns about a Vorbis comment it cannot split
            new FlacStreamInfo(16, 16, 0, 0, 44100, 2, 16, 0, new ArrayList<>(Collections.singletonList("no separator")), new ArrayList<>());
            List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
            assertEquals(1, logs.size());
            assertEquals(Log.WARN, logs.get(0).type);
            assertTrue(logs.get(0).msg.contains("no separator"));
        } finally {
            Logger4.setLogLevel(Logger4.LEVEL_DEBUG);
        }
    }

    @Test
    public void bitReadersReadMostAndLeastSignificantBitsFirst() {
        // 0xA5 is 1010 0101. Most-significant-first takes the top four bits, 1010 = 0xA.
        // Least-significant-first takes the low four, 0101 = 0x5.
        assertEquals(0xA, new BitReader(new byte[]{(byte) 0xA5}).readBits(4));
        assertEquals(0x5, new BitReader2(new byte[]{(byte) 0xA5}).readBits(4));
    }

    @Test
    public void ac3ExtractorSniffsAndReadsFourSyncFrames() throws IOException {
        byte[] data = new byte[4 * 128];
        for (int i = 0; i < 4; i++) {
            // sync word, CRC, 48 kHz at 32 kbit/s (128-byte frames), bsid 8, stereo
            data[i * 128] = 0x0B;
            data[i * 128 + 1] = 0x77;
            data[i * 128 + 5] = 0x40;
            data[i * 128 + 6] = 0x40;
        }
        Ac3Extractor extractor = new Ac3Extractor();
        assertTrue(extractor.sniff(input(data)));
        // Nine thousand zero bytes hold no sync word, so sniffing rejects them.
        assertFalse(new Ac3Extractor().sniff(input(new byte[9000])));

        RecordingOutput output = new RecordingOutput();
        extractor.init(output);
        // A fresh input, so reading starts at byte 0 whatever sniff did to the first input's
        // position.
        ExtractorInput in = input(data);
        // The empty body just repeats read until it reports end of input.
        while (extractor.read(in, new PositionHolder()) != Extractor.RESULT_END_OF_INPUT) {
        }
        assertEquals("audio/ac3", output.format.sampleMimeType);
        assertEquals(48000, output.format.sampleRate);
        assertEquals(2, output.format.channelCount);
        // At least three of the four frames must come out as samples, and the first must be a
        // whole 128-byte frame.
        assertTrue(output.sampleSizes.size() >= 3);
        assertEquals(128, (int) output.sampleSizes.get(0));
    }

    @Test
    public void audioFrameReaderGivesTheFormatOfItsFirstHeader() {
        // one MPEG-1 layer III frame: 128 kbit/s, 44.1 kHz, joint stereo, 417 bytes
        byte[] data = new byte[2 + 417];
        data[0] = 0x12; // bytes before the sync are skipped
        data[2] = (byte) 0xFF;
        data[3] = (byte) 0xFB;
        data[4] = (byte) 0x90;
        data[5] = 0x64;
        AdtsReader reader = new AdtsReader("und");
        RecordingOutput output = new RecordingOutput();
        // Binds the reader to output before any data arrives, so the format and samples it finds
        // have somewhere to go.
        reader.createTracks(output, new TsPayloadReader.TrackIdGenerator(0, 1));
        // Marks a payload start at time 0. consume then finds the header at offset 2, and the
        // 417-byte frame fills the rest of data exactly, giving one sample.
        reader.packetStarted(0, 0);
        reader.consume(new ParsableByteArray(data));
        assertEquals("audio/mpeg", output.format.sampleMimeType);
        assertEquals(44100, output.format.sampleRate);
        assertEquals(2, output.format.channelCount);
        assertEquals(Collections.singletonList(417), output.sampleSizes);
    }

    @Test
    public void constantBitrateSeekAndFlacStreamInfo() {
        // At one second the seek position should be the second argument plus one second of data at
        // 128_000 bit/s: 128000 / 8 = 16000 bytes.
        ConstantBitrateSeeker2 seeker = new ConstantBitrateSeeker2(100_500, 500, 128_000, 400);
        assertEquals(500 + 16000, seeker.getSeekPoints(C.MICROS_PER_SECOND).first.position);
        // (100_500 - 500) bytes * 8 = 800_000 bits, and 800_000 / 128_000 bit/s = 6.25 s, that is
        // 6_250_000 us.
        assertEquals(6_250_000, seeker.getDurationUs());

        byte[] streamInfo = new byte[34];
        byte[] head = {0x10, 0x00, 0x10, 0x00, 0, 0, 0, 0, 0, 0,
                0x0A, (byte) 0xC4, 0x42, (byte) 0xF0, 0x00, 0x01, 0x58, (byte) 0x88};
        System.arraycopy(head, 0, streamInfo, 0, head.length);
        // Parses the 34-byte block from offset 0; the bytes past head stay zero.
        FlacStreamInfo info = new FlacStreamInfo(streamInfo, 0);
        assertEquals(44100, info.sampleRate);
        assertEquals(2, info.channels);
        assertEquals(16, info.bitsPerSample);
        assertEquals(2_000_000, info.getDurationUs());
    }

    @Test
    public void oggPageHeaderAndOpusIdHeader() throws IOException {
        byte[] page = new byte[29 + 265];
        byte[] header = {'O', 'g', 'g', 'S', 0, 2, (byte) 0xE8, 0x03, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 2, (byte) 255, 10};
        System.arraycopy(header, 0, page, 0, header.length);
        OggPageHeader pageHeader = new OggPageHeader();
        // An Ogg page header is 27 fixed bytes plus one lacing byte per segment. Two segments give
        // headerSize 29, and the lacing values 255 and 10 add up to payloadSize 265, which is why
        // page is 29 + 265 bytes long.
        assertTrue(pageHeader.populate(input(page), false));
        assertEquals(1000, pageHeader.granulePosition);
        assertEquals(2, pageHeader.segmentCount);
        assertEquals(29, pageHeader.headerSize);
        assertEquals(265, pageHeader.payloadSize);
        // Forty zero bytes lack the OggS capture pattern, so populate returns false.
        assertFalse(new OggPageHeader().populate(input(new byte[40]), true));

        byte[] opusHead = {'O', 'p', 'u', 's', 'H', 'e', 'a', 'd', 1, 6, 0x38, 0x01, (byte) 0x80, (byte) 0xBB, 0, 0, 0, 0, 0};
        // The channel count is the byte right after the eight-byte magic and the version byte.
        assertEquals(6, OpusHeaders.getChannelCount(opusHead));
    }

    @Test
    public void ebmlHeaderProbes() throws IOException {
        byte[] webm = {0x1A, 0x45, (byte) 0xDF, (byte) 0xA3, (byte) 0x84, 0x42, (byte) 0x82, (byte) 0x81, 'w', 0, 0};
        assertTrue(new EbmlReader().probe(input(webm)));
        // Both inputs begin with the same four-byte EBML ID and differ only in the size byte after
        // it. Here that size claims more content than the 11-byte input holds, so the probe fails.
        byte[] truncated = {0x1A, 0x45, (byte) 0xDF, (byte) 0xA3, (byte) 0x88, 0x42, (byte) 0x82, (byte) 0x81, 'w', 0, 0};
        assertFalse(new EbmlReader().probe(input(truncated)));
    }
}
