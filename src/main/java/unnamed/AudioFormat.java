/*
 * Immutable holder of an audio stream's format parameters, each assigned once by the constructor
 * and exposed as a public final field.
 */
package unnamed;

public final class AudioFormat {
    public final int averageBytesPerSecond;
    public final int bitsPerSample;
    public final int blockSize;
    public final int formatType;
    public final int frameRateHz;
    /**
     * The constructor stores the caller's array reference without copying it, so later writes to
     * that array show through here.
     */
    public final byte[] extraData;
    public final int numChannels;

    /**
     * Parameters arrive in a different order from the field declarations, so callers must follow
     * this signature.
     */
    public AudioFormat(int formatType, int numChannels, int frameRateHz, int averageBytesPerSecond, int blockSize, int bitsPerSample, byte[] extraData) {
        this.formatType = formatType;
        this.numChannels = numChannels;
        this.frameRateHz = frameRateHz;
        this.averageBytesPerSecond = averageBytesPerSecond;
        this.blockSize = blockSize;
        this.bitsPerSample = bitsPerSample;
        this.extraData = extraData;
    }
}
