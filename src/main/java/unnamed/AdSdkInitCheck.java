/*
 * Static checks on AppCore's state and config, used by steps that must wait for the SDK to start.
 */
package unnamed;

/** Where the ad SDK's start stands, for the steps that wait on it. */
public final class AdSdkInitCheck {

    private AdSdkInitCheck() {
    }

    public static boolean isReady() {
        // True only once AppCore reports that it is initialized.
        return AppCore.isInitialized();
    }

    public static final class Status {

        private Status() {
        }

        /** The session may be fetched before the app's first page has resumed. */
        public static boolean allowsEarlyFetch() {
            // If there is no config, early fetch is not allowed.
            return AppCore.getConfig() != null && !AppCore.getConfig().isDeferredInit();
        }

        /** No device black box is needed before a result is applied. */
        public static boolean skipsTokenLoad() {
            // If there is no config, no black box is treated as needed.
            return AppCore.getConfig() == null || !AppCore.getConfig().isBlackBoxRequired();
        }
    }
}
