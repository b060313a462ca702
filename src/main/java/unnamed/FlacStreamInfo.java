/*
 * Holds the fields of a FLAC stream-info block, either read bit by bit from a byte array or passed
 * in directly, together with an optional seek table and metadata. Duration, bitrate, buffer sizes
 * and sample positions are all derived from these fields, and createFormat turns them into an
 * ExoPlayer Format. Instances never change: withPictures, withVorbisComments and withSeekTable
 * each return a new copy. New metadata is appended after the existing entries through
 * combineMetadata, and buildMetadata turns "key=value" strings and picture frames into one
 * Metadata or null.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.flac.PictureFrame;
import com.google.android.exoplayer2.metadata.flac.VorbisComment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FlacStreamInfo {
    public static final int INVALID_VALUE = -1;
    private static final String TAG = "FlacStreamMetadata";
    private static final String SEPARATOR = "=";
    public final int bitsPerSample;
    public final int bitsPerSampleCode;
    public final int channels;
    public final int maxBlockSize;
    public final int maxFrameSize;
    public final int minBlockSize;
    public final int minFrameSize;

    @Nullable
    private final Metadata metadata;
    public final int sampleRate;
    public final int sampleRateCode;

    @Nullable
    public final SeekTable seekTable;
    public final long totalSamples;

    /**
     * offset counts bytes, so it is multiplied by 8 because the reader positions in bits. The
     * reads must stay in this order, 16+16+24+24+20+3+5+36 = 144 bits (18 bytes). Channels and
     * sample size are stored minus one, so a 3-bit value of 1 gives 2 channels. Total samples use
     * readLong because 36 bits overflow an int. This path never fills the seek table or metadata.
     */
    public FlacStreamInfo(byte[] data, int offset) {
        BitReader scratch = new BitReader(data);
        scratch.setPosition(offset * 8);
        this.minBlockSize = scratch.readBits(16);
        this.maxBlockSize = scratch.readBits(16);
        this.minFrameSize = scratch.readBits(24);
        this.maxFrameSize = scratch.readBits(24);
        this.sampleRate = scratch.readBits(20);
        this.sampleRateCode = sampleRateToCode(this.sampleRate);
        this.channels = scratch.readBits(3) + 1;
        this.bitsPerSample = scratch.readBits(5) + 1;
        this.bitsPerSampleCode = bitsPerSampleToCode(this.bitsPerSample);
        this.totalSamples = scratch.readLong(36);
        this.seekTable = null;
        this.metadata = null;
    }

    /**
     * Both lists must be non-null because buildMetadata calls isEmpty on them. The seek table
     * starts null.
     */
    public FlacStreamInfo(int minBlockSizeSamples, int maxBlockSizeSamples, int minFrameSize, int maxFrameSize, int sampleRate, int channels, int bitsPerSample, long totalSamples, ArrayList<String> vorbisComments, ArrayList<PictureFrame> pictureFrames) {
        this(minBlockSizeSamples, maxBlockSizeSamples, minFrameSize, maxFrameSize, sampleRate, channels, bitsPerSample, totalSamples, null, buildMetadata(vorbisComments, pictureFrames));
    }

    @Nullable
    private static Metadata buildMetadata(List<String> vorbisComments, List<PictureFrame> pictureFrames) {
        if (vorbisComments.isEmpty() && pictureFrames.isEmpty()) {
            return null;
        }
        ArrayList entries = new ArrayList<>();
        for (int i = 0; i < vorbisComments.size(); i++) {
            String vorbisComment = vorbisComments.get(i);
            String[] keyAndValue = Util.split(vorbisComment, SEPARATOR);
            if (keyAndValue.length != 2) {
                String valueOf = String.valueOf(vorbisComment);
                Logger4.logWarning(TAG, valueOf.length() != 0 ? "Failed to parse Vorbis comment: ".concat(valueOf) : new String("Failed to parse Vorbis comment: "));
            } else {
                entries.add(new VorbisComment(keyAndValue[0], keyAndValue[1]));
            }
        }
        entries.addAll(pictureFrames);
        if (entries.isEmpty()) {
            return null;
        }
        return new Metadata(entries);
    }

    private FlacStreamInfo(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize, int sampleRate, int channels, int bitsPerSample, long totalSamples, @Nullable SeekTable seekTable, @Nullable Metadata metadata) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.sampleRateCode = sampleRateToCode(sampleRate);
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
        this.bitsPerSampleCode = bitsPerSampleToCode(bitsPerSample);
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
        this.metadata = metadata;
    }

    /**
     * This instance's entries come first and otherMetadata's are appended. With no own metadata,
     * otherMetadata is returned as is, which may be null.
     */
    @Nullable
    public Metadata combineMetadata(@Nullable Metadata otherMetadata) {
        Metadata metadata = this.metadata;
        return metadata != null ? metadata.copyWithAppendedEntriesFrom(otherMetadata) : otherMetadata;
    }

    public long getDurationUs() {
        // With zero total samples a fixed negative sentinel is returned. Otherwise, for example,
        // 441000 samples at 44100 Hz gives 441000 * 1000000 / 44100 = 10000000 µs.
        return this.totalSamples == 0 ? -9223372036854775807L : (this.totalSamples * 1000000) / this.sampleRate;
    }

    public int getBitrate() {
        // Gives bits per second, for example 16 * 44100 * 2 = 1411200.
        return this.bitsPerSample * this.sampleRate * this.channels;
    }

    /**
     * A known maxFrameSize gives the mean of min and max plus 1, for example (14000 + 2000) / 2 +
     * 1 = 8001; the long cast keeps the sum from overflowing an int. Otherwise the PCM size of one
     * block plus 64 is used. The block is the fixed size when min equals max and is positive, else
     * 4096, so 2 channels of 4096 16-bit samples give 16384 + 64 = 16448.
     */
    public long getMaxSizeBytes() {
        long extraBytes;
        long pcmFrameSize;
        if (this.maxFrameSize > 0) {
            extraBytes = 1;
            pcmFrameSize = ((long) this.maxFrameSize + this.minFrameSize) / 2;
        } else {
            long blockSize = (this.minBlockSize == this.maxBlockSize && this.minBlockSize > 0) ? this.minBlockSize : 4096L;
            extraBytes = 64;
            pcmFrameSize = ((this.channels * blockSize) * this.bitsPerSample) / 8;
        }
        return pcmFrameSize + extraBytes;
    }

    public int getMaxBlockBytes() {
        // bitsPerSample / 8 is integer division, so 24 bits count as 3 bytes and 12 bits as 1. For
        // example 4096 * 2 * 2 = 16384.
        return this.maxBlockSize * this.channels * (this.bitsPerSample / 8);
    }

    public Format createFormat(byte[] streamMarkerAndInfoBlock, @Nullable Metadata id3Metadata) {
        // Writes into the caller's array, which itself, not a copy, becomes the format's
        // initialization data. The byte at index 4 is set to 0x80.
        streamMarkerAndInfoBlock[4] = Byte.MIN_VALUE;
        // maxBitrate holds maxFrameSize, or -1 when it is not positive, and feeds setMaxInputSize.
        int maxBitrate = this.maxFrameSize <= 0 ? -1 : this.maxFrameSize;
        Metadata metadata = combineMetadata(id3Metadata);
        return new Format.Builder().setSampleMimeType("audio/flac").setMaxInputSize(maxBitrate).setChannelCount(this.channels).setSampleRate(this.sampleRate).setInitializationData(Collections.singletonList(streamMarkerAndInfoBlock)).setMetadata(metadata).build();
    }

    /**
     * Pictures are appended after the existing metadata and the seek table is kept. An empty list
     * builds null metadata.
     */
    public FlacStreamInfo withPictures(List<PictureFrame> pictureFrames) {
        Metadata pictureMetadata = buildMetadata(Collections.emptyList(), pictureFrames);
        Metadata updatedMetadata = combineMetadata(pictureMetadata);
        return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channels, this.bitsPerSample, this.totalSamples, this.seekTable, updatedMetadata);
    }

    /**
     * Parses the comments through buildMetadata and appends them after the existing metadata.
     * Unparseable entries are only logged.
     */
    public FlacStreamInfo withVorbisComments(List<String> vorbisComments) {
        Metadata vorbisMetadata = buildMetadata(vorbisComments, Collections.emptyList());
        Metadata updatedMetadata = combineMetadata(vorbisMetadata);
        return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channels, this.bitsPerSample, this.totalSamples, this.seekTable, updatedMetadata);
    }

    /**
     * Converts microseconds to a sample index and clamps it to [0, totalSamples - 1]. For example
     * 2000000 µs at 44100 Hz gives 88200, and negative times give 0.
     */
    public long getSampleForTimeUs(long timeUs) {
        return Util.constrainValue((this.sampleRate * timeUs) / 1000000L, 0L, this.totalSamples - 1);
    }

    /**
     * Replaces only the seek table, which may be null, and keeps the metadata.
     */
    public FlacStreamInfo withSeekTable(@Nullable SeekTable seekTable) {
        return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channels, this.bitsPerSample, this.totalSamples, seekTable, this.metadata);
    }

    /**
     * Only these five sample sizes get a code; any other size, such as 32, gives -1.
     */
    private static int bitsPerSampleToCode(int bitsPerSample) {
        switch (bitsPerSample) {
            case 8:
                return 1;
            case 12:
                return 2;
            case 16:
                return 4;
            case 20:
                return 5;
            case 24:
                return 6;
            default:
                return -1;
        }
    }

    /**
     * Only the listed rates get a code; any other rate, such as 11025, gives -1.
     */
    private static int sampleRateToCode(int sampleRate) {
        switch (sampleRate) {
            case 8000:
                return 4;
            case 16000:
                return 5;
            case 22050:
                return 6;
            case 24000:
                return 7;
            case 32000:
                return 8;
            case 44100:
                return 9;
            case 48000:
                return 10;
            case 88200:
                return 1;
            case 96000:
                return 11;
            case 176400:
                return 2;
            case 192000:
                return 3;
            default:
                return -1;
        }
    }

    /**
     * The two arrays are stored as given and paired by index: sampleNumbers[i] goes with
     * offsets[i].
     */
    public static class SeekTable {
        public final long[] offsets;
        public final long[] sampleNumbers;

        public SeekTable(long[] sampleNumbers, long[] offsets) {
            this.sampleNumbers = sampleNumbers;
            this.offsets = offsets;
        }
    }
}
