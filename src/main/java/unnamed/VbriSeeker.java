/*
 * Maps between playback time and byte position in an MP3 stream using the VBRI table in the
 * stream's first frame. create parses the frame count and table into parallel arrays of entry
 * start times and byte offsets, spaced evenly in time. getTimeUs and getSeekPoints then
 * binary-search those arrays in opposite directions.
 */
package unnamed;

import com.google.android.exoplayer2.audio.MpegAudioUtil;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

import androidx.annotation.Nullable;

/** Seeks in a VBRI container. */
public final class VbriSeeker implements SeekMap2 {

  private static final String TAG = "VbriSeeker";

  /**
   * Byte offset where each table entry starts, ascending; entry i lines up with timesUs[i].
   */
  private final long[] positions;
  private final long[] timesUs;
  private final long durationUs;
  private final long dataEndPosition;

  private VbriSeeker(long[] timesUs, long[] positions, long durationUs, long dataEndPosition) {
    this.timesUs = timesUs;
    this.positions = positions;
    this.durationUs = durationUs;
    this.dataEndPosition = dataEndPosition;
  }

  /**
   * Returns a new VBRI seeker instance by parsing required data from {@code frame}.
   *
   * @param inputLength The input length, or -1 if unknown.
   * @param position The position of the VBRI frame.
   * @param mpegAudioHeader The MPEG audio header of the VBRI frame.
   * @param frame The VBRI frame contents.
   * @return A new instance, or null if the header is invalid.
   */
  @Nullable
  public static VbriSeeker create(
      long inputLength, long position, MpegAudioUtil.Header mpegAudioHeader, ParsableByteArray frame) {
    frame.skipBytes(10);
    // Number of audio frames in the stream; a zero or negative count makes the header unusable.
    int numFrames = frame.readInt();
    if (numFrames <= 0) {
      return null;
    }
    int sampleRate = mpegAudioHeader.sampleRate;
    // Duration is frames times samples per frame over sample rate, with 1152 samples at 32 kHz and
    // above and 576 below. For example, 1000 frames at 44100 Hz give about 26,122,448 µs.
    long durationUs =
        Util.scaleLargeTimestamp(numFrames,
            1000000L * (sampleRate >= 32000 ? 1152 : 576), sampleRate);

    int entryCount = frame.readUnsignedShort();
    int scale = frame.readUnsignedShort();
    int entrySize = frame.readUnsignedShort();
    frame.skipBytes(2);
    // Audio data begins after the VBRI frame itself, so no entry may point inside it.
    long minDataPosition = position + mpegAudioHeader.frameSize;

    // Despite its name, this array receives the start offset of each entry, not its size.
    long[] sizes = new long[entryCount];
    long[] timesUs = new long[entryCount];
    for (int index = 0; index < entryCount; index++) {
      // Times are spread evenly across the duration; four entries over 8,000,000 µs start at 0,
      // 2,000,000, 4,000,000 and 6,000,000.
      timesUs[index] = (index * durationUs) / entryCount;
      sizes[index] = Math.max(position, minDataPosition);
      int segmentSize;
      switch (entrySize) {
        case 1:
          segmentSize = frame.readUnsignedByte();
          break;
        case 2:
          segmentSize = frame.readUnsignedShort();
          break;
        case 3:
          segmentSize = frame.readUnsignedInt24();
          break;
        case 4:
          segmentSize = frame.readInt();
          break;
        // Entry widths other than one to four bytes cannot be read, so the whole table is
        // rejected.
        default:
          return null;
      }
      // The running position advances by the stored segment length times the scale; after the last
      // entry it marks the end of the audio data.
      position += (long) (segmentSize * scale);
    }

    // A mismatch with the known input length is only logged; the table-derived end position is
    // still used.
    if (inputLength != -1L && inputLength != position) {
      Logger4.logWarning(TAG,
          "VBRI data size mismatch: " + inputLength + ", " + position);
    }

    return new VbriSeeker(timesUs, sizes, durationUs, position);
  }

  @Override
  public long getTimeUs(long position) {
    // stayInBounds maps a position before the first entry to index 0, so the earliest entry's time
    // is returned.
    return timesUs[Util.binarySearchFloor(positions, position,
        /* inclusive= */ true, /* stayInBounds= */ true)];
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public long getDataEndPosition() {
    return dataEndPosition;
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    int index =
        Util.binarySearchFloor(timesUs, timeUs, /* inclusive= */ true,
        /* stayInBounds= */ true);
    SeekPoint seekPoint = new SeekPoint(timesUs[index], positions[index]);
    // A single point is returned when the floor entry is at or past the requested time, or when no
    // later entry exists. Otherwise the floor entry and the next one bracket the target: with
    // entries at 0 and 2,000,000 µs, a request for 1,000,000 µs yields both.
    if (seekPoint.timeUs >= timeUs || index == timesUs.length - 1) {
      return new SeekMap.SeekPoints(seekPoint);
    } else {
      SeekPoint secondSeekPoint = new SeekPoint(timesUs[index + 1], positions[index + 1]);
      return new SeekMap.SeekPoints(seekPoint, secondSeekPoint);
    }
  }

  @Override
  public boolean isSeekable() {
    return true;
  }
}
