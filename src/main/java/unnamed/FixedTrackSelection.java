package unnamed;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.source.chunk.MediaChunk;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.List;

/**
 * A track selection which only selects a single fixed track.
 */
public final class FixedTrackSelection extends BaseTrackSelection {

    private final int selectionReason;
    @Nullable
    private final Object selectionData;

    /**
     * Creates an instance that selects the track with the given index in the track group.
     *
     * @param group The {@link TrackGroup}.
     * @param track The index of the selected track in the track group.
     */
    public FixedTrackSelection(TrackGroup group, int track) {
        this(group, track, 0);
    }

    /**
     * @param group The {@link TrackGroup}.
     * @param track The index of the selected track in the track group.
     * @param type  The type of selection.
     */
    public FixedTrackSelection(TrackGroup group, int track, int type) {
        this(group, track, type, 0, null);
    }

    /**
     * @param group           The {@link TrackGroup}.
     * @param track           The index of the selected track in the track group.
     * @param type            The type of selection.
     * @param selectionReason The reason for selecting the track.
     * @param selectionData   Optional data associated with the selection.
     */
    public FixedTrackSelection(TrackGroup group, int track, int type, int selectionReason, @Nullable Object selectionData) {
        super(group, new int[]{track}, type);
        this.selectionReason = selectionReason;
        this.selectionData = selectionData;
    }

    @Override
    @Nullable
    public Object getSelectionData() {
        return selectionData;
    }

    @Override
    public int getSelectionReason() {
        return selectionReason;
    }

    @Override
    public void updateSelectedTrack(
            long playbackPositionUs,
            long bufferedDurationUs,
            long availableDurationUs,
            List<? extends MediaChunk> queue,
            MediaChunkIterator[] mediaChunkIterators) {
        // Do nothing.
    }

    @Override
    public int getSelectedIndex() {
        return 0;
    }

}
