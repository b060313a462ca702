/*
 * Adapter interface that maps generic ad and video events onto reward-ad names through default
 * methods. Implementers write only onShow, onError, onVideoError, onReward and onSkip, and the
 * defaults forward to them.
 */
package unnamed;

import android.os.Bundle;

/**
 * Show events of the own source's reward ad (DrawAd) in the names RewardVideoAd2 uses: AdBase's events
 * arrive here, the reward through AdVideoListener. A failure to show is its error, a playback error its
 * video error.
 */
public interface RewardVideoListener extends EventTracker3, AdVideoListener {
    void onShow();

    void onError(int code, String message);

    void onVideoError(int code, String message);

    void onReward(boolean success, Bundle bundle);

    void onSkip();

    /**
     * Load completion is ignored by default; override this method to react to it.
     */
    @Override
    default void onAdLoaded() {
    }

    @Override
    default void onAdDisplayed() {
        onShow();
    }

    @Override
    default void onAdFailed(int code, String message) {
        onError(code, message);
    }

    @Override
    default void onAdError(int code, String message) {
        onVideoError(code, message);
    }

    /**
     * The reward flag and the extras bundle pass through unchanged.
     */
    @Override
    default void onVideoReward(boolean success, Bundle extras) {
        onReward(success, extras);
    }
}
