/*
 * Ad errors and video errors are reported separately, each with a numeric code and a message; the
 * other methods report single events.
 */
package unnamed;

/** Interactions of a native ad registered with NativeAd.registerViewForInteraction. */
public interface NativeAdInteractionListener {
    void onAdClicked();

    void onAdShow();

    void onVideoComplete();

    void onAdError(int errorCode, String errorMsg);

    void onVideoError(int errorCode, String errorMsg);

    void onVideoStart();

    void onSkippedVideo();

    void onAdClosed();
}
