/*
 * Coordinates one chain of ad loaders for a single slot and decides which finished loader is
 * delivered and when. refresh starts every loader in the chain and may arm a timeout on the main
 * handler. Each result comes back through loadLoader or preloadLoader into handleLoaded, which
 * stores the loader, dispatches it at once, keeps it as the highest-eCPM candidate, or falls back
 * through handleFallback. Delivery goes to registered observers as an AdEvent when any exist;
 * otherwise it goes to the listener through tasks posted to the main thread. Chains link through
 * parentChain, so reset, pollPoolLoader and findSlotState hand work up to the parent.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observable;
import java.util.Observer;

public abstract class BaseAdCoordinator extends AdStrategy {
    /**
     * Bound to the main looper, so the delayed pickCachedLoader task runs on the main thread.
     * removeCallbacksAndMessages(null) on this handler drops every pending task it holds,
     * including that timeout.
     */
    public final Handler mainHandler;
    /**
     * Receives firstLoader from refreshChain and secondLoader from refreshChain or refresh.
     * findSlotState returns it when no ancestor coordinator has a first loader.
     */
    public final AdSlotState2 state = new AdSlotState2();
    /**
     * Stays null until addObserver first runs, so each use is guarded by hasObservers, which
     * checks for null before counting observers.
     */
    public AdObservable observable;
    /**
     * Set by handleLoaded when a succeeded loader is accepted or outbids the previous candidate.
     * handleFallback dispatches it, and refreshChain prefers it as the second loader.
     */
    public AdLoader bestLoader;
    /**
     * Becomes true once a loader has been dispatched through a preceding-ready path, or after a
     * root-level reset. From then on, handleLoaded and handleFallback skip the preceding-ready
     * dispatch.
     */
    public boolean fallbackShown;
    /**
     * A value of -1 means no price has been recorded. refresh sets it to the price of the last
     * loader in the chain, and reset only sends it to observers when it is zero or more.
     */
    public double lastPrice = -1.0;
    public volatile boolean running = false;

    public BaseAdCoordinator(SessionConfig config) {
        super(config);
        // Handler.postDelayed and its callbacks need a looper, and using the main one keeps the
        // timeout on the UI thread whatever thread builds the coordinator.
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Posted to the main thread by startLoading when takeLoader yields nothing. It appends a pool
     * log entry, logs the failure and reports onAdFailed to the listener.
     */
    private void reportAdLoadFailed() {
        long start = System.currentTimeMillis();
        AdLoadManager2 adPool = this.adPool;
        if (adPool != null) {
            adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
        // The listener is read into a local once, so the null check and the call see the same
        // reference.
        AdListener2 adListener = listener;
        if (adListener != null) {
            adListener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        // As in every method here, the elapsed-time check only prints and changes no state.
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by startLoading after a loader was taken. Unlike reportAdLoaded, it only logs the
     * position id and calls onAdLoaded, without calling notifyLoaded.
     */
    private void handleLoadCompleted(AdLoader loader) {
        long start = System.currentTimeMillis();
        AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
        AdListener2 adListener = listener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when the config version is positive and no greater than loadMode. For example,
     * version 0 gives false; version 2 with loadMode 3 gives true; version 4 with loadMode 3 gives
     * false. refresh arms the timeout only when this is false.
     */
    private boolean isWithinMode() {
        long start = System.currentTimeMillis();
        boolean result = bidConfig.getVersion() > 0 && bidConfig.getVersion() <= loadMode;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Runs as the timeout posted by scheduleDelayedLoad. It marks the coordinator ready before
     * searching, so later successes in handleLoaded go through appendLoader2 instead of competing
     * for dispatch.
     */
    private void pickCachedLoader() {
        long start = System.currentTimeMillis();
        ready = true;
        loadStarted = false;
        // The pool entry at index 0 under poolKey is the first choice. The pool's current loader
        // replaces it when that loader belongs to this same slot.
        AdLoader loader = findLoader(poolKey, 0);
        AdLoader currentLoader = adPool.getCurrentLoader();
        if (currentLoader != null && currentLoader.getSlotId().equals(slotId)) {
            AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
            loader = currentLoader;
        }
        // A found loader becomes the chain head and is dispatched right away. loadStarted is set
        // before dispatchLoader, so the check at the end of the method does not reset.
        if (loader != null) {
            AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), paused);
            insertLoader(loader);
            loadStarted = true;
            dispatchLoader(loader);
            AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            startLoad();
        } else {
            AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
            // Only the root chain searches the queues; a child chain with nothing cached leaves
            // loadStarted false and falls through to reset, which hands control to its parent.
            if (parentChain == null) {
                // Walks from the pool's rule chain up through parents and takes the best loader
                // from the first non-empty queue. This coordinator's own queue is cleared so the
                // picked loader is not offered twice.
                for (AdStrategy chain = getAdPool().getRuleChain(); chain != null; chain = chain.getParentChain()) {
                    if (chain.loaderQueue.size() > 0) {
                        AdLoader queuedLoader = pickBestLoader(chain.loaderQueue);
                        if (queuedLoader != null) {
                            AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + queuedLoader.getPositionId(), paused);
                            insertLoader(queuedLoader);
                            loadStarted = true;
                            loaderQueue.clear();
                            dispatchLoader(queuedLoader);
                            break;
                        }
                    }
                }
                AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // startLoad runs whether or not a queued loader was found, so the pool can still
                // be asked for a new ad.
                startLoad();
            }
        }
        // Resets when nothing was started, or when fewer loads have been counted than adType. For
        // example, with adType 2 and a count of 1, the method resets even after a dispatch.
        if (!loadStarted || bidConfig.getCount() < adType) {
            reset();
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posted by dispatchLoader when no observer is registered. It records source type, load mode,
     * eCPM, pool status and position id in the pool log, then notifies and reports onAdLoaded.
     */
    private void reportAdLoaded() {
        long start = System.currentTimeMillis();
        if (adPool != null) {
            AdLoader loader = takeLoader();
            if (loader != null) {
                adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType());
                adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loadMode);
                adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adPool.getLoadStatus());
                adPool.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId());
            }
        }
        AdLoader loader = takeLoader();
        // An empty position id is logged when no loader can be taken; notifyLoaded still receives
        // the null loader.
        String positionId = loader != null ? loader.getPositionId() : "";
        AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
        notifyLoaded(loader);
        AdListener2 adListener = listener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Strict comparison, so a tie keeps the earlier candidate in handleLoaded. For example, 5.0
     * against 5.0 returns false.
     */
    public boolean isHigherPrice(AdLoader loader, AdLoader second) {
        long start = System.currentTimeMillis();
        boolean result = loader.getEcpm() > second.getEcpm();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Central handler for each finished loader. With an empty chain, it only banks a succeeded,
     * unshown loader in the pool. Otherwise it refreshes the chain state and then branches on
     * success, on ready, and on the config version.
     */
    public void handleLoaded(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (isEmpty()) {
            AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
            // Shown or failed loaders are not stored, because they cannot be offered again.
            if (loader.loadSucceeded && !loader.isShown()) {
                detachAndRecord(loader);
                putLoader(poolKey, loader);
                if (isPoolReady()) {
                    adPool.saveToCache(poolKey);
                }
            }
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1717729139079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            // Updates state before the trace and the branches below, so secondLoader and
            // firstLoader reflect this result.
            refreshChain();
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            trace.append(loader.getPositionId());
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            trace.append(loader.getEcpm());
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (loader.loadSucceeded) {
                notifyLoaded(loader);
                // Each success raises the count that evaluateThreshold and pickCachedLoader
                // compare with adType.
                bidConfig.increment();
                // After the timeout has fired, a success is only kept as an extra loader; it is
                // not dispatched.
                if (ready) {
                    appendLoader2(loader);
                    long end = System.currentTimeMillis();
                    long elapsed = end - start;
                    if (elapsed > 1717729139079L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                } else {
                    // A positive version set by a different load mode means this load is accepted
                    // and stored as best, but not dispatched here. The pending timeout is
                    // cancelled first so it cannot dispatch as well.
                    if (hasCountChanged()) {
                        AppLogger2.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getCount());
                        mainHandler.removeCallbacksAndMessages(null);
                        loadStarted = true;
                        detachAndRecord(loader);
                        putLoader(poolKey, loader);
                        insertLoader(loader);
                        bestLoader = loader;
                        if (isPoolReady()) {
                            adPool.saveToCache(poolKey);
                        }
                    } else if (!fallbackShown && isPrecedingReady(loader)) {
                        mainHandler.removeCallbacksAndMessages(null);
                        loadStarted = true;
                        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        detachAndRecord(loader);
                        putLoader(poolKey, loader);
                        insertLoader(loader);
                        AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), paused);
                        bestLoader = loader;
                        dispatchLoader(loader);
                        fallbackShown = true;
                        bidConfig.setVersion(loadMode);
                    } else {
                        // Otherwise the loader only competes on eCPM for bestLoader and is stored
                        // in the pool, so a later fallback or timeout can use it.
                        AdLoader previousBest = bestLoader;
                        if (previousBest == null || isHigherPrice(loader, previousBest)) {
                            bestLoader = loader;
                        }
                        AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), paused);
                        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        detachAndRecord(loader);
                        putLoader(poolKey, loader);
                    }
                    // Runs after every non-ready success so the count can trigger a reset toward
                    // the parent chain.
                    evaluateThreshold(loader);
                    long end = System.currentTimeMillis();
                    long elapsed = end - start;
                    if (elapsed > 1717729139079L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            } else {
                AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), paused);
                AppLogger2.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getCount());
                // A failure after the timeout has fired is only logged; before it, handleFallback
                // decides whether the candidate can be shown.
                if (ready) {
                    AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
                } else {
                    handleFallback(loader);
                }
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1717729139079L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    /**
     * Recomputes state from the finished prefix of the chain; the walk stops at the first loader
     * that is not done. A done loader without error replaces a recorded first loader that did not
     * succeed. For example, with A done and failed and B done without error, firstLoader ends as
     * B.
     */
    public void refreshChain() {
        long start = System.currentTimeMillis();
        for (AdLoader loader = firstLoader; loader != null && loader.done; loader = loader.getNext()) {
            AdSlotState2 slotState = this.state;
            AdLoader current = slotState.firstLoader;
            if (current != null) {
                if (!current.loadSucceeded && !loader.hasError()) {
                    this.state.firstLoader = loader;
                }
            } else {
                slotState.firstLoader = loader;
            }
        }
        // secondLoader is chosen in order: bestLoader, then the loader after firstLoader, then the
        // parent chain's first loader. If none exist, it keeps its previous value.
        AdSlotState2 slotState = this.state;
        AdLoader current = slotState.firstLoader;
        if (current != null) {
            AdLoader best = bestLoader;
            if (best != null) {
                slotState.secondLoader = best;
            } else {
                AdLoader following = current.getNext();
                if (following != null) {
                    this.state.secondLoader = following;
                } else {
                    AdStrategy parent = this.parentChain;
                    if (parent != null) {
                        AdLoader parentFirst = parent.firstLoader;
                        if (parentFirst != null) {
                            this.state.secondLoader = parentFirst;
                        }
                    }
                }
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns a ready loader from the chain head once loading has started. If the chain has no
     * head and forceFetch is set, it polls a loader, makes it the head, and recurses. It returns
     * null whenever loadStarted is false.
     */
    public AdLoader nextLoader(boolean forceFetch) {
        long start = System.currentTimeMillis();
        if (loadStarted && firstLoader != null) {
            AdLoader loader = firstLoader.findReady();
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1717729139079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        } else if (loadStarted && forceFetch) {
            AdLoader loader = pollLoader(false);
            if (loader != null) {
                AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), paused);
                loadStarted = true;
                insertLoader(loader);
                // The recursion takes the first branch only if insertLoader left firstLoader
                // non-null; otherwise it polls again and stops when pollLoader returns null.
                AdLoader result = nextLoader(forceFetch);
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1717729139079L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Called for a failed load while not ready. If a best candidate exists, no fallback was shown
     * and its preceding loaders are ready, the candidate is dispatched and the method returns.
     */
    public void handleFallback(AdLoader loader) {
        long start = System.currentTimeMillis();
        AdLoader best = bestLoader;
        if (best != null && !fallbackShown && isPrecedingReady(best)) {
            mainHandler.removeCallbacksAndMessages(null);
            loadStarted = true;
            AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getPositionId(), paused);
            insertLoader(bestLoader);
            dispatchLoader(bestLoader);
            fallbackShown = true;
            bidConfig.setVersion(loadMode);
            // The threshold check receives the failed loader, not bestLoader, so the decision uses
            // the count after this failure.
            evaluateThreshold(loader);
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1717729139079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // When every loader is ready but none succeeded, the timeout is cancelled, the chain is
        // cleared and loadStarted is dropped. reset then runs only if the timeout has not already
        // marked the coordinator ready.
        if (areAllLoadersReady() && bestLoader == null) {
            mainHandler.removeCallbacksAndMessages(null);
            loadStarted = false;
            resetState();
            clearChain(true);
            if (!ready) {
                AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
                reset();
            }
        }
        // Reached on both non-dispatch paths, so checkAndStart runs even when the chain was just
        // cleared.
        checkAndStart();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With observers, it emits an event that carries this coordinator as meta and leaves the
     * choice to them. Without observers, it marks the taken loader used, replaces it, posts
     * reportAdLoaded to the main thread and saves the pool cache.
     */
    public void dispatchLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (hasObservers()) {
            if (adType > 1) {
                AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getCount());
            }
            AdEvent adEvent = new AdEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adEvent.meta = this;
            observable.notifyObservers(adEvent);
        } else {
            // takeLoader may return null, and replaceLoader is called with that null too.
            AdLoader takenLoader = takeLoader();
            if (takenLoader != null) {
                takenLoader.markUsed();
            }
            replaceLoader(takenLoader);
            AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
            ThreadUtils3.postToMainThread(() -> reportAdLoaded());
            AdLoadManager2 adPool = this.adPool;
            if (adPool != null) {
                adPool.saveToCache(poolKey);
            }
        }
        recordTiming();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Creates the observable lazily, so coordinators without observers never allocate one.
     */
    @Override
    public void addObserver(Observer observer) {
        long start = System.currentTimeMillis();
        if (observable == null) {
            observable = new AdObservable();
        }
        observable.addObserver(observer);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the field to a local before the null check and the count.
     */
    public boolean hasObservers() {
        long start = System.currentTimeMillis();
        Observable observable = this.observable;
        boolean result = observable != null && observable.countObservers() > 0;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only measures its own duration; it has no other effect on state.
     */
    public void recordTiming() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Entry point for a loaded result. It logs and traces the loader, runs handleLoaded, and,
     * while not ready, either tells observers that the chain has no head or continues with
     * startLoad.
     */
    @Override
    public void loadLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPrice(), paused);
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoaded(loader);
        if (!ready) {
            if (firstLoader == null) {
                // This event carries no meta and no price, unlike those from dispatchLoader and
                // reset.
                if (hasObservers()) {
                    AdEvent adEvent = new AdEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observable.notifyObservers(adEvent);
                }
            } else {
                startLoad();
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to findSlotState, so a parent coordinator's state can win over this one's.
     */
    @Override
    public AdSlotState2 getResult() {
        long start = System.currentTimeMillis();
        AdSlotState2 slotState = findSlotState();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotState;
    }

    /**
     * Has no effect beyond timing; handleFallback calls it before clearChain.
     */
    public void resetState() {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells observers the last known price, when one was recorded. A child chain then clears its
     * trace and restarts its parent through refresh. The root instead starts loading directly and
     * sets fallbackShown. For example, a lastPrice of -1 sends no event.
     */
    @Override
    public void reset() {
        long start = System.currentTimeMillis();
        if (hasObservers() && lastPrice >= 0.0) {
            AdEvent adEvent = new AdEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            adEvent.price = lastPrice;
            observable.notifyObservers(adEvent);
        }
        if (parentChain != null) {
            AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
            trace.setLength(0);
            parentChain.refresh();
        } else {
            AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
            startLoading();
            fallbackShown = true;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Searches this chain first and then each ancestor in turn, returning the first loader found
     * or null at the root.
     */
    @Override
    public AdLoader pollPoolLoader(boolean forceFetch) {
        long start = System.currentTimeMillis();
        AdLoader loader = nextLoader(forceFetch);
        if (loader != null) {
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1717729139079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loader;
        }
        AdStrategy parent = parentChain;
        if (parent != null) {
            AdLoader parentLoader = parent.pollPoolLoader(forceFetch);
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1717729139079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return parentLoader;
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Starts the chain. The queue is cleared first so stale extras are not picked. An empty chain
     * escalates through reset.
     */
    @Override
    public void refresh() {
        long start = System.currentTimeMillis();
        loaderQueue.clear();
        if (isEmpty()) {
            reset();
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1717729139079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            AdLoader loader = firstLoader;
            while (loader != null) {
                AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
                trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(getLoadMode()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Every loader is started in order, and the pool's load count for this slot rises
                // once per loader.
                loader.load();
                getAdPool().incrementLoadCount(slotId);
                AdLoader following = loader.getNext();
                // Only the last loader in the chain sets lastPrice, so reset reports that loader's
                // price.
                if (following == null) {
                    lastPrice = loader.getPrice();
                }
                loader = following;
            }
            // The timeout is armed only when the config version is outside this mode. For example,
            // version 0 always arms it for expireTime milliseconds.
            if (!isWithinMode()) {
                scheduleDelayedLoad();
            } else {
                AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Before any result arrives, the chain head serves as the second loader.
            state.secondLoader = firstLoader;
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1717729139079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Stores a success that arrives after ready. It is banked in the pool, added to the chain, and
     * queued so pickCachedLoader can pick it. closed is also set, and checkAndStart runs even when
     * the loader is null.
     */
    public void appendLoader2(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (loader != null) {
            AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId(), paused);
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachAndRecord(loader);
            putLoader(poolKey, loader);
            trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            addLoader(loader);
            closed = true;
            loaderQueue.add(loader);
            if (isPoolReady()) {
                adPool.saveToCache(poolKey);
            }
        } else {
            AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
        }
        checkAndStart();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acts only when the chain is valid. For example, with adType 2 and a count of 1 it resets;
     * with a count of 2 it only warns; with adType 1 or less it only logs.
     */
    public void evaluateThreshold(AdLoader loader) {
        long start = System.currentTimeMillis();
        if (bidConfig.getCount() < adType && isChainValid()) {
            AppLogger2.warn(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
            reset();
        } else if (isChainValid() && adType > 1 && bidConfig.getCount() >= adType) {
            AppLogger2.warn(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidConfig.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isChainValid() && adType <= 1) {
            AppLogger2.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same steps as loadLoader, including the observer event when the chain has no head.
     */
    @Override
    public void preloadLoader(AdLoader loader) {
        long start = System.currentTimeMillis();
        AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
        trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getLoaderName()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getPositionId()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getEcpm()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        handleLoaded(loader);
        if (!ready) {
            if (firstLoader == null) {
                if (hasObservers()) {
                    AdEvent adEvent = new AdEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    observable.notifyObservers(adEvent);
                }
            } else {
                startLoad();
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Observers, when present, receive a start event and nothing is requested. Otherwise the
     * method decides whether the pool should request an ad for this slot. Several branches request
     * only at the root, so a child chain relies on its parent.
     */
    @Override
    public void startLoad() {
        long start = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent adEvent = new AdEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observable.notifyObservers(adEvent);
            long end = System.currentTimeMillis();
            long elapsed = end - start;
            if (elapsed > 1717729139079L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // With every loader ready, only the root chain requests.
        if (areAllLoadersReady()) {
            if (parentChain == null) {
                getAdPool().requestAd(slotId);
            }
        } else {
            // A valid chain that has not started asks once at the root and returns, even for a
            // child that does not request.
            if (isChainValid() && !loadStarted) {
                if (parentChain == null) {
                    getAdPool().requestAd(slotId);
                }
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1717729139079L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // After the timeout has fired, a takeable loader triggers a request at any level,
            // while an empty take requests only at the root.
            if (ready) {
                if (takeLoader() != null) {
                    getAdPool().requestAd(slotId);
                    long end = System.currentTimeMillis();
                    long elapsed = end - start;
                    if (elapsed > 1717729139079L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                if (parentChain == null) {
                    getAdPool().requestAd(slotId);
                    long end = System.currentTimeMillis();
                    long elapsed = end - start;
                    if (elapsed > 1717729139079L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }
            if (isChainValid()) {
                getAdPool().requestAd(slotId);
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1717729139079L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Called by reset on the root chain. Without observers, it takes a loader and posts either
     * handleLoadCompleted or reportAdLoadFailed to the main thread, then saves the pool cache.
     */
    public void startLoading() {
        long start = System.currentTimeMillis();
        if (hasObservers()) {
            AdEvent adEvent = new AdEvent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            observable.notifyObservers(adEvent);
        } else {
            // A true result from replaceLoader(null) counts as started even when takeLoader then
            // finds nothing.
            if (replaceLoader(null)) {
                loadStarted = true;
            }
            AdLoader loader = takeLoader();
            if (loader != null) {
                requesting = true;
                loadStarted = true;
                AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
                ThreadUtils3.postToMainThread(() -> handleLoadCompleted(loader));
            } else {
                AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
                ThreadUtils3.postToMainThread(() -> reportAdLoadFailed());
            }
            AdLoadManager2 adPool = this.adPool;
            if (adPool != null) {
                adPool.saveToCache(poolKey);
            }
        }
        recordTiming();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only for a positive version set by a different mode. For example, version 3 with
     * loadMode 2 gives true; version 0 or version 2 gives false.
     */
    public boolean hasCountChanged() {
        long start = System.currentTimeMillis();
        boolean result = bidConfig.getVersion() > 0 && bidConfig.getVersion() != loadMode;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void scheduleDelayedLoad() {
        long start = System.currentTimeMillis();
        // handleLoaded, handleFallback and release cancel this task through
        // removeCallbacksAndMessages before it fires.
        mainHandler.postDelayed(() -> pickCachedLoader(), expireTime);
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Pending main-thread tasks and all observers are dropped before the base release, so no
     * timeout or event reaches a released coordinator.
     */
    @Override
    public void release() {
        long start = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        AdObservable adObservable = observable;
        if (adObservable != null) {
            adObservable.deleteObservers();
        }
        super.release();
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the same trace buffer instance the coordinator appends to, so the caller sees later
     * appends as well.
     */
    public StringBuffer getLogBuffer() {
        long start = System.currentTimeMillis();
        StringBuffer stringBuffer = trace;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringBuffer;
    }

    /**
     * Asks the ancestors first, so the topmost coordinator whose state has a first loader wins.
     * For example, with root R and child C, C returns R's state when R's firstLoader is set, and
     * its own state otherwise. Parents that are not BaseAdCoordinator are skipped.
     */
    public AdSlotState2 findSlotState() {
        long start = System.currentTimeMillis();
        AdStrategy parent = this.parentChain;
        if (parent != null && parent instanceof BaseAdCoordinator) {
            AdSlotState2 slotState = ((BaseAdCoordinator) parent).findSlotState();
            if (slotState.firstLoader != null) {
                long end = System.currentTimeMillis();
                long elapsed = end - start;
                if (elapsed > 1717729139079L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return slotState;
            }
        }
        AdSlotState2 slotState = state;
        long end = System.currentTimeMillis();
        long elapsed = end - start;
        if (elapsed > 1717729139079L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotState;
    }
}
