/*
 * Media source contract that uses ExoPlayer types. It covers listener registration for source
 * info, media events and DRM events, creation and release of periods, timeline access, and
 * preparing and releasing the source. The nested MediaPeriodId subclasses ExoPlayer's identifier
 * so that its copy methods keep returning the subclass.
 */
package unnamed;

import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.upstream.TransferListener;

import android.os.Handler;

import androidx.annotation.Nullable;

import java.io.IOException;

public interface MediaSource 
{
    /**
     * The unqualified MediaSourceEventListener resolves to a type in this package, not to
     * ExoPlayer's, which addMediaSourceEventListener names in full.
     */
    void addDrmEventListener(Handler handler, MediaSourceEventListener mediaSourceEventListener);

    void addEventListener(SourceInfoListener sourceInfoListener);

    void addMediaSourceEventListener(Handler handler, com.google.android.exoplayer2.source.MediaSourceEventListener mediaSourceEventListener);

    MediaPeriod createPeriod(MediaPeriodId mediaPeriodId, Allocator allocator, long startPositionUs);

    /**
     * May return null when no initial timeline is available.
     */
    @Nullable
    Timeline getInitialManifest();

    Timeline getTimeline();

    boolean isSingleWindow();

    void maybeThrowPrepareError() throws IOException;

    /**
     * The transfer listener may be null.
     */
    void prepareSource(SourceInfoListener sourceInfoListener, @Nullable TransferListener mediaTransferListener);

    void releasePeriod(MediaPeriod mediaPeriod);

    /**
     * Takes ExoPlayer's MediaSourceCaller, not a SourceInfoListener, unlike the other lifecycle
     * methods.
     */
    void releaseSource(com.google.android.exoplayer2.source.MediaSource.MediaSourceCaller mediaSourceEventListener);

    void removeDrmEventListener(MediaSourceEventListener mediaSourceEventListener);

    void removeEventListener(SourceInfoListener sourceInfoListener);

    void removeSourceInfoListener(SourceInfoListener sourceInfoListener);

    
    public interface SourceInfoListener {
        
        /**
         * Receives the source together with its refreshed Timeline.
         */
        void onSourceInfoRefreshed(MediaSource mediaSource, Timeline transformInput);
    }

    
    /**
     * Subclass of ExoPlayer's MediaPeriodId. Every constructor forwards straight to the matching
     * super constructor.
     */
    public static final class MediaPeriodId extends com.google.android.exoplayer2.source.MediaPeriodId {
        public MediaPeriodId(Object periodUid) {
            super(periodUid);
        }

        public MediaPeriodId(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
            super(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber);
        }

        public MediaPeriodId(Object periodUid, long windowSequenceNumber) {
            super(periodUid, windowSequenceNumber);
        }

        public MediaPeriodId(Object periodUid, long windowSequenceNumber, int nextAdGroupIndex) {
            super(periodUid, windowSequenceNumber, nextAdGroupIndex);
        }

        /**
         * Wrapping constructor that the copy overrides below use to turn a base-class result back
         * into this subclass.
         */
        public MediaPeriodId(com.google.android.exoplayer2.source.MediaPeriodId mediaPeriodIdBase) {
            super(mediaPeriodIdBase);
        }

        @Override
        public MediaPeriodId copyWithPeriodUid(Object newPeriodUid) {
            // super returns a base MediaPeriodId, so the result is rewrapped to keep the narrowed
            // return type.
            return new MediaPeriodId(super.copyWithPeriodUid(newPeriodUid));
        }

        @Override
        public MediaPeriodId copyWithWindowSequenceNumber(long windowSequenceNumber) {
            // Same rewrapping as copyWithPeriodUid, applied to the window-sequence copy.
            return new MediaPeriodId(super.copyWithWindowSequenceNumber(windowSequenceNumber));
        }
    }
}
