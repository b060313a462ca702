/*
 * Keeps its own copy of the cues and a sorted, duplicate-free array of every start and end time,
 * which tells the player when the shown cues change; the cues for a moment are found by scanning
 * the list.
 */
package unnamed;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.webvtt.WebvttCueInfo;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The cues of a WebVTT file (WebvttDecoder): each shows from its start time until its end time. */
public final class CueListSubtitle implements Subtitle {
  private final List<WebvttCueInfo> cueInfos;
  private final long[] eventTimesUs;

  public CueListSubtitle(List<WebvttCueInfo> cueInfos) {
    this.cueInfos = new ArrayList<>(cueInfos);
    long[] times = new long[cueInfos.size() * 2];
    for (int i = 0; i < cueInfos.size(); i++) {
      times[2 * i] = cueInfos.get(i).startTimeUs;
      times[2 * i + 1] = cueInfos.get(i).endTimeUs;
    }
    // Sorting, then keeping only values unlike their predecessor, compacts in place: cues [0s,2s)
    // and [1s,2s) give 0,1,2,2 and then 0,1,2.
    Arrays.sort(times);
    int count = 0;
    for (int i = 0; i < times.length; i++) {
      if (i == 0 || times[i] != times[i - 1]) {
        times[count++] = times[i];
      }
    }
    eventTimesUs = Arrays.copyOf(times, count);
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // The non-inclusive search finds the first event strictly after timeUs, so at 1s the answer is
    // the index of 2s; past the last event the result is INDEX_UNSET.
    int index = Util.binarySearchCeil(eventTimesUs, timeUs, /* inclusive= */ false, /* stayInBounds= */ false);
    return index < eventTimesUs.length ? index : C.INDEX_UNSET;
  }

  @Override
  public int getEventTimeCount() {
    return eventTimesUs.length;
  }

  @Override
  public long getEventTime(int index) {
    return eventTimesUs[index];
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    List<Cue> cues = new ArrayList<>();
    for (WebvttCueInfo cueInfo : cueInfos) {
      // Half-open interval: a cue ending exactly at timeUs is no longer shown, and cues come back
      // in list order.
      if (cueInfo.startTimeUs <= timeUs && timeUs < cueInfo.endTimeUs) {
        cues.add(cueInfo.cue);
      }
    }
    return cues;
  }
}
