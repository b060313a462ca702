/*
 * Immutable holder for whether tunneling is on, with DISABLED as the shared off instance and
 * equality by value.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class TunnelingConfig {

    public static final TunnelingConfig DISABLED = new TunnelingConfig(false);

    public final boolean tunneling;

    public TunnelingConfig(boolean tunneling) {
        this.tunneling = tunneling;
    }

    @Override // java.lang.Object
    public boolean equals(@Nullable Object other) {
        boolean equal = true;
        if (this == other) {
            return true;
        }
        // The class must match exactly, so only TunnelingConfig instances can compare equal.
        if (other == null || TunnelingConfig.class != other.getClass()) {
            return false;
        }
        TunnelingConfig that = (TunnelingConfig) other;
        if (this.tunneling != that.tunneling) {
            equal = false;
        }
        return equal;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Returns 1 for off and 0 for on, so equal configs, which share a flag, also share a hash.
        return !this.tunneling ? 1 : 0;
    }
}
