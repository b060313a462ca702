/*
 * Returns the ExoPlayer Player's current error, which is null when there is none.
 */
package unnamed;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;

public final class PlaybackExceptions {
  public static PlaybackException getPlaybackException(Player source) {
    return source.getPlayerError();
  }
}
