/*
 * Static methods that each take a Player.Listener plus the arguments of one ExoPlayer listener
 * callback. Every body is empty, so calling any of them leaves the listener and the player
 * untouched. They mirror the no-op defaults of Player.Listener. Callers can invoke them
 * unconditionally for any event without side effects.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;

public final class PlayerEventDispatcher {

    /**
     * playbackState is one of Player's STATE_ constants: idle, buffering, ready or ended.
     */
    public static void onPlaybackStateChanged(Player.Listener listener, int playbackState) {
    }

    public static void onMediaMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    /**
     * reason is a Player MEDIA_ITEM_TRANSITION_REASON_ value describing why playback moved to
     * mediaItem.
     */
    public static void onMediaItemTransition(Player.Listener listener, MediaItem mediaItem, int reason) {
    }

    public static void onPlaylistMetadataChanged(Player.Listener listener, MediaMetadata mediaMetadata) {
    }

    @Deprecated
    public static void onPlayerStateChanged(Player.Listener listener, boolean playWhenReady, int playbackState) {
    }

    public static void onShuffleModeEnabledChanged(Player.Listener listener, boolean shuffleModeEnabled) {
    }

    public static void onPlayWhenReadyChanged(Player.Listener listener, boolean playWhenReady, int reason) {
    }

    /**
     * events bundles the Player EVENT_ flags reported together for one update.
     */
    public static void onEvents(Player.Listener listener, Player player, Player.Events events) {
    }

    public static void onIsPlayingChanged(Player.Listener listener, boolean isPlaying) {
    }

    public static void onPlayerError(Player.Listener listener, PlaybackException playbackException) {
    }

    /**
     * oldPosition and newPosition describe the positions before and after the jump; reason is a
     * DISCONTINUITY_REASON_ value.
     */
    public static void onPositionDiscontinuity(Player.Listener listener, Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    public static void onPlaybackSuppressionReasonChanged(Player.Listener listener, int playbackSuppressionReason) {
    }

    public static void onTracksChanged(Player.Listener listener, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelections) {
    }

    public static void onSeekForwardIncrementChanged(Player.Listener listener, long seekForwardIncrementMs) {
    }

    public static void onAvailableCommandsChanged(Player.Listener listener, Player.Commands commands) {
    }

    @Deprecated
    public static void onSeekProcessed(Player.Listener listener) {
    }

    @Deprecated
    public static void onStaticMetadataChanged(Player.Listener listener, List list) {
    }

    public static void onMaxSeekToPreviousPositionChanged(Player.Listener listener, int maxSeekToPreviousPositionMs) {
    }

    @Deprecated
    public static void onPositionDiscontinuityByReason(Player.Listener listener, int reason) {
    }

    public static void onLoadingChanged(Player.Listener listener, boolean isLoading) {
    }

    @Deprecated
    public static void onIsLoadingChanged(Player.Listener listener, boolean isLoading) {
    }

    public static void onRepeatModeChanged(Player.Listener listener, int repeatMode) {
    }

    public static void onPlayerErrorChanged(Player.Listener listener, PlaybackException playbackException) {
    }

    public static void onSeekBackIncrementChanged(Player.Listener listener, long seekBackIncrementMs) {
    }

    public static void onPlaybackParametersChanged(Player.Listener listener, PlaybackParameters parameters) {
    }

    /**
     * reason is a TIMELINE_CHANGE_REASON_ value.
     */
    public static void onTimelineChanged(Player.Listener listener, Timeline timeline, int reason) {
    }
}
