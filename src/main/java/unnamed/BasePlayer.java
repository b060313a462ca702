/*
 * Supplies most of the Player interface on top of a few abstract primitives: the current timeline,
 * the current media item index, repeat and shuffle modes, position, duration and the list-based
 * playlist methods. Every timeline lookup fills the one shared window field, so values read from
 * it hold only until the next lookup. Navigation methods find a target index in the timeline and
 * always end in the abstract seekTo(int, long). Single-item and convenience overloads wrap their
 * argument and delegate to the list-based or two-argument forms that subclasses implement.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Player;

import java.util.Collections;
import java.util.List;

/**
 * 实现Player的一些capability参数
 */
public abstract class BasePlayer implements Player {

    /**
     * Overwritten by every getWindow call in this class; read its fields right after the lookup
     * that filled them.
     */
    public final Timeline.Window window;

    public BasePlayer() {
        this.window = new Timeline.Window();
    }

    @Override
    public final void setPlaybackSpeed(float speed) {
        // Keeps the other playback parameters and replaces only the speed.
        setPlaybackParameters(getPlaybackParameters().withSpeed(speed));
    }

    @Override
    public final void stop() {
        stop(false);
    }

    /** Stops playback; {@code reset} also clears the playlist (the player's own form of stop). */
    public abstract void stop(boolean reset);

    @Override
    public final boolean isCommandAvailable(int command) {
        // The set comes from the subclass's getAvailableCommands, which may be built with
        // buildAvailableCommands.
        return getAvailableCommands().contains(command);
    }

    // Commands 3 to 11 are enabled according to the current timeline and playback state.
    public Player.Commands buildAvailableCommands(Player.Commands permanentAvailableCommands) {
        // Every seek command is withheld while an ad plays. Seek-to-previous stays available
        // without a previous item when the item is not live or is seekable, because seekToPrevious
        // can then restart at 0; seek-to-next stays available for a live dynamic item, which
        // seekToNext moves to its default position.
        return new Player.Commands.Builder()
                .addAll(permanentAvailableCommands)
                .addIf(COMMAND_SEEK_TO_DEFAULT_POSITION, !isPlayingAd())
                .addIf(COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, isCurrentMediaItemSeekable() && !isPlayingAd())
                .addIf(COMMAND_SEEK_TO_PREVIOUS_MEDIA_ITEM, hasPreviousMediaItem() && !isPlayingAd())
                .addIf(
                        COMMAND_SEEK_TO_PREVIOUS,
                        !getCurrentTimeline().isEmpty()
                                && (hasPreviousMediaItem() || !isCurrentMediaItemLive() || isCurrentMediaItemSeekable())
                                && !isPlayingAd())
                .addIf(
                        COMMAND_SEEK_TO_NEXT_MEDIA_ITEM,
                        hasNextMediaItem() && !isPlayingAd())
                .addIf(
                        COMMAND_SEEK_TO_NEXT,
                        !getCurrentTimeline().isEmpty()
                                && (hasNextMediaItem() || (isCurrentMediaItemLive() && isCurrentMediaItemDynamic()))
                                && !isPlayingAd())
                .addIf(COMMAND_SEEK_TO_MEDIA_ITEM, !isPlayingAd())
                .addIf(COMMAND_SEEK_BACK, isCurrentMediaItemSeekable() && !isPlayingAd())
                .addIf(COMMAND_SEEK_FORWARD, isCurrentMediaItemSeekable() && !isPlayingAd())
                .build();
    }

    @Override
    public final int getMediaItemCount() {
        // The timeline holds one window per media item.
        return getCurrentTimeline().getWindowCount();
    }

    @Override
    @Nullable
    public final Object getCurrentManifest() {
        Timeline timeline = getCurrentTimeline();
        // An empty timeline yields null instead of an index lookup that would fail.
        return timeline.isEmpty()
                ? null
                : timeline.getWindow(getCurrentMediaItemIndex(), window).manifest;
    }

    @Override
    @Nullable
    public final MediaItem getCurrentMediaItem() {
        Timeline timeline = getCurrentTimeline();
        return timeline.isEmpty() ? null : timeline.getWindow(getCurrentMediaItemIndex(), window).mediaItem;
    }

    @Override
    public final MediaItem getMediaItemAt(int index) {
        // No empty check: index must be valid for the current timeline.
        return getCurrentTimeline().getWindow(index, window).mediaItem;
    }

    @Override
    public final int getNextMediaItemIndex() {
        Timeline timeline = getCurrentTimeline();
        // -1 is the value hasNextMediaItem and seekToNextMediaItem test for "no next item"; the
        // repeat mode passes through getSafeRepeatMode first.
        return timeline.isEmpty()
                ? -1
                : timeline.getNextWindowIndex(
                getCurrentMediaItemIndex(), getSafeRepeatMode(), getShuffleModeEnabled());
    }

    @Override
    public final int getPreviousMediaItemIndex() {
        Timeline timeline = getCurrentTimeline();
        return timeline.isEmpty()
                ? -1
                : timeline.getPreviousWindowIndex(
                getCurrentMediaItemIndex(), getSafeRepeatMode(), getShuffleModeEnabled());
    }

    @Override
    public final boolean isCurrentMediaItemLive() {
        Timeline timeline = getCurrentTimeline();
        return !timeline.isEmpty() && timeline.getWindow(getCurrentMediaItemIndex(), window).isLive();
    }

    @Override
    public final long getContentDuration() {
        Timeline timeline = getCurrentTimeline();
        // Empty timeline returns the sentinel -9223372036854775807L, the same value other methods
        // here treat as unknown.
        return timeline.isEmpty()
                ? -9223372036854775807L
                : timeline.getWindow(getCurrentMediaItemIndex(), window).getDurationMs();
    }

    @Override
    public final boolean isCurrentMediaItemDynamic() {
        Timeline timeline = getCurrentTimeline();
        return !timeline.isEmpty() && timeline.getWindow(getCurrentMediaItemIndex(), window).isDynamic;
    }

    @Override
    public final boolean isCurrentMediaItemSeekable() {
        Timeline timeline = getCurrentTimeline();
        return !timeline.isEmpty() && timeline.getWindow(getCurrentMediaItemIndex(), window).isSeekable;
    }

    @Override
    public final long getCurrentLiveOffset() {
        Timeline timeline = getCurrentTimeline();
        // Two cases return the sentinel: an empty timeline and a window whose start time is the
        // sentinel.
        if (timeline.isEmpty()) {
            return -9223372036854775807L;
        } else if (timeline.getWindow(getCurrentMediaItemIndex(), window).windowStartTimeMs
                == -9223372036854775807L) {
            return -9223372036854775807L;
        } else {
            // window was filled by the getWindow call in the condition above. Example: Unix time
            // 10000, window start 4000, content position 5000 gives an offset of 1000.
            return window.getCurrentUnixTimeMs() - window.windowStartTimeMs - getContentPosition();
        }
    }


    @Deprecated
    @Override
    public final boolean hasNext() {
        return hasNextMediaItem();
    }

    @Deprecated
    @Override
    public final boolean hasPrevious() {
        return hasPreviousMediaItem();
    }

    @Deprecated
    @Override
    public final void next() {
        seekToNextMediaItem();
    }

    @Deprecated
    @Override
    public final void previous() {
        seekToPreviousMediaItem();
    }

    @Override
    public final boolean hasPreviousMediaItem() {
        return getPreviousMediaItemIndex() != -1;
    }

    @Override
    public final void seekToPrevious() {
        // Does nothing with an empty timeline or during an ad, matching buildAvailableCommands.
        if (getCurrentTimeline().isEmpty() || isPlayingAd()) {
            return;
        }
        boolean hasPreviousWindow = hasPreviousMediaItem();
        // A live item that cannot be seeked can only move to the previous item, never restart.
        if (isCurrentMediaItemLive() && !isCurrentMediaItemSeekable()) {
            if (hasPreviousWindow) {
                seekToPreviousMediaItem();
            }
        } else if (hasPreviousWindow && getCurrentPosition() <= getMaxSeekToPreviousPosition()) {
            seekToPreviousMediaItem();
        } else {
            seekTo(/* positionMs= */ 0);
        }
    }

    @Override
    public final boolean hasNextMediaItem() {
        return getNextMediaItemIndex() != -1;
    }

    @Override
    public final void seekToNext() {
        // Does nothing with an empty timeline or during an ad.
        if (getCurrentTimeline().isEmpty() || isPlayingAd()) {
            return;
        }
        if (hasNextMediaItem()) {
            seekToNextMediaItem();
        } else if (isCurrentMediaItemLive() && isCurrentMediaItemDynamic()) {
            seekToDefaultPosition();
        }
    }

    @Override
    public final void seekTo(long positionMs) {
        seekTo(getCurrentMediaItemIndex(), positionMs);
    }


    @Override
    public final void seekToDefaultPosition() {
        seekToDefaultPosition(getCurrentMediaItemIndex());
    }

    @Override
    public final void seekToDefaultPosition(int windowIndex) {
        // The sentinel is passed in place of a position; the implementing seekTo receives it as
        // is.
        seekTo(windowIndex, -9223372036854775807L);
    }


    @Override
    public final void seekToNextMediaItem() {
        int nextWindowIndex = getNextMediaItemIndex();
        // Skips the seek when there is no next item instead of passing -1 as an index.
        if (nextWindowIndex != -1) {
            seekToDefaultPosition(nextWindowIndex);
        }
    }

    @Override
    public final void seekToPreviousMediaItem() {
        int previousWindowIndex = getPreviousMediaItemIndex();
        // Same guard as seekToNextMediaItem.
        if (previousWindowIndex != -1) {
            seekToDefaultPosition(previousWindowIndex);
        }
    }

    @Override
    public final int getBufferedPercentage() {
        long position = getBufferedPosition();
        long duration = getDuration();
        // Either value being the sentinel gives 0; duration 0 gives 100, which also avoids
        // dividing by zero. Example: 30000 buffered of 120000 gives 25. The product is computed as
        // a long and the result is clamped to 0–100.
        return position == -9223372036854775807L || duration == -9223372036854775807L
                ? 0
                : duration == 0
                ? 100
                : Util.constrainValue((int) (position * 100 / duration), 0, 100);
    }

    @Override
    public final boolean isPlaying() {
        // All three conditions must hold; playWhenReady alone is not enough.
        return getPlaybackState() == 3
                && getPlayWhenReady()
                && getPlaybackSuppressionReason() == 0;
    }

    @Override
    public final void play() {
        setPlayWhenReady(true);
    }

    @Override
    public final void pause() {
        setPlayWhenReady(false);
    }

    /**
     * Returns the repeat mode to use for timeline navigation: repeat mode 1 is treated as 0, any
     * other mode is returned unchanged.
     */
    private int getSafeRepeatMode() {
        int repeatMode = getRepeatMode();
        return repeatMode == 1 ? 0 : repeatMode;
    }


    @Override
    public final void addMediaItem(MediaItem mediaItem) {
        addMediaItems(Collections.singletonList(mediaItem));
    }

    @Override
    public final void setMediaItem(MediaItem mediaItem) {
        setMediaItems(Collections.singletonList(mediaItem));
    }

    @Override
    public final void addMediaItem(int index, MediaItem mediaItem) {
        addMediaItems(index, Collections.singletonList(mediaItem));
    }

    @Override
    public final void addMediaItems(List<MediaItem> mediaItems) {
        // Integer.MAX_VALUE is passed as the insertion index, so appending depends on how the
        // implementing addMediaItems treats an index past the end.
        addMediaItems(Integer.MAX_VALUE, mediaItems);
    }

    @Override
    public final void setMediaItem(MediaItem mediaItem, boolean resetPosition) {
        setMediaItems(Collections.singletonList(mediaItem), resetPosition);
    }

    @Override
    public final void setMediaItem(MediaItem mediaItem, long startPositionMs) {
        // The single item sits at index 0 and starts at the given position.
        setMediaItems(Collections.singletonList(mediaItem), 0, startPositionMs);
    }

    @Override
    public final void clearMediaItems() {
        // Removes from 0 up to Integer.MAX_VALUE; as with appending, the implementation must
        // handle an end past the list size.
        removeMediaItems(0, Integer.MAX_VALUE);
    }

    @Override
    public final void moveMediaItem(int currentIndex, int newIndex) {
        // Equal indices skip the call; otherwise the half-open range [currentIndex, currentIndex +
        // 1) holds exactly one item.
        if (currentIndex != newIndex) {
            moveMediaItems(currentIndex, currentIndex + 1, newIndex);
        }
    }

    @Override
    public final void setMediaItems(List<MediaItem> mediaItems) {
        // Resets the position by default.
        setMediaItems(mediaItems, true);
    }

    @Override
    public final void removeMediaItem(int index) {
        // The half-open range covers only index.
        removeMediaItems(index, index + 1);
    }

    /**
     * Clamps the target to [0, duration], or only at 0 when the duration is the sentinel. Example:
     * position 8000, duration 10000, offset +5000 seeks to 10000; position 3000, offset -10000
     * seeks to 0.
     */
    private void seekByOffset(long offsetMs) {
        long positionMs = getCurrentPosition() + offsetMs;
        long durationMs = getDuration();
        if (durationMs != -9223372036854775807L) {
            positionMs = Math.min(positionMs, durationMs);
        }
        seekTo(Math.max(positionMs, 0));
    }

    @Override
    public final void seekForward() {
        seekByOffset(getSeekForwardIncrement());
    }

    @Override
    public final void seekBack() {
        // The increment is negated so seekByOffset moves backward.
        seekByOffset(-getSeekBackIncrement());
    }
}
