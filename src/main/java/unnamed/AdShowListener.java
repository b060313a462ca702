/*
 * Narrows AdEventListener3 to the own source's full-screen events. Loaded and displayed become
 * no-ops, and the two failure callbacks forward to onError and onVideoError.
 */
package unnamed;

/**
 * Show events of the own source's full-screen ad (NativeAdInstance). A failure to show is its error, a
 * playback error its video error.
 */
public interface AdShowListener extends AdEventListener3, ModuleHandle {
    void onSkip();

    void onError(int code, String message);

    void onEnd();

    void onVideoError(int code, String message);

    /**
     * These defaults are empty, so implementers see no load or display events unless they override
     * them.
     */
    @Override
    default void onAdLoaded() {
    }

    @Override
    default void onAdDisplayed() {
    }

    @Override
    default void onAdFailed(int code, String message) {
        onError(code, message);
    }

    @Override
    default void onAdError(int code, String message) {
        onVideoError(code, message);
    }
}
