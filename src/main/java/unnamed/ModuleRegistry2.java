/*
 * A singleton that stores the details of the latest ad click as a Bundle and forwards the click to
 * the ad's listener. handleClick builds that Bundle from the options' extra info plus the version
 * and the material link. extraInfoBuilder builds such extra info, and toBundle hands the host a
 * copy.
 */
package unnamed;

import android.os.Bundle;

/** Clicks on the own source's views: the click goes to the ad's listener, its details are kept for the host. */
public final class ModuleRegistry2 {
    private static final ModuleRegistry2 INSTANCE = new ModuleRegistry2();

    private Bundle lastClick = new Bundle();

    private ModuleRegistry2() {
    }

    public static ModuleRegistry2 getInstance() {
        return INSTANCE;
    }

    /**
     * A click on an ad view.
     *
     * @param listener    the ad's listener
     * @param stats       the ad's material
     * @param versionName the service version the ad came from
     * @param options     the click's details
     */
    public static void handleClick(AdCallback5 listener, AdStats stats, String versionName, ModuleOptions options) {
        // If the options carry a Bundle, that Bundle is used and changed in place, not copied;
        // otherwise a fresh, empty one is used.
        Bundle info = options != null && options.getExtraInfo() != null ? options.getExtraInfo() : new Bundle();
        info.putString("version", versionName);
        if (stats != null) {
            // A null stats adds no link key.
            info.putString("link", stats.getLink());
        }
        // Stored before the listener runs, so a listener that reads toBundle already sees this
        // click.
        INSTANCE.lastClick = info;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    public static ExtraInfoBuilder extraInfoBuilder() {
        return new ExtraInfoBuilder();
    }

    /** The details of the last click. */
    public Bundle toBundle() {
        // Returns a shallow copy, so the host's changes do not alter the stored Bundle.
        return new Bundle(lastClick);
    }

    public interface ModuleOptions {
        Bundle getExtraInfo();
    }

    public static class ExtraInfoBuilder {
        private final Bundle bundle = new Bundle();

        public ExtraInfoBuilder totalDuration(long totalDuration) {
            bundle.putLong("totalDuration", totalDuration);
            return this;
        }

        public ExtraInfoBuilder playedDuration(long playedDuration) {
            bundle.putLong("playedDuration", playedDuration);
            return this;
        }

        public ExtraInfoBuilder landType(int landType) {
            bundle.putInt("landType", landType);
            return this;
        }

        public ExtraInfoBuilder clickViewId(int clickViewId) {
            bundle.putInt("clickViewId", clickViewId);
            return this;
        }

        /**
         * Returns the builder's own Bundle, so later builder calls keep changing it;
         * extraInfoBuilder().clickViewId(5).build() holds only clickViewId 5.
         */
        public Bundle build() {
            return bundle;
        }
    }
}
