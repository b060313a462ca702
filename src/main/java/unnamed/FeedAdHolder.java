/*
 * Bridges one feed ad's EventTracker3 events to the loader's AdListener2 by registering itself at
 * construction. Every forward is skipped when the listener is null. Both error paths also store a
 * code-plus-message text on the loader.
 */
package unnamed;

/**
 * The event listener FeedAdLoader sets on its loaded feed ad: the ad's events go to the loader's
 * AdListener2, a failure to show or play is also the loader's error message.
 */
public class FeedAdHolder implements EventTracker3 {
    private final AdListener2 listener;
    private final FeedAdLoader loader;

    public FeedAdHolder(FeedAd ad, AdListener2 listener, FeedAdLoader loader) {
        this.listener = listener;
        this.loader = loader;
        // With a null ad the holder is never registered, so no events arrive.
        if (ad != null) {
            ad.setListener(this);
        }
    }

    /**
     * Empty: a load success is not forwarded to the listener.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed(int code, String message) {
        // Stores the code, a decoded string and the message joined as one text; unlike onAdError,
        // this path also calls the listener's onAdShowFailed.
        loader.setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
        if (listener != null) {
            listener.onAdShowFailed();
        }
    }

    @Override
    public void onAdDisplayed() {
        if (listener != null) {
            listener.onAdShowed();
        }
    }

    @Override
    public void onAdClicked() {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onAdError(int code, String message) {
        // Only records the error text on the loader; the listener is not told.
        loader.setErrorMessage(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
    }

    @Override
    public void onVideoStart() {
        if (listener != null) {
            listener.onVideoStart();
        }
    }

    @Override
    public void onVideoComplete() {
        if (listener != null) {
            listener.onVideoComplete();
        }
    }
}
