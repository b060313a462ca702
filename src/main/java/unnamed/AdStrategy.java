/*
 * Keeps a doubly linked chain of ad loaders for one ad slot, from firstLoader to lastLoader
 * through each loader's getNext and getPrevious links, and sets the rules for loading, ranking and
 * bidding over that chain. Loaders enter the chain through addLoader (at the tail), insertLoader
 * (at the head) or appendLoader, and leave through detachLoader and removeFromChain. They are
 * loaded on the main thread through startLoader and postRunLoaderWithReport, which call the
 * subclass hooks preloadLoader and loadLoader at most once per loader. resolveBids turns a map of
 * declared prices into per-source bid results, stores them in sourceBids and pushes them up the
 * parentChain. replaceLoader can swap in a loader taken from LoaderCache. Chain edits also write
 * markers into the shared trace buffer, which isChainValid reports when it finds and cuts a loop.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;

/**
 * Abstract base for slot strategies. Subclasses supply the load hooks (loadLoader, preloadLoader,
 * startLoad), pool polling, show and reset, and this class supplies the chain bookkeeping and bid
 * handling they share.
 */
public abstract class AdStrategy {
    /**
     * The ad pool manager comes from the request's getListener(). The constructor dereferences it
     * at once to read poolKey and logPrefix, so the request must supply a non-null pool.
     */
    public final AdLoadManager2 adPool;
    /**
     * Position key read from the pool when the strategy is built. replaceLoader uses it to hand a
     * displaced loader back to the pool cache through putLoader.
     */
    public final String poolKey;
    /**
     * Passed to AdLoaderSelector by findLoaders and obtainLoader. resolveBids passes the chain's
     * value to requestPosition when a source gets no bid result.
     */
    public final String sourceKey;
    /**
     * Taken from the request's getTimeout(). resolveBids pushes bid results into every chained
     * loader only when this value is 0.
     */
    public final int loadMode;
    public final AdSlotState3 loadConfig;
    public final Context appContext;
    /**
     * Passed unchanged into AdCallbackHolder.getOrCreateSegment for each bid in resolveBids.
     * getFloorPrice is its only accessor.
     */
    private final int floorPrice;
    /**
     * Taken from the request's getSize(). It is passed as the first argument to getOrCreateSegment
     * when bid results are built.
     */
    public final int maxLoaders;
    public final String requestId;
    @Nullable
    public final String placement;
    @Nullable
    public AdListener listener;
    /**
     * Another strategy of exactly the same runtime class, as setParentChain enforces. resolveBids
     * walks this link to share bid results, release cascades along it, and checkAndStart only
     * starts loading when it is null.
     */
    public AdStrategy parentChain;
    /**
     * Head and tail of the loader chain. Walks in this class (size, index, validity, readiness)
     * all start from firstLoader, so a null head means an empty chain even if lastLoader still
     * holds a value.
     */
    public AdLoader firstLoader, lastLoader;
    public String slotId;
    public int adType;
    /**
     * Result of the last resolveBids call, keyed by the same keys as the bid map, including the
     * extra average entry. It is null when the bid map was empty.
     */
    public Map<String, AdCallbackHolder.AdResult> sourceBids;
    public SessionConfig.RefCounter bidConfig;
    public String logTag;
    public long expireTime;
    public String logPrefix;
    public List<AdLoader> loaderQueue;
    /**
     * Collects text markers from chain edits and loop detection. isChainValid sends its whole
     * content with a chain error report.
     */
    public StringBuffer trace;
    public boolean released;
    public boolean verbose;
    /**
     * Set by replaceLoader when it appends a cached loader while no current loader was given.
     */
    public boolean loadStarted;
    public boolean requesting;
    public boolean finished;
    public boolean filled;
    public boolean secondary;
    /**
     * When true, runLoaderWithReport sends a report to AdReporter after each load.
     */
    public boolean ready;
    public boolean closed;
    public boolean paused;
    /**
     * Copies each field from one getter of the request; several getter names do not match the
     * field they fill. adPool must be assigned before poolKey and logPrefix, because both read
     * from it.
     */
    public AdStrategy(SessionConfig request) {
        this.adPool = request.getListener();
        this.slotId = request.getMode();
        this.loadMode = request.getTimeout();
        this.sourceKey = request.getSummary();
        this.requestId = request.getAddress();
        this.poolKey = this.adPool.getAdPosition();
        this.listener = request.getDelegate();
        this.loadConfig = request.getHandler();
        this.appContext = request.getContext();
        this.floorPrice = request.getRetries();
        this.bidConfig = request.getCounter();
        this.adType = request.getPriority();
        this.requesting = false;
        // The prefix is the pool's current tag value followed by a fixed decoded suffix, and it is
        // used as the log tag in Logger2 calls.
        this.logPrefix = this.adPool.getCurrentTagValue() + StringDecoder.decode(new byte[]{}, new byte[]{});
        this.loaderQueue = new ArrayList<>();
        // The verbose flag is read once here from the shared AdConfigManager2 instance and is not
        // refreshed later.
        this.verbose = AdConfigManager2.getInstance().shouldRefresh();
        this.trace = new StringBuffer();
        this.filled = request.isActive();
        this.secondary = request.isVisible();
        this.placement = request.getTag();
        this.maxLoaders = request.getSize();
        this.finished = false;
    }

    /**
     * Subclass hook that runLoaderWithReport calls after prepareLoad, at most once per loader.
     */
    public abstract void loadLoader(AdLoader loader);

    public abstract void reset();

    /**
     * With forceFetch true it is reached through takeLoader; with false it is reached through
     * isPrimaryLoader, which only compares identity.
     */
    public abstract AdLoader pollPoolLoader(boolean forceFetch);

    public abstract boolean getTag();

    public abstract void refresh();

    public abstract void show(Activity activity, int showType);

    /**
     * Subclass hook that runLoader calls after prepareLoad, at most once per loader.
     */
    public abstract void preloadLoader(AdLoader loader);

    /**
     * Runs a loader at most once. The reported flag is checked on entry and set before
     * preloadLoader runs, so any later call for the same loader, including one made from inside
     * preloadLoader, returns early.
     */
    private void runLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.reported) {
            long durationTime = System.currentTimeMillis() - startTime;
            // Every method here wraps its body the same way: it measures the elapsed milliseconds
            // since entry and prints them only when they exceed this very large constant.
            if (durationTime > 1717729139081L) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.prepareLoad();
        // The flag is set before the hook rather than after it, so a failure or callback inside
        // preloadLoader cannot cause a second prepareLoad.
        loader.reported = true;
        preloadLoader(loader);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same once-only guard as runLoader, but it calls loadLoader and then, if this strategy is
     * ready, reports the load to AdReporter.
     */
    private void runLoaderWithReport(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader.reported) {
            long durationTime = System.currentTimeMillis() - startTime;
            if (durationTime > 1717729139081L) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        loader.prepareLoad();
        loader.reported = true;
        loadLoader(loader);
        if (this.ready) {
            // The report carries the session record's position code, source name, effective value
            // and language, together with the loader's key, source type, load status and the
            // current time. Both boolean arguments are false.
            AdReporter.getInstance().report(
                    false,
                    loader.getSessionRecord().getPositionCode(),
                    loader.getLoaderKey(),
                    loader.getSessionRecord().getSourceName(),
                    loader.getSourceType(),
                    loader.getLoadStatus(),
                    loader.getSessionRecord().getEffectiveValue(),
                    loader.getSessionRecord().getLanguage(),
                    false,
                    System.currentTimeMillis()
            );
        }
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlinks a loader from whichever strategy owns it. When that owner is another strategy, the
     * call is delegated to it. With release true, the loader's chain reference is cleared when
     * this strategy owns it.
     */
    private void removeFromChain(AdLoader loader, boolean release) {
        long startTime = System.currentTimeMillis();
        AdStrategy chain;
        AdLoader found;
        if (loader == null) {
            long durationTime = System.currentTimeMillis() - startTime;
            if (durationTime > 1717729139080L) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        chain = loader.getChain();
        if (chain == this) {
            // Finds the loader by walking from the head. For a chain A<->B<->C with B given, the
            // walk stops at B and found is B. If the loader is not in the list, found ends as null
            // and no links are touched.
            found = firstLoader;
            if (loader != found) {
                while ((found != null) && (found != loader)) {
                    found = found.getNext();
                }
                if (found == firstLoader) {
                    found = null;
                }
            }
            // Head removal moves firstLoader forward, and tail removal moves lastLoader back and
            // cuts the previous loader's next link. A middle loader is spliced out: for A<->B<->C,
            // A.next becomes C and C.previous becomes A.
            if (found != null) {
                if (found == this.firstLoader) {
                    this.firstLoader = found.getNext();
                } else if (found == this.lastLoader) {
                    this.lastLoader = found.getPrevious();
                    if (found.getPrevious() != null) {
                        found.getPrevious().setNext(null);
                    }
                } else {
                    if (found.getPrevious() != null) {
                        found.getPrevious().setNext(found.getNext());
                    }
                    if (found.getNext() != null) {
                        found.getNext().setPrevious(found.getPrevious());
                    }
                }
                // Clears the removed loader's own links so it can be linked again by addLoader or
                // insertLoader.
                found.setPrevious(null);
                found.setNext(null);
            }
            if (release) {
                loader.setChain(null);
            }
        } else if (chain != null) {
            chain.removeFromChain(loader, release);
        } else if ((loader.getPrevious() != null) || (loader.getNext() != null)) {
            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts runLoader to the main thread through ThreadUtils3, so prepareLoad and preloadLoader
     * run there. Repeated posts for the same loader do no second load because of the reported
     * guard.
     */
    public void startLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        ThreadUtils3.runOnMainThread(() -> runLoader(loader), false);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139080L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Makes the given loader both head and tail without linking it to earlier loaders, so any
     * previous chain is no longer reachable from this strategy. Only a loader with no owner is
     * detached and then claimed with setChain(this); an owned loader keeps its owner.
     */
    public void appendLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.firstLoader = loader;
        this.lastLoader = loader;
        if (loader.getChain() == null) {
            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachAndRecord(loader);
            this.firstLoader = loader;
            this.lastLoader = loader;
            loader.setChain(this);
        }
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Posts runLoaderWithReport to the main thread, the same way startLoader posts runLoader.
     */
    public void postRunLoaderWithReport(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        ThreadUtils3.runOnMainThread(() -> runLoaderWithReport(loader), false);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139080L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empties the chain by dropping the head. With release true, the head loader is first asked to
     * destroyChain. Only firstLoader is reset, which is enough for isEmpty and every walk in this
     * class.
     */
    public void clearChain(boolean release) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.firstLoader;
        if (loader == null) {
            long durationTime = System.currentTimeMillis() - startTime;
            if (durationTime > 1717729139081L) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (release) {
            loader.destroyChain();
        }
        this.firstLoader = null;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always notifies the listener first with error code 515, even when loader is null. Only with
     * a loader does it also send an event report through AdEventReporter.
     */
    public void reportLoaderResult(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdError2 error = new AdError2();
        error.setCode(515);
        error.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyError(error);

        if (loader == null) {
            long durationTime = System.currentTimeMillis() - startTime;
            if (durationTime > 1717729139081L) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        SessionRecord sessionRecord = loader.getSessionRecord();

        AdLoadManager2 adPool = this.adPool;
        // A request object is created from the pool only when a pool is present; otherwise null is
        // passed in its place.
        AdEventReporter.reportEvent(sessionRecord, adPool != null ? adPool.createRequest() : null, 515,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isFinished() {
        long startTime = System.currentTimeMillis();
        boolean finished = this.finished;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139080L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return finished;
    }

    /**
     * Walks from the head and returns false at the first loader that fails isLoaderValid. A loop
     * does not make it return false: the loop is traced, cut and reported, and the walk ends with
     * true. Loaders are matched through the HashSet's equality.
     */
    public boolean isChainValid() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.firstLoader;

        Set loaderSet = new HashSet<>();
        AdLoader lastSeen = null;
        while (loader != null) {
            if (!this.isLoaderValid(loader)) {
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 1717729139081L) {
                    System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            if (loaderSet.contains(loader)) {
                // a loop in the chain: record it and cut it at this loader
                this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                this.traceChain(this.firstLoader, loader);
                this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Cuts the loop at the last new loader. For A->B->C->B the set holds A, B and C
                // when B comes up again, lastSeen is C, and C.next is cleared, which leaves
                // A->B->C.
                AdLoader prevLoader = lastSeen;
                if (prevLoader != null) {
                    prevLoader.setNext(null);
                }

                // The report carries code 1 and everything accumulated in trace, including markers
                // from earlier chain edits.
                AdEventReporter.reportChainError(1, this.trace.toString());
                // Setting loader to null ends the walk at the loop condition, so loaders after the
                // cut are not validated.
                loader = null;
                continue;
            }

            loaderSet.add(loader);
            lastSeen = loader;
            loader = loader.getNext();
        }

        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * isChainValid checks each loader through this public method, so a subclass can override the
     * rule for validity.
     */
    public boolean isLoaderValid(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean valid = loader.isValid();
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return valid;
    }

    /**
     * Appends each loader's source type and a separator, from the given loader through endLoader
     * inclusive. Stopping at endLoader lets isChainValid print a looped chain: for A->B->C->B with
     * endLoader B, only A and B are written. If endLoader is never reached, the walk runs to the
     * end of the list.
     */
    public void traceChain(AdLoader loader, AdLoader endLoader) {
        long startTime = System.currentTimeMillis();
        AdLoader current = loader;
        while (current != null) {
            this.trace.append(current.getSourceType());
            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

            AdLoader next = current == endLoader ? null : current.getNext();
            current = next;
        }
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Orders two loaders by price, then priority, then rank, and returns 1 when A is higher at the
     * first field that differs. Otherwise it returns -1, so two non-null loaders never compare as
     * 0: prices 5 and 3 give 1, and equal price and priority with ranks 1 and 4 give -1.
     */
    public int compareLoaders(AdLoader loaderA, AdLoader loaderB) {
        long startTime = System.currentTimeMillis();
        int comparison = -1;
        if (loaderA != null && loaderB != null) {
            if (loaderA.getPrice() == loaderB.getPrice()) {
                if (loaderA.getPriority() == loaderB.getPriority()) {
                    if (loaderA.getRank() > loaderB.getRank()) {
                        comparison = 1;
                    }
                } else if (loaderA.getPriority() > loaderB.getPriority()) {
                    comparison = 1;
                }
            } else if (loaderA.getPrice() > loaderB.getPrice()) {
                comparison = 1;
            }

            long durationTime = System.currentTimeMillis() - startTime;
            if (durationTime > 1717729139081L) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return comparison;
        }

        // With a null side, a non-null loader sorts above null, and two nulls give 0.
        int result;
        if ((loaderA != null) && (loaderB == null)) result = 1;
        else if ((loaderA == null) && (loaderB != null)) result = -1;
        else result = 0;

        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Turns declared prices into bid results. It finds the top price and the average of the
     * non-negative ones, adds the average to the caller's map under a fixed key, builds a result
     * per key when a chain is given, optionally pushes results into the loaders, reports the
     * winner to the pool, and shares the results up the parent chain.
     */
    public void resolveBids(Map<String, Double> bidMap, AdStrategy chain) {
        long startTime = System.currentTimeMillis();
        // topKey stays at this decoded default when no price is above zero.
        String topKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        AdLoadManager2.AdTaskMonitor builder = new AdLoadManager2.AdTaskMonitor(adPool);
        double maxPrice;
        AdCallbackHolder.AdResult winnerBid;
        double avgPrice;
        Map<String, AdCallbackHolder.AdResult> result;
        if (bidMap.size() > 0) {
            result = new HashMap<>();
            maxPrice = 0.0;
            double totalPrice = 0.0;
            // 找到最优报价
            int validBidCount = 0;

            // Negative prices are left out of the maximum, the count and the sum. With {a:2.0,
            // b:-1.0, c:4.0}, two bids are valid, c is the top key with price 4.0, and the total
            // is 6.0.
            for (Map.Entry<String, Double> entry : bidMap.entrySet()) {
                double declaredPrice = entry.getValue().doubleValue();
                String key = entry.getKey();
                if (declaredPrice < 0.0) {
                    continue;
                }
                ++validBidCount;
                // Comparison is strictly greater and starts from 0.0, so the first key with the
                // highest price in iteration order wins, and a price of 0.0 never becomes the top.
                if (maxPrice < declaredPrice) {
                    topKey = key;
                    maxPrice = declaredPrice;
                }
                totalPrice += declaredPrice;
            }

            // 计算平均值
            if (totalPrice > 0.0) {
                // Continuing the example, 6.0 / 2 gives an average of 3.0. The division only runs
                // when the total is positive, so validBidCount is at least 1 there.
                avgPrice = totalPrice / validBidCount;
            } else {
                avgPrice = 0.0;
            }

            // This put changes the caller's map, and the second loop therefore also visits the
            // average entry; the entry then appears in result and sourceBids.
            bidMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), avgPrice);
            winnerBid = null;

            for (Map.Entry<String, Double> entry : bidMap.entrySet()) {
                String key = entry.getKey();
                String srcType;
                // srcType only labels the log lines; the average entry gets a fixed label, and
                // every other entry shows its own key.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key)) {
                    srcType = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    srcType = key;
                }

                AdCallbackHolder.AdResult bidResult;
                if (chain != null) {
                    double price = entry.getValue().doubleValue();
                    int fallback;
                    // A negative declared price is replaced by the top price and marked as a
                    // fallback. In the example, b gets 4.0 and fallback 1.
                    if (price < 0.0) {
                        fallback = 1;
                        price = maxPrice;
                    } else {
                        fallback = 0;
                    }

                    Logger2.info(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + srcType + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    bidResult = AdCallbackHolder.getOrCreateSegment(this.maxLoaders, this.placement, this.floorPrice, price, key);
                    // The winner is the first result built, or the top key's result once that key
                    // comes up. It is set before the null check, so it can be null if
                    // getOrCreateSegment returned null for the top key.
                    if ((winnerBid == null) || key.equals(topKey)) {
                        winnerBid = bidResult;
                    }

                    // No result could be built for this key, so the position for the chain's
                    // source key is requested again from AdConfigManager2.
                    if (bidResult == null) {
                        Logger2.warn(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + srcType + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdConfigManager2.getInstance().requestPosition(chain.getSourceKey());
                    } else {
                        // Each result carries the top price, the average and the top key. Fallback
                        // entries also have the top key as their subtitle.
                        bidResult.startUs = maxPrice;
                        bidResult.endUs = avgPrice;
                        bidResult.title = topKey;
                        if (fallback != 0) {
                            bidResult.subtitle = topKey;
                        }

                        Logger2.info(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placement + StringDecoder.decode(new byte[]{}, new byte[]{}) + srcType + StringDecoder.decode(new byte[]{}, new byte[]{}) + price + StringDecoder.decode(new byte[]{}, new byte[]{}) + bidResult.describe());
                        builder.addListener(bidResult);
                    }
                } else {
                    // Without a chain no results are built, and every key maps to null.
                    bidResult = null;
                }

                result.put(key, bidResult);
            }

            // In mode 0 each chained loader receives the result for its source type, or a newly
            // built one made from the placement, top price, average and top key when its source
            // had none.
            if (this.loadMode == 0) {
                for (AdLoader loader = this.firstLoader; loader != null; loader = loader.getNext()) {
                    AdCallbackHolder.AdResult resultBid = result.get(loader.getAdSource().getSourceType());
                    if (resultBid == null) {
                        resultBid = AdCallbackHolder.AdResult.create(this.placement, maxPrice, avgPrice, topKey);
                    }
                    loader.applyBid(resultBid, null);
                }
            }
        } else {
            // An empty bid map leaves every figure at zero and sourceBids null, but a winner is
            // still built and reported below.
            avgPrice = 0.0;
            winnerBid = null;
            result = null;
            maxPrice = 0.0;
        }

        this.sourceBids = result;
        // This ensures the pool always gets a non-null winner, built from the computed figures
        // when no per-key result won.
        if (winnerBid == null) {
            winnerBid = AdCallbackHolder.AdResult.create(this.placement, maxPrice, avgPrice, topKey);
        }

        if (this.getAdPool() != null) {
            this.getAdPool().reportAdResult(this.slotId, winnerBid);
        }

        // The given chain and each of its ancestors get the same sourceBids. Only ancestors
        // reached through parentChain that are BaseAdSource instances also receive the winner in
        // their result field; the starting chain itself does not.
        AdStrategy parent = chain;
        while (parent != null) {
            parent.sourceBids = result;
            parent = parent.parentChain;
            if (parent instanceof BaseAdSource) {
                ((BaseAdSource) parent).result = winnerBid;
            }
        }
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false when any loader before the given one is still unfinished, or has loaded
     * without failing. The walk stops with true at the end of the list or at the first loader
     * whose rank is higher than the target's. If the target is the head, the loop does not run and
     * the result is true.
     */
    public boolean isPrecedingReady(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoader loader2 = this.firstLoader;

        while (loader2 != loader) {
            // Precedence reads as !finished || (loaded && !failed). For ranks A1, B1, C2 with
            // target C, where A finished and failed and B finished without loading, both pass and
            // the result is true.
            if (!loader2.finished || loader2.loaded && !loader2.failed) {
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 1717729139081L) {
                    System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            loader2 = loader2.getNext();
            if ((loader2 == null) || (loader2.getRank() > loader.getRank())) break;

        }

        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    public int getFloorPrice() {
        long startTime = System.currentTimeMillis();
        int floorPrice = this.floorPrice;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139080L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return floorPrice;
    }

    /**
     * Delegates to the pool's pickBestLoader with both flags passed through. pollLoader calls it
     * with checkError false.
     */
    public AdLoader fetchLoader(boolean checkPingbackCondition, boolean checkError) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = adPool.pickBestLoader(checkPingbackCondition, checkError);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139080L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * The loader argument is not used; only the pool's load state for this slot is cleared.
     */
    public void notifyLoaded(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        getAdPool().clearLoadState(this.slotId);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void addObserver(Observer observer) {
        long startTime = System.currentTimeMillis();
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public AdLoadManager2 getAdPool() {
        long startTime = System.currentTimeMillis();
        AdLoadManager2 adPool = this.adPool;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139080L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adPool;
    }

    /**
     * Tries to swap in a loader from LoaderCache, and returns true only when a cached loader was
     * appended. It returns false when there is no pool or the pool's flag1 is not set.
     */
    public boolean replaceLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.adPool != null) {
            if (!this.adPool.isFlag1Set()) {
                Logger2.info(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 1717729139081L) {
                    System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }

            // This lookup only decides the path; the loader that is actually appended comes from
            // the separate getLoader call, and the price test uses this looked-up loader.
            AdLoader selectedLoader = LoaderCache.defaultStrategy().findLoader(this.adPool.getRequestCount(), this.adPool.getPositionKey(), this.adPool.getSlotName(), false);
            if (selectedLoader != null) {
                // A cached loader owned by this same pool is only logged and not used.
                if (selectedLoader.getOwner() != this.adPool) {
                    Logger2.info(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // With no current loader, the cached one is appended and loadStarted is set.
                    if (loader == null) {
                        AdLoader cachedLoader = LoaderCache.defaultStrategy().getLoader(this.adPool.getRequestCount(), this.adPool.getPositionKey(), this.adPool.getSlotName());
                        if (cachedLoader != null) {
                            Logger2.info(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.appendLoader(cachedLoader);
                            this.loadStarted = true;
                            long durationTime = System.currentTimeMillis() - startTime;
                            if (durationTime > 1717729139081L) {
                                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    } else if (loader.getPrice() < selectedLoader.getPrice()) {
                        Logger2.info(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdLoader cachedLoader = LoaderCache.defaultStrategy().getLoader(this.adPool.getRequestCount(), this.adPool.getPositionKey(), this.adPool.getSlotName());
                        if (cachedLoader != null) {
                            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Detaching first unlinks the current loader and clears its chain
                            // reference, so it goes back to the pool cache under poolKey and is
                            // removed from its owner by key while no longer tied to this strategy.
                            this.detachAndRecord(loader);
                            this.putLoader(this.poolKey, loader);
                            if (loader.getOwner() != null) {
                                loader.getOwner().removeLoader(loader.getKey(), loader);
                            }

                            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            this.appendLoader(cachedLoader);
                            long durationTime = System.currentTimeMillis() - startTime;
                            if (durationTime > 1717729139081L) {
                                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                } else {
                    Logger2.info(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                // With no candidate from the strategy cache, a loader can still come from the
                // default settings cache, but only when the position is allowed and no current
                // loader was given.
                Logger2.info(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                boolean allowed = BottomAdPoolManager.getInstance().isPositionAllowed(this.adPool.getPositionKey(), AdPositionCache.getPositionConfig(this.adPool.getPositionKey()));
                if ((loader == null) && allowed) {
                    Logger2.info(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    AdLoader cachedLoader = LoaderCache.defaultSettings().getLoader(this.adPool.describeCount());
                    if (cachedLoader != null) {
                        Logger2.info(this.logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedLoader.getDebugTag());
                        this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        this.appendLoader(cachedLoader);
                        this.loadStarted = true;
                        long durationTime = System.currentTimeMillis() - startTime;
                        if (durationTime > 1717729139081L) {
                            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else if (!allowed) {
                    // A position that is not allowed is only logged, and the method falls through
                    // to return false.
                    AppLogger2.debug(this.logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adPool.getPositionKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public boolean isLoadStarted() {
        long startTime = System.currentTimeMillis();
        boolean loadStarted = this.loadStarted;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadStarted;
    }

    /**
     * Records the loader's source type and rank in trace, then unlinks it. check is passed as
     * removeFromChain's release flag: detachAndRecord passes true to drop ownership, and
     * insertLoader passes false because it claims the loader again right after.
     */
    public void detachLoader(AdLoader loader, boolean check) {
        long startTime = System.currentTimeMillis();
        this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getRank()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.removeFromChain(loader, check);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139080L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setExpireTime(long duration) {
        long startTime = System.currentTimeMillis();
        this.expireTime = duration;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139080L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Marks a loader as verified when its source already has a cached ad for its unit id. When the
     * app core is enabled and a default scene is set, that scene replaces the unit id in the
     * loader's config before the check.
     */
    public boolean verifyLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        String unitId = loader.config.getUnitId();
        if (AppCore.isEnabled() && !TextUtils.isEmpty(AdPreloadManager2.defaultScene)) {
            loader.config.setUnitId(AdPreloadManager2.defaultScene);
            unitId = AdPreloadManager2.defaultScene;
        }

        // An empty unit id skips the cache lookup, and the method returns false.
        if (!TextUtils.isEmpty(unitId)) {
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoadIndex() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean cached = AdPreloadManager2.isCached(loader.getSourceType(), unitId);
            if (cached) {
                Logger2.warn(this.logPrefix, StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Flag 8 also changes how buildError reports this loader: it gets code 605.
                loader.setFlag(8);
                loader.setVerified(true);
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 1717729139081L) {
                    System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }

            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + unitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Counts loaders from the head. The count relies on the chain being free of loops, which
     * isChainValid restores by cutting one.
     */
    public int getChainSize() {
        long startTime = System.currentTimeMillis();
        int count = 0;

        AdLoader loader;
        for (loader = this.firstLoader; loader != null; loader = loader.getNext()) {
            ++count;
        }

        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    public long getExpireTime() {
        long startTime = System.currentTimeMillis();
        long expireTime = this.expireTime;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139080L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return expireTime;
    }

    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = this.ready;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public AdSlotState2 getResult() {
        long startTime = System.currentTimeMillis();
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Delegates to AdLoaderSelector.collectLoaders with this strategy's source key and pool; the
     * last argument is fixed at false.
     */
    public AdLoader[] findLoaders(AdLoader loader, boolean first) {
        long startTime = System.currentTimeMillis();
        AdLoader[] loaders = AdLoaderSelector.collectLoaders(this.sourceKey, this.adPool, loader, first, false);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaders;
    }

    public AdStrategy getParentChain() {
        long startTime = System.currentTimeMillis();
        AdStrategy parentChain = this.parentChain;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139080L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return parentChain;
    }

    /**
     * True only when a pool exists and it reports a running session for this slot id.
     */
    public boolean isPoolReady() {
        long startTime = System.currentTimeMillis();
        boolean ready = this.getAdPool() != null && this.getAdPool().isSessionRunning(this.slotId);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139080L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    public boolean isEmpty() {
        long startTime = System.currentTimeMillis();
        boolean empty = this.firstLoader == null;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return empty;
    }

    /**
     * Polls the pool with forceFetch true, while isPrimaryLoader uses false for a plain check.
     */
    public AdLoader takeLoader() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = pollPoolLoader(true);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139080L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    public int getLoadMode() {
        long startTime = System.currentTimeMillis();
        int loadMode = this.loadMode;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loadMode;
    }

    public String getSourceKey() {
        long startTime = System.currentTimeMillis();
        String sourceKey = this.sourceKey;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139080L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceKey;
    }

    /**
     * Accepts only a parent of exactly this runtime class, so a subclass of this strategy's class
     * is rejected with IllegalArgumentException. A null argument fails at getClass() with
     * NullPointerException.
     */
    public void setParentChain(AdStrategy parentChain) {
        long startTime = System.currentTimeMillis();
        if (parentChain.getClass() != this.getClass()) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long durationTime = System.currentTimeMillis() - startTime;
            if (durationTime > 1717729139080L) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        this.parentChain = parentChain;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139080L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the error for a loader that produced no ad. Flag 8, set by verifyLoader, gives 605
     * whatever the other flags are. Otherwise a call with neither isBid nor isBidAd gives -500,
     * and any other mix gives 503: isBid false with isBidAd true and no flag gives 503 with the
     * non-bid message.
     */
    public AdError2 buildError(AdLoader adLoader, boolean isBid, boolean isBidAd) {
        long startTime = System.currentTimeMillis();
        String errMsg = isBid ? (adLoader.hasFlag(8) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) : StringDecoder.decode(new byte[]{}, new byte[]{});
        int errCode;
        if (adLoader.hasFlag(8)) {
            errCode = 605;
        } else if (!isBid && !isBidAd) {
            errCode = -500;
        } else {
            errCode = 503;
        }

        AdError2 error = new AdError2(errCode, errMsg);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return error;
    }

    /**
     * True only when every chained loader has finished and none has loaded, which includes the
     * empty chain. Any loaded loader makes it false, even one that later failed.
     */
    public boolean areAllLoadersReady() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.firstLoader;

        while (loader != null) {
            if (!loader.finished || loader.loaded) {
                long durationTime = System.currentTimeMillis() - startTime;
                if (durationTime > 1717729139081L) {
                    System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            loader = loader.getNext();
        }

        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Forwards the error to the listener's onEventStart, and does nothing once release has cleared
     * the listener.
     */
    public void notifyError(AdError2 error) {
        long startTime = System.currentTimeMillis();
        AdListener listener = this.listener;
        if (listener == null) {
            long durationTime = System.currentTimeMillis() - startTime;
            if (durationTime > 1717729139081L) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        listener.onEventStart(error);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getSlotId() {
        long startTime = System.currentTimeMillis();
        String slotId = this.slotId;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    /**
     * Moves the loader to the head of this chain. If it is already the head, only the trace is
     * written. Otherwise it is unlinked from wherever it was, without dropping its owner, and then
     * linked in front of the current head.
     */
    public void insertLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getRank()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loader == this.firstLoader) {
            long durationTime = System.currentTimeMillis() - startTime;
            if (durationTime > 1717729139081L) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.detachLoader(loader, false);
        AdLoader firstLoader = this.firstLoader;
        if (firstLoader != null) {
            firstLoader.setPrevious(loader);
            loader.setNext(this.firstLoader);
            // After the insert the old head is second, so if it has no successor it is the tail.
            // For chain [A], inserting B gives B<->A and lastLoader A.
            if (this.firstLoader.getNext() == null) {
                this.lastLoader = this.firstLoader;
            }
        } else {
            loader.setPrevious(null);
            loader.setNext(null);
            this.lastLoader = loader;
        }

        this.firstLoader = loader;
        loader.setChain(this);
        // A loader placed at the head always gets index 0 from indexOf.
        loader.setIndex(this.indexOf(loader));
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the first loader, counting from the head, that has not finished, or null when the
     * chain is empty or every loader has finished.
     */
    public AdLoader findFirstPending() {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.firstLoader;

        while (loader != null && loader.finished) {
            loader = loader.getNext();
        }

        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Looks the loader up in the pool by address and priority, scoped to this strategy's slot id.
     */
    public AdLoader findLoader(String address, int priority) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = adPool.findLoader(address, this.slotId, priority);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Releases the loader only when its key equals this slot id and its status is 0. A null
     * loader, another slot's loader or any other status is left alone.
     */
    public void tryCancelLoader(@Nullable AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (loader != null && this.getSlotId().equals(loader.getKey()) && loader.getStatus() == 0) {
            loader.release();
        }
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isRequesting() {
        long startTime = System.currentTimeMillis();
        boolean requesting = this.requesting;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requesting;
    }

    /**
     * Only a root strategy, one with no parent, starts loading, and only after isChainValid
     * passes; that check may first cut a loop in the chain.
     */
    public void checkAndStart() {
        long startTime = System.currentTimeMillis();
        if (this.parentChain == null && this.isChainValid()) {
            AppLogger2.debug(this.logPrefix, (this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{})));
            this.startLoad();
        }
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates the choice to AdLoaderSelector.loadAd with this strategy's source key and pool.
     */
    public AdLoader obtainLoader(AdLoader loader, boolean pickFirst) {
        long startTime = System.currentTimeMillis();
        AdLoader result = AdLoaderSelector.loadAd(this.sourceKey, this.adPool, loader, pickFirst);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Marks this strategy released and drops its listener, then repeats the same steps for each
     * ancestor up the parent chain.
     */
    public void release() {
        long startTime = System.currentTimeMillis();
        this.released = true;
        this.listener = null;
        AdStrategy parentChain = this.parentChain;
        if (parentChain != null) {
            parentChain.release();
        }
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isClosed() {
        long startTime = System.currentTimeMillis();
        boolean closed = this.closed;
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closed;
    }

    /**
     * Picks the loaded loader with the highest price, then priority, then rank, using the same
     * order as compareLoaders. Comparison is strict, so the first loader in the list wins a full
     * tie.
     */
    public AdLoader pickBestLoader(List<AdLoader> loaders) {
        long startTime = System.currentTimeMillis();
        AdLoader bestLoader = null;

        if ((loaders == null) || (loaders.size() == 0)) {
            long durationTime = System.currentTimeMillis() - startTime;
            if (durationTime > 1717729139081L) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        // 从loader池中选出最好的loader
        for (AdLoader loader : loaders) {
            // Loaders that have not loaded are skipped. With X(price 3, priority 1), Y(price 5,
            // not loaded) and Z(price 3, priority 2), Z is chosen; the result is null when none
            // has loaded.
            if (loader.loaded && (
                    (bestLoader == null)
                            || (bestLoader.getPrice() < loader.getPrice())
                            || (bestLoader.getPrice() == loader.getPrice() && bestLoader.getPriority() < loader.getPriority())
                            || (bestLoader.getPrice() == loader.getPrice() && bestLoader.getPriority() == loader.getPriority() && bestLoader.getRank() < loader.getRank())
            )) {
                bestLoader = loader;
            }
        }

        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bestLoader;
    }

    /**
     * Stores the loader in the pool's cache under the given position key; replaceLoader uses it to
     * hand back a displaced loader.
     */
    public void putLoader(String positionKey, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.adPool.cacheLoader(positionKey, loader);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139080L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclass hook that checkAndStart calls once the chain has passed validation.
     */
    public abstract void startLoad();

    /**
     * Returns the zero-based position of the loader, found by identity, or -1 for an empty chain.
     * For a loader that is not in the chain, the loop runs off the end and returns the chain's
     * size: in A, B, C, C gives 2 and an outside loader gives 3.
     */
    public int indexOf(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.firstLoader == null) {
            long durationTime = System.currentTimeMillis() - startTime;
            if (durationTime > 1717729139081L) {
                System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }

        int ret = 0;
        for (AdLoader it = this.firstLoader; it != null; ret++) {
            if (it == loader) break;

            it = it.getNext();
        }

        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Detaches with release true, so a loader owned by this strategy also loses its chain
     * reference.
     */
    public void detachAndRecord(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.detachLoader(loader, true);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139081L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True only when polling the pool without forcing returns this exact loader instance; a null
     * poll result gives false.
     */
    public boolean isPrimaryLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        AdLoader poolLoader = this.pollPoolLoader(false);
        boolean primary = (poolLoader != null) && (poolLoader == loader);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139080L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return primary;
    }

    public AdLoader pollLoader(boolean checkChain) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.fetchLoader(checkChain, false);
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139080L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader;
    }

    /**
     * Appends the loader at the tail and claims it with setChain(this); its index becomes the
     * chain size minus one. The loader's own next link is not reset here, so it is expected to
     * come in unlinked.
     */
    public void addLoader(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getSourceType()).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(loader.getRank()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.firstLoader == null) {
            this.firstLoader = loader;
        } else {
            // For a non-empty chain the old tail and the new loader are linked both ways before
            // lastLoader moves to the new loader.
            this.lastLoader.setNext(loader);
            loader.setPrevious(this.lastLoader);
        }

        this.lastLoader = loader;
        loader.setChain(this);
        loader.setIndex(this.indexOf(loader));
        long durationTime = System.currentTimeMillis() - startTime;
        if (durationTime > 1717729139080L) {
            System.out.println(durationTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
