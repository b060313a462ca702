/*
 * Interstitial show callbacks that also act as an EventTracker3: displayed maps to onAdShowed,
 * failed to onShowError, error to onVideoError, and loaded is ignored.
 */
package unnamed;

/** Show events of the own source's interstitial ad (ItemListener2), with the ad events AdBase relays in its names. */
public interface Item extends EventTracker3 {
    void onShowError(int code, String message);

    void onAdShowed();

    void onVideoError(int code, String message);

    void onSkippedVideo();

    /**
     * Loading has no show counterpart here, so this is a no-op.
     */
    @Override
    default void onAdLoaded() {
    }

    @Override
    default void onAdDisplayed() {
        onAdShowed();
    }

    @Override
    default void onAdFailed(int code, String message) {
        onShowError(code, message);
    }

    @Override
    default void onAdError(int code, String message) {
        onVideoError(code, message);
    }
}
