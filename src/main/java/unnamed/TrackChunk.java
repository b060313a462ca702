/*
 * Extends an ExoPlayer media chunk with clipped start and end times and a link to its track
 * outputs. init must run before getOutput or getSelectedTrack. Until then, both fail through
 * Assertions.checkNotNull with a NullPointerException.
 */
package unnamed;

import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.upstream.DataSource;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;

public abstract class TrackChunk extends MediaChunk {
    public final long clippedEndTimeUs;
    public final long clippedStartTimeUs;
    private ChunkTrackOutputs output;
    private int[] selectedTracks;

    public TrackChunk(DataSource dataSource, DataSpec dataSpec, Format trackFormat, int trackSelectionReason, @Nullable Object trackSelectionData, long startTimeUs, long endTimeUs, long clippedStartTimeUs, long clippedEndTimeUs, long chunkIndex) {
        // The unclipped start and end times go to MediaChunk. The clipped pair is kept separately,
        // unchanged.
        super(dataSource, dataSpec, trackFormat, trackSelectionReason, trackSelectionData, startTimeUs, endTimeUs, chunkIndex);
        this.clippedStartTimeUs = clippedStartTimeUs;
        this.clippedEndTimeUs = clippedEndTimeUs;
    }

    public void init(ChunkTrackOutputs output) {
        this.output = output;
        // The write-index array is taken from the output once, here. Later changes to the output's
        // indices reach this chunk only if the same array is returned.
        this.selectedTracks = output.getWriteIndices();
    }

    public final int getSelectedTrack(int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        return Assertions.checkNotNull(this.selectedTracks)[index];
    }

    public final ChunkTrackOutputs getOutput() {
        return Assertions.checkNotNull(this.output);
    }
}
