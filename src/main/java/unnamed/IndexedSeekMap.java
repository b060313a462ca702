package unnamed;

import androidx.annotation.VisibleForTesting;

/** A {@link SeekMap2} implementation that maintains an index of seek points. */
public final class IndexedSeekMap implements SeekMap2 {

  /**
   * Minimum time after the last indexed point for a new seek point to be added, in microseconds.
   */
  @VisibleForTesting public static final long MIN_SEEK_INTERVAL_US = 100_000L;

  private long durationUs;
  private final long dataEndPosition;
  private final LongArrayList timeIndex;
  private final LongArrayList positionIndex;

  /**
   * Constructs an instance with the given {@code durationUs} and a seek index holding a point at
   * time 0 for {@code dataStartPosition}.
   */
  public IndexedSeekMap(long durationUs, long dataStartPosition, long dataEndPosition) {
    this.durationUs = durationUs;
    this.dataEndPosition = dataEndPosition;
    timeIndex = new LongArrayList();
    positionIndex = new LongArrayList();
    timeIndex.add(0L);
    positionIndex.add(dataStartPosition);
  }

  @Override
  public long getTimeUsForPosition(long position) {
    int index = TimeUtil.binarySearchFloor(positionIndex, position, true, true);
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
  public SeekMap.SeekResultEntry getSeekPoints(long timeUs) {
    final int targetSampleIndex =
            TimeUtil.binarySearchFloor(timeIndex, timeUs, true, true);
    SeekPoint seekPoint = new SeekPoint(timeIndex.get(targetSampleIndex),
            positionIndex.get(targetSampleIndex));
    if (seekPoint.timeUs == timeUs || targetSampleIndex == timeIndex.size() - 1) {
      return new SeekMap.SeekResultEntry(seekPoint);
    } else {
      SeekPoint secondSeekPoint = new SeekPoint(timeIndex.get(targetSampleIndex + 1),
              positionIndex.get(targetSampleIndex + 1));
      return new SeekMap.SeekResultEntry(seekPoint, secondSeekPoint);
    }
  }


  @Override
  public boolean isSeekable() {
    return true;
  }
}
