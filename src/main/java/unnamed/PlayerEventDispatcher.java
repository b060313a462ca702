package unnamed;

import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.List;

public final class PlayerEventDispatcher {

    public static void onPlaybackStateChanged(Player.l1ilIll1 listener, int i) {
    }

    public static void onMediaMetadataChanged(Player.l1ilIll1 listener, MediaMetadata mediaMetadata) {
    }

    public static void onMediaItemTransition(Player.l1ilIll1 listener, PlayerMediaItem mediaItem, int i) {
    }

    public static void onPlaylistMetadataChanged(Player.l1ilIll1 listener, MediaMetadata mediaMetadata) {
    }

    @Deprecated
    public static void onPlayerStateChanged(Player.l1ilIll1 listener, boolean z, int i) {
    }

    public static void onShuffleModeEnabledChanged(Player.l1ilIll1 listener, boolean z) {
    }

    public static void onPlayWhenReadyChanged(Player.l1ilIll1 listener, boolean z, int i) {
    }

    public static void onEvents(Player.l1ilIll1 listener, Player player, Player.Il1l11 events) {
    }

    public static void onIsPlayingChanged(Player.l1ilIll1 listener, boolean z) {
    }

    public static void onPlayerError(Player.l1ilIll1 listener, PlaybackException playbackException) {
    }

    public static void onPositionDiscontinuity(Player.l1ilIll1 listener, Player.l11I oldPosition, Player.l11I newPosition, int i) {
    }

    public static void onPlaybackSuppressionReasonChanged(Player.l1ilIll1 listener, int i) {
    }

    public static void onTracksChanged(Player.l1ilIll1 listener, TrackGroupArray trackGroupArray, TrackSelections trackSelections) {
    }

    public static void onSeekForwardIncrementChanged(Player.l1ilIll1 listener, long j) {
    }

    public static void onAvailableCommandsChanged(Player.l1ilIll1 listener, Player.IillI1i commands) {
    }

    @Deprecated
    public static void onSeekProcessed(Player.l1ilIll1 listener) {
    }

    @Deprecated
    public static void onStaticMetadataChanged(Player.l1ilIll1 listener, List list) {
    }

    public static void onMaxSeekToPreviousPositionChanged(Player.l1ilIll1 listener, int i) {
    }

    @Deprecated
    public static void onPositionDiscontinuityByReason(Player.l1ilIll1 listener, int reason) {
    }

    public static void onLoadingChanged(Player.l1ilIll1 listener, boolean z) {
    }

    @Deprecated
    public static void onIsLoadingChanged(Player.l1ilIll1 listener, boolean isLoading) {
    }

    public static void onRepeatModeChanged(Player.l1ilIll1 listener, int repeatMode) {
    }

    public static void onPlayerErrorChanged(Player.l1ilIll1 listener, PlaybackException playbackException) {
    }

    public static void onSeekBackIncrementChanged(Player.l1ilIll1 listener, long j) {
    }

    public static void onPlaybackParametersChanged(Player.l1ilIll1 listener, PlaybackParams parameters) {
    }

    public static void onTimelineChanged(Player.l1ilIll1 listener, PlayerTimeline timeline, int i) {
    }
}
