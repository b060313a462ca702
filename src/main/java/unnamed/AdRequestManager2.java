/*
 * Picks, for each ad position, one cached loader entry that passes a chain of checks, and hands
 * the picks to callers either as a whole map or as one scored item for a single position. A
 * composite fetcher asks two fetchers in turn: one reads entries from
 * LoaderCache.defaultRequestFactory() and the other from LoaderCache.defaultStrategy(). Each gives
 * at most one accepted entry per sorted set, and the composite merges the results by keeping the
 * higher eCPM, with ties settled by the used flag or by load time. The filter chain is built
 * inner-first, so the age check runs first, then the price floor, then the not-shown check, and a
 * rejection skips the outer checks. Entries flagged used are dropped only when the caller asks for
 * the used check, which loadAds does and loadAd does not.
 */
package unnamed;

import android.os.SystemClock;

import androidx.annotation.WorkerThread;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

/**
 * An instance owns one filter chain and one composite fetcher, both fixed at construction; every
 * load call reads the caches again, so no selection is kept between calls.
 */
public class AdRequestManager2 {

    /**
     * Tag for this class's own log lines, the map summary in logAds and the miss in loadAd; the
     * nested fetchers and filters compute their tag argument separately.
     */
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Minimum age in minutes that ExpiryFilter requires when no frequency config is loaded; 10
     * minutes becomes 600,000 ms through MILLIS_PER_MINUTE.
     */
    public static final int DEFAULT_EXPIRE_MINUTES = 10;

    public static final int MILLIS_PER_SECOND = 1000;

    /**
     * 60 * 1000 = 60,000 ms; ExpiryFilter widens the minute count to long before multiplying, so
     * the product cannot overflow int.
     */
    public static final int MILLIS_PER_MINUTE = 60 * MILLIS_PER_SECOND;

    /**
     * May be null; loadAds then still fetches, including flagging tied entries as used and
     * logging, but delivers nothing.
     */
    private final ConfigListener callback;

    /**
     * Head of the chain: ActiveFilter delegates to PriceThresholdFilter, which delegates to
     * ExpiryFilter.
     */
    private final AdFilter filter;
    /**
     * Composite over the remote fetcher and then the pool fetcher; on equal eCPM the remote entry
     * is the stored one that the pool entry must displace.
     */
    private final AdFetcher fetcher;

    public AdRequestManager2(ConfigListener callback) {
        this.callback = callback;
        // ExpiryFilter gets no next, so it ends the chain and its own test is the first to run
        // during accept.
        ExpiryFilter expiryFilter = new ExpiryFilter(null);
        PriceThresholdFilter priceThresholdFilter = new PriceThresholdFilter(expiryFilter);
        // Outermost filter; calling accept on it runs the age, price and shown tests in that order
        // and stops at the first failure.
        this.filter = new ActiveFilter(priceThresholdFilter);
        RemoteAdFetcher remoteAdFetcher = new RemoteAdFetcher();
        PoolAdFetcher poolAdFetcher = new PoolAdFetcher();
        // The private constructors are callable here because nested classes share access with the
        // enclosing class.
        this.fetcher = new CompositeAdFetcher(remoteAdFetcher, poolAdFetcher);
    }

    /**
     * Writes one debug line per position, with a label chosen by the loader's cache flags, or a
     * single line when the map is empty. Entries with a null value or a null loader are skipped
     * without logging.
     */
    private static void logAds(HashMap<Integer, LoaderEntry> loaderEntryHashMap) {
        long s = System.currentTimeMillis();
        if (loaderEntryHashMap.size() > 0) {
            for (Integer positionId : loaderEntryHashMap		.keySet()) {
                LoaderEntry entry = loaderEntryHashMap.get(positionId);
                AdLoader loader = entry != null ? entry					.loader : null;
                if (loader != null) {
                    String label;
                    // Primary is tested before secondary, so a loader reporting both flags gets
                    // the primary label.
                    if (loader.isPrimaryCache()) {
                        label = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else if (loader.isSecondaryCache()) {
                        label = StringDecoder.decode(new byte[]{}, new byte[]{});
                    } else {
                        label = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    AppLogger2.debug(LOG_TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + label + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getLocationKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                }
            }
        } else {
            AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long e = System.currentTimeMillis();
        if (e - s > 1717729138919L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Public entry point for a merged map. The raw HashMap is passed on unchecked, so callers must
     * supply Integer keys and LoaderEntry values, or the loop in logAds throws ClassCastException.
     */
    public static void reportAds(HashMap loaderEntryHashMap) {
        long s = System.currentTimeMillis();
        logAds(loaderEntryHashMap);
        long e = System.currentTimeMillis();
        if (e - s > 1717729138919L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @WorkerThread
    public void loadAds() {
        long s = System.currentTimeMillis();
        // With the used check on, a position whose chosen entry is flagged used disappears from
        // the result instead of falling back to another entry.
        HashMap<Integer, LoaderEntry> loaderEntryHashMap = fetcher.fetch(this.filter, true);
        if (this.callback != null) {
            // Guarantees the callback a non-null map, which may be empty.
            if (loaderEntryHashMap == null) {
                loaderEntryHashMap = new HashMap<>();
            }
            // Runs on the calling worker thread, unlike loadAd, whose callback is posted to the
            // main thread.
            this.callback.onConfigLoaded(loaderEntryHashMap);
        }
        long e = System.currentTimeMillis();
        if (e - s > 1717729138919L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    ///////////////////////////////////////////////////////////////////////////

    @WorkerThread
    public void loadAd(int positionId, final AdCallback3 callback) {
        // Looks up one position without the used check, so an entry flagged used can still be
        // returned here. Exactly one result is posted to the main thread per call, and callback
        // must be non-null because both branches call it.
        long s = System.currentTimeMillis();
        // CompositeAdFetcher.fetch always returns a new map, so the get below never runs on null.
        HashMap<Integer, LoaderEntry> listHashMap = fetcher.fetch(this.filter, false);
        final LoaderEntry entry = listHashMap.get(positionId);
        if (entry == null) {
            AppLogger2.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A miss is still delivered, as onResult(null), so the caller is never left waiting.
            ThreadUtils3.postToMainThread(() -> {
                long s1 = System.currentTimeMillis();
                callback.onResult(null);
                long e1 = System.currentTimeMillis();
                if (e1 - s1 > 1717729138919L) {
                    System.out.println(e1 - s1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            ThreadUtils3.postToMainThread(() -> {
                long s1 = System.currentTimeMillis();
                // Position type, eCPM and remaining millis are read when the posted task runs on
                // the main thread, not at fetch time.
                ScoredItem item = new ScoredItem(entry.loader.getAdPositionType(), entry.loader.getEcpm(), entry.getRemainingMillis());
                callback.onResult(item);
                long e1 = System.currentTimeMillis();
                if (e1 - s1 > 1717729138919L) {
                    System.out.println(e1 - s1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long e = System.currentTimeMillis();
        if (e - s > 1717729138919L) {
            System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Maps position id to the chosen entry; checkUsed tells implementations to let used entries
     * take a position so the composite can see them and remove that position.
     */
    public interface AdFetcher {
        HashMap<Integer, LoaderEntry> fetch(AdFilter filter, boolean checkUsed);
    }

    /**
     * Queries each delegate in list order, folds their picks into one map with mergeAd, optionally
     * removes used entries, then logs the result.
     */
    public static final class CompositeAdFetcher implements AdFetcher {

        /**
         * A fixed-size list view over the constructor's varargs array; iteration follows argument
         * order.
         */
        private final List<AdFetcher> fetchers;

        private CompositeAdFetcher(AdFetcher... fetchers) {
            this.fetchers = Arrays.asList(fetchers);
        }

        /**
         * Keeps one entry per position. The first entry seen is stored, and a later one replaces
         * it only with a strictly higher eCPM: 12.5 beats 12.0, while 11.9 is dropped. On an exact
         * tie with checkUsed, the stored entry stays and is flagged used if either entry was used,
         * so removeFlagged then drops the position. Without checkUsed, the entry with the larger
         * load time wins, and equal load times keep the stored one.
         */
        private void mergeAd(HashMap<Integer, LoaderEntry> positionEntryHashMap, Integer positionId, LoaderEntry entry, boolean checkUsed) {
            long s = System.currentTimeMillis();
            if (!positionEntryHashMap.containsKey(positionId)) {
                positionEntryHashMap.put(positionId, entry);
            } else {
                LoaderEntry previousEntry = positionEntryHashMap.get(positionId);
                // A stored entry with a null loader counts as eCPM 0, so any positive new eCPM
                // replaces it.
                double p = (previousEntry != null )? previousEntry.loader != null ? previousEntry.loader.getEcpm():0 : 0;
                // Double.compare is used, so NaN counts as equal to NaN and greater than every
                // number, and -0.0 ranks below 0.0.
                int result = Double.compare(entry.loader.getEcpm(), p);
                if (result > 0) {
                    positionEntryHashMap.put(positionId, entry);
                } else if (result == 0) {
                    if (checkUsed) {
                        if (previousEntry.getUsed() || entry.getUsed()){
                            // Sets the flag on the stored entry object itself and leaves the
                            // incoming entry unchanged.
                            previousEntry.setUsed(true);
                        }
                    } else if (previousEntry.getLoadTime() < entry.getLoadTime()) {
                        // Without the used check, the later-loaded of two equal-eCPM entries is
                        // kept.
                        positionEntryHashMap.put(positionId, entry);
                    }
                }
            }
            long e = System.currentTimeMillis();
            if (e - s > 1717729138917L) {
                System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Keys are collected first and removed in a second pass, because removing from a HashMap
         * while iterating its entrySet would throw ConcurrentModificationException.
         */
        private void removeFlagged(HashMap<Integer, LoaderEntry> positionEntryHashMap) {
            long s = System.currentTimeMillis();
            if (positionEntryHashMap != null && positionEntryHashMap.size() > 0) {
                List<Integer> removedPid = new ArrayList<>();
                for(Map.Entry<Integer, LoaderEntry> entry : positionEntryHashMap.entrySet()) {
                    LoaderEntry loaderEntry = entry.getValue();
                    // Values must be non-null here, and their loaders must be non-null for the
                    // logging below.
                    if (loaderEntry.getUsed()) {
                        removedPid.add(entry.getKey());
                    }
                }
                if (removedPid.size() > 0) {
                    for(Integer integer: removedPid) {
                        //noinspection SuspiciousMethodCalls
                        LoaderEntry entry = positionEntryHashMap.remove(integer);
                        // Logs each removed entry with the same primary, secondary or other label
                        // choice as logAds.
                        if (entry != null) {
                            AdLoader loader = entry.loader;
                            String label;
                            if (loader.isPrimaryCache()) {
                                label = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else if(loader.isSecondaryCache()) {
                                label = StringDecoder.decode(new byte[]{}, new byte[]{});
                            } else {
                                label = StringDecoder.decode(new byte[]{}, new byte[]{});
                            }
                            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{})+label+StringDecoder.decode(new byte[]{}, new byte[]{})
                                            +integer+StringDecoder.decode(new byte[]{}, new byte[]{})
                                            +loader.getSourceName()+StringDecoder.decode(new byte[]{}, new byte[]{})
                                            +loader.getLocationKey()+StringDecoder.decode(new byte[]{}, new byte[]{})
                                            +loader.getEcpm()+StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }
            }
            long e = System.currentTimeMillis();
            if (e - s > 1717729138917L) {
                System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Returns a new map on every call, never null; a delegate that returns null is skipped.
         * Used entries are removed only when checkUsed is true, so loadAd can still see them.
         */
        @Override
        public HashMap<Integer, LoaderEntry> fetch(AdFilter filter, boolean checkUsed) {
            long s = System.currentTimeMillis();
            HashMap<Integer, LoaderEntry> entryHashMap = new HashMap<>();
            // The earlier delegate's entry becomes the stored one for a position, and later
            // delegates must beat it under mergeAd's rules.
            for (AdFetcher fetcher : this.fetchers) {
                HashMap<Integer, LoaderEntry> result = fetcher.fetch(filter, checkUsed);
                if (result != null) {
                    for (Map.Entry<Integer, LoaderEntry> entry : result.entrySet()) {
                        mergeAd(entryHashMap, entry.getKey(), entry.getValue(), checkUsed);
                    }
                }
            }
            if (checkUsed) {
                removeFlagged(entryHashMap);
            }
            // Logging comes after removal, so the log shows exactly what the caller receives.
            AdRequestManager2.reportAds(entryHashMap);
            long e = System.currentTimeMillis();
            if (e - s > 1717729138917L) {
                System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return entryHashMap;
        }
    }

    /**
     * Scans the sorted sets from LoaderCache.defaultRequestFactory() and takes, from each set, the
     * first entry in set order that the filter accepts.
     */
    public static final class RemoteAdFetcher implements AdFetcher {

        private RemoteAdFetcher() {
            // empty
        }

        @Override
        public HashMap<Integer, LoaderEntry> fetch(AdFilter filter, boolean checkUsed) {
            long s = System.currentTimeMillis();
            // Each SortedSet is walked in its own ordering, so that ordering decides which entry
            // is tried first.
            Collection<? extends SortedSet<LoaderEntry>> loaderLists = LoaderCache.defaultRequestFactory().getEntries();
            if (loaderLists.size() == 0) {
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            HashMap<Integer, LoaderEntry> positionEntryHashMap = new HashMap<>();

            for (SortedSet<LoaderEntry> set : loaderLists) {
                for (LoaderEntry loaderEntry : set) {
                    // Every entry tried before the first accepted one costs a full run of the
                    // filter chain.
                    if (filter.accept(loaderEntry)) {
                        AdLoader loader = loaderEntry.loader;
                        int positionId = loader.getAdPositionType();
                        // With checkUsed, a used entry overwrites any entry an earlier set chose
                        // for the same position, so the used flag reaches the composite.
                        if (checkUsed && loaderEntry.getUsed()) {
                            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionType() +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            loader.getLocationKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            positionEntryHashMap.put(positionId, loaderEntry);
                        } else if (positionEntryHashMap.get(positionId) == null) {
                            // Otherwise the first set to supply a position keeps it, and picks
                            // from later sets are ignored.
                            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionType() +
                                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                            loader.getLocationKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getEcpm());
                            positionEntryHashMap.put(positionId, loaderEntry);
                        }
                        // Leaves the set after its first accepted entry, even when that entry was
                        // not stored, so a set whose first pick loses the position adds nothing.
                        break;           // 同一个位置优先选择第一个
                    }
                }
            }

            if (positionEntryHashMap.size() > 0) {
                for (Integer integer : positionEntryHashMap.keySet()) {
                    LoaderEntry entry = positionEntryHashMap.get(integer);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + integer + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        loader.getLocationKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }

            } else {
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long e = System.currentTimeMillis();
            if (e - s > 1717729138918L) {
                System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Empty, not null, when no set yields an accepted entry.
            return positionEntryHashMap;
        }
    }

    /**
     * Uses the same selection rules as RemoteAdFetcher, over the sets from
     * LoaderCache.defaultStrategy().
     */
    public static final class PoolAdFetcher implements AdFetcher {

        private PoolAdFetcher() {
            // empty
        }

        @Override
        public HashMap<Integer, LoaderEntry> fetch(AdFilter filter, boolean checkUsed) {
            long s = System.currentTimeMillis();
            Collection<? extends SortedSet<LoaderEntry>> loaderLists = LoaderCache.defaultStrategy().getEntries();
            if (loaderLists.size() == 0) {
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            HashMap<Integer, LoaderEntry> positionEntryHashMap = new HashMap<>();

            for (SortedSet<LoaderEntry> set : loaderLists) {
                for (LoaderEntry loaderEntry : set) {
                    if (filter.accept(loaderEntry)) {
                        AdLoader loader = loaderEntry.loader;
                        int positionId = loader.getAdPositionType();
                        if (checkUsed && loaderEntry.getUsed()) {
                            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionType() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLocationKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getEcpm() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            positionEntryHashMap.put(positionId, loaderEntry);
                        } else if (positionEntryHashMap.get(positionId) == null) {
                            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdPositionType() +
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLocationKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + loader.getEcpm());
                            positionEntryHashMap.put(positionId, loaderEntry);
                        }
                        // Same per-set cutoff as in RemoteAdFetcher: only the first accepted entry
                        // of each set is considered.
                        break;           // 同一个位置优先选择第一个
                    }
                }
            }

            if (positionEntryHashMap.size() > 0) {
                for (Integer integer : positionEntryHashMap.keySet()) {
                    LoaderEntry entry = positionEntryHashMap.get(integer);
                    AdLoader loader = entry != null ? entry.loader : null;
                    if (loader != null) {
                        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}) + integer + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                        loader.getLocationKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getEcpm());
                    }
                }

            } else {
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long e = System.currentTimeMillis();
            if (e - s > 1717729138919L) {
                System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionEntryHashMap;
        }
    }

    public interface AdFilter {
        boolean accept(LoaderEntry entry);
    }

    /**
     * Links filters through next; each subclass asks next first and applies its own test only when
     * next accepts, so the innermost filter's test runs first.
     */
    public static abstract class BaseAdFilter implements AdFilter {
        /**
         * Public and mutable; a null next ends the chain and counts as acceptance.
         */
        public AdFilter next;

        public BaseAdFilter(AdFilter next) {
            this.next = next;
        }

        /**
         * Reads the source config through AdPositionCache on each call, twice when it is present,
         * and returns its frequency section or null. On null, ExpiryFilter falls back to
         * DEFAULT_EXPIRE_MINUTES, while PriceThresholdFilter rejects.
         */
        public AdStrategyConfig2.FreqConfig getConfig() {
            long s = System.currentTimeMillis();
            AdStrategyConfig2.FreqConfig freqConfig = AdPositionCache.loadSourceConfig() != null ? AdPositionCache.loadSourceConfig().freqConfig : null;
            long e = System.currentTimeMillis();
            if (e - s > 1717729138916L) {
                System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return freqConfig;
        }
    }

    public static final class ExpiryFilter extends BaseAdFilter {
        public ExpiryFilter(AdFilter next) {
            super(next);
        }

        /**
         * Accepts only entries that are not expired and have been alive at least the configured
         * number of minutes. With 10 minutes, an entry loaded 540,000 ms ago is rejected and one
         * loaded 600,000 ms ago is accepted.
         */
        @Override
        public boolean accept(LoaderEntry entry) {
            long s = System.currentTimeMillis();
            boolean result = next == null || next.accept(entry);
            if (result) {
                // getConfig is called twice on this line; a null config gives
                // DEFAULT_EXPIRE_MINUTES.
                int expirationMinutes = this.getConfig() != null ? this.getConfig().highPriceCacheTime : DEFAULT_EXPIRE_MINUTES;
                long loadTime = entry.getLoadTime();
                // The load time must come from the elapsedRealtime clock, or this difference is
                // not a duration.
                long aliveMillis = SystemClock.elapsedRealtime() - loadTime;
                int positionId = entry.loader.getAdPositionType();
                String locationKey = entry.loader.getLocationKey();

                // isExpired takes priority: an expired entry is rejected however long it has been
                // alive.
                if (entry.isExpired()) {
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{})
                                    +locationKey+StringDecoder.decode(new byte[]{}, new byte[]{})
                                    +aliveMillis / MILLIS_PER_SECOND+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result = false;
                } else {
                    // This is a minimum age, not a maximum, so younger entries fail; the long cast
                    // keeps large minute values from overflowing.
                    result = aliveMillis >= ((long) expirationMinutes * MILLIS_PER_MINUTE);
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{})+positionId+StringDecoder.decode(new byte[]{}, new byte[]{})
                                    +locationKey+StringDecoder.decode(new byte[]{}, new byte[]{})
                                    +aliveMillis / MILLIS_PER_SECOND+StringDecoder.decode(new byte[]{}, new byte[]{})
                                    +expirationMinutes+StringDecoder.decode(new byte[]{}, new byte[]{})
                                    +(result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
                }
            }
            long e = System.currentTimeMillis();
            if (e - s > 1717729138918L) {
                System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static final class PriceThresholdFilter extends BaseAdFilter {
        public PriceThresholdFilter(AdFilter next) {
            super(next);
        }

        /**
         * Finds the first EcpmItem whose positionType matches and accepts when the eCPM is at
         * least that item's floor: a floor of 50.0 passes 50.0 and rejects 49.99. A position with
         * no matching item, or no config at all, is rejected.
         */
        @Override
        public boolean accept(LoaderEntry entry) {
            long s = System.currentTimeMillis();
            boolean result = this.next == null || this.next.accept(entry);
            if (result) {
                AdLoader loader = entry.loader;
                int positionId = loader.getAdPositionType();
                double ecpm = loader.getEcpm();
                // A null config and a null list both leave matched false, which leads to rejection
                // below.
                List<AdStrategyConfig2.EcpmItem> ecpmItems = this.getConfig() != null?this.getConfig().highPriceUnShowRecycleFields:null;
                boolean matched = false;
                if (ecpmItems != null) {
                    for (AdStrategyConfig2.EcpmItem item : ecpmItems) {
                        // The break means only the first matching item counts; later items for the
                        // same position are ignored.
                        if (positionId == item.positionType) {
                            result = ecpm >= item.ecpm;
                            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + loader.getLocationKey() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + item.ecpm + StringDecoder.decode(new byte[]{}, new byte[]{})
                                            + (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));

                            matched = true;
                            break;
                        }
                    }
                }

                if (!matched) {
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                    loader.getLocationKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result = false;
                }
            }
            long e = System.currentTimeMillis();
            if (e - s > 1717729138916L) {
                System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    public static final class ActiveFilter extends BaseAdFilter {
        public ActiveFilter(AdFilter next) {
            super(next);
        }

        /**
         * Rejects any entry whose loader reports that it has been shown; as the outermost filter,
         * this test runs last, and only on entries that passed the age and price checks.
         */
        @Override
        public boolean accept(LoaderEntry entry) {
            long s = System.currentTimeMillis();
            boolean result = this.next == null || this.next.accept(entry);
            if (result) {
                result = !entry.loader.isShown();
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.getAdPositionType() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                entry.loader.getLocationKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.loader.isShown() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                                (result ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            long e = System.currentTimeMillis();
            if (e - s > 1717729138917L) {
                System.out.println(e - s + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

}
