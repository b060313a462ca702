/*
 * Static callbacks shaped like ExoPlayer media load events: load started, completed, canceled,
 * failed, upstream discarded and downstream format changed. Every method body is empty, so calling
 * any of them has no effect and all arguments are ignored.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

import com.google.android.exoplayer2.source.LoadEventInfo;

import com.google.android.exoplayer2.source.MediaLoadData;

import java.io.IOException;

/** No-op hooks for media load events. */
public final class MediaLoadEvents {

  public static void onLoadStarted(
      Timeline windowIndex,
      int mediaPeriodId,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData,
      MediaLoadData mediaChunkInfo
      ) {
  }

  /**
   * The IOException is neither rethrown nor logged here, and wasCanceled changes nothing; a caller
   * that needs the error must handle it itself.
   */
  public static void onLoadError(
      Timeline windowIndex,
      int mediaPeriodId,
      LoadEventInfo loadEventInfo,
      MediaLoadData mediaLoadData,
      MediaLoadData mediaChunkInfo,
      IOException error,
      boolean wasCanceled) {}

  /**
   * Takes a single MediaLoadData and no second load-data argument, unlike the load callbacks
   * above.
   */
  public static void onUpstreamDiscarded(
          Timeline windowIndex,
          int mediaPeriodId,
          LoadEventInfo loadEventInfo,
          MediaLoadData mediaChunkInfo) {}

  
  /**
   * Same four-argument shape as onUpstreamDiscarded, and equally inert.
   */
  public static void onDownstreamFormatChanged(
          Timeline windowIndex,
          int mediaPeriodId,
          LoadEventInfo loadEventInfo,
          MediaLoadData mediaChunkInfo) {}

  
  public static void onLoadCompleted(
      
      Timeline windowIndex,
      
      int mediaPeriodId,
      
      LoadEventInfo loadEventInfo,
      
      MediaLoadData mediaLoadData,
      
      MediaLoadData mediaChunkInfo) {}

  
  public static void onLoadCanceled(
          Timeline windowIndex,
      
      int mediaPeriodId,
      
      LoadEventInfo loadEventInfo,
      
      MediaLoadData mediaLoadData, 
      
      
      MediaLoadData mediaChunkInfo
      
      ) {
    
    
    
  }
  
}
