/*
 * Declares dispatch hooks that each take an ExoPlayer Player and return a boolean, covering
 * prepare, seek, play, stop, rewind, speed, shuffle and repeat changes, plus isEnabled and
 * isLoopEnabled flags.
 */
package unnamed;

import com.google.android.exoplayer2.Player;

@Deprecated
public interface PlayerDispatcher {
    boolean dispatchPrepare(Player player);
    boolean dispatchSeekTo(Player player, int windowIndex, long positionMs);
    boolean dispatchPlay(Player player);
    boolean dispatchFastForward(Player player);
    /**
     * Takes a ContainerView as the playback-parameters value rather than ExoPlayer's own parameter
     * type.
     */
    boolean dispatchSetPlaybackParameters(Player player, ContainerView playbackParameters);
    boolean dispatchSetShuffleModeEnabled(Player player, boolean shuffleModeEnabled);
    boolean dispatchStop(Player player, boolean reset);
    boolean dispatchPrevious(Player player);
    boolean dispatchRewind(Player player);
    boolean dispatchSetRepeatMode(Player player, int repeatMode);
    boolean dispatchSetPlayWhenReady(Player player, boolean playWhenReady);
    boolean isEnabled();
    boolean isLoopEnabled();
}
