/*
 * Defines callbacks for media-source load and period events, and an EventDispatcher that delivers
 * each event to every registered listener on that listener's own Handler. Util.postOrRun runs a
 * callback at once when the current thread is the handler's thread, and posts it otherwise.
 * withParameters makes a new dispatcher that shares the same listener list but attaches a window
 * index and period id to every callback it sends. Because the list is a CopyOnWriteArrayList,
 * listeners can be added or removed while a dispatch loop is running, and each loop sees a
 * snapshot of the list.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.util.Assertions;

import android.os.Handler;

import androidx.annotation.CheckResult;
import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

public interface MediaSourceEventListener {
    void onDownstreamFormatChanged(int windowIndex,
                                   @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                                   int trackType);

    void onUpstreamDiscarded(int windowIndex,
                             @Nullable MediaSource.MediaPeriodId mediaPeriodId);

    void onLoadError(int windowIndex,
                     @Nullable MediaSource.MediaPeriodId mediaPeriodId,
                     Exception error);

    void onLoadCanceled(int windowIndex,
                        @Nullable MediaSource.MediaPeriodId mediaPeriodId);

    void onLoadStarted(int windowIndex,
                       @Nullable MediaSource.MediaPeriodId mediaPeriodId);

    /**
     * Still called by notifyLoadCompleted, always just before onDownstreamFormatChanged, so
     * implementers must keep it working.
     */
    @Deprecated
    void onLoadCompleted(int windowIndex,
                         @Nullable MediaSource.MediaPeriodId mediaPeriodId);

    void onMediaPeriodCreated(int windowIndex,
                              @Nullable MediaSource.MediaPeriodId mediaPeriodId);

    class EventDispatcher {
        /**
         * Shared by every dispatcher derived through withParameters, so a listener added through
         * any of them receives events from all of them.
         */
        private final CopyOnWriteArrayList<ListenerHolder> listeners;
        public final int windowIndex;
        @Nullable public final MediaSource.MediaPeriodId mediaPeriodId;

        public EventDispatcher() {
            // A root dispatcher has window index 0 and no period id until withParameters supplies
            // them.
            this(new CopyOnWriteArrayList<>(), 0, null);
        }

        public void dispatchLoadStarted() {
            for (ListenerHolder listenerHolder : listeners) {
                final MediaSourceEventListener listener = listenerHolder.listener;
                // The listener is read from the holder before posting, so the callback goes to the
                // listener registered when dispatch ran even if the holder's public field changes
                // later.
                Util.postOrRun(listenerHolder.handler, () -> notifyLoadStarted(listener));
            }
        }

        @CheckResult
        public EventDispatcher withParameters(int windowIndex,
                                              @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
            return new EventDispatcher(listeners, windowIndex, mediaPeriodId);
        }

        public void addEventListener(Handler handler, MediaSourceEventListener eventListener) {
            // Null arguments throw at once, not later on the dispatch thread.
            Assertions.checkNotNull(handler);
            Assertions.checkNotNull(eventListener);
            // Nothing checks for duplicates, so the same listener added twice is notified twice
            // for each event.
            listeners.add(new ListenerHolder(handler, eventListener));
        }

        public void dispatchMediaPeriodCreated() {
            for (ListenerHolder listenerHolder : listeners) {
                final MediaSourceEventListener listener = listenerHolder.listener;
                Util.postOrRun(listenerHolder.handler, () -> notifyMediaPeriodCreated(listener));
            }
        }

        public void dispatchLoadError(Exception exception) {
            for (ListenerHolder listenerHolder : listeners) {
                final MediaSourceEventListener listener = listenerHolder.listener;
                Util.postOrRun(listenerHolder.handler, () -> notifyLoadError(listener, exception));
            }
        }

        public void dispatchUpstreamDiscarded() {
            for (ListenerHolder listenerHolder : listeners) {
                final MediaSourceEventListener listener = listenerHolder.listener;
                Util.postOrRun(listenerHolder.handler, () -> notifyUpstreamDiscarded(listener));
            }
        }

        public void dispatchLoadCanceled() {
            for (ListenerHolder listenerHolder : listeners) {
                final MediaSourceEventListener listener = listenerHolder.listener;
                Util.postOrRun(listenerHolder.handler, () -> notifyLoadCanceled(listener));
            }
        }

        public void dispatchLoadCompleted(int trackType) {
            for (ListenerHolder listenerHolder : listeners) {
                final MediaSourceEventListener listener = listenerHolder.listener;
                // trackType is passed only to onDownstreamFormatChanged; onLoadCompleted does not
                // receive it.
                Util.postOrRun(listenerHolder.handler, () -> notifyLoadCompleted(listener, trackType));
            }
        }

        public void removeEventListener(MediaSourceEventListener eventListener) {
            // The loop walks a snapshot, so removing inside it does not throw
            // ConcurrentModificationException. Matching uses ==, so every holder for that exact
            // instance is removed, including duplicates.
            for (ListenerHolder listenerHolder : listeners) {
                if (listenerHolder.listener == eventListener) {
                    listeners.remove(listenerHolder);
                }
            }
        }

        /**
         * Private, so the only instances are the root from the no-argument constructor and copies
         * from withParameters. Every instance therefore shares one listener list.
         */
        private EventDispatcher(
                CopyOnWriteArrayList<ListenerHolder> listeners,
                int windowIndex,
                @Nullable MediaSource.MediaPeriodId mediaPeriodId) {
            this.listeners = listeners;
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
        }

        private void notifyMediaPeriodCreated(MediaSourceEventListener listener) {
            listener.onMediaPeriodCreated(windowIndex, mediaPeriodId);
        }

        private void notifyLoadCompleted(MediaSourceEventListener listener, int trackType) {
            listener.onLoadCompleted(windowIndex, mediaPeriodId);
            listener.onDownstreamFormatChanged(windowIndex, mediaPeriodId, trackType);
        }

        private void notifyLoadError(MediaSourceEventListener listener, Exception exception) {
            listener.onLoadError(windowIndex, mediaPeriodId, exception);
        }

        private void notifyUpstreamDiscarded(MediaSourceEventListener listener) {
            listener.onUpstreamDiscarded(windowIndex, mediaPeriodId);
        }

        private void notifyLoadStarted(MediaSourceEventListener listener) {
            listener.onLoadStarted(windowIndex, mediaPeriodId);
        }

        private void notifyLoadCanceled(MediaSourceEventListener listener) {
            listener.onLoadCanceled(windowIndex, mediaPeriodId);
        }

        /**
         * Pairs each listener with the Handler whose thread runs its callbacks.
         */
        public static final class ListenerHolder {
            public Handler handler;
            public MediaSourceEventListener listener;

            public ListenerHolder(Handler handler, MediaSourceEventListener eventListener) {
                this.handler = handler;
                this.listener = eventListener;
            }
        }
    }
}
