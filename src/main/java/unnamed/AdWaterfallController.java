/*
 * Runs a waterfall of ad loaders for one session: the constructor builds a log tag, show picks the
 * head loader (or collects one from AdLoaderSelector), decides whether it is still fresh, and
 * either swaps in a better or replacement loader or reports an error. Loaders move between this
 * chain and the ad pool through the inherited takeLoader, insertLoader, detachAndRecord and
 * putLoader, and each swap appends a marker to the inherited trace. show and getTag call
 * themselves after a swap, so each pass works on the new head. Every method times itself and
 * prints the elapsed milliseconds only when they exceed one fixed threshold.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;

public class AdWaterfallController extends AbstractAdChain {

    public AdWaterfallController(SessionConfig config) {
        super(config);
        String first = StringDecoder.decode(new byte[0], new byte[0]);
        // sourceKey and loadMode are read after super(config), so values assigned by the
        // superclass constructor appear in the tag.
        String key = this.sourceKey;
        String second = StringDecoder.decode(new byte[0], new byte[0]);
        int mode = this.loadMode;
        String third = StringDecoder.decode(new byte[0], new byte[0]);
        this.logTag = first + key + second + config.getLabel() + third + mode + StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * Returns the first queued loader that is neither shown nor usable, leaving it in the queue;
     * loaders in front of it are removed. It returns null when the queue is null or empty, when
     * every entry is removed, or when the iteration throws.
     */
    private AdLoader pollValidLoader() {
        List<AdLoader> loaderQueue;
        long startTime = System.currentTimeMillis();
        // The field is copied into a local only for the null and size check; the iterator below is
        // taken from the field again.
        if ((loaderQueue = this.loaderQueue) != null && loaderQueue.size() != 0) {
            Iterator<AdLoader> iterator = this.loaderQueue.iterator();
            AdLoader loader;
            // Drops loaders that are already used up until a usable one is found
            while (true) try {
                if (iterator.hasNext()) {
                    loader = iterator.next();
                    if (!loader.isShown() && !LoaderEntry.isUsable(loader)) {
                        break;
                    }
                    iterator.remove();
                } else {
                    long timeCost = System.currentTimeMillis() - startTime;

                    // Elapsed-time check repeated on every exit path; output appears only when the
                    // fixed threshold is exceeded.
                    if (timeCost > 1717729139097L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return null;
                }
            } catch (Exception e) {
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1717729139097L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
                }

                return null;
            }
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1717729139097L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
            }

            // The loader that broke the loop is not removed, so a later call can return it again.
            return loader;
        }

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1717729139097L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }

        return null;
    }


    @Override
    public void show(Activity activity, int adSize) {
        final long startTime = System.currentTimeMillis();

        AdLoader nextAdLoader;

        // Entry point of one waterfall pass; after a swap it recurses, and each recursive call
        // starts over with the newly inserted head loader.
        AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[0], new byte[0]), paused);

        AdLoader firstAdLoader = takeLoader();

        // With no head loader, the selector is asked for candidates and only the first element is
        // used; an empty array leaves firstAdLoader null and leads to the 509 or 500 error at the
        // end.
        if (firstAdLoader == null) {
            AdLoader[] loaders = AdLoaderSelector.collectLoaders(
                    sourceKey,
                    adPool,
                    null,
                    true,
                    false
            );
            if (loaders.length > 0) {
                firstAdLoader = loaders[0];
            }

            if (firstAdLoader != null) {
                loadStarted = true;
                insertLoader(firstAdLoader);
            } else {
                AppLogger2.info(logPrefix, logTag + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }

        // Polled after the possible insertLoader above, so it reflects the queue as it stands once
        // the head is settled.
        nextAdLoader = pollValidLoader();

        if (firstAdLoader != null) {
            firstAdLoader.attachChain(this);
            AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[0], new byte[0]), paused);

            boolean adLoaded = firstAdLoader.isShown();
            boolean adUsable = LoaderEntry.isUsable(firstAdLoader);

            // The extra enabled check runs only for a loader that is neither shown nor usable; the
            // third argument is true only when the loader has never been retried.
            boolean adEnabled = !adLoaded && !adUsable && AdPreloadManager2.isAdEnabled(
                    firstAdLoader.getAdSource().getSourceType(),
                    firstAdLoader.getAdPosition(),
                    firstAdLoader.getRetryCount() == 0
            );

            // A loader that passes verifyLoader is treated like a shown one and goes down the
            // replacement path below.
            if (adEnabled && verifyLoader(firstAdLoader)) {
                adLoaded = true;
            }

            // A shown or usable head cannot serve this call, so a replacement is sought: first the
            // polled queue entry, then fetchLoader; if neither exists the head is marked failed
            // and a 503 error carrying the built message is sent.
            if (adLoaded || adUsable) {

                AdError2 adError2 = buildError(firstAdLoader, adLoaded, adUsable);
                AppLogger2.logInfo(logPrefix, logTag + adError2.getMessage() + StringDecoder.decode(new byte[0], new byte[0]) + firstAdLoader.getSourceType(), paused);

                if (nextAdLoader != null) {
                    AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[0], new byte[0]) + nextAdLoader.getSourceType(), paused);
                } else {
                    detachAndRecord(firstAdLoader);


                    nextAdLoader = fetchLoader(firstAdLoader.isBidding(), true);
                    // fetchLoader may hand back the same head loader; that counts as having no
                    // replacement, which stops show from recursing on the loader it just rejected.
                    nextAdLoader = (nextAdLoader == firstAdLoader) ? null : nextAdLoader;


                    if (nextAdLoader != null) {
                        String tag = logTag;
                        String message = StringDecoder.decode(new byte[0], new byte[0]) + nextAdLoader.getSourceType();
                        AppLogger2.logInfo(logPrefix, tag + message, paused);
                    }
                }

                if (nextAdLoader != null) {
                    trace.append(StringDecoder.decode(new byte[0], new byte[0]));
                    detachLoader(firstAdLoader, false);
                    insertLoader(nextAdLoader);

                    // Recursion on the swapped-in loader; this branch's own timing check still
                    // runs after the nested call returns.
                    show(activity, adSize);

                } else {
                    AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[0], new byte[0]), paused);
                    // The failure reason is the error code and message joined by a decoded
                    // separator.
                    String reason = adError2.getCode() + StringDecoder.decode(new byte[0], new byte[0]) + adError2.getMessage();
                    firstAdLoader.markFailed(getAdPool(), reason);
                    notifyError(new AdError2(503, adError2.getMessage()));
                }
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1717729139097L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
                }

                return;
            }

            AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[0], new byte[0]) + firstAdLoader.getSourceType());

            // Whether the head is shared is computed once and passed to both obtainLoader and
            // findLoaders below.
            boolean fallbackEligibleLoader = AdLoaderPolicy.isShared(firstAdLoader);

            if (!verbose) {
                // A negative result makes the polled queue entry the new head before obtainLoader
                // is asked for a substitute.
                int sizeCompare = compareLoaders(firstAdLoader, nextAdLoader);

                if (sizeCompare < 0) {
                    trace.append(StringDecoder.decode(new byte[0], new byte[0]));
                    detachAndRecord(nextAdLoader);
                    insertLoader(nextAdLoader);
                    firstAdLoader = nextAdLoader;
                }

                AdLoader obtainedLoader = obtainLoader(firstAdLoader, fallbackEligibleLoader);

                // A substitute loader takes the head position; the replaced loader goes back to
                // the pool key and the pool is saved to cache unless it is already pooled.
                if (obtainedLoader != null) {
                    trace.append(StringDecoder.decode(new byte[0], new byte[0]));
                    detachAndRecord(firstAdLoader);
                    insertLoader(obtainedLoader);

                    if (!firstAdLoader.isPooled()) {
                        putLoader(poolKey, firstAdLoader);
                        getAdPool().saveToCache(poolKey);
                    }

                    AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[0], new byte[0]) + obtainedLoader.getEcpm() + StringDecoder.decode(new byte[0], new byte[0]) + firstAdLoader.getEcpm() + StringDecoder.decode(new byte[0], new byte[0]));

                } else if (AdLoaderPolicy.canRetry(firstAdLoader)) {
                    StringDecoder.decode(new byte[0], new byte[0]);

                    AppLogger2.warn(logPrefix, logTag + StringDecoder.decode(new byte[0], new byte[0]));

                    loadStarted = false;
                    EventReporter.reportIndexedEvent(firstAdLoader.getSessionRecord(), 1);

                    if (!firstAdLoader.isPooled()) {
                        putLoader(poolKey, firstAdLoader);
                        getAdPool().saveToCache(poolKey);
                    } else {
                        AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[0], new byte[0]));
                        firstAdLoader.markTaken();
                    }

                    if (listener != null) {
                        listener.onEventStart(new AdError2(-500, StringDecoder.decode(new byte[0], new byte[0])));
                    }

                    long timeCost = System.currentTimeMillis() - startTime;
                    if (timeCost > 1717729139097L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
                    }

                    return;
                } else {
                    // Neither a substitute nor a retry applies, so the current head is kept and
                    // continues to the show step.
                    AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[0], new byte[0]));
                    obtainedLoader = firstAdLoader;
                }

                firstAdLoader = obtainedLoader;

            } else {

                // findLoaders is expected to return at least two slots: index 0 is the loader to
                // use and index 1 is an extra loader passed to the fallback load below.
                AdLoader[] fallbackLoaders = findLoaders(firstAdLoader, fallbackEligibleLoader);
                AdLoader selectedLoader = fallbackLoaders[0];
                AdLoader additionalLoader = fallbackLoaders[1];


                if (selectedLoader != null) {

                    // The pooled state is read before the swap to mark the loader taken, then read
                    // again after the swap to decide whether to put it back into the pool.
                    if (firstAdLoader.isPooled()) {
                        firstAdLoader.markTaken();
                    }

                    trace.append(StringDecoder.decode(new byte[0], new byte[0]));
                    detachAndRecord(firstAdLoader);
                    insertLoader(selectedLoader);

                    if (!firstAdLoader.isPooled()) {
                        putLoader(poolKey, firstAdLoader);
                        getAdPool().saveToCache(poolKey);
                    }

                    // Unlike the retry branch below, a successful swap reports the event but does
                    // not clear loadStarted or return.
                    if (AdLoaderPolicy.canRetry(firstAdLoader)) {
                        EventReporter.reportIndexedEvent(firstAdLoader.getSessionRecord(), 1);
                    }

                    AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[0], new byte[0]) + selectedLoader.getEcpm() + StringDecoder.decode(new byte[0], new byte[0]) + firstAdLoader.getEcpm() + StringDecoder.decode(new byte[0], new byte[0]));

                } else if (AdLoaderPolicy.canRetry(firstAdLoader)) {
                    StringDecoder.decode(new byte[0], new byte[0]);
                    AppLogger2.warn(logPrefix, logTag + StringDecoder.decode(new byte[0], new byte[0]));

                    loadStarted = false;
                    EventReporter.reportIndexedEvent(firstAdLoader.getSessionRecord(), 1);

                    if (!firstAdLoader.isPooled()) {
                        putLoader(poolKey, firstAdLoader);
                        getAdPool().saveToCache(poolKey);
                    } else {
                        AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[0], new byte[0]));
                        firstAdLoader.markTaken();
                    }


                    if (listener != null) {
                        listener.onEventStart(new AdError2(-500, StringDecoder.decode(new byte[0], new byte[0])));
                    }

                    long timeCost = System.currentTimeMillis() - startTime;
                    if (timeCost > 1717729139097L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return;
                } else {
                    AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[0], new byte[0]));
                    selectedLoader = firstAdLoader;
                }

                // When the pool has no ready bean for the chosen loader, a load is dispatched with
                // the head loader and the extra slot as fallbacks.
                if (adPool != null && !adPool.isBeanReady(null, selectedLoader)) {
                    AdLoadDispatcher.loadAdWithFallback(selectedLoader, firstAdLoader, additionalLoader);
                }

                firstAdLoader = selectedLoader;
            }

            // Without a ready bean, a new loader is created from the head, attached to this chain
            // and shown; with a ready bean, or with a null adPool, the head's result is reported
            // directly.
            if (adPool != null && !adPool.isBeanReady(null, firstAdLoader)) {
                AdLoader clonedLoader = firstAdLoader.createLoader(appContext, getAdPool(), loadConfig, slotId, listener);
                clonedLoader.attachChain(this);
                clonedLoader.show(activity, adSize);
            } else {
                reportLoaderResult(firstAdLoader);

            }
        } else {
            AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[0], new byte[0]), paused);
            loadStarted = false;

            AdError2 adError2;
            // No loader at all gives 509 while a session is running for slotId, and 500 otherwise.
            if (getAdPool().isSessionRunning(slotId)) {
                adError2 = new AdError2(509, StringDecoder.decode(new byte[0], new byte[0]));
            } else {
                adError2 = new AdError2(500, StringDecoder.decode(new byte[0], new byte[0]));
            }

            notifyError(adError2);
        }

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1717729139097L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }


    @Override
    public void onLoaderChanged(AdLoader loaderOld, AdLoader loaderNew) {
        long startTime = System.currentTimeMillis();
        if (loaderNew != null) {
            // The new loader is first removed from whatever chain currently holds it, which may be
            // another chain, before it is pooled.
            if (loaderNew.getChain() != null) {
                trace.append(StringDecoder.decode(new byte[0], new byte[0]));
                loaderNew.getChain().detachAndRecord(loaderNew);
            }

            if (!loaderNew.isPooled()) {
                putLoader(poolKey, loaderNew);
            }
        }

        // An unpooled old loader is recorded out of this chain, put under the pool key and then
        // inserted back into this chain, so it stays queued here as well as in the pool.
        if (!loaderOld.isPooled()) {
            trace.append(StringDecoder.decode(new byte[0], new byte[0]));
            detachAndRecord(loaderOld);
            putLoader(poolKey, loaderOld);
            insertLoader(loaderOld);
        }

        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1717729139097L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public boolean getTag() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = takeLoader();
        if (loader == null) {
            long timeCost = System.currentTimeMillis() - startTime;

            if (timeCost > 1717729139097L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return false;
        } else if (!loader.isPooled() && !loader.isCached() && !loader.isBidding() || !loader.isShown() && !LoaderEntry.isUsable(loader)) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1717729139097L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return true;
        } else {
            // The replacement is polled with the same bidding flag, so a bidding head is replaced
            // only through the bidding path.
            AdLoader next = pollLoader(loader.isBidding());
            if (next != null) {
                AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[0], new byte[0]) + next.getSourceType(), paused);
                trace.append(StringDecoder.decode(new byte[0], new byte[0]));
                detachAndRecord(loader);
                insertLoader(next);
                // The recursive call judges the newly inserted head; it ends once pollLoader
                // returns null or a head passes the test above.
                boolean tag = getTag();

                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1717729139097L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
                }

                return tag;
            }

            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1717729139097L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[0], new byte[0]));
            }

            return false;
        }
    }
}
