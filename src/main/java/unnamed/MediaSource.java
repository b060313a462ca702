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
    void addDrmEventListener(Handler handler, MediaSourceEventListener mediaSourceEventListener);

    void addEventListener(SourceInfoListener sourceInfoListener);

    void addMediaSourceEventListener(Handler handler, MediaSourceObserver mediaSourceEventListener);

    MediaPeriod createPeriod(MediaPeriodId mediaPeriodId, Allocator allocator, long j);

    @Nullable
    Timeline getInitialManifest();

    TransformInput getTimeline();

    boolean isSingleWindow();

    void maybeThrowPrepareError() throws IOException;

    void prepareSource(SourceInfoListener sourceInfoListener, @Nullable TransferListener mediaTransferListener);

    void releasePeriod(MediaPeriod mediaPeriod);

    void releaseSource(MediaSourceObserver mediaSourceEventListener);

    void removeDrmEventListener(MediaSourceEventListener mediaSourceEventListener);

    void removeEventListener(SourceInfoListener sourceInfoListener);

    void removeSourceInfoListener(SourceInfoListener sourceInfoListener);

    
    public interface SourceInfoListener {
        
        void onSourceInfoRefreshed(MediaSource mediaSource, Timeline transformInput);
    }

    
    public static final class MediaPeriodId extends MediaPeriodIdBase {
        public MediaPeriodId(Object obj) {
            super(obj);
        }

        public MediaPeriodId(Object obj, int i, int i2, long j) {
            super(obj, i, i2, j);
        }

        public MediaPeriodId(Object obj, long j) {
            super(obj, j);
        }

        public MediaPeriodId(Object obj, long j, int i) {
            super(obj, j, i);
        }

        public MediaPeriodId(MediaPeriodIdBase mediaPeriodIdBase) {
            super(mediaPeriodIdBase);
        }

        @Override // unnamed.MediaPeriodIdBase
        public MediaPeriodId withPeriodUid(Object obj) {
            return new MediaPeriodId(super.withPeriodUid(obj));
        }

        @Override // unnamed.MediaPeriodIdBase
        public MediaPeriodId withWindowSequenceNumber(long j) {
            return new MediaPeriodId(super.withWindowSequenceNumber(j));
        }
    }
}
