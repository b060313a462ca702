/*
 * Persists ad placement settings, strategy configuration and show-count statistics as fastjson
 * text in MMKV key-value stores, and keeps a few values in memory beside them. Readers decode the
 * stored string and parse it. Most readers report parse failures through EventReporter, then
 * return null or build a fresh empty object. Writers serialize and encode while swallowing errors,
 * some of them on a background executor. Per-position settings live in their own store keyed by
 * position ID. The strategy, high-eCPM, source-ID and statistics entries share one main store
 * under fixed keys, and the string map has a store of its own.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.fastjson.annotation.JSONField;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdPositionCache {
    /**
     * Name of the store holding one JSON entry per position ID, written by savePositionConfig and
     * savePositionConfigAsync and read by loadPositionConfig.
     */
    private static final String positionStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Name of the main store shared by the strategy config, its update time, the high-eCPM config,
     * the source-ID list and the three statistics objects.
     */
    private static final String mainStoreName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Holds the wall-clock time written right after the strategy JSON in saveSourceConfig;
     * getLastUpdateTime reads it back.
     */
    private static final String lastUpdateTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Serves as both the store name and the key for the string map, so that map is the only thing
     * kept in its own store.
     */
    private static final String stringMapKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Key for the text that getAdSourceIdConfigs parses as a JSON array of AdSourceIDConfig
     * entries; saveEncodedDeviceId is what writes it.
     */
    private static final String sourceIdConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String highEcpmConfigKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String positionShowStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String typeShowStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String sourceShowStatsKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String cacheTagKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Position IDs recorded during this process only; nothing here persists them, so the set
     * starts empty each time the class loads.
     */
    private static final Set<String> shownPositionIds = new HashSet<>();
    /**
     * Fallback for getPositionConfig, filled only by putPositionConfigInMemory and consulted only
     * when no stored entry parses for that position.
     */
    private static final Map<String, PositionConfigBean> memoryPositionCache = new HashMap<>();
    /**
     * Null until ensureDeviceIdInitialized runs; once it holds a non-empty value it is never
     * replaced.
     */
    private static String cachedDeviceId;

    /**
     * Per-position show counts; creationTime is stamped with the current time when
     * getPositionShowStats has to build a new instance.
     */
    public static class PositionShowStats {
        /**
         * JSON names are set explicitly, so stored data keeps reading correctly after a Java field
         * rename as long as the annotation stays.
         */
        @JSONField(name = "creationTime")
        public long creationTime;
        /**
         * The stored name differs from the field name; changing this annotation would leave counts
         * already saved under the old name unread.
         */
        @JSONField(name = "adPositionCurrentShowCountMap")
        public ConcurrentHashMap<String, Integer> adPositionCurrentShowCounts;
    }

    /**
     * Show counts keyed by source string, with the same creation stamp and fallback rules as the
     * position counts.
     */
    public static class SourceShowStats {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todaySourcesShowCountMap")
        public ConcurrentHashMap<String, Integer> todaySourceShowCounts;
    }

    /**
     * Show counts keyed by integer ad type, held as a today map, a running total and a third today
     * map; getTypeShowStats makes sure all three are non-null.
     */
    public static class TypeShowStats {
        @JSONField(name = "creationTime")
        public long creationTime;
        @JSONField(name = "todayTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCounts;
        @JSONField(name = "totalTypeShowCountMap")
        public ConcurrentHashMap<Integer, Integer> totalTypeShowCounts;
        @JSONField(name = "todayTypeShowCountMapExcludeBingomobi")
        public ConcurrentHashMap<Integer, Integer> todayTypeShowCountsExcludeBingomobi;
    }

    /**
     * Returns 0 if no strategy config has been saved, since MMKV's decodeLong defaults to zero for
     * a missing key.
     */
    public static long getLastUpdateTime() {
        // The elapsed milliseconds are compared with a fixed threshold, and the message is printed
        // only when the call took longer; every method below repeats this pattern.
        long start = System.currentTimeMillis();
        long lastUpdateTime = MmkvProvider.getMmkv(mainStoreName).decodeLong(lastUpdateTimeKey);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastUpdateTime;
    }

    /**
     * Returns null when nothing is stored or parsing fails; a failure is reported together with
     * the raw text that was read.
     */
    public static HighEcpmPositionConfigBean getHighEcpmConfig() {
        long start = System.currentTimeMillis();
        // Declared outside the try so the catch can attach whatever text was read before the
        // failure.
        String json = null;
        HighEcpmPositionConfigBean bean = null;
        try {
            json = MmkvProvider.getMmkv(mainStoreName).decodeString(highEcpmConfigKey, null);
            bean = JSON.parseObject(json, HighEcpmPositionConfigBean.class);
        } catch (Exception e) {
            CacheErrorInfo errorInfo = new CacheErrorInfo();
            errorInfo.value = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.reportObject(errorInfo);
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bean;
    }

    /**
     * Reads the item inventory through MmkvItemCache rather than from any of the stores named in
     * this class.
     */
    public static Inventory getSourceStrategyConfig() {
        long start = System.currentTimeMillis();
        Inventory cachedItems = MmkvItemCache.getCachedItems();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cachedItems;
    }

    /**
     * Answers from the in-memory set only, so a position recorded before a restart reads false
     * again.
     */
    public static boolean containsPositionId(String positionId) {
        long start = System.currentTimeMillis();
        boolean contains = shownPositionIds.contains(positionId);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return contains;
    }

    /**
     * True exactly when MmkvItemCache reports stored items, so enabling limits depends only on
     * that cache holding data.
     */
    public static boolean isShowLimitEnabled() {
        long start = System.currentTimeMillis();
        boolean hasStoredItems = MmkvItemCache.hasStoredItems();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hasStoredItems;
    }

    /**
     * Synchronous counterpart of savePositionConfigAsync; serialization and write failures are
     * dropped silently, so the caller never learns the write failed.
     */
    public static void savePositionConfig(String positionId, PositionConfigBean bean) {
        long start = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvProvider.getMmkv(positionStoreName);
            String config = JSON.toJSONString(bean);
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + config);
            mmkv.encode(positionId, config);
        } catch (Exception e) {
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null before ensureDeviceIdInitialized has filled the value.
     */
    public static String getCachedDeviceId() {
        long start = System.currentTimeMillis();
        String deviceId = cachedDeviceId;
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Stores the strategy only when it is non-null and has at least one position ad-type entry, so
     * an empty config can never overwrite the stored copy.
     */
    public static void saveSourceConfig(AdStrategyConfig2 config) {
        long start = System.currentTimeMillis();
        if (config != null) {
            if (!(config.positionAdTypeConfigs == null || config.positionAdTypeConfigs.isEmpty())) {
                try {
                    MMKV mmkv = MmkvProvider.getMmkv(mainStoreName);
                    String json = JSON.toJSONString(config);
                    mmkv.encode(sourceConfigKey, json);
                    // Written after the JSON, so if serializing or encoding the JSON throws, the
                    // update time keeps its previous value.
                    mmkv.encode(lastUpdateTimeKey, System.currentTimeMillis());
                } catch (Exception e) {
                }
                long costTime = System.currentTimeMillis() - start;
                if (costTime > 1717729139128L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                // Returns here so the saved path checks the elapsed time once; skipped configs
                // fall through to the check below instead.
                return;
            }
        }
        long costTime2 = System.currentTimeMillis() - start;
        if (costTime2 > 1717729139128L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tries the stored entry first and the in-memory map second, so a persisted config always wins
     * over one put in memory for the same ID; returns null if neither has it.
     */
    public static PositionConfigBean getPositionConfig(String positionId) {
        long start = System.currentTimeMillis();
        PositionConfigBean storedConfig = loadPositionConfig(positionId);
        if (storedConfig != null) {
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1717729139128L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return storedConfig;
        }
        // Reached when nothing was stored for the ID or the stored text failed to parse.
        PositionConfigBean positionConfigBean = memoryPositionCache.get(positionId);
        if (positionConfigBean != null) {
            long costTime2 = System.currentTimeMillis() - start;
            if (costTime2 > 1717729139128L) {
                System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionConfigBean;
        }
        long costTime3 = System.currentTimeMillis() - start;
        if (costTime3 > 1717729139128L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Always null here, because the branch above returned any non-null value.
        return positionConfigBean;
    }

    /**
     * Never returns null: a missing or unreadable entry yields a new stats object stamped with the
     * current time and holding an empty map.
     */
    public static SourceShowStats getSourceShowStats() {
        long start = System.currentTimeMillis();
        String json = null;
        SourceShowStats sourceShowStats = null;
        try {
            json = MmkvProvider.getMmkv(mainStoreName).decodeString(sourceShowStatsKey);
            sourceShowStats = JSON.parseObject(json, SourceShowStats.class);
        } catch (Exception e) {
            CacheErrorInfo errorInfo = new CacheErrorInfo();
            errorInfo.value = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.reportObject(errorInfo);
        }
        if (sourceShowStats == null) {
            sourceShowStats = new SourceShowStats();
            sourceShowStats.creationTime = System.currentTimeMillis();
            sourceShowStats.todaySourceShowCounts = new ConcurrentHashMap<>();
        }
        // A stored object whose map came back null still gets an empty map, so callers can update
        // counts without null checks.
        if (sourceShowStats.todaySourceShowCounts == null) {
            sourceShowStats.todaySourceShowCounts = new ConcurrentHashMap<>();
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceShowStats;
    }

    /**
     * Returns null when nothing is stored or the text fails to parse; parse failures are also
     * reported with the raw text.
     */
    public static Map<String, String> getStringMap() {
        Map<String, String> map = null;
        long start = System.currentTimeMillis();
        String json = null;
        try {
            String key = stringMapKey;
            json = MmkvProvider.getMmkv(key).decodeString(key, null);
            // The anonymous TypeReference keeps the full HashMap<String, String> type at runtime,
            // which erased generics would otherwise lose.
            map = JSON.parseObject(json, new TypeReference<HashMap<String, String>>() {
            });
        } catch (Exception e) {
            CacheErrorInfo errorInfo = new CacheErrorInfo();
            errorInfo.value = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.reportObject(errorInfo);
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Fills cachedDeviceId from EventReporter's session ID only while it is empty, so repeated
     * calls keep the first non-empty value; both branches log at warn level.
     */
    private static void initDeviceId() {
        long start = System.currentTimeMillis();
        if (TextUtils.isEmpty(cachedDeviceId)) {
            cachedDeviceId = EventReporter.getSessionId();
            AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + cachedDeviceId);
        } else {
            AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same read as loadSourceConfig, but a failure is only logged, with a stack trace, when
     * AppLogger2 is enabled, and is never reported as an event.
     */
    public static AdStrategyConfig2 loadSourceConfigWithLog() {
        AdStrategyConfig2 config = null;
        long start = System.currentTimeMillis();
        try {
            String json = MmkvProvider.getMmkv(mainStoreName).decodeString(sourceConfigKey, null);
            config = JSON.parseObject(json, AdStrategyConfig2.class);
        } catch (Exception e) {
            if (AppLogger2.isEnabled()) {
                e.printStackTrace();
                AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            }
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Passes the whole inventory to MmkvItemCache.cacheItemsAsync; this method adds nothing except
     * the timing check.
     */
    public static void saveSourceConfigToCache(Inventory sourceConfig) {
        long start = System.currentTimeMillis();
        MmkvItemCache.cacheItemsAsync(sourceConfig);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serializes the whole map and replaces the stored text, so a key missing from the map is gone
     * from storage afterwards; errors are swallowed.
     */
    public static void saveStringMap(Map<String, String> map) {
        long start = System.currentTimeMillis();
        try {
            String key = stringMapKey;
            MmkvProvider.getMmkv(key).encode(key, JSON.toJSONString(map));
        } catch (Exception e) {
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Serialization happens inside the task, so the stored JSON reflects the object as it is when
     * the executor runs it, not as it was when this method was called.
     */
    public static void saveTypeShowStatsAsync(final TypeShowStats typeShowStats) {
        final long start = System.currentTimeMillis();
        // The outer timing covers only handing the task over; the inner timing covers the
        // serialization and write.
        AdExecutorPool.execute(() -> {
            final long innerStart = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(mainStoreName).encode(typeShowStatsKey, JSON.toJSONString(typeShowStats));
            } catch (Exception e) {
            }
            long innerCostTime = System.currentTimeMillis() - innerStart;
            if (innerCostTime > 1717729139128L) {
                System.out.println(innerCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike the other statistics getters, this one skips empty text before parsing instead of
     * passing it to the parser.
     */
    @NonNull
    public static PositionShowStats getPositionShowStats() {
        long start = System.currentTimeMillis();
        String json = null;
        PositionShowStats positionShowStats = null;
        try {
            json = MmkvProvider.getMmkv(mainStoreName).decodeString(positionShowStatsKey);
            if (!TextUtils.isEmpty(json)) {
                positionShowStats = JSON.parseObject(json, PositionShowStats.class);
            }
        } catch (Exception e) {
            CacheErrorInfo errorInfo = new CacheErrorInfo();
            errorInfo.value = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.reportObject(errorInfo);
        }
        // Same fallback as getSourceShowStats, which is what lets the method keep its NonNull
        // promise.
        if (positionShowStats == null) {
            positionShowStats = new PositionShowStats();
            positionShowStats.creationTime = System.currentTimeMillis();
            positionShowStats.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }
        if (positionShowStats.adPositionCurrentShowCounts == null) {
            positionShowStats.adPositionCurrentShowCounts = new ConcurrentHashMap<>();
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positionShowStats;
    }

    /**
     * Delegates one rack to MmkvItemCache.saveItemAsync; updateSourceConfigItem goes through
     * refreshItem instead.
     */
    public static void saveSourceConfigItem(Inventory.Rack item) {
        long start = System.currentTimeMillis();
        MmkvItemCache.saveItemAsync(item);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Decrypts the input with RemoteConfig and stores the result under the source-ID key, where
     * getAdSourceIdConfigs parses it as a JSON array. Empty input is ignored, and a decrypt that
     * throws leaves the stored value unchanged.
     */
    public static void saveEncodedDeviceId(String encodedDeviceId) {
        long start = System.currentTimeMillis();
        if (!TextUtils.isEmpty(encodedDeviceId)) {
            try {
                MMKV mmkv = MmkvProvider.getMmkv(mainStoreName);
                String decrypted = RemoteConfig.decrypt(encodedDeviceId);
                mmkv.encode(sourceIdConfigKey, decrypted);
            } catch (Exception e) {
            }
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Overwrites the stored high-eCPM text, which getHighEcpmConfig reads back; errors are
     * swallowed.
     */
    public static void saveHighEcpmConfig(HighEcpmPositionConfigBean config) {
        long start = System.currentTimeMillis();
        try {
            MMKV mmkv = MmkvProvider.getMmkv(mainStoreName);
            mmkv.encode(highEcpmConfigKey, JSON.toJSONString(config));
        } catch (Exception e) {
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns before the write has happened; the runnable is the only sign that the write
     * finished.
     */
    public static void savePositionConfigAsync(final String positionId, final PositionConfigBean config, final Runnable runnable) {
        final long start = System.currentTimeMillis();
        // Writes off the caller's thread, then always hands the callback to the main thread.
        ThreadUtils3.runInBackground(() -> {
            long innerStart = System.currentTimeMillis();
            try {
                // Written under the position ID itself, the same key that loadPositionConfig
                // reads.
                MmkvProvider.getMmkv(AdPositionCache.positionStoreName).encode(positionId, JSON.toJSONString(config));
            } catch (Exception e) {
            } finally {
                // Because the callback sits in finally, it arrives whether or not the write
                // worked, so a caller that needs to know must reload the entry.
                ThreadUtils3.postToMainThread(runnable);
                long innerCostTime = System.currentTimeMillis() - innerStart;
                if (innerCostTime > 1717729139128L) {
                    System.out.println(innerCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a map keyed by upper-cased platform name. For example, entries with platforms "abc"
     * and "Abc" both land on key "ABC", and the later one in the list wins. Entries with a null
     * platform are skipped.
     */
    public static Map<String, AdSourceIDConfig> getAdSourceIdConfigs() {
        long start = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> sourceConfigMap = new HashMap<>();
        try {
            List<AdSourceIDConfig> sourceIdConfigs = JSON.parseArray(MmkvProvider.getMmkv(mainStoreName).decodeString(sourceIdConfigKey), AdSourceIDConfig.class);
            if (sourceIdConfigs != null) {
                for (AdSourceIDConfig sourceID : sourceIdConfigs) {
                    if (sourceID.platform != null) {
                        sourceConfigMap.put(sourceID.platform.toUpperCase(), sourceID);
                    }
                }
            }
        } catch (Exception e) {
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceConfigMap;
    }

    /**
     * Delegates one rack to MmkvItemCache.refreshItem rather than saveItemAsync.
     */
    public static void updateSourceConfigItem(Inventory.Rack item) {
        long start = System.currentTimeMillis();
        MmkvItemCache.refreshItem(item);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry point to initDeviceId; it must run before getCachedDeviceId can return a value.
     */
    public static void ensureDeviceIdInitialized() {
        long start = System.currentTimeMillis();
        initDeviceId();
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null when the ID has no entry; a parse failure is reported with both the position ID
     * and the raw text, and also yields null.
     */
    public static PositionConfigBean loadPositionConfig(String positionId) {
        long start = System.currentTimeMillis();
        PositionConfigBean config = null;
        String json = null;
        try {
            json = MmkvProvider.getMmkv(positionStoreName).decodeString(positionId, null);
            if (json != null) {
                config = JSON.parseObject(json, PositionConfigBean.class);
            }
        } catch (Exception e) {
            CacheErrorInfo errorInfo = new CacheErrorInfo();
            errorInfo.key = positionId;
            errorInfo.value = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.reportObject(errorInfo);
        }
        if (config != null) {
            // Flags a config that was read back from storage so code downstream can tell it from
            // one built another way.
            config.setConfigFromCache(true);
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Same deferred serialization as saveTypeShowStatsAsync: the object's state at the time the
     * task runs is what gets stored.
     */
    public static void savePositionShowStatsAsync(final PositionShowStats positionShowStats) {
        final long start = System.currentTimeMillis();
        AdExecutorPool.execute(() -> {
            long innerStart = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(mainStoreName).encode(positionShowStatsKey, JSON.toJSONString(positionShowStats));
            } catch (Exception e) {}
            long innerCostTime = System.currentTimeMillis() - innerStart;
            if (innerCostTime > 1717729139128L) {
                System.out.println(innerCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same deferred serialization as saveTypeShowStatsAsync; write errors are swallowed inside the
     * task.
     */
    public static void saveSourceShowStatsAsync(final SourceShowStats sourceShowStats) {
        final long start = System.currentTimeMillis();
        AdExecutorPool.execute(() -> {
            long innerStart = System.currentTimeMillis();
            try {
                MmkvProvider.getMmkv(mainStoreName).encode(sourceShowStatsKey, JSON.toJSONString(sourceShowStats));
            } catch (Exception e) {}
            long innerCostTime = System.currentTimeMillis() - innerStart;
            if (innerCostTime > 1717729139128L) {
                System.out.println(innerCostTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds to the in-memory set only; adding an ID twice has no further effect, and
     * containsPositionId returns true for it until the process ends.
     */
    public static void recordPositionId(String positionId) {
        long start = System.currentTimeMillis();
        shownPositionIds.add(positionId);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Never returns null; if nothing parses, a new object is built with the current time and three
     * empty maps.
     */
    public static TypeShowStats getTypeShowStats() {
        long start = System.currentTimeMillis();
        String json = null;
        TypeShowStats typeShowStats = null;
        try {
            json = MmkvProvider.getMmkv(mainStoreName).decodeString(typeShowStatsKey);
            typeShowStats = JSON.parseObject(json, TypeShowStats.class);
        } catch (Exception e) {
            CacheErrorInfo errorInfo = new CacheErrorInfo();
            errorInfo.value = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.reportObject(errorInfo);
        }
        if (typeShowStats == null) {
            typeShowStats = new TypeShowStats();
            typeShowStats.creationTime = System.currentTimeMillis();
            typeShowStats.todayTypeShowCounts = new ConcurrentHashMap<>();
            typeShowStats.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
            typeShowStats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        // Each map is checked on its own, so a stored object lacking any of the three still comes
        // back with all of them present.
        if (typeShowStats.todayTypeShowCounts == null) {
            typeShowStats.todayTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (typeShowStats.totalTypeShowCounts == null) {
            typeShowStats.totalTypeShowCounts = new ConcurrentHashMap<>();
        }
        if (typeShowStats.todayTypeShowCountsExcludeBingomobi == null) {
            typeShowStats.todayTypeShowCountsExcludeBingomobi = new ConcurrentHashMap<>();
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return typeShowStats;
    }

    /**
     * Returns the stored config's strategy ID only when its limit strategy is empty; a missing
     * config, or one with a non-empty limit strategy, yields null. Only storage is read here,
     * never the in-memory map.
     */
    public static String getStgIdForPosition(String positionId) {
        long start = System.currentTimeMillis();
        PositionConfigBean config = loadPositionConfig(positionId);
        if (config == null || !TextUtils.isEmpty(config.getLimitStg())) {
            long costTime = System.currentTimeMillis() - start;
            if (costTime > 1717729139128L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String stgId = config.getStgId();
        long costTime2 = System.currentTimeMillis() - start;
        if (costTime2 > 1717729139128L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stgId;
    }

    /**
     * Returns null when nothing is stored or parsing fails; unlike loadSourceConfigWithLog,
     * failures are reported as events with the raw text.
     */
    public static AdStrategyConfig2 loadSourceConfig() {
        AdStrategyConfig2 config = null;
        long start = System.currentTimeMillis();
        String json = null;
        try {
            json = MmkvProvider.getMmkv(mainStoreName).decodeString(sourceConfigKey, null);
            config = JSON.parseObject(json, AdStrategyConfig2.class);
        } catch (Exception e) {
            CacheErrorInfo errorInfo = new CacheErrorInfo();
            errorInfo.value = json;
            errorInfo.message = StringDecoder.decode(new byte[]{}, new byte[]{});
            EventReporter.reportObject(errorInfo);
        }
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * Changes only the in-memory copy; nothing is written to storage, and getPositionConfig still
     * prefers any stored entry for the same ID. A later call for the same ID replaces the earlier
     * config.
     */
    public static void putPositionConfigInMemory(String positionId, PositionConfigBean config) {
        long start = System.currentTimeMillis();
        memoryPositionCache.put(positionId, config);
        long costTime = System.currentTimeMillis() - start;
        if (costTime > 1717729139128L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
