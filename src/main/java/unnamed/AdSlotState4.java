/*
 * Mutable holder pairing an optional chunk with a loaded flag; reset returns both to empty.
 */
package unnamed;

import com.google.android.exoplayer2.source.chunk.Chunk;
import androidx.annotation.Nullable;

public final class AdSlotState4 {
    @Nullable
    public Chunk ad;
    public boolean loaded;

    public void reset() {
        ad = null;
        loaded = false;
    }
}
