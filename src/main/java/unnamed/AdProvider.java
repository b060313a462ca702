/*
 * Supplies primary and secondary ad configuration, a stats tracker and a validity flag. The
 * listener defaults to the primary configuration.
 */
package unnamed;

public interface AdProvider {
    AdCallback5 getPrimaryConfig();
    AdConfigItem getSecondaryConfig();
    AdStats getTracker();
    boolean isValid();

    default AdCallback5 getAdListener() {
        return getPrimaryConfig();
    }
}
