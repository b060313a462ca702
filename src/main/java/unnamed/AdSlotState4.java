package unnamed;

import androidx.annotation.Nullable;

public final class AdSlotState4 {
    @Nullable
    public AdItem ad;
    public boolean loaded;

    public void reset() {
        ad = null;
        loaded = false;
    }
}
