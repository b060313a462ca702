package unnamed;

import com.google.android.exoplayer2.source.MediaLoadData;

import java.io.IOException;

/** No-op hooks for media load events. */
public final class MediaLoadEvents {

  public static void onLoadStarted(
      WindowIndex windowIndex,
      int mediaPeriodId,
      LoadEvents.LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData,
      MediaChunkInfo mediaChunkInfo
      ) {
  }

  public static void onLoadError(
      WindowIndex windowIndex,
      int mediaPeriodId,
      LoadEvents.LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData,
      MediaChunkInfo mediaChunkInfo,
      IOException error,
      boolean wasCanceled) {}

  public static void onUpstreamDiscarded(
          WindowIndex windowIndex,
          int mediaPeriodId,
          LoadEvents.LoadEventInfo loadEventInfo,
          MediaChunkInfo mediaChunkInfo) {}

  
  public static void onDownstreamFormatChanged(
          WindowIndex windowIndex,
          int mediaPeriodId,
          LoadEvents.LoadEventInfo loadEventInfo,
          MediaChunkInfo mediaChunkInfo) {}

  
  public static void onLoadCompleted(
      
      WindowIndex windowIndex,
      
      int mediaPeriodId,
      
      LoadEvents.LoadEventInfo loadEventInfo,
      
      MediaLoadData mediaLoadData,
      
      MediaChunkInfo mediaChunkInfo) {}

  
  public static void onLoadCanceled(
          WindowIndex windowIndex,
      
      int mediaPeriodId,
      
      LoadEvents.LoadEventInfo loadEventInfo,
      
      MediaLoadData mediaLoadData, 
      
      
      MediaChunkInfo mediaChunkInfo
      
      ) {
    
    
    
  }
  
}
