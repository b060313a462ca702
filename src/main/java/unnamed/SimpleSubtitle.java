/*
 * Subtitle with a single event at time 0 that shows the same cue list at every non-negative time
 * and no cues before it.
 */
package unnamed;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.text.Subtitle;

import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

public final class SimpleSubtitle implements Subtitle {
    private final List<Cue> cues;

    public SimpleSubtitle(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Before time 0 the next event is index 0, the event at time 0. From 0 onward it returns
        // -1, meaning no later event.
        return timeUs >= 0 ? -1 : 0;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        // Index 0 is the only valid index, matching the event count of 1.
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        return timeUs >= 0 ? this.cues : Collections.emptyList();
    }
}
