/*
 * Immutable wrapper around one boolean that is set only at construction.
 */
package unnamed;

public class FeatureFlag {
    private final boolean enabled;

    public FeatureFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
