package unnamed;

import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.source.MediaSource;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.source.MediaPeriod;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.SampleStream;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.io.IOException;
import java.util.List;

/**
 * Defers creating the actual media period until preparation of the period is required.
 *
 * <p>The media period can be {@link #setSeekOverrideUs(long) seeked} before {@link
 * #createMediaPeriod(MediaSource.MediaPeriodId)} is called but must be {@link #createMediaPeriod(MediaSource.MediaPeriodId) created}
 * in order to call any other method.
 */
public final class DeferredMediaPeriod
        implements MediaPeriod, MediaPeriod.Callback {

    /**
     * Listener for preparation events.
     */
    public interface PrepareListener {

        /**
         * Called when the {@link DeferredMediaPeriod} has finished preparing.
         *
         * @param mediaPeriodId          Identifier of the media period.
         */
        void onPrepared(MediaSource.MediaPeriodId mediaPeriodId);

        /**
         * Called when an error prevented preparation completing.
         *
         * @param mediaPeriodId          Identifier of the media period.
         * @param cause                  The error which occurred.
         */
        void onPrepareError(MediaSource.MediaPeriodId mediaPeriodId, IOException cause);
    }

    // Marker for an unset time.
    private static final long TIME_UNSET = -9223372036854775807L;

    public final MediaSource.MediaPeriodId periodId;

    private final Allocator allocator;
    private final long preparePositionUs;

    private MediaSource mediaSource;
    private MediaPeriod mediaPeriod;

    @Nullable
    private Callback prepareCallback;
    @Nullable
    private PrepareListener listener;
    private long seekOverrideUs;
    private boolean errorReported;

    /**
     * Creates a new deferred media period.
     *
     * @param id                Identifier of the media period, reported to the {@link PrepareListener}.
     * @param allocator         An allocator from which to obtain media buffer allocations.
     * @param preparePositionUs The expected start position, in microseconds.
     */
    public DeferredMediaPeriod(
            MediaSource.MediaPeriodId id, Allocator allocator, long preparePositionUs) {
        this.periodId = id;
        this.allocator = allocator;
        this.preparePositionUs = preparePositionUs;
        seekOverrideUs = TIME_UNSET;
    }

    public long getPreparePositionUs() {
        return preparePositionUs;
    }

    /**
     * Returns position override that should be applied to the created period in {@link
     * #createMediaPeriod(MediaSource.MediaPeriodId)}. Returns {@link #TIME_UNSET} if there is no override.
     */
    public long getSeekOverrideUs() {
        return seekOverrideUs;
    }

    /**
     * Sets the position override to use when the media period is created with {@link
     * #createMediaPeriod(MediaSource.MediaPeriodId)}.
     */
    public void setSeekOverrideUs(long seekOverrideUs) {
        this.seekOverrideUs = seekOverrideUs;
    }

    /**
     * Sets the listener for preparation events.
     */
    public void setListener(PrepareListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the actual media source to which the deferred media period will be linked and an actual
     * media period will be created from.
     *
     * @param mediaSource Source to which the deferred media period will be linked.
     */
    public void setMediaSource(MediaSource mediaSource) {
        Assertions.checkState(this.mediaSource == null);
        this.mediaSource = mediaSource;
    }

    /**
     * Creates the deferred media period using the linked media source.
     *
     * @param id The media period identifier.
     */
    public void createMediaPeriod(MediaSource.MediaPeriodId id) {
        long preparePositionUs = resolvePositionUs(this.preparePositionUs);
        mediaPeriod = Assertions.checkNotNull(mediaSource).createPeriod(id, allocator, preparePositionUs);
        if (prepareCallback != null) {
            mediaPeriod.prepare(this, preparePositionUs);
        }
    }

    /**
     * Releases the media period if it has been previously created.
     */
    public void releaseMediaPeriod() {
        if (mediaPeriod != null) {
            Assertions.checkNotNull(mediaSource).releasePeriod(mediaPeriod);
        }
    }

    // MediaPeriod implementation.

    @Override
    public void prepare(Callback callback, long positionUs) {


        prepareCallback = callback;
        if (mediaPeriod != null) {
            mediaPeriod.prepare(this, resolvePositionUs(preparePositionUs));
        }
    }

    @Override
    public void maybeThrowPrepareError() throws IOException {
        try {
            if (mediaPeriod != null) {
                mediaPeriod.maybeThrowPrepareError();
            } else if (mediaSource != null) {
                mediaSource.maybeThrowSourceInfoRefreshError();
            }
        } catch (IOException e) {


            if (listener == null) {
                throw e;
            }

            if (!errorReported) {
                errorReported = true;
                listener.onPrepareError(periodId, e);
            }
        }
    }

    @Override
    public TrackGroupArray getTrackGroups() {
        return Util.castNonNull(mediaPeriod).getTrackGroups();
    }

    @Override
    public long selectTracks(
            ExoTrackSelection[] selections,
            boolean[] mayRetainStreamFlags,
            SampleStream[] streams,
            boolean[] streamResetFlags,
            long positionUs) {

        if (seekOverrideUs != TIME_UNSET && positionUs == preparePositionUs) {
            positionUs = seekOverrideUs;
            seekOverrideUs = TIME_UNSET;
        }
        return Util.castNonNull(mediaPeriod).selectTracks(selections, mayRetainStreamFlags, streams,
                streamResetFlags, positionUs);
    }

    @Override
    public void discardBuffer(long positionUs, boolean toKeyframe) {

        Util.castNonNull(mediaPeriod).discardBuffer(positionUs, toKeyframe);
    }

    @Override
    public long readDiscontinuity() {
        return Util.castNonNull(mediaPeriod).readDiscontinuity();
    }

    @Override
    public long getBufferedPositionUs() {
        return Util.castNonNull(mediaPeriod).getBufferedPositionUs();
    }

    @Override
    public long seekToUs(long positionUs) {
        return Util.castNonNull(mediaPeriod).seekToUs(positionUs);
    }

    @Override
    public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
        return Util.castNonNull(mediaPeriod).getAdjustedSeekPositionUs(positionUs, seekParameters);
    }

    @Override
    public long getNextLoadPositionUs() {
        return Util.castNonNull(mediaPeriod).getNextLoadPositionUs();
    }

    @Override
    public boolean continueLoading(long positionUs) {
        return mediaPeriod != null && mediaPeriod.continueLoading(positionUs);
    }

    // PeriodCallback implementation.

    @Override
    public void onPrepared(MediaPeriod mediaPeriod) {
        Util.castNonNull(prepareCallback).onPrepared(this);
        if (listener != null) {
            listener.onPrepared(periodId);
        }
    }

    @Override
    public void onContinueLoadingRequested(MediaPeriod source) {
        Util.castNonNull(prepareCallback).onContinueLoadingRequested(this);
    }

    @Override
    public boolean isLoading() {
        return mediaPeriod != null && mediaPeriod.isLoading();
    }

    // Internal method.

    private long resolvePositionUs(long positionUs) {
        return seekOverrideUs != TIME_UNSET ? seekOverrideUs : positionUs;
    }

    @Override
    public List getStreamKeys(List list) {
        return MediaPeriod.super.getStreamKeys(list);
    }

    @Override
    public void reevaluateBuffer(long positionUs) {
        Util.castNonNull(this.mediaPeriod).reevaluateBuffer(positionUs);
    }
}
