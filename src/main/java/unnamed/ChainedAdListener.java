/*
 * Fans ad lifecycle callbacks out to a replaceable primary listener and a list of extra listeners,
 * skipping null references at each step. The onEventStart, onEventEnd and onEventData callbacks
 * are invoked only on targets that are AdListener instances, while the AdListener2 callbacks reach
 * every non-null target. A show failure is routed through onEventStart, which pairs that callback
 * with onAdShowFailed for each target. Each method times itself and prints the elapsed
 * milliseconds past a fixed threshold.
 */
package unnamed;

import java.util.List;

/**
 * Forwards every callback to the primary delegate and then to each listener in the list.
 */
public class ChainedAdListener implements AdListener {
    /**
     * Mutable through setDelegate and may be null, in which case only the list is notified; each
     * callback reads it into a local before calling.
     */
    private AdListener2 delegate;
    /**
     * The reference is fixed at construction, but it may be null and may hold null entries, and
     * both are skipped; its contents are iterated as given.
     */
    private final List<AdListener2> delegates;

    /**
     * With no primary listener, callbacks go only to the list entries, in list order.
     */
    public ChainedAdListener(List<AdListener2> delegates) {
        this((AdListener2) null, delegates);
    }

    public ChainedAdListener(AdListener2 delegate, List<AdListener2> delegates) {
        this.delegate = delegate;
        this.delegates = delegates;
    }

    /**
     * Swapping the delegate affects later callbacks and also the second half of an in-progress
     * onEventStart, which re-reads the field.
     */
    public void setDelegate(AdListener2 delegate) {
        long startTime = System.currentTimeMillis();
        this.delegate = delegate;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * For each target, onEventStart runs first with the given error and then onAdShowFailed; an
     * AdListener2 that is not an AdListener gets only the latter.
     */
    @Override
    public void onEventStart(AdError2 adError2) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = this.delegate;
        if (listener != null) {
            if (listener instanceof AdListener) {
                ((AdListener) listener).onEventStart(adError2);
            }
            // Re-reading the field means that if the first callback replaced or cleared the
            // delegate, onAdShowFailed goes to the new one or is skipped.
            AdListener2 currentListener = this.delegate;
            if (currentListener != null) {
                currentListener.onAdShowFailed();
            }
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            // Example with a list of [a, null, b] where only b is an AdListener: a gets
            // onAdShowFailed, null is skipped, b gets onEventStart then onAdShowFailed.
            for (AdListener2 next : list) {
                if (next != null) {
                    if (next instanceof AdListener) {
                        ((AdListener) next).onEventStart(adError2);
                    }
                    next.onAdShowFailed();
                }
            }
        }
        // The timing covers every dispatch above, including the listeners' own work, and prints
        // the elapsed milliseconds plus a decoded suffix only beyond the fixed threshold.
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Only targets that are AdListener instances hear about the end event; there is no AdListener2
     * fallback, so plain listeners get nothing.
     */
    @Override
    public void onEventEnd(AdError2 adError2) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = this.delegate;
        if (listener != null && (listener instanceof AdListener)) {
            ((AdListener) listener).onEventEnd(adError2);
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null && (next instanceof AdListener)) {
                    ((AdListener) next).onEventEnd(adError2);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Wraps the failure into an AdError2 with code -500 and an empty message and hands it to
     * onEventStart, so targets are notified through that single path; because this class is itself
     * an AdListener, a ChainedAdListener placed inside another receives both onEventStart and
     * onAdShowFailed, and its own targets are then notified twice.
     */
    @Override
    public void onAdShowFailed() {
        long startTime = System.currentTimeMillis();
        AdError2 adError2 = new AdError2();
        adError2.setCode(-500);
        adError2.setMessage("");
        onEventStart(adError2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Order is fixed: primary listener first, then list entries by index; an exception from any
     * listener propagates and stops the rest, as nothing catches it.
     */
    @Override
    public void onAdShowed() {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = this.delegate;
        if (listener != null) {
            listener.onAdShowed();
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null) {
                    next.onAdShowed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdClosing() {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = this.delegate;
        if (listener != null) {
            listener.onAdClosing();
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null) {
                    next.onAdClosing();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Same AdListener-only rule as onEventEnd: the AdError3 payload is not delivered to plain
     * AdListener2 targets.
     */
    @Override
    public void onEventData(AdError3 adError3) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = this.delegate;
        if (listener != null && (listener instanceof AdListener)) {
            ((AdListener) listener).onEventData(adError3);
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null && (next instanceof AdListener)) {
                    ((AdListener) next).onEventData(adError3);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onVideoStart() {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = this.delegate;
        if (listener != null) {
            listener.onVideoStart();
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null) {
                    next.onVideoStart();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onVideoComplete() {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = this.delegate;
        if (listener != null) {
            listener.onVideoComplete();
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null) {
                    next.onVideoComplete();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdRewarded() {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = this.delegate;
        if (listener != null) {
            listener.onAdRewarded();
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null) {
                    next.onAdRewarded();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdClicked() {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = this.delegate;
        if (listener != null) {
            listener.onAdClicked();
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null) {
                    next.onAdClicked();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * onAdClosing and onAdClosed are separate callbacks; this one does not invoke onAdClosing
     * first, so targets see only what the caller sends.
     */
    @Override
    public void onAdClosed() {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = this.delegate;
        if (listener != null) {
            listener.onAdClosed();
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null) {
                    next.onAdClosed();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * The message is passed through unchanged, including null, to each target; no AdError2 is
     * built here, unlike onAdShowFailed.
     */
    @Override
    public void onAdFailed(String message) {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = this.delegate;
        if (listener != null) {
            listener.onAdFailed(message);
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null) {
                    next.onAdFailed(message);
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onAdLoaded() {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = this.delegate;
        if (listener != null) {
            listener.onAdLoaded();
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null) {
                    next.onAdLoaded();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Like the other plain callbacks, this reaches every non-null target, whether or not it is an
     * AdListener.
     */
    @Override
    public void onSkippedVideo() {
        long startTime = System.currentTimeMillis();
        AdListener2 listener = this.delegate;
        if (listener != null) {
            listener.onSkippedVideo();
        }
        List<AdListener2> list = this.delegates;
        if (list != null) {
            for (AdListener2 next : list) {
                if (next != null) {
                    next.onSkippedVideo();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139073L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
