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

    void addMediaSourceEventListener(Handler handler, com.google.android.exoplayer2.source.MediaSourceEventListener mediaSourceEventListener);

    MediaPeriod createPeriod(MediaPeriodId mediaPeriodId, Allocator allocator, long j);

    @Nullable
    Timeline getInitialManifest();

    Timeline getTimeline();

    boolean isSingleWindow();

    void maybeThrowPrepareError() throws IOException;

    void prepareSource(SourceInfoListener sourceInfoListener, @Nullable TransferListener mediaTransferListener);

    void releasePeriod(MediaPeriod mediaPeriod);

    void releaseSource(com.google.android.exoplayer2.source.MediaSource.MediaSourceCaller mediaSourceEventListener);

    void removeDrmEventListener(MediaSourceEventListener mediaSourceEventListener);

    void removeEventListener(SourceInfoListener sourceInfoListener);

    void removeSourceInfoListener(SourceInfoListener sourceInfoListener);

    
    public interface SourceInfoListener {
        
        void onSourceInfoRefreshed(MediaSource mediaSource, Timeline transformInput);
    }

    
    public static final class MediaPeriodId extends com.google.android.exoplayer2.source.MediaPeriodId {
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

        public MediaPeriodId(com.google.android.exoplayer2.source.MediaPeriodId mediaPeriodIdBase) {
            super(mediaPeriodIdBase);
        }

        @Override
        public MediaPeriodId copyWithPeriodUid(Object obj) {
            return new MediaPeriodId(super.copyWithPeriodUid(obj));
        }

        @Override
        public MediaPeriodId copyWithWindowSequenceNumber(long j) {
            return new MediaPeriodId(super.copyWithWindowSequenceNumber(j));
        }
    }
}
