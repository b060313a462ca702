/*
 * Splits an MPEG audio elementary stream into whole frames for an ExoPlayer TrackOutput, driven by
 * consume through three states: findSync scans for the two-byte frame sync, parseHeader gathers
 * and validates a four-byte header with MpegAudioUtil.Header, and readSample copies the rest of
 * the frame. createTracks must run first so that output is set, and the first valid header also
 * sends the track Format once. Timestamps come from packetStarted and advance by one frame
 * duration per frame, while seek drops all partial-frame state.
 */
package unnamed;

import com.google.android.exoplayer2.audio.MpegAudioUtil;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

public final class AdtsReader implements ElementaryStreamReader {
    private static final int HEADER_SIZE = 4;
    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_SAMPLE = 2;
    /**
     * Bytes of the current header or frame handled so far; for a frame it includes the four header
     * bytes.
     */
    private int bytesRead;
    private long frameDurationUs;
    private int frameSize;
    private boolean hasOutputFormat;
    private final MpegAudioUtil.Header adtsHeader;
    private TrackOutput output;
    @Nullable
    private final String language;
    private long timeUs;
    private String trackId;
    private final ParsableByteArray headerBuffer;
    private boolean lastByteWasSync;
    private int state;

    public AdtsReader() {
        this(null);
    }

    public AdtsReader(@Nullable String language) {
        this.headerBuffer = new ParsableByteArray(HEADER_SIZE);
        // findSync copies only the second sync byte into this buffer, so the first header byte is
        // preset to 0xFF, which is -1 as a signed byte.
        this.headerBuffer.getData()[STATE_FINDING_SYNC] = -1;
        this.adtsHeader = new MpegAudioUtil.Header();
        // ExoPlayer's C.TIME_UNSET value; it stays unset until packetStarted supplies a real
        // timestamp.
        this.timeUs = -9223372036854775807L;
        this.language = language;
    }

    @RequiresNonNull("output")
    private void parseHeader(ParsableByteArray source) {
        int min;

        // Takes only what is still missing of the four header bytes, so a header split across
        // consume calls is assembled over several calls.
        min = Math.min(source.bytesLeft(), HEADER_SIZE - this.bytesRead);
        source.readBytes(this.headerBuffer.getData(), this.bytesRead, min);
        this.bytesRead += min;
        if (this.bytesRead < HEADER_SIZE) {
            return;
        }
        this.headerBuffer.setPosition(STATE_FINDING_SYNC);
        // An invalid header discards the buffered bytes and restarts header collection at byte
        // zero.
        if (!this.adtsHeader.setForHeaderData(this.headerBuffer.readInt())) {
            this.bytesRead = STATE_FINDING_SYNC;
            this.state = STATE_READING_HEADER;
            return;
        }
        this.frameSize = this.adtsHeader.frameSize;
        if (!this.hasOutputFormat) {
            MpegAudioUtil.Header header = this.adtsHeader;
            // Integer microseconds per frame, e.g. 1152 samples at 44100 Hz gives 1152000000 /
            // 44100 = 26122 µs.
            this.frameDurationUs = (header.samplesPerFrame * 1000000L) / header.sampleRate;
            Format.Builder builder = new Format.Builder();
            builder = builder.setId(this.trackId).setSampleMimeType(this.adtsHeader.mimeType);
            builder = builder.setMaxInputSize(4096);
            builder = builder.setChannelCount(this.adtsHeader.channels).setSampleRate(this.adtsHeader.sampleRate);
            builder = builder.setLanguage(this.language);
            Format format = builder.build();
            this.output.format(format);
            this.hasOutputFormat = true;
        }
        this.headerBuffer.setPosition(STATE_FINDING_SYNC);
        // The header bytes open the sample, and bytesRead stays at 4 because frameSize counts the
        // header; a 417-byte frame leaves 413 bytes for readSample.
        this.output.sampleData(this.headerBuffer, HEADER_SIZE);
        this.state = STATE_READING_SAMPLE;
    }

    @RequiresNonNull({"output"})
    private void readSample(ParsableByteArray source) {
        // A frame may span several chunks; bytesRead keeps the position between calls.
        int min = Math.min(source.bytesLeft(), this.frameSize - this.bytesRead);
        this.output.sampleData(source, min);
        this.bytesRead += min;
        if (this.bytesRead < this.frameSize) {
            return;
        }
        long sampleTimeUs = this.timeUs;
        // Frames that arrive before any timestamp are written as data but get no sample metadata.
        if (sampleTimeUs != -9223372036854775807L) {
            // Flag 1 is ExoPlayer's BUFFER_FLAG_KEY_FRAME; the offset is 0 and there is no
            // encryption data.
            this.output.sampleMetadata(sampleTimeUs, STATE_READING_HEADER, this.frameSize, STATE_FINDING_SYNC, null);
            // The next frame in the same packet is stamped one frame duration later.
            this.timeUs += this.frameDurationUs;
        }
        this.bytesRead = STATE_FINDING_SYNC;
        this.state = STATE_FINDING_SYNC;
    }

    // Looks for a 0xFF byte followed by a byte whose top three bits are set.
    private void findSync(ParsableByteArray source) {
        int found;
        byte[] data = source.getData();
        int position = source.getPosition();
        int limit = source.limit();
        while (position < limit) {
            boolean isSyncByte = (data[position] & 255) == 255;
            // lastByteWasSync survives between consume calls, so a sync pair split across two
            // chunks is still found.
            if (this.lastByteWasSync && (data[position] & 224) == 224) {
                found = STATE_READING_HEADER;
            } else {
                found = STATE_FINDING_SYNC;
            }
            this.lastByteWasSync = isSyncByte;
            if (found != 0) {
                source.setPosition(position + STATE_READING_HEADER);
                this.lastByteWasSync = false;
                // Only the second sync byte is copied, and bytesRead = 2 makes parseHeader fetch
                // the remaining two header bytes.
                this.headerBuffer.getData()[STATE_READING_HEADER] = data[position];
                this.bytesRead = STATE_READING_SAMPLE;
                this.state = STATE_READING_HEADER;
                return;
            }
            position += STATE_READING_HEADER;
        }
        // No sync pair in this chunk: every byte is consumed, and only lastByteWasSync carries
        // over to the next call.
        source.setPosition(limit);
    }

    @Override // unnamed.ElementaryStreamReader
    public void packetFinished() {
    }

    @Override // unnamed.ElementaryStreamReader
    public void consume(ParsableByteArray data) {
        // createTracks must have set the output before any data arrives.
        Assertions.checkNotNull(this.output);
        while (data.bytesLeft() > 0) {
            int currentState = this.state;
            if (currentState != 0) {
                if (currentState == STATE_READING_HEADER) {
                    parseHeader(data);
                } else if (currentState == STATE_READING_SAMPLE) {
                    readSample(data);
                } else {
                    throw new IllegalStateException();
                }
            } else {
                findSync(data);
            }
        }
    }

    @Override // unnamed.ElementaryStreamReader
    public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
        // generateNewId has to run before the getters, which read the id it creates.
        idGenerator.generateNewId();
        this.trackId = idGenerator.getFormatId();
        // Track type 1 is ExoPlayer's C.TRACK_TYPE_AUDIO.
        this.output = extractorOutput.track(idGenerator.getTrackId(), STATE_READING_HEADER);
    }

    @Override // unnamed.ElementaryStreamReader
    public void packetStarted(long pesTimeUs, int flags) {
        // An unset PES timestamp keeps the running time, so frames continue from the last known
        // timestamp; flags are ignored.
        if (pesTimeUs != -9223372036854775807L) {
            this.timeUs = pesTimeUs;
        }
    }

    @Override // unnamed.ElementaryStreamReader
    public void seek() {
        // Drops any partial header or frame and the timestamp. hasOutputFormat is kept, so the
        // format is not sent again.
        this.state = STATE_FINDING_SYNC;
        this.bytesRead = STATE_FINDING_SYNC;
        this.lastByteWasSync = false;
        this.timeUs = -9223372036854775807L;
    }
}
