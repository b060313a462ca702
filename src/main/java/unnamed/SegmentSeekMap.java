package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

/** A {@link SeekMap} backed by arrays of positions and times. */
public final class SegmentSeekMap implements SeekMap {

    private final long[] timesUs;
    private final long[] positionsUs;
    private final long durationUs;
    private final boolean hasPositions;

    /**
     * Constructs an instance based on the given arrays.
     *
     * @param positions The positions of the seek points.
     * @param timesUs The times of the seek points, in microseconds.
     * @param durationUs The duration, in microseconds.
     */
    public SegmentSeekMap(long[] positions, long[] timesUs, long durationUs) {
        Assertions.checkArgument(positions.length == timesUs.length);
        int length = timesUs.length;
        hasPositions = length > 0;
        if (!hasPositions || timesUs[0] <= 0) {
            this.positionsUs = positions;
            this.timesUs = timesUs;
        } else {
            // Prepend a seek point at time zero, position zero.
            length = length + 1;
            this.positionsUs = new long[length];
            this.timesUs = new long[length];
            System.arraycopy(positions, 0, this.positionsUs, 1, length - 1);
            System.arraycopy(timesUs, 0, this.timesUs, 1, length - 1);
        }
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return hasPositions;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        if (!hasPositions) {
            return new SeekPoints(SeekPoint.START);
        }
        int index =
                Util.binarySearchFloor(
                        timesUs,
                        timeUs,
                        /* inclusive= */ true, /* stayInBounds= */
                        true);
        SeekPoint earlierSeekPoint = new SeekPoint(timesUs[index], positionsUs[index]);
        if (earlierSeekPoint.timeUs == timeUs || index == timesUs.length - 1) {
            return new SeekPoints(earlierSeekPoint);
        } else {
            SeekPoint laterSeekPoint = new SeekPoint(timesUs[index + 1], positionsUs[index + 1]);
            return new SeekPoints(earlierSeekPoint, laterSeekPoint);
        }
    }
}
