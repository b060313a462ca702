/*
 * Overrides the base coordinator's refresh, start and delayed-load steps so that, once a fill
 * controller is set, failure reports and retries go to it; without one each step falls back to the
 * base behaviour. Group events arrive through update and become controller calls.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observable;
import java.util.Observer;

/**
 * Root of a linked-loader chain: holds its own (bidding or waterfall) loaders, falls back to the
 * priority-group chains hung on it (its parent chain), hears their events as an observer and lets
 * its fill controller (AdCallback4) decide when the groups start and when the result is reported.
 */
public abstract class AbstractAdChain extends BaseAdCoordinator implements Observer {
    public AdCallback4 fillController;
    public boolean autoRefresh;
    public boolean isRunning;
    public boolean finished2;
    public boolean forceRefresh;

    public AbstractAdChain(SessionConfig config) {
        super(config);
    }

    public abstract void onLoaderChanged(AdLoader oldLoader, AdLoader newLoader);

    public void setFillController(AdCallback4 fillController) {
        this.fillController = fillController;
    }

    // the priority-group chains are not of this class, so setParentChain's class check does not apply
    public void setNextStrategy(AdStrategy rootChain) {
        this.parentChain = rootChain;
    }

    public AdStrategy getChain() {
        return this;
    }

    public AdStrategy getParentStrategy() {
        return this.parentChain;
    }

    public AdLoader findBestLoader() {
        return pollLoader(false);
    }

    public boolean hasAvailableLoader() {
        return takeLoader() != null;
    }

    public boolean isChainReady2() {
        return isReady();
    }

    /**
     * Posts startLoading to the main handler, so it runs after the current message; loadAd instead
     * calls it at once on the caller's thread.
     */
    public void scheduleStart() {
        mainHandler.post(this::startLoading);
    }

    public void loadAd() {
        startLoading();
    }

    @Override
    public void refresh() {
        // With a controller, refresh runs only after the controller reports expiry; without one it
        // always runs.
        if (fillController == null || fillController.isExpired()) {
            super.refresh();
        }
    }

    @Override
    public void startLoad() {
        // A non-empty chain with no pending loader has nothing to start, so the controller is told
        // of the failure and the base start is skipped.
        if (fillController != null && !isEmpty() && findFirstPending() == null) {
            fillController.onAdLoadFail();
            return;
        }
        super.startLoad();
    }

    @Override
    public void scheduleDelayedLoad() {
        if (fillController == null) {
            super.scheduleDelayedLoad();
            return;
        }
        // With a controller, its retry task is posted after expireTime in place of the base
        // scheduling.
        mainHandler.postDelayed(fillController.getRetryTask(), expireTime);
    }

    // events of the priority-group chains: a group that found a loader to show, or one that ran out
    @Override
    public void update(Observable observable, Object arg) {
        if (fillController == null || !(arg instanceof AdEvent)) {
            return;
        }
        AdEvent event = (AdEvent) arg;
        if (event.meta != null) {
            fillController.onAdClose();
        } else {
            fillController.onAdLoadFail();
        }
    }
}
