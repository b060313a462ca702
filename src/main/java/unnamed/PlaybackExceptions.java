package unnamed;

import com.google.android.exoplayer2.PlaybackException;

public final class PlaybackExceptions {
  public static PlaybackException getPlaybackException(PlayerErrorSource source) {
    return source.getPlayerError();
  }
}
