package unnamed;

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
    private int bytesRead;
    private long frameDurationUs;
    private int frameSize;
    private boolean hasOutputFormat;
    private final AdtsHeader.AdtsHeaderBuilder adtsHeader;
    private TrackOutput output;
    @Nullable
    private final String language;
    private long timeUs;
    private String trackId;
    private final ParsableBuffer headerBuffer;
    private boolean lastByteWasSync;
    private int state;

    public AdtsReader() {
        this(null);
    }

    public AdtsReader(@Nullable String language) {
        this.headerBuffer = new ParsableBuffer(HEADER_SIZE);
        this.headerBuffer.getData()[STATE_FINDING_SYNC] = -1;
        this.adtsHeader = new AdtsHeader.AdtsHeaderBuilder();
        this.timeUs = -9223372036854775807L;
        this.language = language;
    }

    @RequiresNonNull("output")
    private void parseHeader(ParsableBuffer source) {
        int min;

        min = Math.min(source.bytesLeft(), HEADER_SIZE - this.bytesRead);
        source.readBytes(this.headerBuffer.getData(), this.bytesRead, min);
        this.bytesRead += min;
        if (this.bytesRead < HEADER_SIZE) {
            return;
        }
        this.headerBuffer.setPosition(STATE_FINDING_SYNC);
        if (!this.adtsHeader.parse(this.headerBuffer.readInt())) {
            this.bytesRead = STATE_FINDING_SYNC;
            this.state = STATE_READING_HEADER;
            return;
        }
        this.frameSize = this.adtsHeader.frameLength;
        if (!this.hasOutputFormat) {
            AdtsHeader.AdtsHeaderBuilder header = this.adtsHeader;
            this.frameDurationUs = (header.samplesPerFrame * 1000000L) / header.sampleRate;
            Format.Builder builder = new Format.Builder();
            builder = builder.lI1iI1II1i(this.trackId).ilIliil(this.adtsHeader.channelCount);
            builder = builder.iIII1il(4096);
            builder = builder.iiIiIi(this.adtsHeader.profile).i1l1iilli1(this.adtsHeader.sampleRate);
            builder = builder.II1III1l(this.language);
            Format format = builder.build();
            this.output.format(format);
            this.hasOutputFormat = true;
        }
        this.headerBuffer.setPosition(STATE_FINDING_SYNC);
        this.output.sampleData(this.headerBuffer, HEADER_SIZE);
        this.state = STATE_READING_SAMPLE;
    }

    @RequiresNonNull({"output"})
    private void readSample(ParsableBuffer source) {
        int min = Math.min(source.bytesLeft(), this.frameSize - this.bytesRead);
        this.output.sampleData(source, min);
        this.bytesRead += min;
        if (this.bytesRead < this.frameSize) {
            return;
        }
        long sampleTimeUs = this.timeUs;
        if (sampleTimeUs != -9223372036854775807L) {
            this.output.sampleMetadata(sampleTimeUs, STATE_READING_HEADER, this.frameSize, STATE_FINDING_SYNC, null);
            this.timeUs += this.frameDurationUs;
        }
        this.bytesRead = STATE_FINDING_SYNC;
        this.state = STATE_FINDING_SYNC;
    }

    // Looks for a 0xFF byte followed by a byte whose top three bits are set.
    private void findSync(ParsableBuffer source) {
        int found;
        byte[] data = source.getData();
        int position = source.position();
        int limit = source.limit();
        while (position < limit) {
            boolean isSyncByte = (data[position] & 255) == 255;
            if (this.lastByteWasSync && (data[position] & 224) == 224) {
                found = STATE_READING_HEADER;
            } else {
                found = STATE_FINDING_SYNC;
            }
            this.lastByteWasSync = isSyncByte;
            if (found != 0) {
                source.setPosition(position + STATE_READING_HEADER);
                this.lastByteWasSync = false;
                this.headerBuffer.getData()[STATE_READING_HEADER] = data[position];
                this.bytesRead = STATE_READING_SAMPLE;
                this.state = STATE_READING_HEADER;
                return;
            }
            position += STATE_READING_HEADER;
        }
        source.setPosition(limit);
    }

    @Override // unnamed.ElementaryStreamReader
    public void packetFinished() {
    }

    @Override // unnamed.ElementaryStreamReader
    public void consume(ParsableBuffer data) {
        Preconditions.checkNotNull(this.output);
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
        idGenerator.iIll();
        this.trackId = idGenerator.IillI1i();
        this.output = extractorOutput.track(idGenerator.l1ilIll1(), STATE_READING_HEADER);
    }

    @Override // unnamed.ElementaryStreamReader
    public void seek(long pesTimeUs, int flags) {
        if (pesTimeUs != -9223372036854775807L) {
            this.timeUs = pesTimeUs;
        }
    }

    @Override // unnamed.ElementaryStreamReader
    public void reset() {
        this.state = STATE_FINDING_SYNC;
        this.bytesRead = STATE_FINDING_SYNC;
        this.lastByteWasSync = false;
        this.timeUs = -9223372036854775807L;
    }
}
