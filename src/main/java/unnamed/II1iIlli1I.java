package unnamed;

public final class II1iIlli1I extends ConstantBitrateSeeker2 implements SeekMap2 {
    public II1iIlli1I(long inputLength, long firstFramePosition, AdtsHeader.AdtsHeaderBuilder mpegAudioHeader) {
        super(inputLength,
                /* firstFramePosition= */ firstFramePosition,
                mpegAudioHeader.frameSize,
                mpegAudioHeader.bitrate);
    }

    @Override
    public long getTimeUs(long position) {
        return getTimeUsAtPosition(position);
    }

    @Override
    public long getDurationUs2() {
        return -1L;
    }

}
