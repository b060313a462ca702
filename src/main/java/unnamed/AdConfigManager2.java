/*
 * Keeps the ad strategy configuration and the product-to-position ID mapping for the process, and
 * exposes read methods that ad loading code consults. A strategy config comes from a locally
 * cached copy while it is under thirty minutes old, otherwise from a remote load. It is then
 * spread into fields such as the allow list, sample rate, deny list, multipliers and per-type
 * expire configs. Position mappings start from a persisted map or a bundled asset and are replaced
 * by a remote list once that arrives; reads and writes of both maps go through one read-write
 * lock. A separate file-strategy request is guarded by an atomic flag so only one runs at a time.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.adcore.ad.loader.config.AdProdID2PosAdIDBean;
import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import org.greenrobot.eventbus.EventBus;

/**
 * 广告策略配置管理器，负责加载、管理和应用广告策略配置。
 * 提供配置的加载、解析、缓存和访问等功能。
 */
public class AdConfigManager2 {

    /**
     * Lazy holder: the JVM runs this class's static initializer once, on first call to
     * getInstance, so the singleton is built exactly once even if several threads ask at the same
     * time.
     */
    public static class InstanceHolder {
        private static final AdConfigManager2 instance = new AdConfigManager2();

        private InstanceHolder() {}

        public static AdConfigManager2 getInstance() {
            long startTime = System.currentTimeMillis();
            var holderInstance = instance;
            if(System.currentTimeMillis() - startTime > 1717729139132L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return holderInstance;
        }
    }
    /**
     * Not read anywhere in this class.
     */
    private static final long FIVE_MINUTES_MILLIS = 5 * 60 * 1000;
    /**
     * Age limit shared by shouldAllow, which reloads the strategy config, and refreshIfExpired,
     * which re-requests the file strategy; both compare it against elapsedRealtime differences.
     */
    private static final long TWELVE_HOURS_MILLIS = 12 * 60 * 60 * 1000;

    /**
     * Static and never cleared in this class, so each key passed to requestPosition can trigger a
     * config request at most once per process.
     */
    private static final Set<String> pendingKeys = new HashSet();
    /**
     * Guards fetchedPositions and cachedPositions; the lookups take the read lock, and the asset
     * load and the remote mapping callback take the write lock.
     */
    private final ReadWriteLock cacheLock;
    /**
     * Filled from the remote mapping list; once non-empty it takes priority over cachedPositions
     * in every lookup.
     */
    private final Map<String, String> fetchedPositions;
    /**
     * Fallback mapping from the persisted map or the bundled asset, cleared when a non-empty
     * remote mapping is stored.
     */
    private final Map<String, String> cachedPositions;
    /**
     * Keyed by ad type; applyConfig adds and overwrites entries but never removes them, so types
     * dropped from a newer config keep their old entry.
     */
    private final Map<Integer, AdStrategyConfig2.ExpireConfig> positionsById;
    /**
     * Positions that shouldAllow always lets through regardless of the sample rate.
     */
    public List<String> allowList;
    private List<String> denyList;
    private BigDecimal priceMultiplier;
    private BigDecimal bidMultiplier;
    /**
     * Percentage compared against a random draw in shouldAllow; 100 by default and after a null
     * config.
     */
    public int sampleRate;
    private Integer bidType;
    private String version;
    /**
     * Read through getMaxRetries, which replaces any value below 1 with 3.
     */
    public int maxRetries;
    private boolean enabled;
    private boolean forceRefresh;
    /**
     * elapsedRealtime of the last applied strategy config; -1 until one is applied, 0 after a
     * failed remote load.
     */
    private long lastConfigTime;
    /**
     * elapsedRealtime of the last file-strategy sync; -1 means no check yet, 0 means the last
     * request failed and should be retried.
     */
    private long lastSyncTime;

    /**
     * Reads the stored config on every call; returns null when there is no config or no
     * freqConfig, so callers must handle a missing floor.
     */
    public static Double getBidFloor() {
        long startTime = System.currentTimeMillis();
        AdStrategyConfig2 config = AdPositionCache.loadSourceConfig();
        if(config != null) {
            if (config.freqConfig != null) {
                Double bidFloor = config.freqConfig.shareEcpm;
                if(System.currentTimeMillis() - startTime > 1717729139133L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bidFloor;
            }
        }
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Requests the file strategy when the last request failed (0) or the last success is over
     * twelve hours old. The initial -1 matches neither case, so nothing is requested here until
     * onConfigFetchError or a sync has stored a value.
     */
    private void refreshIfExpired() {
        long startTime = System.currentTimeMillis();
        if (lastSyncTime == 0L ||
                (lastSyncTime > 0L &&
                        SystemClock.elapsedRealtime() - lastSyncTime > TWELVE_HOURS_MILLIS)) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // requestConfig drops the call if a request is already in flight, so repeated calls
            // here are harmless.
            requestConfig();
        }
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same instance as InstanceHolder.getInstance.
     */
    public static AdConfigManager2 getInstance() {
        long startTime = System.currentTimeMillis();
        var manager = AdConfigManager2.InstanceHolder.getInstance();
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * False when no config or no freqConfig is stored.
     */
    public static boolean isSwitchOn() {
        long startTime = System.currentTimeMillis();
        AdStrategyConfig2 config = AdPositionCache.loadSourceConfig();
        if(config != null) {
            if (config.freqConfig != null) {
                boolean shareStatus = config.freqConfig.shareStatus;
                if(System.currentTimeMillis() - startTime > 1717729139133L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return shareStatus;
            }
        }
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * The static accessors from here on let the anonymous callbacks below reach private members of
     * the enclosing instance.
     */
    public static void applyConfigTo(AdConfigManager2 adConfigManager, AdStrategyConfig2 adStrategyConfig2) {
        long startTime = System.currentTimeMillis();
        adConfigManager.applyConfig(adStrategyConfig2);
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static ReadWriteLock getCacheLock(AdConfigManager2 adConfigManager) {
        long startTime = System.currentTimeMillis();
        var lock = adConfigManager.cacheLock;
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lock;
    }

    public static void triggerFetch(AdConfigManager2 adConfigManager) {
        long startTime = System.currentTimeMillis();
        adConfigManager.fetchRemotePositions();
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs on the executor when no persisted mapping exists. A parse failure is printed and leaves
     * the map unchanged; parsed entries are written under the write lock, so later duplicates of a
     * productID overwrite earlier ones.
     */
    private void loadAssetPositions() {
        long startTime = System.currentTimeMillis();
        String json = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(json != null) {
            List list = null;
            try {
                list = JSON.parseArray(json, AdProdID2PosAdIDBean.class);
            } catch(Exception ex) {
                ex.printStackTrace();
            }
            if(list != null) {
                try {
                    cacheLock.writeLock().lock();;
                    for (int index = 0; index < list.size(); index++) {
                        AdProdID2PosAdIDBean bean = (AdProdID2PosAdIDBean) list.get(index);
                        cachedPositions.put(bean.productID, bean.positionId);
                    }
                } finally {
                    cacheLock.writeLock().unlock();
                }
            }
        }
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Map getCachedPositions(AdConfigManager2 adConfigManager) {
        long startTime = System.currentTimeMillis();
        var positions = adConfigManager.cachedPositions;
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positions;
    }

    public static long setLastConfigTime(AdConfigManager2 adConfigManager, long lastConfigTime) {
        long startTime = System.currentTimeMillis();
        adConfigManager.lastConfigTime = lastConfigTime;
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return lastConfigTime;
    }

    /**
     * Leaves bidType untouched when no source config is found, so getBidType keeps falling back to
     * 1.
     */
    private void loadBidType() {
        long startTime = System.currentTimeMillis();
        AdSourceIDConfig sourceConfig = AdConfigHolder3.getInstance().getConfig(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(sourceConfig != null) {
            bidType = sourceConfig.bidType;
        }
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the in-flight flag so a new request can start, and sets lastSyncTime to 0 so the next
     * refreshIfExpired call retries at once.
     */
    private void onConfigFetchError(VolleyError volleyError) {
        long startTime = System.currentTimeMillis();
        AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + volleyError.getMessage());
        requestInFlight.set(false);
        lastSyncTime = 0L;
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads the remote product-to-position list. The session record gets the start uptime here and
     * the end uptime in a callback, and is reported on failure or on a non-empty result.
     */
    private void fetchRemotePositions() {
        long startTime = System.currentTimeMillis();
        SessionRecord sessionRecord = new SessionRecord();
        // Start time of the load; paired with the setLoadTime call in whichever callback runs.
        sessionRecord.setDurationMillis(SystemClock.uptimeMillis());
        AdPositionConfigLoader.getInstance(AppCore.getApplication()).loadAdProdIdMappings(new BidCallback() {
            @Override
            public void onSuccess(Object result) {
                long startTime = System.currentTimeMillis();
                onMappingsLoaded((List) result);
                if(System.currentTimeMillis() - startTime > 1717729139132L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(String message) {
                long startTime = System.currentTimeMillis();
                // A page size of -1 marks the failed load in the timing report; the position maps
                // are left as they were.
                sessionRecord.setPageSize(-1);
                sessionRecord.setLoadTime(SystemClock.uptimeMillis());
                EventReporter.trackTiming(sessionRecord);
                if(System.currentTimeMillis() - startTime > 1717729139132L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // An empty list returns before any timing is reported and leaves both maps untouched,
            // so the asset or persisted mapping stays in use.
            public void onMappingsLoaded(List<AdProdID2PosAdIDBean> list) {
                long startTime = System.currentTimeMillis();
                if (list.isEmpty()) {
                    if(System.currentTimeMillis() - startTime > 1717729139132L) {
                        System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                sessionRecord.setLoadTime(SystemClock.uptimeMillis());
                sessionRecord.setPageSize(0);
                EventReporter.trackTiming(sessionRecord);
                try {
                    getCacheLock(AdConfigManager2.this).writeLock().lock();;
                    for (int index = 0; index < list.size(); index++) {
                        AdProdID2PosAdIDBean bean = list.get(index);
                        // Entries are merged into the existing fetched map, not swapped in, so
                        // keys from an earlier load survive unless overwritten.
                        getFetchedPositions(AdConfigManager2.this).put(bean.productID, bean.positionId);
                    }
                    // The fallback map is cleared and the fetched map persisted in the same locked
                    // section, so no reader sees both maps empty at once.
                    if (!getFetchedPositions(AdConfigManager2.this).isEmpty()) {
                        getCachedPositions(AdConfigManager2.this).clear();
                        AdPositionCache.saveStringMap(getFetchedPositions(AdConfigManager2.this));
                    }
                } finally {
                    getCacheLock(AdConfigManager2.this).writeLock().unlock();
                    if(System.currentTimeMillis() - startTime > 1717729139132L) {
                        System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success path of requestConfig: clears the in-flight flag, caches the response, and stamps
     * lastSyncTime so refreshIfExpired waits another twelve hours.
     */
    private void onConfigResponse(Inventory response) {
        long startTime = System.currentTimeMillis();
        if (AppLogger2.isEnabled()) {
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + FileResponseConverter.serialize(response));
        }
        requestInFlight.set(false);
        AdPositionCache.saveSourceConfigToCache(response);
        lastSyncTime = SystemClock.elapsedRealtime();
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Map getFetchedPositions(AdConfigManager2 adConfigManager) {
        long startTime = System.currentTimeMillis();
        var positions = adConfigManager.fetchedPositions;
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return positions;
    }

    /**
     * Called from start without the lock. A non-empty persisted map is copied in at once;
     * otherwise the asset is parsed on a background thread, so lookups made right after start may
     * still see an empty map.
     */
    private void loadCachedPositions() {
        long startTime = System.currentTimeMillis();
        Map<String, String> storedPositions = AdPositionCache.getStringMap();
        if (storedPositions != null && !storedPositions.isEmpty()) {
            cachedPositions.putAll(storedPositions);
        } else {
            AdExecutorPool.execute(() -> loadAssetPositions());
        }
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Spreads a strategy config into the fields. With null, only allowList and sampleRate are
     * reset, to empty and 100; the other fields keep their earlier values. Listeners are notified
     * by an event in both cases.
     */
    private void applyConfig(AdStrategyConfig2 adStrategyConfig2) {
        long startTime = System.currentTimeMillis();
        if (adStrategyConfig2 != null) {
            allowList = adStrategyConfig2.uploadMissPosition;
            // A missing upload rate means 100, which lets every position pass the sampling in
            // shouldAllow.
            sampleRate = adStrategyConfig2.uploadRate != null ? adStrategyConfig2.uploadRate : 100;
            if (adStrategyConfig2.freqConfig != null) {
                denyList = adStrategyConfig2.freqConfig.unusedSharePoolPositionList;
                enabled = adStrategyConfig2.freqConfig.clientBid;
            }
            // If wiPrice fails to parse, faPrice is skipped too and both multipliers keep their
            // earlier values; the getters then supply 1 when a value was never set.
            try {
                bidMultiplier = new BigDecimal(adStrategyConfig2.wiPrice);
                priceMultiplier = new BigDecimal(adStrategyConfig2.faPrice);
            } catch(Exception ex) {}
            String appSourceConfig = adStrategyConfig2.appSourceConfig;
            version = adStrategyConfig2.projectId;
            // With a non-empty source config it is stored and the holder cache cleared before
            // sources are registered again, so registration and loadBidType read the new config;
            // errors from either are ignored.
            if (!TextUtils.isEmpty(appSourceConfig)) {
                AdPositionCache.saveEncodedDeviceId(appSourceConfig);
                AdConfigHolder3.clearCache();
                try {
                    AdSourceManager.getExistingInstance().registerFromConfigs();
                    loadBidType();
                } catch(Exception ex) {

                }
            }
            if (adStrategyConfig2.positionAdTypeConfigs != null && !adStrategyConfig2.positionAdTypeConfigs.isEmpty()) {
                for (AdStrategyConfig2.ExpireConfig expireConfig : adStrategyConfig2.positionAdTypeConfigs) {
                    positionsById.put(expireConfig.adType, expireConfig);
                }
            }
            // maxRetries is copied as given; values below 1 are corrected only when read through
            // getMaxRetries.
            AdLoaderPolicy.applyConfig(adStrategyConfig2);
            maxRetries = adStrategyConfig2.bidCacheLimit;
        } else {
            allowList = new ArrayList();
            sampleRate = 100;
        }
        EventBus.getDefault().post(new StrategyConfigChangedEvent(adStrategyConfig2));
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Picks the fetched map if it is non-empty, else the cached map, and returns the mapped
     * position ID. An unknown key or an empty mapped value returns the input unchanged, e.g. "p1"
     * with no entry gives "p1".
     */
    public String mapProductId(String string) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();;
            Map<String, String> positions = cachedPositions;
            Map<String, String> fetched = fetchedPositions;
            if (fetched != null && !fetched.isEmpty()) {
                positions = fetchedPositions;
            }
            if (positions != null && positions.containsKey(string)) {
                String positionId = positions.get(string);
                if (!TextUtils.isEmpty(positionId)) {
                    return positionId;
                }
            }
        } finally {
            cacheLock.readLock().unlock();
            if(System.currentTimeMillis() - startTime > 1717729139133L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return string;
    }

    /**
     * Returns "" when no config is stored.
     */
    public String getEndpoint() {
        long startTime = System.currentTimeMillis();
        AdStrategyConfig2 config = AdPositionCache.loadSourceConfig();
        String endpoint = config != null ? config.ip : "";
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return endpoint;
    }

    /**
     * AdConfigHolder3 is initialized first so that its configs are available to later calls such
     * as loadBidType. With mapping enabled, the remote fetch is posted to the main thread after
     * 3000 ms during a normal start. Otherwise it is marked pending for resumeIfPending.
     */
    public void start() {
        long startTime = System.currentTimeMillis();
        AdConfigHolder3.initialize();
        loadCachedPositions();
        if (AppCore.getConfig().isPositionMappingEnabled()) {
            if (AppCore.isStarting() && !AppCore.getConfig().isDeferredInit()) {
                ThreadUtils3.postDelayedOnMainThread(() -> fetchRemotePositions(), 3000L);
            } else {
                pendingRefresh = true;
            }
        }
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Clears the flag before posting, so two calls in a row post at most one fetch.
     */
    public void resumeIfPending() {
        long startTime = System.currentTimeMillis();
        if (pendingRefresh) {
            pendingRefresh = false;
            ThreadUtils3.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long startTime = System.currentTimeMillis();
                    triggerFetch(AdConfigManager2.this);
                    if(System.currentTimeMillis() - startTime > 1717729139132L) {
                        System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * compareAndSet lets exactly one caller start a request; the flag is cleared only in
     * onConfigResponse or onConfigFetchError, so a request with neither callback blocks later
     * ones.
     */
    public void requestConfig() {
        long startTime = System.currentTimeMillis();
        if (requestInFlight.compareAndSet(false, true)) {
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdStrategyLoader.getInstance().fetchFileStrategy(response -> onConfigResponse(response), volleyError -> onConfigFetchError(volleyError));
        }
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 按广告类型获取配置，不存在时返回默认配置。
     */
    public AdStrategyConfig2.ExpireConfig getPositionById(int positionId) {
        // An ad type that has no entry gets a freshly built default config on each call.
        long startTime = System.currentTimeMillis();
        if (positionsById.containsKey(positionId)) {
            AdStrategyConfig2.ExpireConfig expireConfig = positionsById.get(positionId);
            if(System.currentTimeMillis() - startTime > 1717729139133L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return expireConfig;
        }
        AdStrategyConfig2.ExpireConfig defaultConfig = AdStrategyConfig2.ExpireConfig.createDefault();
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultConfig;
    }

    /**
     * Lazily replaces a missing value with 1 and keeps it, so later calls return the same object.
     */
    public BigDecimal getPriceMultiplier() {
        long startTime = System.currentTimeMillis();
        if (priceMultiplier == null) {
            priceMultiplier = BigDecimal.valueOf(1L);
        }
        BigDecimal multiplier = priceMultiplier;
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return multiplier;
    }

    /**
     * Values of 0 or below read as 3; the constructor also starts the field at 3.
     */
    public int getMaxRetries() {
        long startTime = System.currentTimeMillis();
        if (maxRetries < 1) {
            if(System.currentTimeMillis() - startTime > 1717729139133L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 3;
        }
        int retries = maxRetries;
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retries;
    }

    /**
     * False when no config or no freqConfig is stored.
     */
    public boolean isExpressEnabled() {
        long startTime = System.currentTimeMillis();
        AdStrategyConfig2 config = AdPositionCache.loadSourceConfig();
        if(config != null) {
            if (config.freqConfig != null) {
                boolean mergeStatus = config.freqConfig.mergeStatus;
                if(System.currentTimeMillis() - startTime > 1717729139133L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return mergeStatus;
            }
        }
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Same lazy default of 1 as getPriceMultiplier.
     */
    public BigDecimal getBidMultiplier() {
        long startTime = System.currentTimeMillis();
        if (bidMultiplier == null) {
            bidMultiplier = BigDecimal.valueOf(1L);
        }
        BigDecimal multiplier = bidMultiplier;
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return multiplier;
    }

    /**
     * Checks are only applied when show limits are on and AppCore.isEnabled() is false; otherwise
     * a request is always attempted.
     */
    public void syncIfDue() {
        long startTime = System.currentTimeMillis();
        if (AdPositionCache.isShowLimitEnabled() && !AppCore.isEnabled()) {
            Calendar calendar = Calendar.getInstance();
            // Calendar field 11 is HOUR_OF_DAY and 12 is MINUTE, so the skip below covers 00:00
            // through 00:10 local time.
            int hour = calendar.get(11);
            int minute = calendar.get(12);
            if (DeviceInfo5.isMidnightSyncSkipped() && hour == 0 && minute >= 0 && minute <= 10) {
                AppLogger2.debug((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Stamping the sync time counts the skipped request as a sync, so refreshIfExpired
                // waits twelve hours before retrying.
                lastSyncTime = SystemClock.elapsedRealtime();
                if(System.currentTimeMillis() - startTime > 1717729139133L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            long lastRequestTime = MmkvProvider.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 7200000 ms is two hours: a stored request time within that window skips the request,
            // e.g. one stored 90 minutes ago.
            if (lastRequestTime > 0L && System.currentTimeMillis() - lastRequestTime < 7200000L) {
                AppLogger2.debug((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                lastSyncTime = SystemClock.elapsedRealtime();
                if(System.currentTimeMillis() - startTime > 1717729139133L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        requestConfig();
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Loads the strategy config remotely. On success it is applied, saved and timestamped. On
     * failure the stored config, possibly null, is applied and lastConfigTime set to 0.
     */
    public void fetchConfig() {
        long startTime = System.currentTimeMillis();
        FeatureFlags.getInstance(AppCore.getApplication()).loadStrategyConfig(new ResultCallback3() {
            @Override
            public void onSuccess(Object result) {
                long startTime = System.currentTimeMillis();
                onConfigLoaded((AdStrategyConfig2) result);
                if(System.currentTimeMillis() - startTime > 1717729139132L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onFail(String string) {
                long startTime = System.currentTimeMillis();
                AdStrategyConfig2 config = AdPositionCache.loadSourceConfig();
                applyConfigTo(AdConfigManager2.this, config);
                // 0 passes the lastConfigTime >= 0 check in shouldAllow, so a reload is attempted
                // once elapsedRealtime exceeds twelve hours.
                setLastConfigTime(AdConfigManager2.this, 0L);
                if(System.currentTimeMillis() - startTime > 1717729139132L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            public void onConfigLoaded(AdStrategyConfig2 config) {
                long startTime = System.currentTimeMillis();
                // config is dereferenced below without a null check, so a successful load is
                // expected to deliver a non-null config.
                AdConfigManager2.applyConfigTo(AdConfigManager2.this, config);
                AdPositionCache.saveSourceConfig(config);
                setLastConfigTime(AdConfigManager2.this, SystemClock.elapsedRealtime());
                if (config.freqConfig != null) {
                    // Frequency settings from the new config are passed on each time a remote
                    // config loads, not when a cached one is applied.
                    TimedStorageProxy.timedBatchInsert(config.freqConfig.freqTime, config.freqConfig.freqAdIdCeil, config.freqConfig.fillSkipRate, config.freqConfig.fillAudience);
                }
                if(System.currentTimeMillis() - startTime > 1717729139132L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 本地缓存的配置未过期时直接应用，否则从远端拉取。
     */
    public void loadConfig() {
        // The stored config is used only when AppCore.isEnabled() is false and its last update is
        // under 1800000 ms (thirty minutes) old. For example, one saved 20 minutes ago is applied
        // directly; one saved 40 minutes ago triggers fetchConfig.
        long startTime = System.currentTimeMillis();
        fetchInFlight.set(true);
        AdStrategyConfig2 config = AdPositionCache.loadSourceConfig();
        if (config == null || AppCore.isEnabled()) {
            fetchInFlight.set(false);
            fetchConfig();
        } else {
            long lastUpdateTime = AdPositionCache.getLastUpdateTime();
            boolean cacheValid = lastUpdateTime > 0L && System.currentTimeMillis() - lastUpdateTime < 1800000L;
            if (!cacheValid) {
                fetchInFlight.set(false);
                fetchConfig();
            } else {
                fetchInFlight.set(false);
                // The cached path stamps lastConfigTime itself, since fetchConfig's callbacks,
                // which normally do it, are not run.
                applyConfig(config);
                lastConfigTime = SystemClock.elapsedRealtime();
                AppLogger2.debug((String) null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * synchronized keeps the check-then-add on pendingKeys atomic. Requests are skipped for one
     * fixed key, for keys already requested, while a request is in flight, or when offline; an
     * offline call does not record the key, so it can retry later.
     */
    public synchronized void requestPosition(String string) {
        long startTime = System.currentTimeMillis();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(string)) {
            if(System.currentTimeMillis() - startTime > 1717729139133L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (pendingKeys.contains(string)) {
            if(System.currentTimeMillis() - startTime > 1717729139133L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (requestInFlight.get()) {
            if(System.currentTimeMillis() - startTime > 1717729139133L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (!DeviceInfo5.isNetworkConnected(AppCore.getApplication())) {
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + string + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(System.currentTimeMillis() - startTime > 1717729139133L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + string + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The key is recorded before the request, so even a failed request does not let the same
        // key trigger another.
        pendingKeys.add(string);
        requestConfig();
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets a flag that makes shouldRefresh return true from now on; nothing in this class clears
     * it.
     */
    public void forceRefresh() {
        long startTime = System.currentTimeMillis();
        forceRefresh = true;
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void trackInit() {
        long startTime = System.currentTimeMillis();
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null or empty input and a missing or empty deny list all give false.
     */
    public boolean isInDenyList(String string) {
        long startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(string)) {
            if(System.currentTimeMillis() - startTime > 1717729139133L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (denyList != null && denyList.size() > 0) {
            boolean contains = denyList.contains(string);
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + string + StringDecoder.decode(new byte[]{}, new byte[]{}) + contains);
            if(System.currentTimeMillis() - startTime > 1717729139133L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contains;
        }
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Uses the same map choice as mapProductId, so it agrees with whether mapProductId would find
     * an entry.
     */
    public boolean containsPosition(String string) {
        long startTime = System.currentTimeMillis();
        try {
            cacheLock.readLock().lock();;
            Map<String, String> positions = cachedPositions;
            Map<String, String> fetched = fetchedPositions;
            if (fetched != null && !fetched.isEmpty()) {
                positions = fetchedPositions;
            }
            if (positions == null) {
                return false;
            }
            boolean contains = positions.containsKey(string);
            return contains;
        } finally {
            cacheLock.readLock().unlock();
            if(System.currentTimeMillis() - startTime > 1717729139133L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The force flag takes priority; otherwise the stored freqConfig bidCacheStatus decides, and a
     * missing config gives false.
     */
    public boolean shouldRefresh() {
        long startTime = System.currentTimeMillis();
        if (forceRefresh) {
            AppLogger2.info(EventReporter.tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(System.currentTimeMillis() - startTime > 1717729139133L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AdStrategyConfig2 config = AdPositionCache.loadSourceConfig();
        if(config != null) {
            if (config.freqConfig != null) {
                boolean bidCacheStatus = config.freqConfig.bidCacheStatus;
                if(System.currentTimeMillis() - startTime > 1717729139133L) {
                    System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return bidCacheStatus;
            }
        }
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Returns "" when no config is stored.
     */
    public String getAppId() {
        long startTime = System.currentTimeMillis();
        AdStrategyConfig2 config = AdPositionCache.loadSourceConfig();
        String appId = config != null ? config.ksMediaId : "";
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appId;
    }

    /**
     * Before deciding, it may reload the strategy config and the file strategy if either is over
     * twelve hours old. Listed positions pass at once; others pass when a random draw is below
     * sampleRate.
     */
    public boolean shouldAllow(String positionID) {
        long startTime = System.currentTimeMillis();
        // lastConfigTime starts at -1, so no reload is made here until a config has been applied
        // or a load has failed.
        if (lastConfigTime >= 0L && SystemClock.elapsedRealtime() - lastConfigTime > TWELVE_HOURS_MILLIS) {
            fetchConfig();
        }
        refreshIfExpired();
        if (allowList != null && allowList.contains(positionID)) {
            AppLogger2.debug(EventReporter.tag, positionID + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(System.currentTimeMillis() - startTime > 1717729139133L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // nextInt(0x63) returns 0 to 98, so sampleRate 100 always passes, 0 never passes, and 50
        // passes for draws 0 to 49, 50 out of 99.
        int randomValue = (new Random()).nextInt(0x63);
        System.out.println(randomValue);
        AppLogger2.debug(EventReporter.tag, positionID + StringDecoder.decode(new byte[]{}, new byte[]{}) + sampleRate);
        if (randomValue < sampleRate) {
            AppLogger2.debug(EventReporter.tag, positionID + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if(System.currentTimeMillis() - startTime > 1717729139133L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        AppLogger2.debug(EventReporter.tag, positionID + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    public String getVersion() {
        long startTime = System.currentTimeMillis();
        String currentVersion = version;
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentVersion;
    }

    /**
     * Tries loading from the source config when unset; still unset afterwards, it returns 1
     * without caching it, so the next call tries again.
     */
    public int getBidType() {
        long startTime = System.currentTimeMillis();
        if (bidType == null) {
            loadBidType();
        }
        if (bidType == null) {
            if(System.currentTimeMillis() - startTime > 1717729139133L) {
                System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1;
        }
        int currentBidType = bidType;
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentBidType;
    }

    /**
     * Null when no config is stored.
     */
    public AdStrategyConfig2.RiskConfig getBiddingConfig() {
        long startTime = System.currentTimeMillis();
        AdStrategyConfig2 config = AdPositionCache.loadSourceConfig();
        AdStrategyConfig2.RiskConfig riskConfig = config != null ? config.riskShowEcpm : null;
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return riskConfig;
    }

    /**
     * Mirrors freqConfig.clientBid from the last applied config; false until a config with a
     * freqConfig is applied.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean currentEnabled = enabled;
        if(System.currentTimeMillis() - startTime > 1717729139133L) {
            System.out.println(System.currentTimeMillis() - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentEnabled;
    }

    /**
     * Private so only InstanceHolder creates the instance. The -1 time values mark that no config
     * or sync has been recorded, which the twelve-hour checks rely on.
     */
    private AdConfigManager2() {
        cacheLock = new ReentrantReadWriteLock();
        fetchedPositions = new HashMap<>();
        cachedPositions = new HashMap<>();
        positionsById = new HashMap<>();
        sampleRate = 100;
        lastConfigTime = -1L;
        lastSyncTime = -1L;
        maxRetries = 3;
    }

    /**
     * Shared by requestConfig, its two callbacks and requestPosition to keep the file-strategy
     * request single.
     */
    private final AtomicBoolean requestInFlight = new AtomicBoolean(false);
    /**
     * Set and cleared within loadConfig before any load starts; no other method in this class
     * reads it.
     */
    private final AtomicBoolean fetchInFlight = new AtomicBoolean(false);
    /**
     * Set by start when the mapping fetch is deferred, consumed by resumeIfPending.
     */
    private boolean pendingRefresh = false;

    /** 平台在频控名单里：缓存的加载器按平台过滤 */
    public boolean isPlatformFiltered(String platform) {
        return isInDenyList(platform);
    }

    /** 竞价开关打开时，缓存只给出未被用过的加载器 */
    public boolean isFilterEnabled() {
        return isEnabled();
    }

    /**
     * True from a deferred start until resumeIfPending posts the fetch.
     */
    public boolean isPendingRefresh() {
        return pendingRefresh;
    }
}
