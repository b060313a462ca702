/*
 * Presents several child timelines as one timeline by shifting their window and period indices by
 * per-child offsets that subclasses supply through the abstract lookup methods. Each navigation
 * call first asks the child that owns the window; only when the child reports -1 does it step to
 * the next or previous non-empty child, in shuffle order or plain order, and wrap around for
 * repeat-all. Period and window uids are pairs of the child uid and the child's own uid, built by
 * concatenateUids and split by getChildTimelineUid and getChildPeriodUid. In atomic mode, shuffle
 * is ignored and repeat-one acts as repeat-all, so the whole concatenation moves as a single unit.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.Timeline;

import android.util.Pair;

/**
 * An abstract class for timelines that concatenate several child timelines and shift their window
 * and period indices.
 */
public abstract class ConcatenatedTimeline extends Timeline {

    /**
     * Set from the permutation's length and used as the child count: child indices run from 0 to
     * windowCount - 1 in unshuffled order.
     */
    private final int windowCount;
    /**
     * When true, every navigation method turns off shuffling, and next/previous turn repeat-one
     * into repeat-all.
     */
    private final boolean atomic;
    /**
     * Gives child order when shuffle is on; getNextChildIndex and getPreviousChildIndex delegate
     * to it.
     */
    private final IndexPermutation shuffleOrder;

    public ConcatenatedTimeline(boolean isAtomic, IndexPermutation shuffleOrder) {
        this.atomic = isAtomic;
        this.shuffleOrder = shuffleOrder;
        windowCount = shuffleOrder.getLength();
    }

    // Repeat modes: 0 = off, 1 = repeat one, 2 = repeat all; -1 marks an unset index.
    @Override
    public int getNextWindowIndex(int windowIndex, int repeatMode,
            boolean shuffleModeEnabled) {
        // Mapping repeat-one to repeat-all means a single-window loop never happens inside one
        // child; instead the whole concatenation loops.
        if (atomic) {
            // Atomic concatenation transitions between periods only via first/last window transitions.
            repeatMode = repeatMode == 1 ? 2 : repeatMode;
            shuffleModeEnabled = false;
        }
        int childIndex = getChildIndexByWindowIndex(windowIndex);
        int firstChildWindowIndex = getFirstWindowIndexByChildIndex(childIndex);
        // Repeat-all is passed to the child as off (0), so the child returns -1 at its end instead
        // of wrapping inside itself, which lets the step below move to the next child. For
        // example, with children of 2 and 3 windows (first indices 0 and 2), window 1 gets -1 from
        // child 0 and lands on 2 + 0 = 2.
        int newIndexInChild = getTimelineByChildIndex(childIndex)
                .getNextWindowIndex(windowIndex - firstChildWindowIndex,
                        repeatMode == 2 ? 0 : repeatMode,
                        shuffleModeEnabled);
        if (newIndexInChild != -1) {
            return firstChildWindowIndex + newIndexInChild;
        }
        int nextChildIndex = getNextChildIndex(childIndex, shuffleModeEnabled);
        // Empty children have no window to land on, so they are skipped until a non-empty child is
        // found or the order runs out (-1).
        while (nextChildIndex != -1
                && getTimelineByChildIndex(nextChildIndex).isEmpty()) {
            nextChildIndex = getNextChildIndex(nextChildIndex, shuffleModeEnabled);
        }
        if (nextChildIndex != -1) {
            int firstWindowIndexInChild =
                    getTimelineByChildIndex(nextChildIndex).getFirstWindowIndex(shuffleModeEnabled);
            return getFirstWindowIndexByChildIndex(nextChildIndex) + firstWindowIndexInChild;
        } else if (repeatMode == 2) {
            return getFirstWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public int getPreviousWindowIndex(int windowIndex, int repeatMode,
            boolean shuffleModeEnabled) {
        if (atomic) {
            // Atomic concatenation transitions between periods only via first/last window transitions.
            repeatMode = repeatMode == 1 ? 2 : repeatMode;
            shuffleModeEnabled = false;
        }
        int childIndex = getChildIndexByWindowIndex(windowIndex);
        int firstChildWindowIndex = getFirstWindowIndexByChildIndex(childIndex);
        // Mirrors getNextWindowIndex; the same downgrade of repeat-all lets the child return -1 at
        // its start.
        int newIndexInChild = getTimelineByChildIndex(childIndex)
                .getPreviousWindowIndex(windowIndex - firstChildWindowIndex,
                        repeatMode == 2 ? 0 : repeatMode,
                        shuffleModeEnabled);
        if (newIndexInChild != -1) {
            return firstChildWindowIndex + newIndexInChild;
        }
        int previousChildIndex = getPreviousChildIndex(childIndex, shuffleModeEnabled);
        while (previousChildIndex != -1
                && getTimelineByChildIndex(previousChildIndex).isEmpty()) {
            previousChildIndex = getPreviousChildIndex(previousChildIndex, shuffleModeEnabled);
        }
        if (previousChildIndex != -1) {
            // Stepping backward enters the previous child at its last window, not its first.
            int firstWindowIndexInChild = getTimelineByChildIndex(previousChildIndex)
                    .getLastWindowIndex(shuffleModeEnabled);
            return getFirstWindowIndexByChildIndex(previousChildIndex) + firstWindowIndexInChild;
        } else if (repeatMode == 2) {
            return getLastWindowIndex(shuffleModeEnabled);
        }
        return -1;
    }

    @Override
    public int getFirstWindowIndex(boolean shuffleModeEnabled) {
        // Without children there is no child 0 to look up, so this check returns early and avoids
        // the lookups below.
        if (windowCount == 0) {
            return -1;
        }
        if (atomic) {
            shuffleModeEnabled = false;
        }
        // Starts from the shuffle order's first child or from child 0, then skips empty children;
        // -1 means every child was empty.
        int firstIndexInChild = shuffleModeEnabled ? shuffleOrder.getFirst() : 0;
        while (getTimelineByChildIndex(firstIndexInChild).isEmpty()) {
            firstIndexInChild = getNextChildIndex(firstIndexInChild, shuffleModeEnabled);
            if (firstIndexInChild == -1) {
                return -1;
            }
        }
        return getFirstWindowIndexByChildIndex(firstIndexInChild) + getTimelineByChildIndex(firstIndexInChild).getFirstWindowIndex(shuffleModeEnabled);
    }

    @Override
    public int getLastWindowIndex(boolean shuffleModeEnabled) {
        if (windowCount == 0) {
            return -1;
        }
        if (atomic) {
            shuffleModeEnabled = false;
        }
        // Searches backward from the last child in shuffle order, or from child windowCount - 1,
        // skipping empty children.
        int lastIndexInChild = shuffleModeEnabled ? shuffleOrder.getLast() : windowCount - 1;
        while (getTimelineByChildIndex(lastIndexInChild).isEmpty()) {
            lastIndexInChild = getPreviousChildIndex(lastIndexInChild, shuffleModeEnabled);
            if (lastIndexInChild == -1) {
                return -1;
            }
        }
        return getFirstWindowIndexByChildIndex(lastIndexInChild) + getTimelineByChildIndex(lastIndexInChild)
                .getLastWindowIndex(shuffleModeEnabled);
    }

    @Override
    public final Window getWindow(
            int windowIndex, Window window, long defaultPositionProjectionUs) {
        int childIndex = getChildIndexByWindowIndex(windowIndex);
        int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
        int firstPeriodIndexInChild = getFirstPeriodIndexByChildIndex(childIndex);
        // The child fills the window using its local index, and the fields are then rewritten into
        // combined coordinates.
        getTimelineByChildIndex(childIndex).getWindow(windowIndex - firstWindowIndexInChild, window,
                defaultPositionProjectionUs);
        Object childUid = getChildUidByChildIndex(childIndex);
        // A child that reports the single-window uid gets the bare child uid; any other uid is
        // paired with the child uid so that windows from different children stay distinct.
        window.uid =
                Window.SINGLE_WINDOW_UID.equals(window.uid) ? childUid : concatenateUids(childUid, window.uid);
        // Period indices are shifted by the child's first period index: if the child starts at
        // period 5, its local periods 0 to 1 become 5 to 6.
        window.firstPeriodIndex += firstPeriodIndexInChild;
        window.lastPeriodIndex += firstPeriodIndexInChild;
        return window;
    }

    @Override
    public final Period getPeriod(int periodIndex, Period period, boolean setIds) {
        int childIndex = getChildIndexByPeriodIndex(periodIndex);
        int firstPeriodIndexInChild = getFirstPeriodIndexByChildIndex(childIndex);
        int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
        getTimelineByChildIndex(childIndex).getPeriod(periodIndex - firstPeriodIndexInChild, period,
                setIds);
        // The owning window index is moved from child coordinates into combined coordinates.
        period.windowIndex += firstWindowIndexInChild;
        if (setIds) {
            // Ids are only rewritten when requested; checkNotNull throws if the child left the uid
            // null despite setIds.
            period.uid = concatenateUids(getChildUidByChildIndex(childIndex), Assertions.checkNotNull(period.uid));
        }
        return period;
    }

    @Override
    public final Period getPeriodByUid(Object uid, Period period) {
        // This expects a Pair whose child uid is known; unlike getIndexOfPeriod, there is no -1
        // guard here.
        Object childUid = getChildTimelineUid(uid);
        Object periodUid = getChildPeriodUid(uid);
        int childIndex = getChildIndexByChildUid(childUid);
        int firstWindowIndexInChild = getFirstWindowIndexByChildIndex(childIndex);
        getTimelineByChildIndex(childIndex).getPeriodByUid(periodUid, period);
        period.windowIndex += firstWindowIndexInChild;
        // The period keeps the combined uid that the caller passed in, not the child's inner uid.
        period.uid = uid;
        return period;
    }


    @Override
    public final int getIndexOfPeriod(Object uid) {
        // Uids that are not pairs cannot come from this timeline, so they map to -1 instead of
        // failing the cast below.
        if (!(uid instanceof Pair)) {
            return -1;
        }
        Object childUid = getChildTimelineUid(uid);
        Object periodUid = getChildPeriodUid(uid);
        int childIndex = getChildIndexByChildUid(childUid);
        if (childIndex == -1) {
            return -1;
        }
        int periodIndexInChild = getTimelineByChildIndex(childIndex).getIndexOfPeriod(periodUid);
        // Returns -1 when the child does not know the period; otherwise it returns the child
        // offset plus the local index.
        return periodIndexInChild == -1
                ? -1
                : (getFirstPeriodIndexByChildIndex(childIndex) + periodIndexInChild);
    }

    @Override
    public final Object getUidOfPeriod(int periodIndex) {
        int childIndex = getChildIndexByPeriodIndex(periodIndex);
        int firstPeriodIndexInChild = getFirstPeriodIndexByChildIndex(childIndex);
        Object periodUid = getTimelineByChildIndex(childIndex).getUidOfPeriod(periodIndex - firstPeriodIndexInChild);
        Object childUid = getChildUidByChildIndex(childIndex);
        // The result round-trips through getIndexOfPeriod and getPeriodByUid, which split the same
        // pair.
        return concatenateUids(childUid, periodUid);
    }

    /**
     * Together, the abstract lookups define the layout of the children; the offsets they return
     * are added to and subtracted from child-local indices throughout this class.
     */
    public abstract int getChildIndexByWindowIndex(int windowIndex);

    public abstract int getChildIndexByPeriodIndex(int periodIndex);


    public abstract int getFirstWindowIndexByChildIndex(int childIndex);

    public abstract int getFirstPeriodIndexByChildIndex(int childIndex);

    public abstract Timeline getTimelineByChildIndex(int childIndex);

    /**
     * getIndexOfPeriod treats a return of -1 as an unknown child.
     */
    public abstract int getChildIndexByChildUid(Object childUid);

    public abstract Object getChildUidByChildIndex(int childIndex);


    private int getNextChildIndex(int childIndex, boolean shuffleModeEnabled) {
        // With shuffle on, this delegates to the permutation; otherwise it steps to childIndex +
        // 1, returning -1 after the last child.
        return shuffleModeEnabled
                ? shuffleOrder.getNext(childIndex) : childIndex < windowCount - 1 ? childIndex + 1
                        : -1;
    }

    private int getPreviousChildIndex(int childIndex, boolean shuffleModeEnabled) {
        // With shuffle on, this delegates to the permutation; otherwise it steps to childIndex -
        // 1, returning -1 before child 0.
        return shuffleModeEnabled
                ? shuffleOrder.getPrevious(childIndex) : childIndex > 0 ? childIndex - 1
                        : -1;
    }

    @SuppressWarnings("unchecked")
    public static Object getChildTimelineUid(Object concatenatedUid) {
        // Throws ClassCastException if the uid is not a Pair; callers such as getIndexOfPeriod
        // check this first.
        return ((Pair<Object, Object>) concatenatedUid).first;
    }

    @SuppressWarnings("unchecked")
    public static Object getChildPeriodUid(Object concatenatedUid) {
        return ((Pair<Object, Object>) concatenatedUid).second;
    }

    public static Object concatenateUids(Object childTimelineUid, Object childPeriodOrWindowUid) {
        // The child timeline uid goes first and the inner period or window uid goes second,
        // matching the two getters above.
        return Pair.create(childTimelineUid, childPeriodOrWindowUid);
    }
}
