/*
 * Supplies do-nothing defaults for ad lifecycle events, so a subclass overrides only the callbacks
 * it needs, and calling any method that is not overridden has no effect.
 */
package unnamed;

public class EventCallbacks {
    public void onAdPrepared() {
    }

    public void onAdShow() {}
    public void onAdError(IndexedLabel item) {}

    public void onAdImpression() {}

    public void onAdClosed() {}

    public void onAdFailed(String name) {}

    public void onAdRewarded() {}
    public void onAdClicked() {}

    @Deprecated
    public void onAdShowing() {}

    public void onSkippedVideo() {}

    public void onAdLoaded() {
    }

    public void onReset() {}
}
