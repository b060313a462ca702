/*
 * One callback per ad stage; both failure callbacks carry a code and a message.
 */
package unnamed;

/**
 * 自有广告源的广告事件
 */
public interface AdEventListener3 {
    void onAdLoaded();

    void onAdFailed(int code, String message);

    void onAdDisplayed();

    void onAdClicked();

    void onAdClosed();

    void onAdError(int code, String message);

    void onVideoStart();

    void onVideoComplete();
}
