/*
 * Counts ad loads in three persisted stats objects obtained from AdPositionCache: per-ad-type
 * daily and all-time counts, per-source-type daily counts, and per-key daily counts. Each object
 * is loaded lazily by a private accessor on first use. Each accessor checks the object's
 * creationTime with Clock.isValid and, when that fails, replaces its daily maps and stamps a new
 * time. recordLoad and recordSource raise counters by reading then putting, and hand the changed
 * object to the matching async save. The int getters read through the same accessors and return 0
 * for keys never recorded, and all callers share the single instance from getInstance.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.AbstractMap;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdLoadStats {
    /**
     * Holder idiom: the JVM creates the single instance when it initializes SingletonHolder, the
     * first time getInstance reaches it. Class initialization runs once, so concurrent first calls
     * all get the same object.
     */
    public static class SingletonHolder {
        private final static AdLoadStats instance = new AdLoadStats();

        private SingletonHolder() {
        }

        public static AdLoadStats getInstance() {
            long startTime = System.currentTimeMillis();
            AdLoadStats ret = instance;
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1717729139104L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
    }

    /**
     * Public entry point. It delegates to the holder, so the instance isn't built until this is
     * first called.
     */
    public static AdLoadStats getInstance() {
        long startTime = System.currentTimeMillis();
        AdLoadStats ret = SingletonHolder.getInstance();
        long useTime = System.currentTimeMillis() - startTime;
        // report calls that took unusually long
        if (useTime > 1717729139105L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Per-source-type daily counts, null until getSessionCache first loads them.
     */
    private AdPositionCache.SourceShowStats sessionCache;
    /**
     * Per-ad-type counts, two daily maps plus one all-time map, null until getAdCache first loads
     * them.
     */
    private AdPositionCache.TypeShowStats adCache;
    /**
     * Per-key daily counts used by recordSource, getSourceCount and dumpCounts, null until
     * getSourceCounts first loads them.
     */
    private AdPositionCache.PositionShowStats sourceCache = null;

    /**
     * Private, so instances come only from the holder.
     */
    private AdLoadStats() {
    }

    /**
     * Returns the type stats, loading them on the first call. When Clock.isValid rejects the
     * stored creationTime, both daily maps are swapped for new empty maps and creationTime is
     * reset. totalTypeShowCounts is left in place, so all-time totals survive the reset. Because
     * the maps are replaced rather than cleared, a map reference fetched before the reset still
     * holds the old counts.
     */
    private AdPositionCache.TypeShowStats getAdCache() {
        long startTime = System.currentTimeMillis();
        if (adCache == null) {
            adCache = AdPositionCache.getTypeShowStats();
        }
        long createTime = this.adCache.creationTime;
        // start fresh daily counters once the cached stats are no longer valid
        if (!Clock.isValid(System.currentTimeMillis(), createTime)) {
            adCache.creationTime = System.currentTimeMillis();
            adCache.todayTypeShowCounts = new ConcurrentHashMap<>();
            adCache.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            AppLogger2.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }


        AdPositionCache.TypeShowStats ret = adCache;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1717729139105L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    /**
     * Uses the same load-and-reset scheme as getAdCache for the source-type stats. Only
     * todaySourceShowCounts is replaced on reset.
     */
    private AdPositionCache.SourceShowStats getSessionCache() {
        long startTime = System.currentTimeMillis();
        if (sessionCache == null) {
            sessionCache = AdPositionCache.getSourceShowStats();
        }
        long createTime = this.sessionCache.creationTime;
        if (!Clock.isValid(System.currentTimeMillis(), createTime)) {
            sessionCache.creationTime = System.currentTimeMillis();
            sessionCache.todaySourceShowCounts = new ConcurrentHashMap<>();
            AppLogger2.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }


        AdPositionCache.SourceShowStats ret = sessionCache;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1717729139105L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    /**
     * All-time count for adType, read from the map that daily resets leave in place; 0 if the type
     * was never recorded. The call can itself trigger the daily reset through getAdCache.
     */
    public int getTotalCount(int adType) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> totalCounts = getAdCache().totalTypeShowCounts;
        int ret = 0;
        if (!totalCounts.isEmpty()) {
            if (totalCounts.containsKey(adType)) {
                Integer count = totalCounts.get(adType);
                if (count != null) {
                    ret = count;
                }
            }
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1717729139105L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    /**
     * Today's count from the filtered daily map, which recordLoad skips for loaders whose source
     * type matches one fixed value; 0 when absent.
     */
    public int getSourceLoadCount(int adType) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> todayCount = getAdCache().todayTypeShowCountsExcludeBingomobi;
        int ret = 0;
        if (!todayCount.isEmpty()) {
            if (todayCount.containsKey(adType)) {
                Integer count = todayCount.get(adType);
                if (count != null) {
                    ret = count;
                }
            }
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1717729139105L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    /**
     * Today's count for adType across all loaders; 0 when absent or when the stored value is null.
     */
    public int getDailyCount(int adType) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<Integer, Integer> todayCount = getAdCache().todayTypeShowCounts;
        int ret = 0;
        if (!todayCount.isEmpty()) {
            if (todayCount.containsKey(adType)) {
                Integer count = todayCount.get(adType);
                if (count != null) {
                    ret = count;
                }
            }
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1717729139105L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    /**
     * Reads the source-type daily count under one fixed key by way of getSourceTypeCount.
     */
    public int getDefaultSourceCount() {
        long startTime = System.currentTimeMillis();
        int ret = getSourceTypeCount(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1717729139105L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }


    /**
     * Records one load. It raises the loader's ad type in the daily map, in the filtered daily map
     * unless the source type equals the excluded value, and in the all-time map, then saves the
     * type stats. Source-type counting follows only when the loader has a request.
     */
    public void recordLoad(AdLoader loader) {
        long startTime = System.currentTimeMillis();
        int adType = loader.getAdType();

        AdPositionCache.TypeShowStats adCache = getAdCache();

        ConcurrentHashMap<Integer, Integer> todayCounts = adCache.todayTypeShowCounts;
        ConcurrentHashMap<Integer, Integer> todayCountsExcludeBingomobi =
                adCache.todayTypeShowCountsExcludeBingomobi;
        // Each counter starts at 1 for a missing or null entry and is otherwise the prior value
        // plus one: no entry gives 1, and a stored 4 becomes 5.
        int todayCount = 1;
        if (!todayCounts.isEmpty()) {
            if (todayCounts.containsKey(adType)) {
                Integer count = todayCounts.get(adType);
                if (count != null) {
                    todayCount = count;
                    todayCount++;
                }
            }
        }
        todayCounts.put(adType, todayCount);
        // The constant sits on the left of equals, so a null source type from the loader simply
        // counts as not matching and is still counted.
        if (!StringDecoder.decode(new byte[]{},
                new byte[]{})
                .equals(loader.getSourceType())) {
            int excludeCount = 1;
            if (!todayCountsExcludeBingomobi.isEmpty()) {
                if (todayCountsExcludeBingomobi.containsKey(adType)) {
                    Integer count = todayCountsExcludeBingomobi.get(adType);
                    if (count != null) {
                        excludeCount = count;
                        excludeCount++;
                    }
                }
            }
            todayCountsExcludeBingomobi.put(adType, excludeCount);
        }

        ConcurrentHashMap<Integer, Integer> totalCounts = adCache.totalTypeShowCounts;
        int totalCount = 1;
        if (!totalCounts.isEmpty()) {
            if (totalCounts.containsKey(adType)) {
                Integer count = totalCounts.get(adType);
                if (count != null) {
                    totalCount = count;
                    totalCount++;
                }
            }
        }
        totalCounts.put(adType, totalCount);

        AppLogger2.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{})
                + adType + StringDecoder.decode(new byte[]{},
                new byte[]{}) + todayCount);
        AppLogger2.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{},
                new byte[]{})
                + adType + StringDecoder.decode(new byte[]{},
                new byte[]{}) + totalCount);
        // The type stats are saved before the request check, so they persist even when the method
        // returns early below.
        AdPositionCache.saveTypeShowStatsAsync(adCache);

        AdRequest2 request = loader.getAdRequest();

        // Without a request, no source-type count changes and nothing more is saved.
        if (request == null) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1717729139105L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // This must be non-null: ConcurrentHashMap rejects null keys, so the put below would throw
        // NullPointerException.
        String sourceType = request.getSourceType();

        AdPositionCache.SourceShowStats sessionCache = getSessionCache();

        ConcurrentHashMap<String, Integer> todayCounts2 = sessionCache.todaySourceShowCounts;
        // todayCount1 tracks this source type and todayCount2 one fixed key that goes up on every
        // call with a request. Both start at 1 when their entry is missing.
        int todayCount1 = 1;
        int todayCount2 = 1;
        if (!todayCounts2.isEmpty()) {
            if (todayCounts2.containsKey(sourceType)) {
                Integer typeCount = todayCounts2.get(sourceType);
                if (typeCount != null) {
                    todayCount1 = typeCount;
                    todayCount1++;
                }
            }
            if (todayCounts2.containsKey(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                Integer typeCount = todayCounts2.get(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                if (typeCount != null) {
                    todayCount2 = typeCount;
                    todayCount2++;
                }
            }
        }
        // Both new values come from counts read before either put. If sourceType equals the fixed
        // key, the second put overwrites the first with the same value, so a stored 3 becomes 4,
        // not 5.
        todayCounts2.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), todayCount2);
        todayCounts2.put(sourceType, todayCount1);
        AppLogger2.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + todayCount2);
        AppLogger2.info(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                StringDecoder.decode(new byte[]{},
                        new byte[]{}) + sourceType + StringDecoder.decode(new byte[]{},
                new byte[]{}) + todayCount1);
        // The source stats are saved separately from the type stats saved above.
        AdPositionCache.saveSourceShowStatsAsync(sessionCache);

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1717729139105L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds a text listing of the per-key counts, one entry per key, each followed by two
     * newlines. The order is the map's iteration order, not sorted. The result is an empty string
     * when nothing has been recorded since the last reset.
     */
    public String dumpCounts() {
        long startTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> counts = getSourceCounts();
        // With the static type AbstractMap, keySet returns a plain Set. Iteration over
        // ConcurrentHashMap views is weakly consistent, so concurrent recordSource calls don't
        // make it throw.
        Set<String> sources = ((AbstractMap<String, Integer>) counts).keySet();
        for (String source : sources) {
            Integer count = counts.get(source);
            if (count != null) {
                sb.append(source).append(StringDecoder.decode(new byte[]{},
                        new byte[]{})).append(count).append("\n").append("\n");
            }
        }
        String ret = sb.toString();
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1717729139105L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    /**
     * Raises the per-key count for sourceKey and saves the position stats. A null key is ignored,
     * since ConcurrentHashMap can't hold it.
     */
    public void recordSource(String sourceKey) {
        long startTime = System.currentTimeMillis();
        if (sourceKey == null) {
            long useTime = System.currentTimeMillis() - startTime;
            if (useTime > 1717729139105L) {
                System.out.println(useTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // Fetching the map first also makes sure sourceCache is loaded and reset-checked before it
        // is saved below.
        ConcurrentHashMap<String, Integer> counts = getSourceCounts();
        int count = 1;
        if (!counts.isEmpty()) {
            if (counts.containsKey(sourceKey)) {
                Integer typeCount = counts.get(sourceKey);
                if (typeCount != null) {
                    count = typeCount;
                    count++;
                }
            }
        }
        counts.put(sourceKey, count);
        AppLogger2.info(StringDecoder.decode(new byte[]{},
                new byte[]{}), sourceKey + StringDecoder.decode(new byte[]{},
                new byte[]{}) + count);
        AdPositionCache.savePositionShowStatsAsync(sourceCache);

        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1717729139105L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Returns the per-key map, loading the position stats and applying the same Clock.isValid
     * reset as the other accessors. It never returns null.
     */
    @NonNull
    private ConcurrentHashMap<String, Integer> getSourceCounts() {
        long startTime = System.currentTimeMillis();
        if (sourceCache == null) {
            sourceCache = AdPositionCache.getPositionShowStats();
        }
        long createTime = this.sourceCache.creationTime;
        if (!Clock.isValid(System.currentTimeMillis(), createTime)) {
            sourceCache.creationTime = System.currentTimeMillis();
            sourceCache.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
            AppLogger2.info(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }


        // Covers stats that were loaded without a map, where the reset branch didn't run.
        if (sourceCache.adPositionCurrentShowCounts == null) {
            sourceCache.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }
        ConcurrentHashMap<String, Integer> ret = sourceCache.adPositionCurrentShowCounts;
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1717729139105L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    /**
     * Today's count for sourceKey from the per-key map; 0 when absent. Once the map has any entry,
     * a null key makes containsKey throw NullPointerException.
     */
    public int getSourceCount(String sourceKey) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> todayCount = getSourceCounts();
        int ret = 0;
        if (!todayCount.isEmpty()) {
            if (todayCount.containsKey(sourceKey)) {
                Integer count = todayCount.get(sourceKey);
                if (count != null) {
                    ret = count;
                }
            }
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1717729139105L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    /**
     * Does the same lookup on the source-type map that recordLoad fills, not on the per-key map
     * read by getSourceCount.
     */
    public int getSourceTypeCount(String sourceKey) {
        long startTime = System.currentTimeMillis();
        ConcurrentHashMap<String, Integer> todayCount = getSessionCache().todaySourceShowCounts;
        int ret = 0;
        if (!todayCount.isEmpty()) {
            if (todayCount.containsKey(sourceKey)) {
                Integer count = todayCount.get(sourceKey);
                if (count != null) {
                    ret = count;
                }
            }
        }
        long useTime = System.currentTimeMillis() - startTime;
        if (useTime > 1717729139105L) {
            System.out.println(useTime + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }
}
