/*
 * Groups static hooks for media load and playback events, each taking a Timeline, an int and a
 * LoadEventInfo. Every body is empty, so calling any of them has no effect and they may be invoked
 * in any order.
 */
package unnamed;

import com.google.android.exoplayer2.source.LoadEventInfo;

import com.google.android.exoplayer2.Timeline;

/** No-op media source event hooks. */
public final class MediaSourceEvents {

  public static void onLoadCompleted(
      Timeline windowIndex, int mediaPeriodId, LoadEventInfo loadEventInfo) {}

  public static void onLoadCanceled(
      Timeline windowIndex, int mediaPeriodId, LoadEventInfo loadEventInfo) {}

  /**
   * The deprecated variant has the same signature as onLoadStarted and likewise does nothing.
   */
  @Deprecated
  public static void onLoadStartedLegacy(
          Timeline windowIndex, int mediaPeriodId, LoadEventInfo loadEventInfo) {}

  public static void onLoadStarted(
      Timeline windowIndex, int mediaPeriodId, LoadEventInfo loadEventInfo) {
  }

  /**
   * The exception is received but neither rethrown nor recorded.
   */
  public static void onLoadError(
      Timeline windowIndex,
      int mediaPeriodId,
      LoadEventInfo loadEventInfo,
      Exception error) {
  }

  public static void onUpstreamDiscarded(
      Timeline windowIndex,
      int mediaPeriodId,
      LoadEventInfo mediaLoadData) {
  }

  public static void onPlaybackStateChanged(
      Timeline windowIndex, int mediaPeriodId, LoadEventInfo reason, int state) {
  }
}
