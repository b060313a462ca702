/*
 * Shows player debug text in a TextView and keeps it current two ways: player events call
 * updateText at once, and each updateText reposts this Runnable on the view one second later, so
 * the text also refreshes every second while attached. start registers the listener and begins the
 * cycle; stop unregisters it and drops the pending post. The text joins a state line with an audio
 * line and a video line, and each of those two is empty when its track's format or counters are
 * missing.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderCounters;

import android.annotation.SuppressLint;
import android.os.Looper;
import android.widget.TextView;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Assertions;

import java.util.Locale;

/** Periodically shows statistics from a player in a {@link TextView}. */
public class PlayerStatsOverlay implements Player.Listener, Runnable {

  private static final int UPDATE_INTERVAL_MS = 1000;

  private final ExoPlayer player;
  private final TextView textView;

  /**
   * Guards start and stop so repeated calls neither add the listener twice nor remove it when it
   * was never added.
   */
  private boolean attached;

  public PlayerStatsOverlay(ExoPlayer player, TextView textView) {
    // Requiring the main looper means listener callbacks run on the same thread as the view's
    // posted callbacks, so the TextView is only touched there; any other looper fails this check
    // with IllegalStateException.
    Assertions.checkState(player.getApplicationLooper() == Looper.getMainLooper());
    this.player = player;
    this.textView = textView;
  }

  public final void start() {
    if (attached) {
      return;
    }
    attached = true;
    player.addListener(this);
    updateText();
  }

  public final void stop() {
    if (!attached) {
      return;
    }
    attached = false;
    player.removeListener(this);
    // Dropping the pending post ends the one-second refresh loop.
    textView.removeCallbacks(this);
  }

  // Player.Listener implementation.

  @Override
  public final void onPlaybackStateChanged(int playbackState) {
    updateText();
  }

  @Override
  public final void onPlayWhenReadyChanged(
      boolean playWhenReady, int playbackSuppressionReason) {
    updateText();
  }

  @Override
  public final void onPositionDiscontinuity(
      Player.PositionInfo oldPosition,
      Player.PositionInfo newPosition,
      int reason) {
    updateText();
  }

  /**
   * Maps the playback state to a word; for example STATE_READY with playWhenReady true at window 0
   * gives "playWhenReady:true playbackState:ready window:0".
   */
  public String formatPlayerState() {
    final String state;
    switch (player.getPlaybackState()) {
      case Player.STATE_IDLE:
        state = "idle";
        break;
      case Player.STATE_BUFFERING:
        state = "buffering";
        break;
      case Player.STATE_READY:
        state = "ready";
        break;
      case Player.STATE_ENDED:
        state = "ended";
        break;
      default:
        state = "unknown";
        break;
    }
    return String.format(
        "playWhenReady:%s playbackState:%s window:%s",
        player.getPlayWhenReady(), state, player.getCurrentWindowIndex());
  }

  public String formatDecoderInfo() {
    Format audioFormat = player.getAudioFormat();
    DecoderCounters audioCounters = player.getAudioDecoderCounters();
    // Both the format and its counters must exist, otherwise the audio line is left out entirely.
    if (audioFormat != null && audioCounters != null) {
      String audioPipelineConfig = audioFormat.sampleMimeType;
      String audioSamplerateTunneling = audioFormat.id;
      int audioChannelCount = audioFormat.channelCount;
      int audioSampleRate = audioFormat.sampleRate;
      String pixelAspectRatio = formatPixelAspectRatio(audioFormat.pixelWidthHeightRatio);
      String audioDecoderCounters = formatCounters(audioCounters);
      String averageOffset = formatAverageOffset(audioCounters.totalVideoFrameProcessingOffsetUs,
              audioCounters.videoFrameProcessingOffsetCount);
      // The builder's initial capacity is a size estimate: a fixed 39 plus the length of each
      // variable part, with String.valueOf turning a null part into "null" so the estimate never
      // throws.
      return new StringBuilder(39 + String.valueOf(audioPipelineConfig).length()
              + String.valueOf(audioSamplerateTunneling).length()
              + String.valueOf(pixelAspectRatio).length()
              + String.valueOf(audioDecoderCounters).length()
              + String.valueOf(averageOffset).length()).append("\n").append(audioPipelineConfig)
              .append("").append(audioSamplerateTunneling).append("").
              append(audioChannelCount)
              .append("").append(audioSampleRate).append(pixelAspectRatio)
              .append(audioDecoderCounters).append("").append(averageOffset).append(")").toString();
    } else {
      return "";
    }
  }

  public String formatVideoInfo() {
    Format videoFormat = player.getVideoFormat();
    DecoderCounters videoCounters = player.getVideoDecoderCounters();
    // Both the format and its counters must exist, otherwise the video line is left out; the
    // capacity estimate below uses a fixed 36.
    if (videoFormat != null && videoCounters != null) {
      String videoMimeType = videoFormat.sampleMimeType;
      String videoTunnelingInfo = videoFormat.id;
      int videoWidth = videoFormat.width;
      int videoHeight = videoFormat.height;
      String videoDecoderCounters = formatCounters(videoCounters);
      return new StringBuilder(36 + String.valueOf(videoMimeType).length()
              + String.valueOf(videoTunnelingInfo).length()
              + String.valueOf(videoDecoderCounters).length())
              .append("\n").append(videoMimeType).append("").append(videoTunnelingInfo).
              append("").append(videoWidth)
              .append("").
              append(videoHeight).append(videoDecoderCounters).append(")").toString();
    } else {
      return "";
    }
  }

  @SuppressLint("")
  public final void updateText() {
    textView.setText(buildStatsText());
    // Removing the queued callback before posting keeps at most one refresh pending, so an
    // event-driven update restarts the one-second timer instead of starting a second loop.
    textView.removeCallbacks(this);
    textView.postDelayed(this, UPDATE_INTERVAL_MS);
  }

  public String buildStatsText() {
    return formatPlayerState() + formatDecoderInfo() + formatVideoInfo();
  }

  // Runnable implementation.

  @Override
  public final void run() {
    updateText();
  }

  // Private methods.

  private static String formatCounters(DecoderCounters decoderCounters) {
    // Returns an empty string for null counters so callers can concatenate the result directly.
    if (decoderCounters == null) {
      return "";
    }
    // ensureUpdated makes the counts written by the playback thread visible before the fields
    // below are read.
    decoderCounters.ensureUpdated();
    int skippedInputBuffers = decoderCounters.skippedInputBufferCount;
    int droppedBuffers = decoderCounters.droppedBufferCount;
    int queuedInputBuffers = decoderCounters.queuedInputBufferCount;
    int skippedOutputBuffers = decoderCounters.skippedOutputBufferCount;
    int maxConsecutiveDroppedBuffers = decoderCounters.maxConsecutiveDroppedBufferCount;
    int renderedOutputBuffers = decoderCounters.renderedOutputBufferCount;
    return new StringBuilder(93).append("")
            .append(skippedInputBuffers).append("").append(droppedBuffers)
            .append("").append(
            queuedInputBuffers).append("").append(skippedOutputBuffers)
            .append("").append(maxConsecutiveDroppedBuffers).append("").append(renderedOutputBuffers)
            .toString();
  }

  private static String formatAverageOffset(long totalOffsetUs, int offsetCount) {
    // With no counted frames no average is shown; otherwise the mean is truncated, e.g. a total of
    // 3000 us over 4 frames gives "750".
    if (offsetCount == 0) {
      return "";
    }
    return String.valueOf((long) (((double) totalOffsetUs) / offsetCount));
  }

  private static String formatPixelAspectRatio(float pixelAspectRatio) {
    // Only a known ratio other than 1 produces text; square pixels and Format.NO_VALUE both yield
    // an empty string.
    if (pixelAspectRatio != Format.NO_VALUE && pixelAspectRatio != 1) {
      String valueOf = String.valueOf(String.format(Locale.US, "", pixelAspectRatio));
      return valueOf.length() != 0 ? "".concat(valueOf) : new String("");
    }
    return "";
  }
}
