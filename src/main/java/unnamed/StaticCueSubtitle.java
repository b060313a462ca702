/*
 * Presents a fixed cue list as a subtitle with exactly one event at time zero, so every time query
 * returns the same list.
 */
package unnamed;

import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/*
 * A subtitle with a single event time whose cues never change.
 */

public final class StaticCueSubtitle implements Subtitle {

  private final List<Cue> cues;

  public StaticCueSubtitle(List<Cue> cues) {
    this.cues = cues;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return cues;
  }

  @Override
  public long getEventTime(int index) {
    return 0;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // There is never a later event, so C.INDEX_UNSET is returned for any time.
    return C.INDEX_UNSET;
  }
}
