/*
 * Holds before and after tolerances in microseconds that bound how far a seek may move from the
 * requested position to land on a sync point. resolveSeekPositionUs picks the nearer of two
 * candidate sync points inside that window and otherwise falls back to the window's lower edge.
 * The static block builds the shared instances.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.util.Assertions;

import androidx.annotation.Nullable;

public final class SeekTolerance {
    public static final SeekTolerance DEFAULT_SEEK;
    public static final SeekTolerance SYNC_NEXT;
    public static final SeekTolerance SYNC_PREVIOUS;
    public static final SeekTolerance UNBOUNDED;
    public static final SeekTolerance ZERO;
    public final long toleranceAfterUs;
    public final long toleranceBeforeUs;

    /**
     * Both tolerances must be zero or more, otherwise Assertions.checkArgument throws
     * IllegalArgumentException; the second check is the same test written as a conditional.
     */
    public SeekTolerance(long toleranceBeforeUs, long toleranceAfterUs) {
        boolean valid = true;
        Assertions.checkArgument(toleranceBeforeUs >= 0);
        Assertions.checkArgument(toleranceAfterUs < 0 ? false : valid);
        this.toleranceBeforeUs = toleranceBeforeUs;
        this.toleranceAfterUs = toleranceAfterUs;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SeekTolerance.class != obj.getClass()) {
            return false;
        }
        SeekTolerance other = (SeekTolerance) obj;
        if (this.toleranceBeforeUs == other.toleranceBeforeUs && this.toleranceAfterUs == other.toleranceAfterUs) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each long is narrowed to int before mixing; for UNBOUNDED both become -1, giving -32.
        return (((int) this.toleranceBeforeUs) * 31) + ((int) this.toleranceAfterUs);
    }

    /**
     * Example: position 1000 with 500 before and 200 after gives the window 500 to 1200. Sync
     * points 600 and 1100 are both inside, at distances 400 and 100, so 1100 is returned. Ties
     * favour firstSyncUs. If neither is inside, minPositionUs is returned.
     */
    public long resolveSeekPositionUs(long positionUs, long firstSyncUs, long secondSyncUs) {
        if (this.toleranceBeforeUs == 0 && this.toleranceAfterUs == 0) {
            return positionUs;
        }
        // On overflow each bound clamps to the long extreme, so UNBOUNDED accepts any sync point.
        long minPositionUs = Util.subtractWithOverflowDefault(positionUs, this.toleranceBeforeUs, Long.MIN_VALUE);
        long maxPositionUs = Util.addWithOverflowDefault(positionUs, this.toleranceAfterUs, Long.MAX_VALUE);
        boolean firstSyncPositionValid = minPositionUs <= firstSyncUs && firstSyncUs <= maxPositionUs;
        boolean secondSyncPositionValid = minPositionUs <= secondSyncUs && secondSyncUs <= maxPositionUs;
        if (firstSyncPositionValid && secondSyncPositionValid) {
            return Math.abs(firstSyncUs - positionUs) <= Math.abs(secondSyncUs - positionUs) ? firstSyncUs : secondSyncUs;
        }
        if (firstSyncPositionValid) {
            return firstSyncUs;
        }
        return secondSyncPositionValid ? secondSyncUs : minPositionUs;
    }

    static {
        SeekTolerance zero = new SeekTolerance(0, 0);
        ZERO = zero;
        SeekTolerance unbounded = new SeekTolerance(Long.MAX_VALUE, Long.MAX_VALUE);
        UNBOUNDED = unbounded;
        SeekTolerance syncPrevious = new SeekTolerance(Long.MAX_VALUE, 0);
        SYNC_PREVIOUS = syncPrevious;
        SeekTolerance syncNext = new SeekTolerance(0, Long.MAX_VALUE);
        SYNC_NEXT = syncNext;
        // DEFAULT_SEEK is the same object as ZERO, so by default a seek returns the exact
        // position.
        DEFAULT_SEEK = zero;
    }
}
