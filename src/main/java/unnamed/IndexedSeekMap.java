package unnamed;

import com.google.android.exoplayer2.util.LongArray;
import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;

import androidx.annotation.VisibleForTesting;

/** A {@link SeekMap2} implementation that maintains an index of seek points. */
public final class IndexedSeekMap implements SeekMap2 {

  /**
   * Minimum time after the last indexed point for a new seek point to be added, in microseconds.
   */
  @VisibleForTesting public static final long MIN_SEEK_INTERVAL_US = 100_000L;

  private long durationUs;
  private final long dataEndPosition;
  private final LongArray timeIndex;
  private final LongArray positionIndex;

  /**
   * Constructs an instance with the given {@code durationUs} and a seek index holding a point at
   * time 0 for {@code dataStartPosition}.
   */
  public IndexedSeekMap(long durationUs, long dataStartPosition, long dataEndPosition) {
    this.durationUs = durationUs;
    this.dataEndPosition = dataEndPosition;
    timeIndex = new LongArray();
    positionIndex = new LongArray();
    timeIndex.add(0L);
    positionIndex.add(dataStartPosition);
  }

  @Override
  public long getTimeUs(long position) {
    int index = Util.binarySearchFloor(positionIndex, position, true, true);
    return timeIndex.get(index);
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  public void addSeekPoint(long timeUs, long position) {
    if (isNearLastPoint(timeUs)) {
      return;
    }
    timeIndex.add(timeUs);
    positionIndex.add(position);
  }

  public boolean isNearLastPoint(long timeUs) {
    return timeUs - timeIndex.get(timeIndex.size() - 1) < MIN_SEEK_INTERVAL_US;
  }

  @Override
  public long getDataEndPosition() {
    return dataEndPosition;
  }

  public void setDurationUs(long durationUs) {
    this.durationUs = durationUs;
  }

  @Override
  public SeekMap.SeekPoints getSeekPoints(long timeUs) {
    final int targetSampleIndex =
            Util.binarySearchFloor(timeIndex, timeUs, true, true);
    SeekPoint seekPoint = new SeekPoint(timeIndex.get(targetSampleIndex),
            positionIndex.get(targetSampleIndex));
    if (seekPoint.timeUs == timeUs || targetSampleIndex == timeIndex.size() - 1) {
      return new SeekMap.SeekPoints(seekPoint);
    } else {
      SeekPoint secondSeekPoint = new SeekPoint(timeIndex.get(targetSampleIndex + 1),
              positionIndex.get(targetSampleIndex + 1));
      return new SeekMap.SeekPoints(seekPoint, secondSeekPoint);
    }
  }


  @Override
  public boolean isSeekable() {
    return true;
  }
}
