/*
 * Each method writes one debug line under the fixed tag; nothing is forwarded to the listener
 * itself, which appears only through its toString.
 */
package unnamed;

/** Records the video events of native ad interactions in the ad log. */
public final class AdEventDispatcher {
    private static final String TAG = "AdEventDispatcher";

    private AdEventDispatcher() {
    }

    public static void dispatchVideoStart(NativeAdInteractionListener listener) {
        AppLogger2.debug(TAG, "video start " + listener);
    }

    public static void dispatchVideoComplete(NativeAdInteractionListener listener) {
        AppLogger2.debug(TAG, "video complete " + listener);
    }

    public static void dispatchVideoError(NativeAdInteractionListener listener, int errorCode, String errorMsg) {
        // Error lines carry the code and message ahead of the listener's text.
        AppLogger2.debug(TAG, "video error " + errorCode + " " + errorMsg + " " + listener);
    }

    public static void dispatchSkipped(NativeAdInteractionListener listener) {
        AppLogger2.debug(TAG, "video skipped " + listener);
    }
}
