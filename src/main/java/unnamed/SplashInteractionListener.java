/*
 * Routes the generic ad and tracking callbacks of AdLoader3 and EventTracker3 onto splash events:
 * display becomes onAdShow, failure becomes onShowFail, and both ad errors and video errors become
 * onRenderFail. Implementers write only the splash methods, and load and video-ready events are
 * ignored by default.
 */
package unnamed;

/** Show events of the own source's splash ad (DramaItem), with the ad events AdBase relays in its names. */
public interface SplashInteractionListener extends AdLoader3, EventTracker3 {
    void onShowFail(int code, String message);

    void onAdShow();

    @Override
    void onAdClicked();

    @Override
    void onAdClosed();

    void onSkip();

    void onRenderFail(int code, String message);

    @Override
    default void onAdLoaded() {
    }

    @Override
    default void onAdDisplayed() {
        onAdShow();
    }

    @Override
    default void onAdFailed(int code, String message) {
        onShowFail(code, message);
    }

    @Override
    default void onAdError(int code, String message) {
        onRenderFail(code, message);
    }

    @Override
    default void onVideoReady() {
    }

    @Override
    default void onVideoError(int what, String msg) {
        onRenderFail(what, msg);
    }
}
