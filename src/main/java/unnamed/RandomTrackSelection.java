/*
 * Chooses a track uniformly at random from a track group. The factory builds one
 * RandomTrackSelection per definition, all sharing the factory's Random, so a seeded factory
 * yields a repeatable sequence of picks. The constructor picks an initial index over all tracks.
 * Each updateSelectedTrack call picks again among only the tracks not currently excluded.
 */
package unnamed;

import com.google.android.exoplayer2.source.chunk.MediaChunkIterator;
import com.google.android.exoplayer2.source.MediaSource;

import com.google.android.exoplayer2.util.Util;

import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.trackselection.BaseTrackSelection;
import com.google.android.exoplayer2.source.chunk.MediaChunk;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;

import android.os.SystemClock;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.source.TrackGroup;

import java.util.List;
import java.util.Random;

public final class RandomTrackSelection extends BaseTrackSelection {
  public static final class RandomTrackSelectionFactory implements ExoTrackSelection.Factory {
    private final Random random;

    public RandomTrackSelectionFactory() {
      this.random = new Random();
    }

    public RandomTrackSelectionFactory(int seed) {
      this.random = new Random(seed);
    }

    private ExoTrackSelection createSelection(ExoTrackSelection.Definition definition) {
      return new RandomTrackSelection(definition.group, definition.tracks, definition.type, this.random);
    }

    @Override
    public ExoTrackSelection[] createTrackSelections(ExoTrackSelection.Definition[] definitions, BandwidthMeter bandwidthMeter, MediaSource.MediaPeriodId mediaPeriodId, Timeline timeline) {
      return TrackSelectionUtil.createTrackSelectionsForDefinitions(
              definitions, this::createSelection);
    }
  }

  private final Random random;
  private int selectedIndex;

  public RandomTrackSelection(TrackGroup trackGroup, int[] tracks, int type, Random random) {
    super(trackGroup, tracks, type);
    this.random = random;
    // Random.nextInt requires a positive bound, so the group must hold at least one track.
    this.selectedIndex = random.nextInt(this.length);
  }

  @Override
  public int getSelectedIndex() {
    return this.selectedIndex;
  }

  @Override
  @Nullable
  public Object getSelectionData() {
    return null;
  }

  @Override
  public int getSelectionReason() {
    return 3;
  }

  @Override
  public void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, long availableDurationUs, List<? extends MediaChunk> queue, MediaChunkIterator[] dataSpecIterators) {
    // SystemClock.elapsedRealtime gives milliseconds, the time base isTrackExcluded uses to check
    // each track's exclusion.
    long nanos = SystemClock.elapsedRealtime();
    int random_len = 0;
    for (int i = 0; i < this.length; i++) {
      if (!isTrackExcluded(i, nanos)) {
        random_len++;
      }
    }
    // At least one track must be non-excluded, since nextInt needs a positive bound. When no track
    // is excluded, this pick is already the track index.
    this.selectedIndex = this.random.nextInt(random_len);
    if (random_len != this.length) {
      // Map the random pick among non-blacklisted tracks back to its track index.
      int i;
      // Example: with four tracks and track 1 excluded, random_len is 3. A pick of 2 skips track 1
      // and counts tracks 0, 2 and 3 as 0, 1 and 2, so selectedIndex becomes 3.
      random_len = 0;
      for (i = 0; i < this.length; ++i) {
        if (!isTrackExcluded(i, nanos)) {
          if (this.selectedIndex == random_len) {
            selectedIndex = i;
            return;
          }
          random_len++;
        }
      }
    }
  }
}
