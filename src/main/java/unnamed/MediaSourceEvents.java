package unnamed;

import com.google.android.exoplayer2.Timeline;

/** No-op media source event hooks. */
public final class MediaSourceEvents {

  public static void onLoadCompleted(
      Timeline windowIndex, int mediaPeriodId, LoadEvents.LoadEventInfo loadEventInfo) {}

  public static void onLoadCanceled(
      Timeline windowIndex, int mediaPeriodId, LoadEvents.LoadEventInfo loadEventInfo) {}

  @Deprecated
  public static void onLoadStartedLegacy(
          Timeline windowIndex, int mediaPeriodId, LoadEvents.LoadEventInfo loadEventInfo) {}

  public static void onLoadStarted(
      Timeline windowIndex, int mediaPeriodId, LoadEvents.LoadEventInfo loadEventInfo) {
  }

  public static void onLoadError(
      Timeline windowIndex,
      int mediaPeriodId,
      LoadEvents.LoadEventInfo loadEventInfo,
      Exception error) {
  }

  public static void onUpstreamDiscarded(
      Timeline windowIndex,
      int mediaPeriodId,
      LoadEvents.LoadEventInfo mediaLoadData) {
  }

  public static void onPlaybackStateChanged(
      Timeline windowIndex, int mediaPeriodId, LoadEvents.LoadEventInfo reason, int state) {
  }
}
