/*
 * Renders a text track. Each render call pulls decoded subtitle buffers from a decoder made by the
 * factory, moves a cue index through the current buffer's event times, and sends the active cues
 * to the listener, through a handler on the output looper when one is given. It then feeds samples
 * from the source into the decoder until input runs out or no buffer is free. If the format
 * changes while a decoder exists, a three-step replacement queues an end-of-stream buffer, waits
 * for the old decoder to drain, then recreates it. Decode errors clear the cues and reset the
 * decoder.
 */
package unnamed;

import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.util.MimeTypes;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleDecoderFactory;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SubtitleDecoderException;

import java.util.Collections;
import java.util.List;

public final class SubtitleRenderer extends BaseRenderer implements Handler.Callback {

  private static final String TAG = "TextRenderer";

  /**
   * handleMessage accepts only this code and throws for any other.
   */
  private static final int MSG_UPDATE_OUTPUT = 0;

  /**
   * State 1 means the next input buffer must carry end-of-stream to the old decoder; state 2 means
   * that buffer was queued and render waits for its output before calling resetDecoder.
   */
  private static final int REPLACEMENT_STATE_NONE = 0;
  private static final int REPLACEMENT_STATE_SIGNAL_END_OF_STREAM = 1;
  private static final int REPLACEMENT_STATE_WAIT_END_OF_STREAM = 2;

  private final CueListener output;
  /**
   * Null when no looper is given; cues are then delivered at once on the calling thread.
   */
  @Nullable private final Handler outputHandler;
  private final SubtitleDecoderFactory decoderFactory;
  private final FormatHolder formatHolder;

  private boolean inputStreamEnded;
  private boolean outputStreamEnded;
  private int decoderReinitializationState;
  /**
   * Set when a decoder is created; input buffers stay held until a key frame or end of stream is
   * read.
   */
  private boolean waitingForKeyFrame;

  @Nullable private Format streamFormat;
  @Nullable private SubtitleDecoder decoder;
  @Nullable private SubtitleInputBuffer nextInputBuffer;
  /**
   * Buffer whose cues are currently shown; nextOutputBuffer is the dequeued buffer whose start
   * time has not yet been reached.
   */
  @Nullable private SubtitleOutputBuffer currentOutputBuffer;
  @Nullable private SubtitleOutputBuffer nextOutputBuffer;
  /**
   * Index of the next event time in the current buffer; -1 means no current buffer.
   */
  private int lastCueIndex;
  /**
   * -9223372036854775807 is Long.MIN_VALUE + 1, ExoPlayer's C.TIME_UNSET, meaning no end position
   * is set.
   */
  private long finalStreamEndPositionUs;

  public SubtitleRenderer(CueListener output, @Nullable Looper outputLooper) {
    this(output, outputLooper, SubtitleDecoderFactory.DEFAULT);
  }

  public SubtitleRenderer(
      CueListener output, @Nullable Looper outputLooper, SubtitleDecoderFactory decoderFactory) {
    // Track type 3 is ExoPlayer's text track type.
    super(3);
    this.output = Assertions.checkNotNull(output);
    outputHandler =
        outputLooper == null ? null : Util.createHandler(outputLooper, (Handler.Callback) this);
    this.decoderFactory = decoderFactory;
    formatHolder = new FormatHolder();
    finalStreamEndPositionUs = -9223372036854775807L;
  }

  @Override
  public String getName() {
    return TAG;
  }

  @Override
  public boolean isEnded() {
    return outputStreamEnded;
  }

  @Override
  public boolean isReady() {
    // Always ready, so this renderer never holds back playback.
    return true;
  }

  @Override
  public boolean handleMessage(Message msg) {
    switch (msg.what) {
      case MSG_UPDATE_OUTPUT:
        // Only dispatchOutput posts this code, and it always passes a List<Cue>.
        invokeOutput((List<Cue>) msg.obj);
        return true;
      default:
        throw new IllegalStateException();
    }
  }

  @Override
  public void onStreamChanged(Format[] formats, long startPositionUs, long offsetUs) {
    // Only the first format is used.
    streamFormat = formats[0];
    if (decoder != null) {
      // The live decoder is not replaced here; render drains it first.
      decoderReinitializationState = REPLACEMENT_STATE_SIGNAL_END_OF_STREAM;
    } else {
      createDecoder();
    }
  }

  @Override
  public void onDisabled() {
    streamFormat = null;
    finalStreamEndPositionUs = -9223372036854775807L;
    clearCues();
    releaseDecoder();
  }

  @Override
  public void onPositionReset(long positionUs, boolean joining) {
    // An empty cue list is sent first so displayed text disappears on a seek.
    clearCues();
    inputStreamEnded = false;
    outputStreamEnded = false;
    finalStreamEndPositionUs = -9223372036854775807L;
    // With a replacement pending, a fresh decoder for the new format is made instead of flushing
    // the old one.
    if (decoderReinitializationState != REPLACEMENT_STATE_NONE) {
      resetDecoder();
    } else {
      clearOutput();
      Assertions.checkNotNull(decoder).flush();
    }
  }

  public void setFinalStreamEndPositionUs(long streamEndPositionUs) {
    // Allowed only once the current stream is final; render then ends output when the position
    // reaches this value.
    Assertions.checkState(isCurrentStreamFinal());
    finalStreamEndPositionUs = streamEndPositionUs;
  }

  @Override
  public void render(long positionUs, long elapsedRealtimeUs) {
    if (isCurrentStreamFinal()
        && finalStreamEndPositionUs != -9223372036854775807L
        && positionUs >= finalStreamEndPositionUs) {
      clearOutput();
      outputStreamEnded = true;
    }
    if (outputStreamEnded) {
      return;
    }

    // At most one output buffer is dequeued ahead, after the decoder is told the playback
    // position.
    if (nextOutputBuffer == null) {
      Assertions.checkNotNull(decoder).setPositionUs(positionUs);
      try {
        nextOutputBuffer = Assertions.checkNotNull(decoder).dequeueOutputBuffer();
      } catch (SubtitleDecoderException e) {
        onDecodeError(e);
        return;
      }
    }

    // Only advance the output while started.
    if (getState() != 2) {
      return;
    }

    boolean textRendererNeedsUpdate = false;
    if (currentOutputBuffer != null) {
      long nextCueTimeUs = getNextCueTimeUs();
      // Example: event times 0, 2,000,000 and 5,000,000, index 0, position 3,000,000: the index
      // moves to 1, then 2, and stops because 5,000,000 is later.
      while (nextCueTimeUs <= positionUs) {
        lastCueIndex++;
        nextCueTimeUs = getNextCueTimeUs();
        textRendererNeedsUpdate = true;
      }
    }
    if (nextOutputBuffer != null) {
      if (nextOutputBuffer.isEndOfStream()) {
        // End of stream is acted on only once the current buffer has no change left; it either
        // finishes a pending replacement or ends output.
        if (!textRendererNeedsUpdate && getNextCueTimeUs() == Long.MAX_VALUE) {
          if (decoderReinitializationState == REPLACEMENT_STATE_WAIT_END_OF_STREAM) {
            resetDecoder();
          } else {
            clearOutput();
            outputStreamEnded = true;
          }
        }
      } else if (nextOutputBuffer.timeUs <= positionUs) {
        if (currentOutputBuffer != null) {
          currentOutputBuffer.release();
        }
        lastCueIndex = nextOutputBuffer.getNextEventTimeIndex(positionUs);
        currentOutputBuffer = nextOutputBuffer;
        nextOutputBuffer = null;
        textRendererNeedsUpdate = true;
      }
    }
    if (textRendererNeedsUpdate) {
      Assertions.checkNotNull(currentOutputBuffer);
      dispatchOutput(currentOutputBuffer.getCues(positionUs));
    }
    // While the old decoder drains, no new input is fed.
    if (decoderReinitializationState == REPLACEMENT_STATE_WAIT_END_OF_STREAM) {
      return;
    }
    try {
      while (!inputStreamEnded) {
        // A buffer that is not queued stays in the field, so it is reused on the next call.
        SubtitleInputBuffer nextInputBuffer = this.nextInputBuffer;
        if (nextInputBuffer == null) {
          nextInputBuffer = Assertions.checkNotNull(decoder).dequeueInputBuffer();
          // The decoder has no free input buffer; try again on the next render.
          if (nextInputBuffer == null) {
            return;
          }
          this.nextInputBuffer = nextInputBuffer;
        }
        if (decoderReinitializationState == REPLACEMENT_STATE_SIGNAL_END_OF_STREAM) {
          // Flag the buffer as end of stream so the old decoder drains before being replaced.
          nextInputBuffer.setFlags(4);
          Assertions.checkNotNull(decoder).queueInputBuffer(nextInputBuffer);
          this.nextInputBuffer = null;
          decoderReinitializationState = REPLACEMENT_STATE_WAIT_END_OF_STREAM;
          return;
        }
        // In ExoPlayer, -4 means a buffer was read and -3 means nothing was read; any other
        // result, such as a format read, just loops.
        int result = readSource(formatHolder, nextInputBuffer, 0);
        if (result == -4) {
          if (nextInputBuffer.isEndOfStream()) {
            inputStreamEnded = true;
            waitingForKeyFrame = false;
          } else {
            Format format = formatHolder.format;
            // No format known yet; the buffer is kept for the next call.
            if (format == null) {
              return;
            }
            nextInputBuffer.subsampleOffsetUs = format.subsampleOffsetUs;
            nextInputBuffer.flip();
            // The flag is cleared at the first key frame and never set again by this line.
            waitingForKeyFrame &= !nextInputBuffer.isKeyFrame();
          }
          // While waiting, the buffer is not queued and the next read overwrites it, so non-key
          // samples are dropped.
          if (!waitingForKeyFrame) {
            Assertions.checkNotNull(decoder).queueInputBuffer(nextInputBuffer);
            this.nextInputBuffer = null;
          }
        } else if (result == -3) {
          return;
        }
      }
    } catch (SubtitleDecoderException e) {
      onDecodeError(e);
    }
  }

  @Override
  public int supportsFormat(Format format) {
    if (decoderFactory.supportsFormat(format)) {
      // Capability codes 4, 2, 1 and 0 are ExoPlayer's handled, unsupported DRM, unsupported
      // subtype and unsupported type.
      return RendererCapabilities.create(format.drmInitData == null ? 4 : 2);
    } else if (MimeTypes.isText(format.sampleMimeType)) {
      return RendererCapabilities.create(1);
    } else {
      return RendererCapabilities.create(0);
    }
  }

  private void createDecoder() {
    waitingForKeyFrame = true;
    decoder =
        decoderFactory.createDecoder(Assertions.checkNotNull(streamFormat));
  }

  private void releaseDecoder() {
    // Held buffers are released before the decoder that owns them.
    clearOutput();
    Assertions.checkNotNull(decoder).release();
    decoder = null;
    // Marks any pending replacement as finished.
    decoderReinitializationState = REPLACEMENT_STATE_NONE;
  }

  private void resetDecoder() {
    releaseDecoder();
    createDecoder();
  }

  private void dispatchOutput(List<Cue> cues) {
    if (outputHandler != null) {
      // Cues are posted to the output looper's thread rather than delivered on the render thread.
      outputHandler.obtainMessage(MSG_UPDATE_OUTPUT, cues).sendToTarget();
    } else {
      invokeOutput(cues);
    }
  }

  private void invokeOutput(List<Cue> cues) {
    output.onCues(cues);
  }

  private void clearOutput() {
    nextInputBuffer = null;
    // -1 makes getNextCueTimeUs report no further cue change.
    lastCueIndex = -1;
    if (currentOutputBuffer != null) {
      currentOutputBuffer.release();
      currentOutputBuffer = null;
    }
    if (nextOutputBuffer != null) {
      nextOutputBuffer.release();
      nextOutputBuffer = null;
    }
  }

  private void onDecodeError(SubtitleDecoderException e) {

    String formatString = String.valueOf(streamFormat);
    int length = formatString.length();
    // 39 is the length of the message prefix, so the builder needs no regrowth.
    StringBuilder builder = new StringBuilder(length + 39);
    builder.append("Subtitle decoding failed. streamFormat=").append(formatString);
    Logger4.logErrorWithThrowable(TAG, builder.toString(), e);

    clearCues();
    resetDecoder();
  }

  private void clearCues() {
    dispatchOutput(Collections.<Cue>emptyList());
  }

  /**
   * Long.MAX_VALUE means no further change: no current buffer, or an index past the last event,
   * e.g. index 3 with 3 event times.
   */
  private long getNextCueTimeUs() {
    if (lastCueIndex == -1) {
      return Long.MAX_VALUE;
    }
    Assertions.checkNotNull(currentOutputBuffer);
    return lastCueIndex < currentOutputBuffer.getEventTimeCount()
        ? currentOutputBuffer.getEventTime(lastCueIndex)
        : Long.MAX_VALUE;
  }
}
