/*
 * Static audio setters whose bodies are empty: none of them reads its arguments or changes the
 * given renderer.
 */
package unnamed;

public final class PlayerAudioSetters {

  public static void setAudioAttributes(
      LegacyPlayerListener audioRenderer,
      PlaybackAudioAttributes audioAttributes) {}

  public static void setSkipSilenceEnabled(LegacyPlayerListener audioRenderer, boolean skipSilenceEnabled) {}

  public static void setAudioSessionId(LegacyPlayerListener audioRenderer, int audioSessionId) {}

  public static void setVolume(LegacyPlayerListener audioRenderer, float volume) {}

}
