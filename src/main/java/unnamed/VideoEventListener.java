package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.video.VideoSize;

import android.os.Handler;
import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;

/**
 * A listener for video renderer events.
 */
public interface VideoEventListener {

  /**
   * Called when video is enabled.
   *
   * @param decoderCounters The {@link DecoderCounters} for the renderer.
   */
  void onVideoEnabled(DecoderCounters decoderCounters);

  /**
   * Called when video is disabled.
   *
   * @param decoderCounters The {@link DecoderCounters} for the renderer.
   */
  void onVideoDisabled(DecoderCounters decoderCounters);

  /** Called when a video decoder is initialized. */
  void onVideoDecoderInitialized(
      String decoderName, long initializedTimestampMs, long initializationDurationMs);

  /**
   * Called when the input format changes.
   *
   * @param format The new format.
   * @param decoderReuseEvaluation The decoder reuse evaluation, or {@code null}.
   */
  void onVideoInputFormatChanged(
      Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation);

  /** Called when video frames have been dropped. */
  void onDroppedFrames(int count, long elapsedMs);

  /** Called when the video size changes. */
  void onVideoSizeChanged(VideoSize videoSize);

  /**
   * Called when the first frame is rendered.
   *
   * @param output The output of the video renderer.
   * @param renderTimeMs The {@link SystemClock#elapsedRealtime()} at the time of the report.
   */
  void onRenderedFirstFrame(Object output, long renderTimeMs);

  /** Called when a decoder is released. */
  void onVideoDecoderReleased(String decoderName);

  /**
   * Called to report the frame processing offset.
   *
   * @param totalProcessingOffsetUs The sum of reported processing offsets.
   * @param frameCount The number of frames.
   */
  void onVideoFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount);

  /** Called when a video renderer encounters an error. */
  void onVideoCodecError(Exception videoCodecError);

  // Legacy methods.

  /**
   * Called when the input format changes.
   *
   * @param format The new format.
   * @deprecated Use {@link #onVideoInputFormatChanged(Format, DecoderReuseEvaluation)}.
   */
  @Deprecated
  void onVideoInputFormatChangedLegacy(Format format);

  /**
   * Dispatches events to a {@link VideoEventListener}.
   */
  final class VideoEventDispatcher {

    @Nullable private final Handler handler;
    @Nullable private final VideoEventListener listener;

    public VideoEventDispatcher(@Nullable Handler handler, @Nullable VideoEventListener listener) {
      this.handler = listener != null ? Assertions.checkNotNull(handler) : null;
      this.listener = listener;
    }

    public void reportVideoEnabled(DecoderCounters decoderCounters) {
      if (handler != null) {
        handler.post(() -> dispatchVideoEnabled(decoderCounters));
      }
    }

    public void reportDecoderInitialized(
        String decoderName, long initializedTimestampMs, long initializationDurationMs) {
      if (handler != null) {
        handler.post(
            () ->
                dispatchVideoDecoderInitialized(
                    decoderName, initializedTimestampMs, initializationDurationMs));
      }
    }

    public void reportVideoInputFormatChanged(
        Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
      if (handler != null) {
        handler.post(() -> dispatchVideoInputFormatChanged(format, decoderReuseEvaluation));
      }
    }

    public void reportDroppedFrames(int droppedFrameCount, long elapsedMs) {
      if (handler != null) {
        handler.post(() -> dispatchDroppedFrames(droppedFrameCount, elapsedMs));
      }
    }

    public void reportVideoSizeChanged(VideoSize videoSize) {
      if (handler != null) {
        handler.post(() -> dispatchVideoSizeChanged(videoSize));
      }
    }

    public void reportRenderedFirstFrame(Object output) {
      if (handler != null) {
        long renderTimeMs = SystemClock.elapsedRealtime();
        handler.post(() -> dispatchRenderedFirstFrame(output, renderTimeMs));
      }
    }

    public void reportVideoDecoderReleased(String decoderName) {
      if (handler != null) {
        handler.post(() -> dispatchVideoDecoderReleased(decoderName));
      }
    }

    public void reportVideoDisabled(DecoderCounters decoderCounters) {
      decoderCounters.ensureUpdated();
      if (handler != null) {
        handler.post(() -> dispatchVideoDisabled(decoderCounters));
      }
    }

    public void reportFrameProcessingOffsetUs(long totalProcessingOffsetUs, int frameCount) {
      if (handler != null) {
        handler.post(() -> dispatchFrameProcessingOffset(totalProcessingOffsetUs, frameCount));
      }
    }

    public void reportVideoCodecError(Exception videoCodecError) {
      if (handler != null) {
        handler.post(() -> dispatchVideoCodecError(videoCodecError));
      }
    }

    // Internal methods

    private void dispatchVideoEnabled(DecoderCounters decoderCounters) {
      Util.castNonNull(listener).onVideoEnabled(decoderCounters);
    }

    private void dispatchVideoDecoderInitialized(
        String decoderName, long initializedTimestampMs, long initializationDurationMs) {
      Util.castNonNull(listener)
          .onVideoDecoderInitialized(decoderName, initializedTimestampMs, initializationDurationMs);
    }

    private void dispatchVideoInputFormatChanged(
        Format format, @Nullable DecoderReuseEvaluation decoderReuseEvaluation) {
      // Call deprecated listener method.
      Util.castNonNull(listener).onVideoInputFormatChangedLegacy(format);
      Util.castNonNull(listener).onVideoInputFormatChanged(format, decoderReuseEvaluation);
    }

    private void dispatchDroppedFrames(int droppedFrameCount, long elapsedMs) {
      Util.castNonNull(listener).onDroppedFrames(droppedFrameCount, elapsedMs);
    }

    private void dispatchVideoSizeChanged(VideoSize videoSize) {
      Util.castNonNull(listener).onVideoSizeChanged(videoSize);
    }

    private void dispatchRenderedFirstFrame(Object output, long renderTimeMs) {
      Util.castNonNull(listener).onRenderedFirstFrame(output, renderTimeMs);
    }

    private void dispatchVideoDecoderReleased(String decoderName) {
      Util.castNonNull(listener).onVideoDecoderReleased(decoderName);
    }

    private void dispatchVideoDisabled(DecoderCounters decoderCounters) {
      decoderCounters.ensureUpdated();
      Util.castNonNull(listener).onVideoDisabled(decoderCounters);
    }

    private void dispatchFrameProcessingOffset(long totalProcessingOffsetUs, int frameCount) {
      Util.castNonNull(listener).onVideoFrameProcessingOffset(totalProcessingOffsetUs, frameCount);
    }

    private void dispatchVideoCodecError(Exception videoCodecError) {
      Util.castNonNull(listener).onVideoCodecError(videoCodecError);
    }
  }
}
