package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class AudioTrimProcessor extends BaseAudioProcessor {

  private static final int PCM_16BIT_ENCODING = 2;

  private byte[] trimBuffer;

  private boolean pendingConfiguration;
  private int remainingTrimBytes;
  private int trimStartFrames;
  private int trimEndFrames;
  private int pendingOutputSize;
  private long trimmedFrameCount;


  public AudioTrimProcessor() {
     trimBuffer = Util.EMPTY_BYTE_ARRAY;
  }


  /** Sets the number of audio frames to trim from the start and end of audio passed to this class. */
  public void setTrimFrameCounts(int trimStartFrames, int trimEndFrames) {
    this.trimStartFrames = trimStartFrames;
    this.trimEndFrames = trimEndFrames;
  }

  /**
   * Gets the number of frames trimmed since the last call to {@link #resetTrimmedFrameCount()}.
   */
  public long getTrimmedFrameCount() {
    return trimmedFrameCount;
  }

  /** Resets the count returned by {@link #getTrimmedFrameCount()}. */
  public void resetTrimmedFrameCount() {
    trimmedFrameCount = 0;
  }

  // AudioProcessor implementation.

  @Override
  public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
      throws AudioProcessor.UnhandledAudioFormatException {
    if (inputAudioFormat.encoding != PCM_16BIT_ENCODING) {
      throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
    }
    pendingConfiguration = true;
    return trimStartFrames != 0 || trimEndFrames != 0 ? inputAudioFormat : AudioProcessor.AudioFormat.NOT_SET;
  }

  @Override
  public void onQueueEndOfStream() {
    if (pendingConfiguration) {
      if (pendingOutputSize > 0) {
        trimmedFrameCount += pendingOutputSize / flushedInputFormat.bytesPerFrame;
      }
      pendingOutputSize = 0;
    }
  }

  @Override
  public boolean isEnded() {
    return super.isEnded() && pendingOutputSize == 0;
  }

  @Override
  public ByteBuffer getOutput() {
    if (super.isEnded() && pendingOutputSize > 0) {
      ((Buffer) allocateOutputBuffer(pendingOutputSize).put(trimBuffer, 0, pendingOutputSize)).flip();
      pendingOutputSize = 0;
    }
    return super.getOutput();
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    int remaining = limit - position;
    if (remaining == 0) {
      return;
    }

    int bytesToOutput;

    // Trim any pending start bytes from the input buffer.
    int trimBytes = Math.min(remaining, remainingTrimBytes);
    trimmedFrameCount += trimBytes / flushedInputFormat.bytesPerFrame;
    remainingTrimBytes -= trimBytes;
    ((Buffer) inputBuffer).position(position + trimBytes);
    if (remainingTrimBytes > 0) {
      return;
    }

    // Input bytes left after trimming the start.
    int totalEndBytes = remaining - trimBytes;

    // Bytes that no longer need to be held back for end trimming.
    bytesToOutput = pendingOutputSize + totalEndBytes - trimBuffer.length;
    // Allocate output buffer.
    ByteBuffer output = allocateOutputBuffer(bytesToOutput);

    // Start with previously pending output.
    int pendingBytesToTrim = Util.constrainValue(bytesToOutput, 0, pendingOutputSize);

    output.put(trimBuffer, 0, pendingBytesToTrim);
    // Then output from the current input buffer.
    int bytesToNotTrim = Util.constrainValue(bytesToOutput - pendingBytesToTrim, 0, totalEndBytes);
    ((Buffer) inputBuffer).limit(inputBuffer.position() + bytesToNotTrim);
    output.put(inputBuffer);
    ((Buffer) inputBuffer).limit(limit);
    totalEndBytes = totalEndBytes - bytesToNotTrim;
    pendingOutputSize -= pendingBytesToTrim;
    System.arraycopy(trimBuffer, pendingBytesToTrim, trimBuffer, 0, pendingOutputSize);
    inputBuffer.get(trimBuffer, pendingOutputSize, totalEndBytes);
    pendingOutputSize += totalEndBytes;
    ((Buffer) output).flip();
  }

  @Override
  public void onReset() {
    trimBuffer = Util.EMPTY_BYTE_ARRAY;
  }

  @Override
  public void onFlush() {
    if (pendingConfiguration) {
      pendingConfiguration = false;

      trimBuffer = new byte[trimEndFrames * flushedInputFormat.bytesPerFrame];
      remainingTrimBytes = trimStartFrames * flushedInputFormat.bytesPerFrame;
    }
    pendingOutputSize = 0;
  }
}
