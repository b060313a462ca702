/*
 * Wraps one media source so that its timeline plays a fixed number of times, or without end when
 * the count is Integer.MAX_VALUE, and forwards period creation and release to a single
 * MaskingMediaSource child. For a counted loop the exposed timeline is a CountedLoopTimeline that
 * concatenates loopCount copies of the child timeline, so incoming period ids carry concatenated
 * uids that must be stripped before they reach the child. Two maps keep this translation: child id
 * to looped id for reporting child events, and created period to child id so release can undo the
 * first map. An endless loop uses EndlessLoopTimeline, which keeps the child's ids and only wraps
 * window navigation, so no translation is stored.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaSource;

import com.google.android.exoplayer2.source.MediaPeriod;

import com.google.android.exoplayer2.AbstractConcatenatedTimeline;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.source.CompositeMediaSource;
import com.google.android.exoplayer2.source.ForwardingTimeline;
import com.google.android.exoplayer2.source.MaskingMediaPeriod;
import com.google.android.exoplayer2.source.MaskingMediaSource;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.ShuffleOrder;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.TransferListener;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import com.google.android.exoplayer2.source.MediaSource.MediaPeriodId;

@Deprecated
public final class LoopingMediaSource extends CompositeMediaSource<Void> {

  /**
   * The single child; every period is created on it and its timeline is what gets looped.
   */
  private final MaskingMediaSource wrappedSource;
  /**
   * Child period id to the looped id it was created for; filled only for counted loops.
   */
  private final Map<MediaPeriodId, MediaPeriodId> loopedPeriodIds;
  /**
   * Created period to the child id it was created with, so releasePeriod can find the entry to
   * drop from loopedPeriodIds.
   */
  private final Map<MediaPeriod, MediaPeriodId> originalPeriodIds;
  /**
   * Integer.MAX_VALUE selects endless looping in every method below; any other value is the number
   * of copies.
   */
  private final int loopCount;

  /**
   * Loops the provided source indefinitely.
   *
   * @param mediaSource The {@link MediaSource} to loop.
   */
  public LoopingMediaSource(MediaSource mediaSource) {
    // Integer.MAX_VALUE is the value every method checks to choose the endless path.
    this(mediaSource, Integer.MAX_VALUE);
  }

  /**
   * Loops the provided source a specified number of times. The loop count must be at least one, or
   * {@link Integer#MAX_VALUE} for an infinite loop.
   *
   * @param mediaSource The {@link MediaSource} to loop.
   * @param loopCount The desired loop count.
   */
  public LoopingMediaSource(MediaSource mediaSource, int loopCount) {
    // Zero or negative counts fail here, so each CountedLoopTimeline holds at least one copy.
    Assertions.checkArgument(loopCount > 0);
    this.wrappedSource = new MaskingMediaSource(mediaSource, false);
    this.loopCount = loopCount;
    loopedPeriodIds = new HashMap<>();
    originalPeriodIds = new HashMap<>();
  }

  @Override
  public boolean isSingleWindow() {
    // A looped timeline shows the child's windows more than once, so it can't be treated as one
    // window.
    return false;
  }

  @Override
  @Nullable
  public Timeline getInitialTimeline() {
    // Wraps the child's current timeline the same way onChildSourceInfoRefreshed does, so the
    // initial and refreshed timelines agree.
    return loopCount != Integer.MAX_VALUE
        ? new CountedLoopTimeline(wrappedSource.getTimeline(), loopCount)
        : new EndlessLoopTimeline(wrappedSource.getTimeline());
  }

  @Override
  public MediaPeriod createPeriod(
      MediaPeriodId id, Allocator allocator, long startPositionUs) {
    // The endless timeline forwards the child's period uids unchanged, so the id can go to the
    // child as it is and nothing needs to be mapped.
    if (loopCount == Integer.MAX_VALUE) {
      return wrappedSource.createPeriod(id, allocator, startPositionUs);
    }
    // A concatenated uid holds the loop index and the child's own uid; only the child part is
    // passed on, so every loop copy of a period reaches the child with the same id.
    Object childPeriodUid = AbstractConcatenatedTimeline.getChildPeriodUidFromConcatenatedUid(id.periodUid);
    MediaPeriodId childSourceId = id.copyWithPeriodUid(childPeriodUid);
    // Stored so getMediaPeriodIdForChildMediaPeriodId can turn the child's id back into the looped
    // one.
    loopedPeriodIds.put(childSourceId, id);
    MaskingMediaPeriod mediaPeriod =
        wrappedSource.createPeriod(childSourceId, allocator, startPositionUs);
    originalPeriodIds.put(mediaPeriod, childSourceId);
    return mediaPeriod;
  }

  @Override
  public void releasePeriod(MediaPeriod mediaPeriod) {
    // The period is released on the child first in both modes; the map cleanup below applies only
    // to counted loops.
    wrappedSource.releasePeriod(mediaPeriod);
    // Endless-loop periods were never stored, so this returns null for them and nothing else is
    // removed.
    MediaPeriodId childSourceId = originalPeriodIds.remove(mediaPeriod);
    if (childSourceId != null) {
      loopedPeriodIds.remove(childSourceId);
    }
  }

  @Override
  public void onChildSourceInfoRefreshed(
      Void id, MediaSource mediaSource, Timeline timeline) {
    // Every child refresh rebuilds the looping wrapper around the new child timeline before
    // publishing it.
    Timeline loopingTimeline =
        loopCount != Integer.MAX_VALUE
            ? new CountedLoopTimeline(timeline, loopCount)
            : new EndlessLoopTimeline(timeline);
    refreshSourceInfo(loopingTimeline);
  }

  @Override
  public MediaItem getMediaItem() {
    return wrappedSource.getMediaItem();
  }

  @Override
  @Nullable
  public MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(
      Void id, MediaPeriodId mediaPeriodId) {
    // Looks up the id stored in createPeriod; returns null for a child id with no live period. The
    // endless path returns the id unchanged because no translation was applied.
    return loopCount != Integer.MAX_VALUE ? loopedPeriodIds.get(mediaPeriodId) : mediaPeriodId;
  }

  @Override
  public void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
    super.prepareSourceInternal(mediaTransferListener);
    // The only child, so a null Void id is enough to tell it apart.
    prepareChildSource(/* id= */ null, wrappedSource);
  }

  /**
   * Forwards everything to the child timeline except window navigation, which wraps at both ends
   * so playback never reaches an end.
   */
  public static final class EndlessLoopTimeline extends ForwardingTimeline {

    public EndlessLoopTimeline(Timeline timeline) {
      super(timeline);
    }

    @Override
    public int getNextWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
      int childNextWindowIndex =
          timeline.getNextWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
      // -1 means the child has no next window; jumping to the first window, in the current shuffle
      // mode, starts the next pass.
      return childNextWindowIndex == -1
          ? getFirstWindowIndex(shuffleModeEnabled)
          : childNextWindowIndex;
    }

    @Override
    public int getPreviousWindowIndex(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
      int childPreviousWindowIndex =
          timeline.getPreviousWindowIndex(windowIndex, repeatMode, shuffleModeEnabled);
      // At the start, stepping back wraps to the last window instead of stopping.
      return childPreviousWindowIndex == -1
          ? getLastWindowIndex(shuffleModeEnabled)
          : childPreviousWindowIndex;
    }
  }

  /**
   * Presents loopCount copies of one child timeline as consecutive children; child i covers
   * periods i*childPeriodCount up to (i+1)*childPeriodCount - 1, and windows likewise.
   */
  public static final class CountedLoopTimeline extends AbstractConcatenatedTimeline {

    private final int childPeriodCount;
    private final int childWindowCount;
    private final Timeline childTimeline;
    private final int loopCount;

    public CountedLoopTimeline(Timeline childTimeline, int loopCount) {
      // An unshuffled order over loopCount children keeps the copies in sequence even when shuffle
      // is on.
      super(
          /* isAtomic= */ false,
          new ShuffleOrder.UnshuffledShuffleOrder(/* length= */ loopCount));
      this.childTimeline = childTimeline;
      childPeriodCount = childTimeline.getPeriodCount();
      childWindowCount = childTimeline.getWindowCount();
      this.loopCount = loopCount;
      if (childPeriodCount > 0) {
        // Keeps getPeriodCount from overflowing: with 3 child periods, loopCount may be at most
        // Integer.MAX_VALUE / 3. The check is skipped for an empty child.
        Assertions.checkArgument(
            loopCount <= Integer.MAX_VALUE / childPeriodCount,
            "LoopingMediaSource contains too many periods");
      }
    }

    @Override
    public int getWindowCount() {
      return childWindowCount * loopCount;
    }

    @Override
    public int getPeriodCount() {
      return childPeriodCount * loopCount;
    }

    @Override
    public int getChildIndexByPeriodIndex(int periodIndex) {
      // Integer division picks the copy: with 3 periods per copy, period 7 is in copy 2, whose
      // first period is 2 * 3 = 6.
      return periodIndex / childPeriodCount;
    }

    @Override
    public int getChildIndexByWindowIndex(int windowIndex) {
      return windowIndex / childWindowCount;
    }

    @Override
    public int getChildIndexByChildUid(Object childUid) {
      // Child uids are the Integer copy indices from getChildUidByChildIndex; any other object
      // gives -1.
      return childUid instanceof Integer ? (Integer) childUid : -1;
    }

    @Override
    public Timeline getTimelineByChildIndex(int childIndex) {
      // Every copy shares the same child timeline, so the index is ignored.
      return childTimeline;
    }

    @Override
    public int getFirstPeriodIndexByChildIndex(int childIndex) {
      return childIndex * childPeriodCount;
    }

    @Override
    public int getFirstWindowIndexByChildIndex(int childIndex) {
      return childIndex * childWindowCount;
    }

    @Override
    public Object getChildUidByChildIndex(int childIndex) {
      return childIndex;
    }
  }
}
