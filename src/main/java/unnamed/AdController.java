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
        public void onCallbackA() {
            super.onCallbackA();
            delegate.onCallbackA();
        }

        @Override
        public void onCallbackF(String adId) {
            super.onCallbackF(adId);
            mainHandler.removeCallbacksAndMessages(null);

            if (AdController.this.timedOut) {
                AdController.this.timedOut = false;
                return;
            }

            delegate.onCallbackF(adId);
        }

        @Override
        public void onCallbackK() {
            super.onCallbackK();
            mainHandler.removeCallbacksAndMessages(null);

            if (AdController.this.timedOut) {
                AdController.this.timedOut = false;
                return;
            }

            delegate.onCallbackK();
        }

        @Override
        public void onCallbackB() {
            super.onCallbackB();
            delegate.onCallbackB();
        }

        @Override
        public void onCallbackC(IndexedLabel data) {
            super.onCallbackC(data);
            delegate.onCallbackC(data);
        }

        @Override
        public void onCallbackD() {
            super.onCallbackD();
            delegate.onCallbackD();
        }

        @Override
        public void onCallbackE() {
            super.onCallbackE();
            delegate.onCallbackE();
        }

        @Override
        public void onCallbackG() {
            super.onCallbackG();
            delegate.onCallbackG();
        }

        @Override
        public void onCallbackH() {
            super.onCallbackH();
            delegate.onCallbackH();
        }

        @Override
        public void onCallbackI() {
            super.onCallbackI();
            delegate.onCallbackI();
        }

        @Override
        public void onCallbackJ() {
            super.onCallbackJ();
            delegate.onCallbackJ();
        }

        @Override
        public void onCallbackL() {
            super.onCallbackL();
            delegate.onCallbackL();
        }
    }

    private final AdComponent component;
    private ForwardingListener listener;
    private Handler mainHandler = new Handler();
    private boolean timedOut = false;

    public AdController(AdViewState request, EventCallbacks listener) {
        component = ComponentManager.Companion.getInstance().getComponentFactory().createComponent(request);
        component.setListener(this.listener = new ForwardingListener(component, listener));
    }

    public AdController(Context context, String adId, ViewGroup container, EventCallbacks listener) {
        AdViewState request = new AdViewState();
        request.setContext(context);
        request.setLabel(adId);
        request.setContainer(container);
        component = ComponentManager.Companion.getInstance().getComponentFactory().createComponent(request);
        component.setListener(this.listener = new ForwardingListener(component, listener));
    }

    public AdController(Context context, String adId, EventCallbacks listener) {
        AdViewState request = new AdViewState();
        request.setContext(context);
        request.setLabel(adId);
        component = ComponentManager.Companion.getInstance().getComponentFactory().createComponent(request);
        component.setListener(this.listener = new ForwardingListener(component, listener));
    }

    public AdController(AdViewState request) {
        component = ComponentManager.Companion.getInstance().getComponentFactory().createComponent(request);
    }

    public void setListener(EventCallbacks listener) {
        this.listener = new ForwardingListener(component, listener);
        component.getViewState().setAdController(this.listener);
    }

    public boolean isReady() {
        return component.isReady();
    }

    public void load() {
        component.load();
    }

    public void show() {
        if (!AppConfig.getInstance().isFeatureAllowed()) {
            return;
        }
        component.show();
    }

    public void showInActivity(Activity overLayActivity) {
        showAd(overLayActivity, null);
    }

    public void showAd(Activity overLayActivity, String adRatio) {
        mainHandler.removeCallbacksAndMessages(null);

        if (DeviceInfo4.isEnabled() && SharedSettingsStore.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            DelayedTaskScheduler.runDelayed(() -> {
                destroyAd();
            }, 1L);

            return;
        }

        component.display(overLayActivity);
    }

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

        if (DeviceInfo4.isEnabled() && SharedSettingsStore.getInstance().getValue(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            DelayedTaskScheduler.runDelayed(() -> {
                notifyShown();
            }, 2000L);

            return;
        }

        component.reset();
        timedOut = false;

        mainHandler.postDelayed(() -> {
            markTimedOut();
        }, delay);
    }

    public void showWithDefaultTimeout() {
        showWithTimeout(5000L);
    }


    public void pause() {
        component.pause();
    }

    public void resumeAd() {
        component.resume();
    }

    public void destroy() {
        component.destroy();
    }

    public AdInfo2 getAdInfo() {
        return component.getAdInfo();
    }

    public AdViewState getRequest() {
        return component.getViewState();
    }

    private void notifyShown() {
        ForwardingListener listener = this.listener;

        if (listener != null) {
            listener.onCallbackK();
        }
    }

    private void markTimedOut() {
        ForwardingListener listener = this.listener;

        if (listener != null) {
            listener.onCallbackF(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        timedOut = true;
    }

    private void destroyAd() {
        ForwardingListener listener = this.listener;

        if (listener != null) {
            listener.onCallbackB();
            listener.onCallbackE();
        }
    }
}
