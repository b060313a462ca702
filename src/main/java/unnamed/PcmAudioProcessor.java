/*
 * Converts PCM audio in several input encodings to 16-bit little-endian samples. onConfigure
 * accepts only the encodings that queueInput handles and reports an output format with the same
 * rate and channels. queueInput then sizes an output buffer for the flushed encoding and rewrites
 * each sample into it.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.audio.AudioProcessor;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 转换音频数据为 16 位整数 PCM。
 */
public final class PcmAudioProcessor extends BaseAudioProcessor {

  @Override
  public AudioProcessor.AudioFormat onConfigure(AudioProcessor.AudioFormat inputAudioFormat)
      throws AudioProcessor.UnhandledAudioFormatException {
    int encoding = inputAudioFormat.encoding;
    if (encoding != 3
        && encoding != 2
        && encoding != 268435456
        && encoding != 536870912
        && encoding != 805306368
        && encoding != 4) {
      throw new AudioProcessor.UnhandledAudioFormatException(inputAudioFormat);
    }
    // Input already in encoding 2, the value used for the output, gets NOT_SET instead of a
    // format, because no conversion is needed.
    return encoding == 2
        ? AudioProcessor.AudioFormat.NOT_SET
        : new AudioProcessor.AudioFormat(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 2);
  }

  @Override
  public void queueInput(ByteBuffer inputBuffer) {
    // The loops below read by absolute index and never move the input position, which is why the
    // input is advanced to its limit after conversion.
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    int bytesToWrite = limit - position;

    // Output size in bytes for 16-bit samples.
    int sampleCount;
    switch (flushedInputFormat.encoding) {
      case 3: // 8-bit
        sampleCount = bytesToWrite * 2;
        break;
      case 4: // float
        sampleCount = bytesToWrite / 2;
        break;
      case 268435456: // 16-bit big endian
        sampleCount = bytesToWrite;
        break;
      case 536870912: // 24-bit
        // The division happens first: 300 bytes of 24-bit input hold 100 samples and give 200
        // output bytes, and a trailing partial sample is dropped.
        sampleCount = bytesToWrite / 3 * 2;
        break;
      case 805306368: // 32-bit
        sampleCount = bytesToWrite / 2;
        break;
      default:
        // Never happens.
        throw new IllegalStateException();
    }

    ByteBuffer buffer = allocateOutputBuffer(sampleCount);
    switch (flushedInputFormat.encoding) {
      case 3:
        for (int i = position; i < limit; i++) {
          buffer.put((byte) 0);
          // Unsigned 8-bit samples are centred by subtracting 128 and become the high byte over a
          // zero low byte, so 0xFF maps to 0x7F00 and 0x80 maps to 0.
          buffer.put((byte) ((inputBuffer.get(i) & 0xFF) - 128));
        }
        break;
      case 4:
        // Each float takes four bytes; for example, 0.5 times 32767 truncates to 16383 when cast
        // to short.
        for (int i = position; i < limit; i += 4) {
          // Floating point sample in [-1, 1]. Convert to one in [-32767, 32767].
          short pcm16Value =
              (short)
                  (Util.constrainValue(inputBuffer.getFloat(i), -1.0f, 1.0f) * Short.MAX_VALUE);
          // Write PCM data in little endian order.
          buffer.put((byte) (pcm16Value & 0xFF));
          buffer.put((byte) ((pcm16Value >> 8) & 0xFF));
        }
        break;
      case 268435456:
        for (int i = position; i < limit; i += 2) {
          // Big-endian pairs are converted by swapping the two bytes.
          buffer.put(inputBuffer.get(i + 1));
          buffer.put(inputBuffer.get(i));
        }
        break;
      case 536870912:
        for (int i = position; i < limit; i += 3) {
          // Only the two most significant bytes of each little-endian 24-bit sample are kept.
          buffer.put(inputBuffer.get(i + 1));
          buffer.put(inputBuffer.get(i + 2));
        }
        break;
      case 805306368:
        for (int i = position; i < limit; i += 4) {
          buffer.put(inputBuffer.get(i + 2));
          buffer.put(inputBuffer.get(i + 3));
        }
        break;
      default:
        // Never happens.
        throw new IllegalStateException();
    }
    ((Buffer) inputBuffer).position(inputBuffer.limit());
    ((Buffer) buffer).flip();
  }
}
