package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

/**
 * Callback interface for subtitle updates.
 */
public interface CueListener {
  void onCues(List<Cue> cues);
}
