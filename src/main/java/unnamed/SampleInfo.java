package unnamed;

public final class SampleInfo {
    public final int flags;
    public final int duration;
    public final int sampleDescriptionIndex;
    public final int size;

    public SampleInfo(int i, int i2, int i3, int i4) {
        this.sampleDescriptionIndex = i;
        this.duration = i2;
        this.size = i3;
        this.flags = i4;
    }
}
