/*
 * Maps between byte positions and playback times in an MPEG audio stream, using the reference
 * table of an MLLT frame. create turns the frame's fixed steps and per-point deviations into two
 * parallel cumulative arrays. Both arrays start at the first frame's position and time 0.
 * getTimeUs and getSeekPoints call the same interpolate routine with the two arrays swapped, so
 * lookups work in either direction. The duration is taken from the caller, or from the last
 * reference time when it is unset.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

import android.util.Pair;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.metadata.id3.MlltFrame;

/**
 * {@link SeekMap} implementation using MPEG audio MLLT (MPEG Location LookUp Table) reference data.
 */
public final class MlltSeekMap implements SeekMap2 {

  /**
   * Creates a new instance from a {@link MlltFrame}.
   */
  public static MlltSeekMap create(
      long firstFramePosition, MlltFrame mlltFrame, long durationUs) {
    // Each deviation entry yields one reference point. Slot 0 holds the first frame, so both
    // arrays have count + 1 entries.
    int referencePointCount = mlltFrame.bytesDeviations.length;
    long[] referencePositions = new long[referencePointCount + 1];
    long[] referenceTimesMs = new long[referencePointCount + 1];
    referencePositions[0] = firstFramePosition;
    referenceTimesMs[0] = 0;
    long position = firstFramePosition;
    long timeMs = 0;
    for (int index = 1; index <= referencePointCount; index++) {
      // Both arrays accumulate. Example: firstFramePosition 1000, 400 bytes between references and
      // byte deviations 0 and 10 give positions 1000, 1400, 1810.
      position += (mlltFrame.bytesBetweenReference + mlltFrame.bytesDeviations[index - 1]);
      timeMs += (mlltFrame.millisecondsBetweenReference + mlltFrame.millisecondsDeviations[index - 1]);
      referencePositions[index] = position;
      referenceTimesMs[index] = timeMs;
    }
    return new MlltSeekMap(referencePositions, referenceTimesMs, durationUs);
  }

  private final long[] referencePositions;

  private final long[] referenceTimesMs;
  private final long durationUs;

  private MlltSeekMap(
      long[] referencePositions, long[] referenceTimesMs, long durationUs) {
    this.referencePositions = referencePositions;
    this.referenceTimesMs = referenceTimesMs;
    // With C.TIME_UNSET, the last cumulative reference time, converted from ms to us, is used as
    // the duration.
    this.durationUs =
        durationUs == C.TIME_UNSET
            ? C.msToUs(referenceTimesMs[referenceTimesMs.length - 1])
            : durationUs;
  }

  @Override
  public long getTimeUs(long position) {
    return C.msToUs(interpolate(position, referencePositions, referenceTimesMs).second);
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    // The time is clamped to [0, durationUs] and converted to ms, then matched against the time
    // array to get a byte position.
    timeUs = Util.constrainValue(timeUs, 0L, durationUs);
    Pair<Long, Long> timeMsAndPosition =
        interpolate(C.usToMs(timeUs), referenceTimesMs, referencePositions);
    return new SeekMap.SeekPoints(new SeekPoint(C.msToUs(timeMsAndPosition.first), timeMsAndPosition.second));
  }

  // The end position of the data is unknown.
  @Override
  public long getDataEndPosition() {
    return -1L;
  }


  private static Pair<Long, Long> interpolate(
      long a, long[] aReferences, long[] bReferences) {
    // Finds the index of the last reference not above a. Values below the first reference still
    // give index 0.
    int nearestAIndex =
        Util.binarySearchFloor(aReferences, a, true, true);
    long aFromAReference = aReferences[nearestAIndex];
    long bFromAReference = bReferences[nearestAIndex];

    long b;

    int nextIndex = nearestAIndex + 1;
    // Past the last reference there is no next point, so the last reference pair itself is
    // returned rather than a. This caps results at the table's end.
    if (nextIndex == aReferences.length) {
      return Pair.create(aFromAReference, bFromAReference);
    } else {
      // Desired value is in between the current index and the nextIndex.
      long aFromNextAReference = aReferences[nextIndex];
      long bFromNextAReference = bReferences[nextIndex];
      long aDiff = aFromNextAReference - aFromAReference;
      long bDiff = bFromNextAReference - bFromAReference;
      // Linear interpolation, with ratio 0 when neighbouring references are equal. Example:
      // references 1000 and 1400 mapping to 0 and 26 ms give 13 ms for a = 1200. An a below the
      // first reference gives a negative ratio.
      double ratio = aDiff == 0 ? 0 : ((double) a - aFromAReference) / aDiff;
      b = bFromAReference + (long) (ratio * bDiff);
    }
    return Pair.create(a, b);
  }
}
