/*
 * Builds a constant-bitrate seek map from one MPEG audio frame header, using its bitrate and frame
 * size, and maps byte positions to time through the parent's calculation.
 */
package unnamed;

import com.google.android.exoplayer2.audio.MpegAudioUtil;

public final class ConstantBitrateSeeker extends ConstantBitrateSeeker2 implements SeekMap2 {
    public ConstantBitrateSeeker(long inputLength, long firstFramePosition, MpegAudioUtil.Header mpegAudioHeader) {
        super(inputLength,
                /* firstFramePosition= */ firstFramePosition,
                mpegAudioHeader.bitrate,
                mpegAudioHeader.frameSize);
    }

    @Override
    public long getTimeUs(long position) {
        return getTimeUsAtPosition(position);
    }

    @Override
    public long getDataEndPosition() {
        return -1L;
    }

}
