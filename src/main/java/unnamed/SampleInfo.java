/*
 * Immutable record of one sample's description index, duration, size and flags. The constructor
 * takes them in that order, not in field order.
 */
package unnamed;

public final class SampleInfo {
    public final int flags;
    public final int duration;
    public final int sampleDescriptionIndex;
    public final int size;

    public SampleInfo(int sampleDescriptionIndex, int duration, int size, int flags) {
        this.sampleDescriptionIndex = sampleDescriptionIndex;
        this.duration = duration;
        this.size = size;
        this.flags = flags;
    }
}
