/*
 * Splits a DTS elementary stream into frames and writes each frame to one audio track. consume
 * runs a three-state machine: it scans byte by byte for a sync word, fills an 18-byte header whose
 * first four bytes are the sync word, then copies the rest of the frame straight through until the
 * frame size from the header is reached. The track format is parsed from the first header only.
 * Every header sets the frame size and duration, and the timestamp from packetStarted is advanced
 * by that duration per frame. createTracks must run before consume, and seek resets the scan and
 * drops any known timestamp.
 */
package unnamed;

import com.google.android.exoplayer2.audio.DtsUtil;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/** Reads sync-word delimited audio frames and writes each frame to the track as one sample. */
public final class AudioFrameReader implements ElementaryStreamReader {

    private static final int STATE_FIND_SYNC = 0;
    private static final int STATE_READ_HEADER = 1;
    private static final int STATE_READ_PAYLOAD = 2;

    private static final int HEADER_SIZE = 18;

    /**
     * Holds one frame header. Bytes 0 to 3 are filled by findSyncWord and bytes 4 to 17 by
     * readToBuffer.
     */
    private final ParsableByteArray headerBuffer;

    @Nullable
    private final String language;

    private String trackId;
    private TrackOutput trackOutput;

    private int state;
    /**
     * Bytes of the current frame read so far, counted from the start of the sync word. It is
     * shared by the header and payload states and is not reset between them.
     */
    private int bytesRead;

    // Used to find the header.
    private int syncWindow;

    // Used when reading the samples.
    private long ptsUs;
    private Format format;
    private long frameDurationUs;
    private int payloadSize;

    /**
     * @param language Track language, or null.
     */
    public AudioFrameReader(@Nullable String language) {
        headerBuffer = new ParsableByteArray(new byte[HEADER_SIZE]);
        state = STATE_FIND_SYNC;
        ptsUs = C.TIME_UNSET;
        this.language = language;
    }

    @Override
    public void seek() {
        // Any partly read frame is abandoned. The next frame is only accepted after a fresh sync
        // word, and only gets a timestamp after a later packetStarted supplies one.
        state = STATE_FIND_SYNC;
        bytesRead = 0;
        syncWindow = 0;
        ptsUs = C.TIME_UNSET;
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        // A new id must be generated before the format and track ids are read from the generator.
        idGenerator.generateNewId();
        trackId = idGenerator.getFormatId();
        trackOutput = extractorOutput.track(idGenerator.getTrackId(), C.TRACK_TYPE_AUDIO);
    }

    @Override
    public void packetStarted(long pesTimeUs, int flags) {
        // Packets without a timestamp keep the extrapolated ptsUs, which consume advances by one
        // frame duration per frame.
        if (pesTimeUs != C.TIME_UNSET) {
            ptsUs = pesTimeUs;
        }
    }

    @Override
    public void consume(ParsableByteArray data) {
        // Fails if createTracks has not run yet.
        Assertions.checkNotNull(trackOutput);
        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_FIND_SYNC:
                    if (findSyncWord(data)) {
                        state = STATE_READ_HEADER;
                    }
                    break;
                case STATE_READ_HEADER:
                    if (readToBuffer(data, headerBuffer.getData(), HEADER_SIZE)) {
                        parseHeader();
                        // Rewinding lets sampleData read all 18 header bytes from offset 0, so the
                        // header becomes the first part of the sample.
                        headerBuffer.setPosition(0);
                        trackOutput.sampleData(headerBuffer, HEADER_SIZE);
                        state = STATE_READ_PAYLOAD;
                    }
                    break;
                case STATE_READ_PAYLOAD:
                    // bytesRead already counts the 18 header bytes, so payloadSize is the whole
                    // frame. For a 2012-byte frame, 1994 more bytes are copied, possibly over
                    // several consume calls.
                    int bytesToRead = Math.min(data.bytesLeft(), payloadSize - bytesRead);
                    trackOutput.sampleData(data, bytesToRead);
                    bytesRead += bytesToRead;
                    if (bytesRead == payloadSize) {
                        // Until a timestamp is known, frame bytes are still written but no sample
                        // metadata is committed for them.
                        if (ptsUs != C.TIME_UNSET) {
                            trackOutput.sampleMetadata(
                                    ptsUs, C.BUFFER_FLAG_KEY_FRAME, payloadSize, 0, null);
                            ptsUs += frameDurationUs;
                        }
                        state = STATE_FIND_SYNC;
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public void packetFinished() {
    }

    /**
     * Reads bytes from {@code pesBuffer} until the last four bytes read form a sync word.
     *
     * <p>When a sync word is found, its four bytes are copied to the start of the header buffer
     * and {@code true} is returned. The search state carries over between calls.
     *
     * @param pesBuffer The buffer from which to read data.
     * @return Whether a sync word was found.
     */
    private boolean findSyncWord(ParsableByteArray pesBuffer) {
        // Shifting an int left by 8 drops the oldest byte, so syncWindow always holds the last
        // four bytes read.
        while (pesBuffer.bytesLeft() > 0) {
            syncWindow <<= 8;
            syncWindow |= pesBuffer.readUnsignedByte();
            if (DtsUtil.isSyncWord(syncWindow)) {
                byte[] data = headerBuffer.getData();
                data[0] = (byte) ((syncWindow >> 24) & 0xFF);
                data[1] = (byte) ((syncWindow >> 16) & 0xFF);
                data[2] = (byte) ((syncWindow >> 8) & 0xFF);
                data[3] = (byte) (syncWindow & 0xFF);
                // The four sync bytes count as read, so the header state fetches only 14 more.
                bytesRead = 4;
                // Clearing the window stops the old sync bytes from matching again in the next
                // search.
                syncWindow = 0;
                return true;
            }
        }
        return false;
    }

    @RequiresNonNull("output")
    private void parseHeader() {
        byte[] data = headerBuffer.getData();
        if (format == null) {
            // Parsed once, with no DRM init data. Later frames keep the first frame's format and
            // sample rate.
            format = DtsUtil.parseDtsFormat(data, trackId, language, null);
            trackOutput.format(format);
        }
        // This is the total frame length including the header, which is why payload reading
        // continues from bytesRead.
        payloadSize = DtsUtil.getDtsFrameSize(data);
        // Header value scaled to microseconds over the sample rate, truncated to int.
        frameDurationUs = (int) ((C.MICROS_PER_SECOND * DtsUtil.parseDtsAudioSampleCount(data)) / format.sampleRate);
    }

    /**
     * Copies into target at offset bytesRead and keeps the count across calls, returning true only
     * when targetLength bytes are in. For example, with 10 bytes read and 5 available of 18, it
     * returns false with 15 read.
     */
    private boolean readToBuffer(ParsableByteArray source, byte[] target, int targetLength) {
        int bytesToRead = Math.min(source.bytesLeft(), targetLength - bytesRead);
        source.readBytes(target, bytesRead, bytesToRead);
        bytesRead += bytesToRead;
        return bytesRead == targetLength;
    }
}
