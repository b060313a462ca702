/*
 * Wraps one child MediaSource and publishes a masking timeline instead of the child's own until
 * the child reports a real one. Before that, a placeholder or initial timeline is shown, and a
 * period requested early is a DeferredMediaPeriod parked in unpreparedMaskingMediaPeriod. On
 * onChildSourceInfoRefreshed the masking timeline is rebuilt around the child's timeline, the
 * parked period's start is adjusted, and it receives its real child period. MaskingPeriodUid shows
 * the child's first window and period UIDs as fixed placeholder UIDs, so ids handed out earlier
 * stay valid.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.source.CompositeMediaSource;
import com.google.android.exoplayer2.source.ForwardingTimeline;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.TransferListener;

import android.util.Pair;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;

/**
 * Wraps a media source and masks its timeline until the child source has been prepared.
 */
public final class ChildSourceWrapper extends CompositeMediaSource<Void> {
  private final Timeline.Window window;
  private final Timeline.Period period;
  /**
   * Set by the first child refresh and cleared on release; it decides whether createPeriod can
   * create the child period at once.
   */
  private boolean hasRealTimeline;
  /**
   * True when the child offered an initial timeline, or after any refresh; later refreshes then
   * keep the recorded replaced UIDs instead of choosing new ones.
   */
  private boolean hasInitialTimeline;
  /**
   * Keeps prepareChildSource to a single call per preparation cycle; cleared on release.
   */
  private boolean prepareScheduled;
  /**
   * The period handed out before the real timeline; it waits here until a refresh can give it a
   * child period id.
   */
  @Nullable
  private DeferredMediaPeriod unpreparedMaskingMediaPeriod;
  private final boolean lazyPreparation;
  private MaskingPeriodUid maskingTimeline;
  private final MediaSource mediaSource;

  public ChildSourceWrapper(MediaSource mediaSource, boolean useLazyPreparation) {
    this.mediaSource = mediaSource;
    // Lazy mode is honoured only for single-window children; otherwise child preparation starts in
    // prepareSourceInternal.
    this.lazyPreparation = useLazyPreparation && mediaSource.isSingleWindow();
    window = new Timeline.Window();
    period = new Timeline.Period();
    @Nullable Timeline timeline = mediaSource.getInitialTimeline();
    // An initial timeline is wrapped with no replaced UIDs; without one, a placeholder timeline
    // stands in with SINGLE_WINDOW_UID and PLACEHOLDER_UID recorded as replaced.
    if (timeline != null) {
      maskingTimeline = MaskingPeriodUid.create(timeline, null, null);
      hasInitialTimeline = true;
    } else {
      maskingTimeline = MaskingPeriodUid.createForMediaItem(mediaSource.getMediaItem());
    }
  }

  /**
   * Clamps a requested start into the period's duration and stores it as the parked period's seek
   * override. Example: duration 10000000 us and request 12000000 us gives 9999999; duration 0
   * gives 0 through Math.max.
   */
  @RequiresNonNull("unpreparedMaskingMediaPeriod")
  private void updatePreparePositionOverride(long preparePositionOverrideUs) {
    DeferredMediaPeriod mediaPeriod = unpreparedMaskingMediaPeriod;
    int maskingPeriodIndex = maskingTimeline.getIndexOfPeriod(mediaPeriod.periodId.periodUid);
    if (maskingPeriodIndex == -1) {
      // The period is not part of the masking timeline yet.
      return;
    }
    long windowDurationUs =
        maskingTimeline.getPeriod(maskingPeriodIndex, period).durationUs;
    // -9223372036854775807L marks an unset duration.
    if (windowDurationUs != -9223372036854775807L && preparePositionOverrideUs >= windowDurationUs) {
      preparePositionOverrideUs = Math.max(0, windowDurationUs - 1);
    }
    mediaPeriod.setSeekOverrideUs(preparePositionOverrideUs);
  }

  /**
   * Maps the public PLACEHOLDER_UID back to the child's real period UID when a replacement is
   * recorded; any other UID passes through unchanged.
   */
  private Object getInternalPeriodUid(Object externalPeriodUid) {
    Object internalId = externalPeriodUid;
    if (MaskingPeriodUid.getReplacedPeriodUid(maskingTimeline) != null && internalId
        .equals(MaskingPeriodUid.PLACEHOLDER_UID)) {
      internalId =
          MaskingPeriodUid.getReplacedPeriodUid(maskingTimeline);
    }
    return internalId;
  }

  /**
   * The reverse of getInternalPeriodUid: the recorded child period UID goes out as
   * PLACEHOLDER_UID, and any other UID is returned unchanged.
   */
  private Object getExternalPeriodUid(Object timelinePeriodUid) {
    if (MaskingPeriodUid.getReplacedPeriodUid(maskingTimeline) != null && MaskingPeriodUid.getReplacedPeriodUid(maskingTimeline)
        .equals(timelinePeriodUid)) {
      timelinePeriodUid = MaskingPeriodUid.PLACEHOLDER_UID;
    }
    return timelinePeriodUid;
  }

  @Override
  public void onChildSourceInfoRefreshed(Void id,
                                         MediaSource mediaSource, Timeline newTimeline) {
    @Nullable MediaSource.MediaPeriodId unpreparedChildPeriodId = null;
    // Once real, only the wrapped timeline changes: the UID mapping is kept, and the parked
    // period's override is clamped again against the new durations.
    if (hasRealTimeline) {
      maskingTimeline = maskingTimeline.copyWithTimeline(newTimeline);
      if (unpreparedMaskingMediaPeriod != null) {
        long activeMaskingMediaPeriodPositionUs = unpreparedMaskingMediaPeriod.getSeekOverrideUs();
        updatePreparePositionOverride(activeMaskingMediaPeriodPositionUs);
      }
    } else if (newTimeline.isEmpty()) {
      // An empty first timeline keeps the placeholder UIDs as the recorded replacements, unless an
      // initial timeline already fixed them.
      maskingTimeline =
          hasInitialTimeline
              ? maskingTimeline.copyWithTimeline(newTimeline)
              : MaskingPeriodUid.create(
                  newTimeline,
                  Timeline.Window.SINGLE_WINDOW_UID,
                  MaskingPeriodUid.PLACEHOLDER_UID);
    } else {
      // Start at the unprepared period's position, or at the default position when there is
      // no such period or its position equals the old default position.
      newTimeline.getWindow(0, window);
      long defaultPositionUs = window.getDefaultPositionUs();
      Object windowUid = window.uid;
      long requestedWindowPositionUs;
      if (unpreparedMaskingMediaPeriod != null) {
        long preparePositionUs = unpreparedMaskingMediaPeriod.getPreparePositionUs();
        maskingTimeline.getPeriodByUid(unpreparedMaskingMediaPeriod.periodId.periodUid, period);
        requestedWindowPositionUs = period.getPositionInWindowUs() + preparePositionUs;
        // Example: if the old default position was 0 and the parked period asked for 0, the
        // request counts as "no preference", and the new timeline's default, say 5000000 us, is
        // used instead.
        if (requestedWindowPositionUs == maskingTimeline
            .getWindow(0, window)
            .getDefaultPositionUs()) {
          requestedWindowPositionUs = defaultPositionUs;
        }
      } else {
        requestedWindowPositionUs = defaultPositionUs;
      }

      Pair<Object, Long> periodPositionUs =
          newTimeline.getPeriodPosition(
              window, period, 0,
              requestedWindowPositionUs);
      Object idInTimeline =
          periodPositionUs.first;
      long periodStartPositionUs =
          periodPositionUs.second;
      // Without an initial timeline, the first real window UID and the period UID at the chosen
      // position become the replaced UIDs, so they surface as the placeholder ids already handed
      // out.
      maskingTimeline =
          hasInitialTimeline
              ? maskingTimeline.copyWithTimeline(newTimeline)
              : MaskingPeriodUid.create(
                  newTimeline,
                  windowUid,
                  idInTimeline);
      // Runs after maskingTimeline is replaced, because both the clamp and getInternalPeriodUid
      // read the new mapping.
      if (unpreparedMaskingMediaPeriod != null) {
        updatePreparePositionOverride(periodStartPositionUs);
        MediaSource.MediaPeriodId periodId =
            unpreparedMaskingMediaPeriod.periodId;
        unpreparedChildPeriodId = periodId.copyWithPeriodUid(getInternalPeriodUid(periodId.periodUid));
      }
    }
    hasInitialTimeline = true;
    hasRealTimeline = true;
    refreshSourceInfo(maskingTimeline);
    // The parked period gets its child period only after the new masking timeline has been
    // published through refreshSourceInfo.
    if (unpreparedChildPeriodId != null) {
      Assertions.checkNotNull(unpreparedMaskingMediaPeriod)
          .createMediaPeriod(unpreparedChildPeriodId);
    }
  }

  public Timeline getMaskingTimeline() {
    return maskingTimeline;
  }

  @Override
  @Nullable
  public MediaSource.MediaPeriodId getMediaPeriodIdForChildMediaPeriodId(
      Void id,
      MediaSource.MediaPeriodId mediaTimeForChildMediaTime) {
    // Child period ids leave this source with the recorded child UID swapped for PLACEHOLDER_UID,
    // matching what the masking timeline reports.
    return mediaTimeForChildMediaTime.copyWithPeriodUid(
        getExternalPeriodUid(mediaTimeForChildMediaTime.periodUid));
  }

  @Override
  public void releaseSourceInternal() {
    // Both flags are reset so a later preparation treats the timeline as masked again and can
    // schedule child preparation anew.
    hasRealTimeline = false;
    prepareScheduled = false;
    super.releaseSourceInternal();
  }

  @Override
  public void maybeThrowSourceInfoRefreshError() {
    // Do nothing.
  }

  /**
   * With a real timeline the child period is created at once under the internal UID; otherwise the
   * period is parked. In lazy mode, the first such request also starts child preparation, and a
   * later early request replaces the parked one.
   */
  @Override
  public DeferredMediaPeriod createPeriod(
      MediaSource.MediaPeriodId id,
      Allocator allocator, long startPositionUs) {
    DeferredMediaPeriod mediaPeriod = new DeferredMediaPeriod(id, allocator, startPositionUs);
    mediaPeriod.setMediaSource(mediaSource);
    if (hasRealTimeline) {
      @Nullable MediaSource.MediaPeriodId unpreparedId = id.copyWithPeriodUid(getInternalPeriodUid(id.periodUid));
      mediaPeriod.createMediaPeriod(unpreparedId);
    } else {
      unpreparedMaskingMediaPeriod = mediaPeriod;
      if (!prepareScheduled) {
        prepareScheduled = true;
        prepareChildSource(null, mediaSource);
      }
    }
    return mediaPeriod;
  }

  @Override
  public void releasePeriod(MediaPeriod mediaPeriod) {
    ((DeferredMediaPeriod) mediaPeriod).releaseMediaPeriod();
    // Clearing the field stops a later refresh from creating a child period for a period already
    // released.
    if (mediaPeriod == unpreparedMaskingMediaPeriod) {
      unpreparedMaskingMediaPeriod = null;
    }
  }

  @Override
  public void prepareSourceInternal(@Nullable TransferListener mediaTransferListener) {
    super.prepareSourceInternal(mediaTransferListener);
    // In eager mode the child is prepared now; in lazy mode preparation waits for the first
    // createPeriod.
    if (!lazyPreparation) {
      prepareScheduled = true;
      prepareChildSource(null, mediaSource);
    }
  }

  @Override
  public MediaItem getMediaItem() {
    return mediaSource.getMediaItem();
  }

  /**
   * Timeline with a single placeholder window and a single placeholder period for a media item.
   */
  @VisibleForTesting
  public static final class PlaceholderTimeline extends Timeline {

    private final MediaItem mediaItem;

    public PlaceholderTimeline(MediaItem mediaItem) {
      this.mediaItem = mediaItem;
    }

    @Override
    public int getWindowCount() {
      return 1;
    }

    @Override
    public Window getWindow(
        int windowIndex, Window window, long defaultPositionProjectionUs) {
      // -9223372036854775807L marks an unset time.
      long durationUs= -9223372036854775807L;
      // Not seekable but dynamic, with all times unset, default position 0, unknown duration, and
      // periods 0 through 0.
      window.set(
          Window.SINGLE_WINDOW_UID,
          mediaItem,
          null,
          -9223372036854775807L,
          -9223372036854775807L,
          -9223372036854775807L,
          false,
          true,
          null,
          0,
          durationUs,
          0,
          0,
          0);
      window.isPlaceholder = true;
      return window;
    }

    @Override
    public int getPeriodCount() {
      return 1;
    }

    @Override
    public Period getPeriod(
        int periodIndex, Period period, boolean setIds) {
      // Ids are filled in only when requested: id 0 and uid PLACEHOLDER_UID.
      Object id = setIds ? 0 : null;
      @Nullable Object uid = setIds ? MaskingPeriodUid.PLACEHOLDER_UID : null;
      long durationUs= -9223372036854775807L;
      period.set(
          id,
          uid,
          0,
          durationUs,
          0,
          AdPlaybackState.NONE,
          true);
      return period;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
      // Matches by identity, so only the PLACEHOLDER_UID object itself is found, at index 0.
      return uid == MaskingPeriodUid.PLACEHOLDER_UID ? 0 : -1;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
      return MaskingPeriodUid.PLACEHOLDER_UID;
    }
  }

  /**
   * Forwarding timeline that reports the replaced window and period UIDs as placeholder UIDs.
   */
  public static final class MaskingPeriodUid extends ForwardingTimeline {

    /**
     * A fresh Object, so it can never equal any UID produced by a child timeline.
     */
    public static final Object PLACEHOLDER_UID = new Object();

    public static MaskingPeriodUid create(
        Timeline timeline, @Nullable Object firstWindowUid, @Nullable Object firstPeriodUid) {
      return new MaskingPeriodUid(timeline, firstWindowUid, firstPeriodUid);
    }

    public static MaskingPeriodUid createForMediaItem(MediaItem mediaItem) {
      return new MaskingPeriodUid(
          new PlaceholderTimeline(mediaItem),
          Window.SINGLE_WINDOW_UID,
          PLACEHOLDER_UID);
    }

    @Nullable
    private final Object replacedWindowUid;
    @Nullable
    private final Object replacedPeriodUid;

    private MaskingPeriodUid(
        Timeline timeline, @Nullable Object replacedInternalWindowUid,
        @Nullable Object replacedInternalPeriodUid) {
      super(timeline);
      this.replacedWindowUid = replacedInternalWindowUid;
      this.replacedPeriodUid = replacedInternalPeriodUid;
    }

    public MaskingPeriodUid copyWithTimeline(Timeline timeline) {
      return new MaskingPeriodUid(timeline, replacedWindowUid, replacedPeriodUid);
    }

    /**
     * Null when no replacement was recorded, which turns both UID translations in the outer class
     * into pass-throughs.
     */
    public static Object getReplacedPeriodUid(MaskingPeriodUid timeline) {
      return timeline.replacedPeriodUid;
    }

    public Timeline getDelegateTimeline() {
      return timeline;
    }

    @Override
    public Window getWindow(
        int windowIndex, Window window, long defaultPositionProjectionUs) {
      timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
      if (Util.areEqual(window.uid, replacedWindowUid)) {
        window.uid = Window.SINGLE_WINDOW_UID;
      }
      return window;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period,
                            boolean setIds) {
      timeline.getPeriod(periodIndex, period, setIds);
      // Rewritten only when ids were requested, since otherwise the wrapped timeline leaves
      // period.uid unset.
      if (Util.areEqual(period.uid, replacedPeriodUid) && setIds) {
        period.uid = PLACEHOLDER_UID;
      }
      return period;
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
      // Lookups by PLACEHOLDER_UID are sent to the real child UID, so index lookups agree with the
      // UIDs this timeline reports.
      Object unmaskedUid =
          PLACEHOLDER_UID.equals(uid) && replacedPeriodUid != null ? replacedPeriodUid : uid;
      return timeline.getIndexOfPeriod(unmaskedUid);
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
      Object uid = timeline.getUidOfPeriod(periodIndex);
      return Util.areEqual(uid, replacedPeriodUid) ? PLACEHOLDER_UID : uid;
    }
  }
}
