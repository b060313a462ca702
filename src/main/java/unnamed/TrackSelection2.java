/*
 * Contract for a chunk-based track source. Callers update the selected track from playback
 * position and the buffered chunk queue, and report chunk completions and load errors. They also
 * query seek adjustment, queue size and cancellation, then call release at the end.
 */
package unnamed;

import com.google.android.exoplayer2.source.chunk.Chunk;
import com.google.android.exoplayer2.source.chunk.MediaChunk;

import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.io.IOException;
import java.util.List;

public interface TrackSelection2 {
    void maybeThrowError() throws IOException;

    long getAdjustedSeekPositionUs(long positionUs, SeekTolerance seekParameters);

    void onChunkLoadCompleted(Chunk chunk);

    boolean onLoadError(Chunk chunk, boolean cancelable, LoadErrorHandlingPolicy.LoadErrorInfo loadErrorInfo, LoadErrorHandlingPolicy policy);

    int evaluateQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue);

    void release();

    boolean shouldCancelChunkLoad(long playbackPositionUs, Chunk loadingChunk, List<? extends MediaChunk> queue);

    void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, List<? extends MediaChunk> queue, AdSlotState4 adSlotState4);
}
