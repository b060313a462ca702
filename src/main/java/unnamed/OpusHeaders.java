package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/** Utility methods for parsing Opus headers. */
public class OpusHeaders {

  /** The nominal sample rate of opus. */
  public static final int SAMPLE_RATE = 48_000;

  /** The number of header buffers. */
  private static final int HEADER_COUNT = 3;
  /** The default seek pre-roll, as a number of samples (80ms at 48kHz). */
  private static final int SEEK_PRE_ROLL_SAMPLES = 3840;

  private OpusHeaders() {}

  private static long samplesToNanos(long samples) {
    return samples * 1000000000L / SAMPLE_RATE;
  }

  private static long nanosToSamples(long nanos) {
    return nanos * SAMPLE_RATE / 1000000000L;
  }

  private static byte[] longToBytes(long x) {
    return ByteBuffer.allocate(Long.BYTES)
        .order(ByteOrder.nativeOrder())
        .putLong(x)
        .array();
  }

  /**
   * Get the codec "delay" value as a number of samples from the codec initialization data
   *
   * @param initializationData The format's initialization data.
   * @return The codec delay as a number of samples.
   */
  public static int getCodecDelaySamples(List<byte[]> initializationData) {
    if (initializationData.size() == HEADER_COUNT) {
      // Codec delay is expected as initialization data entry 1.
      return (int) nanosToSamples(ByteBuffer.wrap(initializationData.get(1)).order(ByteOrder.nativeOrder())
          .getLong());
    } else {
      return getPreSkip(initializationData.get(0));
    }
  }

  /**
   * Build Opus specific initialization data.
   *
   * @param initialBytes The header bytes, holding the pre-skip at bytes 10 and 11.
   * @return The header followed by the codec delay and the seek pre-roll, both in nanoseconds.
   */
  public static List<byte[]> buildInitializationData(byte[] initialBytes) {
    long preSkipNanos = samplesToNanos(getPreSkip(initialBytes));
    long seekPreRollNanos = samplesToNanos(SEEK_PRE_ROLL_SAMPLES);
    List<byte[]> initializationData = new ArrayList<>(HEADER_COUNT);
    initializationData.add(initialBytes);
    // Codec delay and seek pre-roll, in nanoseconds.
    initializationData.add(longToBytes(preSkipNanos));
    initializationData.add(longToBytes(seekPreRollNanos));
    return initializationData;
  }

  /**
   * Get the seek pre-roll value as a number of samples from the codec initialization data
   *
   * @param initializationData The format's initialization data.
   * @return The seek pre-roll as a number of samples.
   */
  public static int getSeekPreRollSamples(List<byte[]> initializationData) {
    // Without all three header buffers there is no stored seek pre-roll.
    return (initializationData.size() == HEADER_COUNT)
        // Seek pre-roll time is expected as initialization data entry 2.
        ? ((int) nanosToSamples(ByteBuffer.wrap(initializationData.get(2)).order(ByteOrder.nativeOrder())
        .getLong()))
        // Fall back to the default seek pre-roll.
        : SEEK_PRE_ROLL_SAMPLES;
  }

  public static int getChannelCount(byte[] header) {
    return header[9] & 255;
  }

  private static int getPreSkip(byte[] header) {
    return (header[10] & 255) | ((header[11] & 255) << 8);
  }
}
