/*
 * Forwards playback commands to an ExoPlayer Player and reports each as handled by returning true.
 * Seeking runs in one of two modes fixed at construction. By default the player's own seek
 * increments are used. With custom increments the dispatcher computes the target itself and clamps
 * it into the media. In custom mode a non-positive increment turns the matching direction off
 * through isEnabled (rewind) and isLoopEnabled (fast forward).
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;

@Deprecated
public class DefaultPlayerControlDispatcher implements PlayerDispatcher {

    private final long fastForwardIncrementMs;
    private final long rewindIncrementMs;
    /**
     * True only when built with explicit increments; decides between the player's own seeks and
     * seekBy in every seek method and getter below.
     */
    private final boolean customIncrements;

    /** Creates a new instance that uses the player's own seek increments. */
    public DefaultPlayerControlDispatcher() {
        // These sentinels are never read, since every use of the increments is guarded by
        // customIncrements.
        fastForwardIncrementMs = C.TIME_UNSET;
        rewindIncrementMs = C.TIME_UNSET;
        customIncrements = false;
    }

    /**
     * Creates a new instance with the specified seek increments.
     *
     * @param fastForwardIncrementMs The fast forward increment, in milliseconds.
     * @param rewindIncrementMs The rewind increment, in milliseconds.
     */
    public DefaultPlayerControlDispatcher(long fastForwardIncrementMs, long rewindIncrementMs) {
            this.fastForwardIncrementMs = fastForwardIncrementMs;
            this.rewindIncrementMs = rewindIncrementMs;
            this.customIncrements = true;
    }

    @Override
    public boolean dispatchPrepare(Player player) {
        player.prepare();
        return true;
    }

    @Override
    public boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady) {
        player.setPlayWhenReady(playWhenReady);
        return true;
    }

    @Override
    public boolean dispatchSeekTo(Player player, int windowIndex, long positionMs) {
        player.seekTo(windowIndex, positionMs);
        return true;
    }

    @Override
    public boolean isEnabled() {
        // Always true in default mode; in custom mode only for a positive rewind increment.
        return !customIncrements || rewindIncrementMs > 0;
    }

    @Override
    public boolean isLoopEnabled() {
        return !customIncrements || fastForwardIncrementMs > 0;
    }

    private static void seekBy(Player player, long offset) {
        // Example: at 58000 ms of 60000 ms, +15000 gives 73000, clamped to 60000; at 5000 ms,
        // -10000 gives -5000, raised to 0. An unknown duration skips only the upper clamp.
        long position = player.getCurrentPosition() + offset;
        long duration = player.getDuration();
        if (duration != C.TIME_UNSET) {
            position = Math.min(position, duration);
        }
        position = Math.max(position, 0);
        player.seekTo(position);
    }

    @Override
    public boolean dispatchFastForward(Player player) {
        if (!customIncrements) {
            player.seekForward();
        } else if (isLoopEnabled()) {
            // Non-seekable items are left where they are, yet the call still returns true.
            if (player.isCurrentMediaItemSeekable()) {
                seekBy(player, fastForwardIncrementMs);
            }
        }
        return true;
    }

    @Override
    public boolean dispatchRewind(Player player) {
        if (!customIncrements) {
            player.seekBack();
        } else if (isEnabled()) {
            if (player.isCurrentMediaItemSeekable()) {
                seekBy(player, -rewindIncrementMs);
            }
        }
        return true;
    }

    @Override
    public boolean dispatchPrevious(Player player) {
        player.seekToPrevious();
        return true;
    }

    @Override
    public boolean dispatchStop(Player player, boolean reset) {
        player.stop();
        // With reset, the playlist is emptied after stopping.
        if (reset) {
            player.clearMediaItems();
        }
        return true;
    }

    @Override
    public boolean dispatchPlay(Player player) {
        player.play();
        return true;
    }

    @Override
    public boolean dispatchSetShuffleModeEnabled(Player player, boolean shuffleModeEnabled) {
        player.setShuffleModeEnabled(shuffleModeEnabled);
        return true;
    }

    @Override
    public boolean dispatchSetRepeatMode(Player player, int repeatMode) {
        player.setRepeatMode(repeatMode);
        return true;
    }

    /**
     * In default mode the value is asked of the player at call time, so it follows later changes
     * to the player's settings.
     */
    public long getFastForwardMs(Player player) {
        return customIncrements ? fastForwardIncrementMs : player.getSeekForwardIncrement();
    }

    public long getRewindMs(Player player) {
        return customIncrements ? rewindIncrementMs : player.getSeekBackIncrement();
    }

    @Override
    public boolean dispatchSetPlaybackParameters(
            Player player, ContainerView playbackParameters) {
        // Speed and pitch are copied from the given view into new PlaybackParameters.
        player.setPlaybackParameters(new PlaybackParameters(playbackParameters.speed, playbackParameters.pitch));
        return true;
    }
}
