/*
 * Detects and extracts raw AC-3 audio streams for ExoPlayer. sniff first skips any leading ID3
 * tags. It then accepts the input only if it finds four AC-3 sync words in a row, each at the
 * offset given by the previous frame's size. After init sets up a single track with no seek
 * support, read feeds fixed-size chunks of the input to an Ac3Reader. The started flag makes the
 * reader get exactly one packet-start signal after construction and after each seek.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.extractor.ts.Ac3Reader;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.SeekMap;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.Ac3Util;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import java.io.IOException;

/**
 * Extracts data from AC-3 bitstreams.
 */
public final class Ac3Extractor implements Extractor {

    /**
     * Factory for {@link Ac3Extractor} instances.
     */
    public static final ExtractorsFactory FACTORY = Ac3Extractor::createExtractors;

    /**
     * Two-byte value every AC-3 syncframe begins with; sniff compares it against readUnsignedShort
     * of the peeked header.
     */
    private static final int AC3_SYNC_WORD = 0x0B77;
    /**
     * The maximum number of bytes to search when sniffing, excluding the header, before giving up.
     */
    private static final int MAX_SCAN_BYTES = 8 * 1024;
    /**
     * Most bytes taken from the input per read call; it is also the capacity of buffer.
     */
    private static final int TRANSFER_BUFFER_SIZE = 2786;

    /**
     * Parses frames and writes samples to the track it creates in init; this extractor only chunks
     * bytes into it.
     */
    private final Ac3Reader reader;
    private final ParsableByteArray buffer;

    /**
     * False until the first read after construction or seek, so packetStarted is issued once
     * before any consume.
     */
    private boolean started;

    /**
     * Creates a new extractor for AC-3 bitstreams.
     */
    public Ac3Extractor() {
        reader = new Ac3Reader();
        buffer = new ParsableByteArray(TRANSFER_BUFFER_SIZE);
    }

    public static Extractor[] createExtractors() {
        return new Extractor[]{new Ac3Extractor()};
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException {
        // Ten bytes is the size of an ID3v2 header; the same scratch array is reused for the
        // six-byte AC-3 header peeks below.
        ParsableByteArray scratch = new ParsableByteArray(10);
        int startPosition = 0;
        while (true) {
            input.peekFully(scratch.getData(), 0, 10);
            scratch.setPosition(0);
            if (scratch.readUnsignedInt24() != 4801587 /* ID3 starts with "ID3" */) {
                break;
            }
            // Skips the version and flags bytes so the next four bytes are the synchsafe tag size.
            scratch.skipBytes(3);
            int length = scratch.readSynchSafeInt();
            // The tag size excludes the header, so the header is added back; for example a tag
            // size of 1000 moves startPosition by 1010.
            startPosition += (10 + length);
            input.advancePeekPosition(length);
        }

        // Rewinds to the start and peeks past all skipped tags in one step, so headerPosition is
        // an absolute offset.
        input.resetPeekPosition();
        input.advancePeekPosition(startPosition);

        int headerPosition = startPosition;
        int validFramesCount = 0;

        while (true) {
            // Try to find four valid consecutive AC-3 sync words
            input.peekFully(scratch.getData(), 0, 6);
            scratch.setPosition(0);
            // A miss resets the run of consecutive frames and retries one byte further on. The
            // search stops once MAX_SCAN_BYTES candidate offsets past the tags have failed.
            if (scratch.readUnsignedShort() != AC3_SYNC_WORD) {
                validFramesCount = 0;
                input.resetPeekPosition();
                ++headerPosition;
                if ((headerPosition - startPosition) >= MAX_SCAN_BYTES) {
                    return false;
                }
                input.advancePeekPosition(headerPosition);
            } else {
                ++validFramesCount;
                // The fourth sync word counts as soon as it is seen; its frame size is never
                // parsed.
                if (validFramesCount >= 4) {
                    return true;
                }
                // Derives the frame length in bytes from the six peeked header bytes; -1 means the
                // header is not a valid AC-3 header, and that rejects the stream outright.
                int readAmount = Ac3Util.parseAc3SyncframeSize(scratch.getData());
                if (readAmount == -1) {
                    return false;
                }
                // Six header bytes are already peeked, so advancing by size minus six lands on the
                // next frame's first byte; for example a 1536-byte frame advances 1530.
                input.advancePeekPosition(readAmount - 6);
            }
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        // Track ids 0 and 1 step, giving the reader's single track id 0.
        reader.createTracks(output, new TsPayloadReader.TrackIdGenerator(0, 1));
        output.endTracks();
        // Reports an unknown duration and no seeking, so seek calls can only come from restarting
        // the input.
        output.seekMap(new SeekMap.Unseekable(C.TIME_UNSET));
    }

    @Override
    public void seek(long position, long timeUs) {
        // Forces a fresh packetStarted on the next read so the reader treats the following bytes
        // as a new aligned packet.
        started = false;
        reader.seek();
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        // May return fewer bytes than requested; -1 signals the end of input.
        int bytesRead = input.read(buffer.getData(), 0, TRANSFER_BUFFER_SIZE);
        if (bytesRead == -1) {
            return RESULT_END_OF_INPUT;
        }
        buffer.setPosition(0);
        // The limit keeps the reader from consuming stale bytes left in the buffer from a
        // previous, larger read.
        buffer.setLimit(bytesRead);
        if (!started) {
            // Marks the data as starting at time 0 with data alignment, so the reader may assume a
            // frame boundary here.
            reader.packetStarted(0, TsPayloadReader.FLAG_DATA_ALIGNMENT_INDICATOR);
            started = true;
        }
        reader.consume(buffer);
        return RESULT_CONTINUE;
    }

    @Override
    public void release() {

    }
}
