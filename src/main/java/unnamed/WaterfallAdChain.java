/*
 * Drives the showing of an ad through a chain of loaders. show hands off to the static doShow.
 * doShow takes the chain's current loader; if isShown or LoaderEntry.isUsable holds for it, it
 * swaps in the best queued loader or one fetched from the pool and calls show again. Otherwise it
 * picks a replacement through obtainLoader or findLoaders and shows a copy created from it. getTag
 * gives a ready or not-ready answer the same way: it replaces a spent loader and recurses, or
 * falls back to parentChain. The shared state (loaderQueue, trace, loadStarted, listener, poolKey)
 * lives on the BaseAdCoordinator.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * Fallback ad chain: shows the current loader and, when it cannot be shown, switches to a queued,
 * pooled or replacement loader.
 */
public class WaterfallAdChain extends BaseAdCoordinator {

    public WaterfallAdChain(SessionConfig sessionConfig) {
        super(sessionConfig);
        // logTag concatenates sourceKey, the session label and loadMode, so it relies on the
        // superclass constructor having already set those fields.
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sessionConfig.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadMode
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public void show(Activity activity, int showParam) {
        long startTs = System.currentTimeMillis();
        // All of the work happens in the static doShow, so that any BaseAdCoordinator can run the
        // same flow, not only this subclass.
        doShow(this, activity, showParam);
        long endTs = System.currentTimeMillis();
        long costTs = endTs - startTs;
        // The print fires only when the elapsed milliseconds exceed this fixed constant. The same
        // timing check sits in front of every return in this class.
        if (costTs > 1717729139101L) {
            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when pollPoolLoader(true) yields an entry that is not both (pooled, cached
     * or bidding) and (shown or usable). A spent entry is replaced through pollLoader and the
     * check runs again recursively. With no entry at all, the answer comes from parentChain, or
     * false if there is none.
     */
    @Override
    public boolean getTag() {
        long startTs = System.currentTimeMillis();
        AdLoader entry = pollPoolLoader(true);
        if (entry != null) {
            // Both groups must hold: the entry came from the pool, the cache or bidding, and it is
            // already shown or still usable, so it cannot be reported ready as it is.
            if ((entry.isPooled() || entry.isCached() || entry.isBidding()) && (entry.isShown() || LoaderEntry.isUsable(entry))) {
                // The replacement is requested with the same bidding flag as the spent entry, so a
                // bidding loader is swapped for a bidding one.
                AdLoader anotherEntry = pollLoader(entry.isBidding());
                if (anotherEntry != null) {
                    AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + anotherEntry.getSourceType(), paused);
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The spent entry is detached and recorded before anotherEntry is inserted, so
                    // the recursive getTag call below runs with the replacement in place.
                    detachAndRecord(entry);
                    insertLoader(anotherEntry);
                    boolean getTag = getTag();
                    long endTs = System.currentTimeMillis();
                    long costTs = endTs - startTs;
                    if (costTs > 1717729139101L) {
                        System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return getTag;
                }
                long endTs = System.currentTimeMillis();
                long costTs = endTs - startTs;
                if (costTs > 1717729139101L) {
                    System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // The spent entry has no replacement, so the chain reports not ready.
                return false;
            }
            long endTs = System.currentTimeMillis();
            long costTs = endTs - startTs;
            if (costTs > 1717729139101L) {
                System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The entry passed the check and can still be used, so the chain reports ready.
            return true;
        }
        // The pool gave nothing, so readiness is delegated to the parent chain when there is one.
        if (parentChain != null) {
            boolean getTag = parentChain.getTag();
            long endTs = System.currentTimeMillis();
            long costTs = endTs - startTs;
            if (costTs > 1717729139101L) {
                System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return getTag;
        }
        long endTs = System.currentTimeMillis();
        long costTs = endTs - startTs;
        if (costTs > 1717729139101L) {
            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Either shows one loader or ends by notifying chain.listener with an AdError2. The one
     * exception is when it recurses through chain.show or parentChain.show after swapping loaders.
     */
    public static void doShow(BaseAdCoordinator chain, Activity activity, int showParam) {
        long startTs = System.currentTimeMillis();

        AppLogger2.info(chain.logPrefix, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdLoader currentEntry = chain.pollPoolLoader(true);
        // The best queued candidate is chosen before the current entry is inspected. It becomes
        // the first fallback if the current entry turns out to be shown or usable.
        AdLoader anotherEntry = selectBestLoader(chain.loaderQueue);
        if (chain.loaderQueue.size() > 0) {
            // Pool state under poolKey is saved whenever the queue holds at least one loader,
            // before any branch below changes it.
            chain.getAdPool().saveToCache(chain.poolKey);
        }
        if (currentEntry == null) {
            // Look for a loader that has not been shown yet
            AdLoader[] unusedLoaders = AdLoaderSelector.collectLoaders(chain.sourceKey, chain.adPool, null, true, false);
            // An empty array from collectLoaders leaves currentEntry null, which leads to the
            // parentChain or error branch further down.
            currentEntry = unusedLoaders.length > 0 ? unusedLoaders[0] : null;
            if (currentEntry != null) {
                // loadStarted is set because this chain has taken a loader for itself. The failure
                // paths below reset it to false.
                chain.loadStarted = true;
                chain.insertLoader(currentEntry);
            } else {
                AppLogger2.info(chain.logPrefix, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if (currentEntry != null) {
            // The entry is bound to this chain before any checks, so both the switch path and the
            // replacement path operate on a loader attached to it.
            currentEntry.attachChain(chain);
            AppLogger2.info(chain.logPrefix, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean loaded = currentEntry.isShown();
            boolean isUsable = LoaderEntry.isUsable(currentEntry);
            boolean needUpdateConfig = false;
            // The enable check runs only when the entry is neither shown nor usable. Its third
            // argument is true only on a first attempt (getRetryCount() == 0).
            if (!loaded && !isUsable) {
                needUpdateConfig = AdPreloadManager2.isAdEnabled(currentEntry.getAdSource().getSourceType(), currentEntry.getAdPosition(), currentEntry.getRetryCount() == 0);
            }
            // When both checks pass, the entry is treated as loaded. For example, with retryCount
            // 0, isAdEnabled true and verifyLoader true, loaded becomes true and control goes to
            // the switch branch below.
            if (needUpdateConfig && chain.verifyLoader(currentEntry)) {
                loaded = true;
            }
            if (loaded || isUsable) {
                // buildError receives both flags, so the reported error reflects why this entry is
                // being switched away from.
                AdError2 error = chain.buildError(currentEntry, loaded, isUsable);
                AppLogger2.info(chain.logPrefix, chain.logTag + error.getMessage()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEntry.getSourceType());
                if (anotherEntry != null) {
                    // Remove the next candidate advertiser from the queue
                    chain.loaderQueue.remove(anotherEntry);
                    AppLogger2.logInfo(chain.logPrefix, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + anotherEntry.getSourceType(), chain.paused);
                } else {
                    // No queued candidate: fetch one from the pool
                    chain.detachAndRecord(currentEntry);
                    // The pool fetch keeps the current entry's bidding flag. Getting the same
                    // object back counts as getting nothing, so the entry is never swapped for
                    // itself.
                    AdLoader newEntry = chain.fetchLoader(currentEntry.isBidding(), true);
                    if (newEntry == currentEntry) {
                        newEntry = null;
                    }
                    if (newEntry != null) {
                        anotherEntry = newEntry;
                        AppLogger2.logInfo(chain.logPrefix, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + anotherEntry.getSourceType(), chain.paused);
                    }
                }

                if (anotherEntry != null) {
                    AppLogger2.info(chain.logPrefix, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + anotherEntry.getSourceType());
                    chain.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Detaching with false, unlike detachAndRecord, is the step before chain.show.
                    // For a WaterfallAdChain, chain.show runs doShow again with anotherEntry in
                    // place.
                    chain.detachLoader(currentEntry, false);
                    chain.insertLoader(anotherEntry);
                    chain.show(activity, showParam);
                } else {
                    AppLogger2.info(chain.logPrefix, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // No fallback left: report the error for the current advertiser
                    String errorMsg = error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
                    currentEntry.markFailed(chain.getAdPool(), errorMsg);
                    if (chain.listener != null) {
                        chain.listener.onEventStart(error);
                    }
                }

                long endTs = System.currentTimeMillis();
                long costTs = endTs - startTs;
                if (costTs > 1717729139101L) {
                    System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Returning here keeps the switch path from also running the replacement logic
                // below.
                return;
            }
            AppLogger2.debug(chain.logPrefix, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEntry.getSourceType());
            // Whether the loader is shared decides whether obtainLoader or findLoaders may fall
            // back across advertisers.
            boolean canFallbackAdv = AdLoaderPolicy.isShared(currentEntry);

            AdLoader fetchEntry;
            // verbose chooses between the two replacement strategies: obtainLoader returns a
            // single replacement, while findLoaders returns a pair whose second entry is used for
            // a fallback load.
            if (!chain.verbose) {
                // Try to get a replacement advertiser for the current one
                fetchEntry = chain.obtainLoader(currentEntry, canFallbackAdv);
                if (fetchEntry != null) {
                    chain.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.detachAndRecord(currentEntry);
                    chain.insertLoader(fetchEntry);
                    // An advertiser that has not been used goes back into the ad pool
                    if (!currentEntry.isPooled()) {
                        chain.putLoader(chain.poolKey, currentEntry);
                        chain.getAdPool().saveToCache(chain.poolKey);
                    }
                    AppLogger2.debug(chain.logPrefix, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + fetchEntry.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEntry.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // No replacement is available but the entry may be retried. The entry is not
                    // shown: it goes back to the pool if it is not pooled, or is marked taken if
                    // it is. The listener then gets error -500.
                    if (AdLoaderPolicy.canRetry(currentEntry)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLogger2.warn(chain.logPrefix, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter.reportIndexedEvent(currentEntry.getSessionRecord(), 1);
                        if (!currentEntry.isPooled()) {
                            chain.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            chain.detachAndRecord(currentEntry);
                            chain.putLoader(chain.poolKey, currentEntry);
                            chain.getAdPool().saveToCache(chain.poolKey);
                        } else {
                            AppLogger2.debug(chain.logPrefix, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            currentEntry.markTaken();
                        }
                        // Resetting loadStarted lets a later show collect a fresh loader through
                        // collectLoaders.
                        chain.loadStarted = false;
                        if (chain.listener != null) {
                            chain.listener.onEventStart(new AdError2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long endTs = System.currentTimeMillis();
                        long costTs = endTs - startTs;
                        if (costTs > 1717729139101L) {
                            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // No replacement: keep showing the current advertiser
                    AppLogger2.debug(chain.logPrefix, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Without a replacement or a retry, the current entry itself is what gets
                    // shown below.
                    fetchEntry = currentEntry;
                }
            } else {
                // findLoaders is expected to return an array of at least two elements. Index 0 is
                // the replacement and index 1 is passed on to loadAdWithFallback.
                AdLoader[] dualEntries = chain.findLoaders(currentEntry, canFallbackAdv);
                fetchEntry = dualEntries[0];
                AdLoader updateEntry = dualEntries[1];
                if (fetchEntry != null) {
                    // In this branch a pooled current entry is marked taken before it is detached,
                    // so the pool does not hand it out again.
                    if (currentEntry.isPooled()) {
                        currentEntry.markTaken();
                    }
                    chain.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    chain.detachAndRecord(currentEntry);
                    chain.insertLoader(fetchEntry);
                    // An advertiser that has not been used goes back into the ad pool
                    if (!currentEntry.isPooled()) {
                        chain.putLoader(chain.poolKey, currentEntry);
                        chain.getAdPool().saveToCache(chain.poolKey);
                    }
                    // The retry event is reported even though a replacement was found, so the
                    // skipped entry is still counted.
                    if (AdLoaderPolicy.canRetry(currentEntry)) {
                        EventReporter.reportIndexedEvent(currentEntry.getSessionRecord(), 1);
                    }
                    AppLogger2.debug(chain.logPrefix, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + fetchEntry.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentEntry.getEcpm()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    if (AdLoaderPolicy.canRetry(currentEntry)) {
                        StringDecoder.decode(new byte[]{}, new byte[]{});
                        AppLogger2.warn(chain.logPrefix, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        EventReporter.reportIndexedEvent(currentEntry.getSessionRecord(), 1);
                        if (!currentEntry.isPooled()) {
                            chain.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            chain.detachAndRecord(currentEntry);
                            chain.putLoader(chain.poolKey, currentEntry);
                            chain.getAdPool().saveToCache(chain.poolKey);
                        } else {
                            AppLogger2.debug(chain.logPrefix, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            currentEntry.markTaken();
                        }
                        chain.loadStarted = false;
                        if (chain.listener != null) {
                            chain.listener.onEventStart(new AdError2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                        long endTs = System.currentTimeMillis();
                        long costTs = endTs - startTs;
                        if (costTs > 1717729139101L) {
                            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                    // No replacement: keep showing the current advertiser
                    AppLogger2.debug(chain.logPrefix, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    fetchEntry = currentEntry;
                }
                // Only in the findLoaders branch: when the pool has no ready bean for fetchEntry,
                // a load starts with currentEntry and updateEntry as fallbacks.
                if (chain.getAdPool() != null && !chain.getAdPool().isBeanReady(null, fetchEntry)) {
                    AdLoadDispatcher.loadAdWithFallback(fetchEntry, currentEntry, updateEntry);
                }
            }
            // A pool without a ready bean for fetchEntry leads to showing a fresh copy of it. A
            // null pool, or a ready bean, leads to reportLoaderResult instead.
            if (chain.getAdPool() != null && !chain.getAdPool().isBeanReady(null, fetchEntry)) {
                // Show a copy of the selected loader
                AdLoader showEntry = fetchEntry.createLoader(chain.appContext, chain.getAdPool(), chain.loadConfig, chain.slotId, chain.listener);
                // The copy has to be attached to the chain as well, since it is a separate loader
                // from fetchEntry.
                showEntry.attachChain(chain);
                showEntry.show(activity, showParam);
            } else {
                chain.reportLoaderResult(fetchEntry);
            }
        } else if (chain.parentChain != null) {
            AppLogger2.info(chain.logPrefix, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            chain.parentChain.show(activity, showParam);
        } else {
            AppLogger2.info(chain.logPrefix, chain.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
            chain.loadStarted = false;
            int code;
            String message;
            // Error 509 is used while a session is still running for slotId, and 500 otherwise.
            // Either way the listener is told that nothing was shown.
            if (chain.getAdPool().isSessionRunning(chain.slotId)) {
                code = 509;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                code = 500;
                message = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            if (chain.listener != null) {
                chain.listener.onEventStart(new AdError2(code, message));
            }
        }

        long endTs = System.currentTimeMillis();
        long costTs = endTs - startTs;
        if (costTs > 1717729139101L) {
            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the queued loader that ranks highest by getEcpm, then getRetryCount, then getRank.
     */
    private static AdLoader selectBestLoader(List<AdLoader> queue) {
        // A null result means the queue is empty. Ties on all three keys keep the earlier loader,
        // because every comparison is strict.
        long startTs = System.currentTimeMillis();

        AdLoader bestEntry = null;
        for (AdLoader entry : queue) {
            if(bestEntry == null){
                bestEntry = entry;
            }else if(bestEntry.getEcpm() == entry.getEcpm()){
                if(bestEntry.getRetryCount() == entry.getRetryCount()){
                    if(bestEntry.getRank() < entry.getRank()){
                        bestEntry = entry;
                    }
                }else if(bestEntry.getRetryCount() < entry.getRetryCount()){
                    bestEntry = entry;
                }
            }else if(bestEntry.getEcpm() < entry.getEcpm()){
                bestEntry = entry;
            }
        }
        long endTs = System.currentTimeMillis();
        long costTs = endTs - startTs;
        if (costTs > 1717729139101L) {
            System.out.println(costTs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestEntry;
    }
}
