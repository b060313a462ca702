/*
 * Reads the track groups of a media item without playing it and delivers them through a
 * ListenableFuture. Each Retriever starts its own HandlerThread. retrieve posts a prepare message,
 * and messages plus source callbacks then prepare the source and its first period, while a polling
 * message checks every 100 ms for a load error. The future completes with the period's track
 * groups on success, or with the first error thrown. Either way, a release message then frees the
 * period, the source and the thread. The static methods only pick the extractor setup and the
 * clock before handing off to a Retriever.
 */
package unnamed;

import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.HandlerWrapper;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;

import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.upstream.DefaultAllocator;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.android.exoplayer2.source.MediaPeriod;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.common.util.concurrent.SettableFuture;
import com.google.android.exoplayer2.Timeline;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.source.TrackGroupArray;

public final class TrackGroupFetcher {

    private TrackGroupFetcher() { }

    @VisibleForTesting
    public static ListenableFuture<TrackGroupArray> fetchTrackGroupsWithContext(
            Context context,
            MediaItem mediaItem,
            Clock clock) {
        // Builds extractors with the given MP4 flags and wraps them in a media source factory for
        // the context. Clock.DEFAULT is used unless a caller passes its own clock.
        DefaultExtractorsFactory loadControlBuilder =
                new DefaultExtractorsFactory().setMp4ExtractorFlags(6);
        DefaultMediaSourceFactory mediaSourceFactory =
                new DefaultMediaSourceFactory(context, loadControlBuilder);
        return fetchTrackGroupsWithClock(mediaSourceFactory, mediaItem, clock);
    }

    private static ListenableFuture<TrackGroupArray> fetchTrackGroupsWithClock(
            MediaSourceFactory mediaSourceFactory,
            MediaItem mediaItem,
            Clock clock) {
        return new Retriever(mediaSourceFactory, clock).retrieve(mediaItem);
    }

    public static ListenableFuture<TrackGroupArray> fetchTrackGroupsDefault(
            Context context, MediaItem mediaItem) {
        return fetchTrackGroupsWithContext(context, mediaItem, Clock.DEFAULT);
    }

    public static ListenableFuture<TrackGroupArray> fetchTrackGroupsFromFactory(
            MediaSourceFactory mediaSourceFactory, MediaItem mediaItem) {
        return fetchTrackGroupsWithClock(mediaSourceFactory, mediaItem, Clock.DEFAULT);
    }

    public static final class Retriever {

        /**
         * Message codes handled by MessageCallback. PREPARE starts loading, CONTINUE_LOADING polls
         * for errors, SEEK resumes period loading, and RELEASE frees everything.
         */
        private static final int MSG_PREPARE = 0;
        private static final int MSG_CONTINUE_LOADING = 1;
        private static final int MSG_SEEK = 2;
        private static final int MSG_RELEASE = 3;

        private final HandlerWrapper playbackHandler;
        private final HandlerThread handlerThread;
        private final SettableFuture<TrackGroupArray> preparedFuture;
        private final MediaSourceFactory mediaSourceFactory;

        /**
         * The thread is started before its looper is read, because getLooper needs a running
         * thread. The clock's handler routes every message to one MessageCallback.
         */
        public Retriever(MediaSourceFactory mediaSourceFactory, Clock clock) {
            this.mediaSourceFactory = mediaSourceFactory;
            this.handlerThread = new HandlerThread("ExoPlayer:MetadataRetriever");
            this.handlerThread.start();
            playbackHandler = clock.createHandler(this.handlerThread.getLooper(),
                    new MessageCallback());
            preparedFuture = SettableFuture.create();
        }

        /**
         * Returns at once; the future is completed later. Once RELEASE has quit the thread,
         * messages from a second call are not handled, so each Retriever serves one item.
         */
        public ListenableFuture<TrackGroupArray> retrieve(MediaItem mediaItem) {
            playbackHandler.obtainMessage(MSG_PREPARE, mediaItem).sendToTarget();
            return preparedFuture;
        }

        public final class MessageCallback implements Handler.Callback {

            private static final int LOADING_DELAY_MS = 100;
            private final MediaSourceCallback sourceCallback = new MediaSourceCallback();
            /**
             * PREPARE sets mediaSource, and the source callback sets mediaPeriod. Later messages
             * read both, and mediaPeriod stays null until the source timeline arrives.
             */
            private MediaSource mediaSource;
            private MediaPeriod mediaPeriod;

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_PREPARE: {
                        MediaItem mediaItem = (MediaItem) msg.obj;
                        mediaSource = mediaSourceFactory.createMediaSource(mediaItem);
                        mediaSource.prepareSource(sourceCallback, null);
                        playbackHandler.sendEmptyMessage(MSG_CONTINUE_LOADING);
                        return true;
                    }
                    case MSG_CONTINUE_LOADING:
                        try {
                            // Before a period exists, errors are taken from the source;
                            // afterwards, from the period. With no error, the message reschedules
                            // itself 100 ms later, so polling continues until release clears it.
                            // Any exception fails the future and queues release.
                            if (mediaPeriod == null) {
                                Assertions.checkNotNull(mediaSource).maybeThrowSourceInfoRefreshError();
                            } else {
                                mediaPeriod.maybeThrowPrepareError();
                            }
                            playbackHandler.sendEmptyMessageDelayed(MSG_CONTINUE_LOADING, LOADING_DELAY_MS);
                        } catch (Exception e) {
                            preparedFuture.setException(e);
                            playbackHandler.obtainMessage(MSG_RELEASE).sendToTarget();
                        }
                        return true;
                    case MSG_SEEK:
                        // Runs when the period asks to load more, and resumes loading from
                        // position 0.
                        Assertions.checkNotNull(mediaPeriod).continueLoading(0);
                        return true;
                    case MSG_RELEASE:
                        if (mediaPeriod != null) {
                            Assertions.checkNotNull(mediaSource).releasePeriod(mediaPeriod);
                        }
                        Assertions.checkNotNull(mediaSource).releaseSource(sourceCallback);
                        // Clears the pending poll before the looper quits; otherwise it would keep
                        // rescheduling itself.
                        playbackHandler.removeCallbacksAndMessages(null);
                        handlerThread.quit();
                        return true;
                    default:
                        return false;
                }
            }

            public final class MediaSourceCallback implements MediaSource.MediaSourceCaller {

                /**
                 * Buffers come from a trimming allocator in 65536-byte segments.
                 */
                private final Allocator allocator;
                private final PeriodCallback periodCallback;
                private boolean prepared;

                public MediaSourceCallback() {
                    periodCallback = new PeriodCallback();
                    allocator = new DefaultAllocator(true, 65536);
                }

                @Override
                public void onSourceInfoRefreshed(MediaSource source, Timeline timeline) {
                    // Later timeline refreshes are ignored. As a result, only one period is ever
                    // created, from the timeline's first period uid, starting at position 0.
                    if (prepared) {
                        return;
                    }
                    prepared = true;
                    mediaPeriod =
                            source.createPeriod(new MediaSource.MediaPeriodId(timeline.getUidOfPeriod(0)),
                                    allocator,
                                    0);
                    mediaPeriod.prepare(periodCallback, 0);
                }

                public final class PeriodCallback implements MediaPeriod.Callback {

                    private PeriodCallback() { }

                    @Override
                    public void onPrepared(MediaPeriod mediaPeriod) {
                        // On success, the prepared period's track groups complete the future, and
                        // then release is queued.
                        preparedFuture.set(mediaPeriod.getTrackGroups());
                        playbackHandler.obtainMessage(MSG_RELEASE).sendToTarget();
                    }

                    @Override
                    public void onContinueLoadingRequested(MediaPeriod source) {
                        playbackHandler.obtainMessage(MSG_SEEK).sendToTarget();
                    }

                }

            }

        }

    }

}
