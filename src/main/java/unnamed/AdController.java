/*
 * Wraps one ad component, built by the component manager's factory from an AdViewState, and
 * exposes loading, showing, pausing and releasing it. Component callbacks go through a
 * ForwardingListener that relays them to the caller's listener. A handler drives a load timeout:
 * showWithTimeout starts a load and schedules a failure report, and the shared timedOut flag makes
 * the first load result after that report get dropped. When a device check and a stored setting
 * both match, showAd and showWithTimeout skip the component and fire the listener's callbacks
 * directly after a delay.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.syvetor.basis.componentprovider.ComponentManager;

public class AdController {
    /**
     * Forwards every callback to the delegate. Results that arrive after the
     * timeout has fired are swallowed once.
     */
    public class ForwardingListener extends EventCallbacks {
        private final AdComponent component;
        private final EventCallbacks delegate;

        public ForwardingListener(AdComponent component, EventCallbacks delegate) {
            this.component = component;
            this.delegate = delegate;
        }

        @Override
        public void onAdPrepared() {
            super.onAdPrepared();
            delegate.onAdPrepared();
        }

        @Override
        public void onAdFailed(String adId) {
            super.onAdFailed(adId);
            // Clears every task queued on mainHandler, which here can only be the timeout from
            // showWithTimeout, so a real result stops the pending failure report.
            mainHandler.removeCallbacksAndMessages(null);

            // When markTimedOut itself calls this, the flag is still false, so the timeout failure
            // is forwarded; the flag is set afterwards, so the next real onAdFailed or onAdLoaded
            // clears it and is dropped.
            if (AdController.this.timedOut) {
                AdController.this.timedOut = false;
                return;
            }

            delegate.onAdFailed(adId);
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            mainHandler.removeCallbacksAndMessages(null);

            if (AdController.this.timedOut) {
                AdController.this.timedOut = false;
                return;
            }

            delegate.onAdLoaded();
        }

        @Override
        public void onAdShow() {
            super.onAdShow();
            delegate.onAdShow();
        }

        @Override
        public void onAdError(IndexedLabel data) {
            super.onAdError(data);
            delegate.onAdError(data);
        }

        @Override
        public void onAdImpression() {
            super.onAdImpression();
            delegate.onAdImpression();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            delegate.onAdClosed();
        }

        @Override
        public void onAdRewarded() {
            super.onAdRewarded();
            delegate.onAdRewarded();
        }

        @Override
        public void onAdClicked() {
            super.onAdClicked();
            delegate.onAdClicked();
        }

        @Override
        public void onAdShowing() {
            super.onAdShowing();
            delegate.onAdShowing();
        }

        @Override
        public void onSkippedVideo() {
            super.onSkippedVideo();
            delegate.onSkippedVideo();
        }

        @Override
        public void onReset() {
            super.onReset();
            delegate.onReset();
        }
    }

    private final AdComponent component;
    private ForwardingListener listener;
    /**
     * A Handler made with no Looper argument binds to the looper of the thread that constructs the
     * controller; it only ever holds the timeout task, which is why whole-queue clears are used on
     * it.
     */
    private Handler mainHandler = new Handler();
    /**
     * Set by markTimedOut after the failure is reported, and cleared by the next load result or by
     * showWithTimeout, so one late result is swallowed per timeout.
     */
    private boolean timedOut = false;

    public AdController(AdViewState request, EventCallbacks listener) {
        component = ComponentManager.Companion.getInstance().getComponentFactory().createComponent(request);
        // The wrapper is stored as well as registered, so notifyShown, markTimedOut and destroyAd
        // can call it directly.
        component.dispatchEvent(this.listener = new ForwardingListener(component, listener));
    }

    public AdController(Context context, String adId, ViewGroup container, EventCallbacks listener) {
        AdViewState request = new AdViewState();
        request.setContext(context);
        request.setLabel(adId);
        request.setContainer(container);
        component = ComponentManager.Companion.getInstance().getComponentFactory().createComponent(request);
        component.dispatchEvent(this.listener = new ForwardingListener(component, listener));
    }

    public AdController(Context context, String adId, EventCallbacks listener) {
        AdViewState request = new AdViewState();
        request.setContext(context);
        request.setLabel(adId);
        component = ComponentManager.Companion.getInstance().getComponentFactory().createComponent(request);
        component.dispatchEvent(this.listener = new ForwardingListener(component, listener));
    }

    /**
     * No listener is registered here, so the field stays null until setListener; the private
     * notify methods check for null for that case.
     */
    public AdController(AdViewState request) {
        component = ComponentManager.Companion.getInstance().getComponentFactory().createComponent(request);
    }

    public void setListener(EventCallbacks listener) {
        this.listener = new ForwardingListener(component, listener);
        component.dispatchEvent(this.listener);
    }

    public boolean isReady() {
        return component.isReady();
    }

    public void load() {
        component.load();
    }

    public void show() {
        // When the feature is not allowed, the call returns without showing and without telling
        // the listener.
        if (!AppConfig.getInstance().isFeatureAllowed()) {
            return;
        }
        component.show();
    }

    public void showInActivity(Activity overLayActivity) {
        showAd(overLayActivity, null);
    }

    public void showAd(Activity overLayActivity, String adRatio) {
        // A pending timeout from showWithTimeout is cancelled first, so showing does not later
        // report a failure.
        mainHandler.removeCallbacksAndMessages(null);

        // When both checks match, no ad is shown: destroyAd runs after a delay of 1 and reports
        // onAdShow then onAdClosed, as if an ad had been shown and dismissed.
        if (DeviceInfo4.isEnabled() && SharedSettingsStore.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            DelayedTaskScheduler.runDelayed(() -> {
                destroyAd();
            }, 1L);

            return;
        }

        // Passes the component's own AdViewState back to it as the request for this show.
        component.showAd(overLayActivity, component.getDelegate());
    }

    /**
     * Builds a fresh component on each call, separate from any controller, and shows it with no
     * listener registered; a delay of zero or less shows at once.
     */
    public static void loadAfterDelay(AdViewState req, int delayMillis) {
        if (delayMillis > 0) {
            DelayedTaskScheduler.runDelayed(() -> {
                ComponentManager.Companion.getInstance().getComponentFactory().createComponent(req).show();
            }, delayMillis);
        } else {
            ComponentManager.Companion.getInstance().getComponentFactory().createComponent(req).show();
        }
    }

    public void showWithTimeout(long delay) {
        mainHandler.removeCallbacksAndMessages(null);

        // Same bypass as showAd, but notifyShown reports onAdLoaded after 2000, so the caller sees
        // a load success with no load started.
        if (DeviceInfo4.isEnabled() && SharedSettingsStore.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            DelayedTaskScheduler.runDelayed(() -> {
                notifyShown();
            }, 2000L);

            return;
        }

        component.load();
        // Cleared before the timer is armed, so a swallowed-result state left by an earlier
        // timeout cannot drop this load's result.
        timedOut = false;

        // Handler delays are in milliseconds: showWithDefaultTimeout passes 5000, so a load still
        // pending after 5 s reaches the delegate as onAdFailed and its later result is dropped.
        mainHandler.postDelayed(() -> {
            markTimedOut();
        }, delay);
    }

    public void showWithDefaultTimeout() {
        showWithTimeout(5000L);
    }


    public void pause() {
        component.pause(null);
    }

    public void resumeAd() {
        component.resume(null);
    }

    public void destroy() {
        component.release();
    }

    public AdInfo2 getAdInfo() {
        return component.getAdInfo();
    }

    public AdViewState getRequest() {
        return component.getDelegate();
    }

    private void notifyShown() {
        // Reads the field once so the null check and the call use the same reference.
        ForwardingListener listener = this.listener;

        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    private void markTimedOut() {
        ForwardingListener listener = this.listener;

        if (listener != null) {
            // Goes through ForwardingListener, which empties the handler queue and forwards the
            // failure, since timedOut is still false at this point.
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Set only after the failure has been forwarded, so the report above is not itself
        // swallowed.
        timedOut = true;
    }

    private void destroyAd() {
        ForwardingListener listener = this.listener;

        if (listener != null) {
            // Reports a show followed by a close, in that order, without the component having
            // shown anything.
            listener.onAdShow();
            listener.onAdClosed();
        }
    }
}
