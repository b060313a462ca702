package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.source.ForwardingTimeline;
import com.google.android.exoplayer2.Timeline;

import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;

/** A {@link ForwardingTimeline} with a single period that carries the given ad playback state. */
@VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
public final class SinglePeriodAdTimeline extends ForwardingTimeline {

  private final AdPlaybackState adPlaybackState;

  /**
   * Creates a new timeline with a single period containing ads.
   *
   * @param contentTimeline The timeline of content only.
   * @param adPlaybackState The ad playback state.
   */
  public SinglePeriodAdTimeline(Timeline contentTimeline, AdPlaybackState adPlaybackState) {
    super(contentTimeline);
    Assertions.checkState(contentTimeline.getPeriodCount() == 1);
    Assertions.checkState(contentTimeline.getWindowCount() == 1);
    this.adPlaybackState = adPlaybackState;
  }

  @Override
  public Timeline.Period getPeriod(int periodIndex, Timeline.Period period, boolean setIds) {
    timeline.getPeriod(periodIndex, period, setIds);
    long durationUs = period.durationUs;
    // -9223372036854775807 marks an unset duration
    if (durationUs == -9223372036854775807L) {
      durationUs = adPlaybackState.contentDurationUs;
    }
    period.set(
        period.id, period.uid, period.windowIndex, durationUs, period.getPositionInWindowUs(), adPlaybackState,
        period.isPlaceholder);
    return period;
  }
}
