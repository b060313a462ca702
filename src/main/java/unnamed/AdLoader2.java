/*
 * Loads an ad from a primary placement and, when a backup label is given, from a second placement
 * at the same time, then reports progress to an AdLoadListener. loadAd connects both AdComponents
 * to one shared AdEventListener. That listener turns component callbacks into load, fallback,
 * result, skip and close events, and it reads shared atomic flags to learn which side loaded or
 * failed. scheduleTimeout posts a tick at the capped wait and a hard timeout at the strategy
 * maximum on the main looper, and the lock makes that timeout and the shared onAdLoaded exclude
 * each other. onActivityResume picks the ad to show, may post a delayed restart, and destroy
 * releases both components.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class AdLoader2 {
    public  final String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Both components are created by loadAd and released by destroy; backupAd stays null when no
     * backup label is given.
     */
    private AdComponent primaryAd;
    private AdComponent backupAd;
    private AdComponent currentAd;
    private AdEventListener adListener;
    private AdLoadListener loadListener;
    /**
     * Timeout in seconds read from SplashConfigStore; -1 means it has not been read yet.
     */
    private int cachedTimeout = -1;
    /**
     * Wait in whole seconds, written by onTick and onTimeout; -1 means neither has run yet, which
     * holds back a backup load from being reported early.
     */
    private final AtomicInteger elapsedSeconds = new AtomicInteger(-1);
    /**
     * Set once loadListener.onAdLoaded has been called, so later success paths and onTimeout skip
     * their reports.
     */
    private final AtomicBoolean finished = new AtomicBoolean(false);
    /**
     * Primary loaded; read by the shared onAdFailed and by onActivityResume.
     */
    private final AtomicBoolean adLoaded = new AtomicBoolean(false);
    /**
     * Backup loaded, even while its report is still held back until the tick.
     */
    private final AtomicBoolean ready = new AtomicBoolean(false);
    /**
     * Per-placement failure flags, each set by its component before it forwards onAdFailed.
     */
    private final AtomicBoolean primaryFailed = new AtomicBoolean(false);
    private final AtomicBoolean backupFailed = new AtomicBoolean(false);
    /**
     * Set by onTimeout; once true, the shared onAdLoaded reports nothing.
     */
    private final AtomicBoolean timedOut = new AtomicBoolean(false);
    /**
     * Guards the check-and-set of finished and timedOut between onTimeout and the shared
     * onAdLoaded.
     */
    private final Object lock = new Object();

    /**
     * Carries both the tick and the hard timeout, so one removeCallbacksAndMessages call clears
     * both; because it uses the main looper, both run on the UI thread.
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper());
    private final AtomicBoolean hasBackup = new AtomicBoolean(false);
    /**
     * Holds the restart posted by onActivityResume; several primary callbacks clear it.
     */
    private final Handler refreshHandler = new Handler(Looper.getMainLooper());
    /**
     * The anonymous callback classes below use these private accessors to read and set loader
     * state.
     */
    private AtomicInteger getElapsedSeconds() {
        return elapsedSeconds;
    }

    private AtomicBoolean getHasBackup() {
        return hasBackup;
    }

    private AtomicBoolean getPrimaryFailed() {
        return primaryFailed;
    }

    private AtomicBoolean getReadyFlag() {
        return ready;
    }

    private AtomicBoolean getAdLoaded() {
        return adLoaded;
    }

    private AtomicBoolean getFinished() {
        return finished;
    }

    /**
     * Runs about 10 ms before the wait computed by scheduleTimeout ends. It stores that wait in
     * whole seconds (3000 ms becomes 3), which lets a backup load that arrives later pass the
     * check in the backup's onAdLoaded. If the backup has already loaded, its held-back load is
     * reported now through adListener.
     */
    private void onTick(int elapsedMillis) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.elapsedSeconds.set(elapsedMillis / 1000);
        if (this.ready.get()) {
            this.adListener.onAdLoaded();
        }

    }

    /**
     * Fires at the strategy maximum. Under the lock shared with adListener.onAdLoaded, it acts
     * only if no success has been reported yet: it marks the loader timed out, so a later
     * onAdLoaded is ignored, and calls onAdFinished.
     */
    private void onTimeout(int waitTime) {
        this.elapsedSeconds.set(waitTime / 1000);
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.elapsedSeconds.get() + StringDecoder.decode(new byte[]{}, new byte[]{});
        synchronized(this.lock) {
            if (!this.finished.get()) {
                this.timedOut.set(true);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (this.loadListener != null) {
                    this.loadListener.onAdFinished();
                }
            }

        }
    }

    private AtomicBoolean getBackupFailed() {
        return backupFailed;
    }

    private Object getLock() {
        return lock;
    }

    private AtomicBoolean getTimedOut() {
        return timedOut;
    }

    private AdComponent getBackupAd() {
        return backupAd;
    }

    private AdComponent getPrimaryAd() {
        return primaryAd;
    }

    private AdLoadListener getLoadListener() {
        return loadListener;
    }

    private Handler getRefreshHandler() {
        return refreshHandler;
    }

    /**
     * Posted by onActivityResume after the refresh interval. It restarts the ad chosen there and
     * does nothing if none was chosen; it does not re-post itself.
     */
    private void refreshCurrentAd(int refreshInterval) {
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + refreshInterval + StringDecoder.decode(new byte[]{}, new byte[]{});
        if (this.currentAd != null) {
            this.currentAd.start();
        }

    }

    /**
     * Builds the view state for the backup placement, creates its component through the shared ad
     * provider and starts it. Unlike the primary's callbacks, these never clear pending restarts,
     * and a load is forwarded only once the wait has passed.
     */
    private void loadBackupAd(Context activity, String placementId, ViewGroup container, AdEventListener listener) {
        AdViewState viewState = new AdViewState();
        viewState.setContext(activity);
        viewState.setLabel(placementId);
        viewState.setContainer(container);
        viewState.setReady(true);
        viewState.setPlaceholderText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.backupAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(viewState, new EventCallbacks() {
            @Override
            public void onAdFailed(String error) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                // Set before forwarding, so the shared onAdFailed already sees this side as failed
                // when it checks whether both sides failed.
                AdLoader2.this.getBackupFailed().set(true);
                listener.onAdFailed(error);
            }

            @Override
            public void onAdPrepared() {
                listener.onAdReady(this.isAdVisible());
            }

            // True only when the backup exists, has ad info, and the provider counts its source id
            // as a preferred group; this flag, not the event itself, is what reaches onAdResult.
            private boolean isAdVisible() {
                return AdLoader2.this.getBackupAd() != null && AdLoader2.this.getBackupAd().getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isPreferredGroup(AdLoader2.this.getBackupAd().getAdInfo().getSourceId());
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // onTick and onActivityResume read this flag even when the report below is held
                // back.
                AdLoader2.this.getReadyFlag().set(true);
                // The backup only reports a load once the waiting time has been used up
                if (AdLoader2.this.getElapsedSeconds().get() * 1000 >= AdLoader2.this.computeTimeout()) {
                    listener.onAdLoaded();
                }

            }

            @Override
            public void onAdImpression() {
                listener.onAdWaiting(this.isAdVisible());
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdSkipped();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }

            @Override
            public void onAdShow() {
                listener.onAdVisibilityChanged(this.isAdVisible());
            }
        });
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId;
        this.startAd(this.backupAd);
    }

    // Configured timeout in milliseconds, capped at the strategy's maximum
    private int computeTimeout() {
        // For example, a configured 3 s with a 5000 ms maximum gives 3000, and a configured 8 s
        // gives 5000.
        int timeout = this.getTimeoutSeconds() * 1000;
        int maxTimeout = AdStrategyConfig.getInstance().getMaxTimeout();
        return timeout >= maxTimeout ? maxTimeout : timeout;
    }

    /**
     * Mirrors loadBackupAd for the primary placement, with two differences. Its failure, prepared,
     * show, error and impression callbacks first clear refreshHandler, which drops a restart
     * posted by onActivityResume. Its onAdLoaded is forwarded at once instead of waiting for the
     * tick.
     */
    private void loadPrimaryAd(Context activity, String placementId, ViewGroup container, @NonNull AdEventListener listener) {
        AdViewState viewState = new AdViewState();
        viewState.setContext(activity);
        viewState.setLabel(placementId);
        viewState.setContainer(container);
        viewState.setReady(true);
        viewState.setPlaceholderText(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.primaryAd = ComponentManager.Companion.getInstance().getAdProvider().createAd(viewState, new EventCallbacks() {
            @Override
            public void onAdFailed(String error) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                AdLoader2.this.getRefreshHandler().removeCallbacksAndMessages(null);
                // Set before forwarding; when there is no backup, this flag alone makes the shared
                // listener fall back.
                AdLoader2.this.getPrimaryFailed().set(true);
                listener.onAdFailed(error);
            }

            @Override
            public void onAdPrepared() {
                AdLoader2.this.getRefreshHandler().removeCallbacksAndMessages(null);
                listener.onAdReady(this.isAdVisible());
            }

            private boolean isAdVisible() {
                return AdLoader2.this.getPrimaryAd() != null && AdLoader2.this.getPrimaryAd().getAdInfo() != null && ComponentManager.Companion.getInstance().getAdProvider().isPreferredGroup(AdLoader2.this.getPrimaryAd().getAdInfo().getSourceId());
            }

            @Override
            public void onAdShow() {
                AdLoader2.this.getRefreshHandler().removeCallbacksAndMessages(null);
                listener.onAdVisibilityChanged(this.isAdVisible());
            }

            @Override
            public void onAdError(IndexedLabel component) {
                super.onAdError(component);
                AdLoader2.this.getRefreshHandler().removeCallbacksAndMessages(null);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + component.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{});
                // An error here reaches the caller as a close through onAdDismissed, not as a
                // failure, so it does not trigger fallback.
                listener.onAdDismissed();
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // adLoaded lets onActivityResume pick the primary, and lets a later backup failure
                // still end in success.
                AdLoader2.this.getAdLoaded().set(true);
                listener.onAdLoaded();
            }

            @Override
            public void onAdImpression() {
                AdLoader2.this.getRefreshHandler().removeCallbacksAndMessages(null);
                listener.onAdWaiting(this.isAdVisible());
            }

            @Override
            public void onSkippedVideo() {
                super.onSkippedVideo();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                listener.onAdSkipped();
            }

            @Override
            public void onAdClicked() {
                listener.onAdClicked();
            }
        });
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.startAd(this.primaryAd);
    }

    /**
     * Both placements pass through here right after creation, so the backup starts without waiting
     * for the primary's outcome.
     */
    private void startAd(AdComponent component) {
        component.load();
        component.show();
    }

    /**
     * Reads the timeout on first use and caches it; because -1 marks it unset, a stored value of
     * -1 is read again on every call.
     */
    public int getTimeoutSeconds() {
        if (this.cachedTimeout == -1) {
            this.cachedTimeout = SplashConfigStore.getInstance().getTimeout();
        }

        return this.cachedTimeout;
    }

    /**
     * Drops both the pending tick and the hard timeout, since both are posted on timeoutHandler;
     * it is called once an outcome is known.
     */
    public void cancelTimeout() {
        this.timeoutHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Clears any earlier pair, then posts the tick 10 ms before the capped wait and the hard
     * timeout at the maximum. With a 3 s timeout and a 5000 ms maximum, the tick runs at 2990 ms
     * and the timeout at 5000 ms. If the wait is zero or less, only the timeout is posted.
     */
    public void scheduleTimeout() {
        this.cancelTimeout();
        StringDecoder.decode(new byte[]{}, new byte[]{});
        int maxTimeout = AdStrategyConfig.getInstance().getMaxTimeout();
        int waitTime = this.computeTimeout();
        if (waitTime > 0) {
            this.timeoutHandler.postDelayed(() -> {
                this.onTick(waitTime);
            }, waitTime - 10);
        }

        this.timeoutHandler.postDelayed(() -> {
            this.onTimeout(maxTimeout);
        }, maxTimeout);
    }

    /**
     * Every report goes through this listener, and each use checks it for null, so without a
     * listener outcomes are dropped.
     */
    public void setLoadListener(AdLoadListener listener) {
        this.loadListener = listener;
    }

    /**
     * Creates the shared event listener, records whether a backup exists, and starts the primary
     * and then, if present, the backup. hasBackup is set before either load starts because the
     * failure handling branches on it, and a failure can arrive while the primary is starting.
     */
    public void loadAd(@NonNull Context activity, @NonNull String primaryLabel, @Nullable String backupLabel, @NonNull ViewGroup container) {
        this.adListener = new AdEventListener() {
            public boolean clicked = false;

            // onAdReady, onAdWaiting and onAdVisibilityChanged all end here, so the caller's
            // onAdResult receives only the preferred-group flag from the component's isAdVisible.
            private void dispatchResult(boolean success) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (AdLoader2.this.getLoadListener() != null) {
                    AdLoader2.this.getLoadListener().onAdResult(success);
                }

            }

            @Override
            public void onAdVisibilityChanged(boolean visible) {
                this.dispatchResult(visible);
            }

            @Override
            public void onAdSkipped() {
                if (AdLoader2.this.getLoadListener() != null) {
                    AdLoader2.this.getLoadListener().onAdSkipped();
                }

            }

            @Override
            public void onAdDismissed() {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (AdLoader2.this.getLoadListener() != null) {
                    AdLoader2.this.getLoadListener().onAdClosed();
                }

            }

            @Override
            public void onAdClicked() {
                this.clicked = true;
            }

            @Override
            public void onAdReady(boolean adReady) {
                this.dispatchResult(adReady);
            }

            // Each component sets its own failed flag before calling here. With a backup: if both
            // sides failed, the timer stops and fallback is reported; if the other side already
            // loaded, success is reported unless finished is set; if the other side is still
            // pending, nothing happens yet. Without a backup, a primary failure falls back
            // directly.
            @Override
            public void onAdFailed(String error) {
                if (AdLoader2.this.getHasBackup().get()) {
                    if (AdLoader2.this.getPrimaryFailed().get() && AdLoader2.this.getBackupFailed().get()) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                        AdLoader2.this.cancelTimeout();
                        if (AdLoader2.this.getLoadListener() != null) {
                            AdLoader2.this.getLoadListener().onAdFallback();
                        }
                    } else if (AdLoader2.this.getAdLoaded().get() || AdLoader2.this.getReadyFlag().get()) {
                        AdLoader2.this.cancelTimeout();
                        if (AdLoader2.this.getLoadListener() != null && !AdLoader2.this.getFinished().get()) {
                            AdLoader2.this.getLoadListener().onAdLoaded();
                            AdLoader2.this.getFinished().set(true);
                        }
                    }
                } else if (AdLoader2.this.getPrimaryFailed().get()) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + error;
                    AdLoader2.this.cancelTimeout();
                    if (AdLoader2.this.getLoadListener() != null) {
                        AdLoader2.this.getLoadListener().onAdFallback();
                    }
                }

            }

            @Override
            public void onAdLoaded() {
                // Takes the same lock as onTimeout, so either the timeout wins and this call is
                // ignored, or this call cancels the timer and sets finished so that onTimeout does
                // nothing.
                synchronized(AdLoader2.this.getLock()) {
                    if (!AdLoader2.this.getTimedOut().get()) {
                        AdLoader2.this.cancelTimeout();
                        if (AdLoader2.this.getLoadListener() != null && !AdLoader2.this.getFinished().get()) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            AdLoader2.this.getLoadListener().onAdLoaded();
                            AdLoader2.this.getFinished().set(true);
                        }
                    }

                }
            }

            @Override
            public void onAdWaiting(boolean adWaiting) {
                this.dispatchResult(adWaiting);
            }
        };
        // TextUtils.isEmpty is true for null or empty text, so either one means primary only.
        if (!TextUtils.isEmpty(backupLabel)) {
            this.getHasBackup().set(true);
        }

        this.loadPrimaryAd(activity, primaryLabel, container, this.adListener);
        if (this.getHasBackup().get()) {
            this.loadBackupAd(activity, backupLabel, container, this.adListener);
        }

    }

    /**
     * Null until onActivityResume picks an ad, and reset there on each resume.
     */
    public AdComponent getCurrentAd() {
        return this.currentAd;
    }

    /**
     * Only the components are released; pending handler posts and the state flags are left as they
     * are.
     */
    public void destroy() {
        if (this.primaryAd != null) {
            this.primaryAd.release();
            this.primaryAd = null;
        }

        if (this.backupAd != null) {
            this.backupAd.release();
            this.backupAd = null;
        }

    }

    /**
     * Chooses the primary if it loaded, or the backup if only the backup loaded; when both loaded,
     * it compares prices. The chosen ad is paused and resumed on the given activity. If the
     * strategy's refresh interval is not -1, one restart is posted after that many seconds,
     * replacing any earlier one. When no ad is chosen, any pending restart is cleared.
     */
    public void onActivityResume(Activity activity) {
        this.currentAd = null;
        if (this.getAdLoaded().get()) {
            this.currentAd = this.primaryAd;
        }

        if (this.getReadyFlag().get()) {
            if (this.currentAd == null) {
                this.currentAd = this.backupAd;
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.computeTimeout() + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // Both loaded: prefer the higher-priced one
                double currentPrice = this.currentAd.getAdInfo().getEcpm();
                double backupPrice = this.backupAd.getAdInfo().getEcpm();
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + currentPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + backupPrice;
                // Strictly greater, so equal prices keep the primary; for example, 12.0 against
                // 12.0 stays with the primary.
                if (backupPrice > currentPrice) {
                    this.currentAd = this.backupAd;
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            }
        }

        AdComponent finalAd = this.currentAd;
        if (finalAd != null) {
            finalAd.pause(activity);
            finalAd.resume(activity);
            String displayName = finalAd.getAdInfo() != null ? finalAd.getAdInfo().getTitle() : "";
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + displayName;
            int refreshInterval = AdStrategyConfig.getInstance().getRefreshInterval();
            if (refreshInterval != -1) {
                this.refreshHandler.removeCallbacksAndMessages(null);
                // The interval is in seconds; 5 becomes a 5000 ms delay, computed as a long.
                this.refreshHandler.postDelayed(() -> {
                    this.refreshCurrentAd(refreshInterval);
                }, refreshInterval * 1000L);
            } else {
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } else {
            this.refreshHandler.removeCallbacksAndMessages(null);
            StringDecoder.decode(new byte[]{}, new byte[]{});
        }

    }
    /**
     * Holds the JSON keys timeout and userGroup, bound through fastjson's JSONField names.
     */
    public static class AdConfig {
        @JSONField(name = "timeout")
        public int timeout;

        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * Splits userGroup on a decoded separator, which String.split treats as a regular
         * expression; returns null rather than an empty array when userGroup is null.
         */
        public String[] getUserGroups() {
            String groups = this.userGroup;
            if (groups != null) {
                return groups.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }

    /**
     * Outcomes seen by the caller: onAdResult carries the preferred-group flag, onAdLoaded and
     * onAdFinished are the success and timeout ends, onAdFallback means every placement tried has
     * failed, and onAdClosed comes from the primary's error callback.
     */
    public interface AdLoadListener {
        void onAdResult(boolean success);

        void onAdSkipped();

        void onAdClosed();

        void onAdLoaded();

        void onAdFallback();

        void onAdFinished();
    }

    /**
     * Contract between each placement's callbacks and the loader. Both placements share one
     * instance built in loadAd, so its handlers rely on the loader's flags rather than on which
     * placement called.
     */
    public interface AdEventListener {
        void onAdLoaded();

        void onAdFailed(String code);

        void onAdWaiting(boolean visible);

        void onAdReady(boolean fromCache);

        void onAdClicked();

        void onAdVisibilityChanged(boolean visible);

        void onAdDismissed();

        void onAdSkipped();
    }
}
