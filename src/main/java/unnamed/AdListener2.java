/*
 * Callback set for one ad's life, from the load result through showing, clicks, video playback,
 * reward and close.
 */
package unnamed;

/**
 * 广告事件监听：加载结果与展示过程中的事件
 */
public interface AdListener2 {
    void onAdLoaded();

    void onAdFailed(String msg);

    void onAdShowed();

    void onAdShowFailed();

    void onAdClicked();

    void onAdClosing();

    void onAdClosed();

    void onVideoStart();

    void onVideoComplete();

    void onAdRewarded();

    void onSkippedVideo();
}
