package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

/**
 * Constant bitrate seeker used to provide seek operations for constant bitrate containers.
 */
public class ConstantBitrateSeeker2 implements SeekMap {

    private final long inputLength;
    private final long firstFramePosition;
    private final int frameSize;
    private final int bitrate;
    private final long dataSize;
    private final long durationUs;

    /**
     * Constructs instance for a stream of known {@code inputLength}.
     *
     * @param inputLength        The content length in bytes, or -1 if unknown.
     * @param firstFramePosition The position (byte offset) of the start of the first frame in the
     *                           stream.
     * @param bitrate            The stream's average bitrate.
     * @param frameSize          The size of each frame in the stream, or -1 if unknown.
     */
    public ConstantBitrateSeeker2(long inputLength, long firstFramePosition, int bitrate, int frameSize) {
        this.inputLength = inputLength;
        this.firstFramePosition = firstFramePosition;
        this.frameSize = frameSize == -1 ? 1 : frameSize;
        this.bitrate = bitrate;
        if (inputLength == -1L) {
            // unknown length: no data size, unset duration
            dataSize = -1L;
            durationUs = -9223372036854775807L;
        } else {
            dataSize = inputLength - firstFramePosition;
            durationUs = calculateDurationUs(inputLength, firstFramePosition, bitrate);
        }
    }

    // SeekMap implementation.

    @Override
    public boolean isSeekable() {
        return dataSize != -1L;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekMap.SeekPoints getSeekPoints(long timeUs) {
        if (dataSize == -1L) {
            return new SeekMap.SeekPoints(new SeekPoint(0, firstFramePosition));
        }
        long position = getFrameBytePosition(timeUs);
        long timeUsAtPosition = getTimeUsAtPosition(position);
        SeekPoint seekPoint = new SeekPoint(timeUsAtPosition, position);
        if (timeUsAtPosition < timeUs && position + frameSize < inputLength) {
            long secondSeekPosition = position + frameSize;
            return new SeekMap.SeekPoints(
                    seekPoint, new SeekPoint(getTimeUsAtPosition(secondSeekPosition), secondSeekPosition));
        } else {
            return new SeekMap.SeekPoints(seekPoint);
        }
    }

    // ConstantBitrateSeeker2 implementation.

    /**
     * Converts an input {@code position} (byte offset) to an output time (microseconds), where the
     * output is relative to the start of the media.
     *
     * @param position The position in bytes.
     * @return The corresponding time in microseconds.
     */
    public long getTimeUsAtPosition(long position) {
        return calculateDurationUs(position, firstFramePosition, bitrate);
    }

    // Internal methods.

    /**
     * Returns the byte offset position for a given timestamp.
     *
     * @param timeUs The timestamp in microseconds.
     * @return The byte offset of the corresponding frame.
     */
    private long getFrameBytePosition(long timeUs) {
        long bitrateL = bitrate;
        // bits per second to bytes per microsecond: divide by 8 * 1000000
        long positionAfterTime = timeUs * bitrateL / 8000000L;
        long frameIndex = positionAfterTime / frameSize;
        long seekPosition = frameIndex * frameSize;
        seekPosition = Util.constrainValue(seekPosition, 0, dataSize - frameSize);
        return firstFramePosition + seekPosition;
    }

    /**
     * Computes the duration of the stream in microseconds.
     *
     * @param inputLength        Input length.
     * @param firstFramePosition First frame position.
     * @param bitrate            Average bitrate.
     * @return The duration in microseconds, clamped to be greater or equal to zero.
     */
    private static long calculateDurationUs(long inputLength, long firstFramePosition, int bitrate) {
        long dataSize = Math.max(0, inputLength - firstFramePosition);
        return (dataSize * 8L * 1000000L) / bitrate;
    }

}
