/*
 * Serves one fixed list of cues as a subtitle with a single event at time 0, so every playback
 * time gets the same cues.
 */
package unnamed;

import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public final class StaticSubtitle implements Subtitle {
    private final List<Cue> cues;

    public StaticSubtitle(List<Cue> list) {
        this.cues = list;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return this.cues;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // No later event is reported for any time, so the player never moves to a next cue set.
        return -1;
    }

    @Override
    public long getEventTime(int i) {
        return 0L;
    }
}
