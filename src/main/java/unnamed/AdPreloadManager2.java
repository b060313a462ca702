/*
 * Decides which cached ad loaders to preload for one source type, unit id and scene, and starts
 * them. loadAd first checks isAdEnabled against the per-platform position lists in the frequency
 * config. It then holds a static AtomicBoolean so that only one pass runs at a time. During that
 * pass it gathers matching loaders from four LoaderCache pools into one map, prunes and starts
 * them through tryLoadAll and canLoad, and passes the best eCPM of what is left to
 * AdRiskController. removeAd records items in MaterialInfoStore and, once lastRefreshTime falls on
 * an earlier day, triggers refreshCache, which purges and reloads that store on a background
 * executor.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.util.ArrayMap;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 广告预加载管理类
 */
public class AdPreloadManager2 {

    /**
     * Tag passed to every AppLogger2 call in this class.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    //防止并发访问
    private static final AtomicBoolean loadingFlag = new AtomicBoolean();
    public static String defaultSourceType = "";
    public static String defaultScene = "";
    //上次刷新时间
    private static volatile long lastRefreshTime = 0L;

    /**
     * 尝试加载数据
     * (only the loaders it starts stay in the map)
     */
    private static void tryLoadAll(Context applicationContext, ArrayMap<String, AdLoader> pendingLoaderMap) {
        long java__method_starttime = System.currentTimeMillis();;
        // A null or empty map means nothing was collected, so it returns without logging.
        if (pendingLoaderMap == null || pendingLoaderMap.isEmpty()) {
            if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
            return;
        }
        boolean hasReal = false;
        // Walks a copy of the keys because the loop removes entries from the same map; the copy
        // keeps the walk over every original key stable while entries disappear.
        for (String key : new ArrayList<>(pendingLoaderMap.keySet())) {
            AdLoader loader = pendingLoaderMap.get(key);
            // For example, with keys a, b and c where only b passes canLoad, b is started here and
            // a and c are removed, so loadAd later reads a one-entry map.
            if (loader != null && canLoad(loader)) {
                hasReal = true;
                startLoader(applicationContext, loader);
            } else {
                pendingLoaderMap.remove(key);
            }
        }
        // hasReal stays false only when every entry was dropped, which is the one case that logs
        // here.
        if (!hasReal) {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    /**
     * 判断是否需要load载数据
     *
     * @param adLoader AdLoader
     * @return boolean
     */
    private static boolean canLoad(AdLoader adLoader) {
        long java__method_starttime = System.currentTimeMillis();;
        // A loader without a load manager can't be checked, so it is refused.
        if (adLoader == null || adLoader.getLoadManager() == null) {
            if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
            return false;
        }
        // The checks below run in a fixed order and the first one that hits returns false, so
        // later pools are not consulted once an earlier state or pool has answered; only a loader
        // that passes every check reaches the final true.
        AdLoadManager2 manager = adLoader.getLoadManager();
        // 任一状态成立或任一缓存池已有结果时不再加载
        if (AdLoadManager2.isReady(manager)) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getScene() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
            return false;
        }
        // An expired manager is also refused on this path, so tryLoadAll drops it rather than
        // starting it.
        if (manager.isExpired()) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getScene()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
            return false;
        }
        // A load already in flight is not started a second time.
        if (manager.isLoading()) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getScene()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
            return false;
        }
        // The policy pool is looked up by the manager's key; any non-null loader there counts as
        // an existing result.
        if (LoaderCache.defaultPolicy().getLoader(manager.getKey()) != null) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getScene()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
            return false;
        }
        // The request-factory pool is consulted only when the manager is not configured; a
        // configured manager goes straight on to the strategy check.
        boolean cacheHasAdverNo = manager.isConfigured();
        if (!cacheHasAdverNo && LoaderCache.defaultRequestFactory().loadCachedAdLoader(manager.getRequestCount(),
                true) != null) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getScene()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
            return false;
        }
        // The strategy pool is searched by request count, position key and slot name together.
        if (LoaderCache.defaultStrategy()
                .findLoader(manager.getRequestCount(), manager.getPositionKey(), manager.getSlotName(), true)
                != null) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getScene()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
            return false;
        }
        // The settings pool is keyed by describeCount rather than by the key used for the policy
        // pool.
        if (LoaderCache.defaultSettings().getLoader(manager.describeCount()) != null) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getScene()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
            return false;
        }
        if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
        // Reaching here means no state flag was set and none of the four pools returned a loader.
        return true;
    }

    /**
     * The first config whose platform equals sourceType and whose adPositionTypes contain
     * adPosition decides the result. Without checkOnly, that match alone gives true; with
     * checkOnly, the result is that config's limitBid. Example: for a config with platform "x",
     * adPositionTypes [3] and limitBid false, ("x", 3, false) gives true, ("x", 3, true) gives
     * false, and ("x", 4, either) gives false because no config matches.
     */
    public static boolean isAdEnabled(String sourceType, int adPosition, boolean checkOnly) {
        long java__method_starttime = System.currentTimeMillis();;
        // An empty source type or a non-positive position returns false before the config is even
        // loaded.
        if (TextUtils.isEmpty(sourceType) || adPosition <= 0) {
            if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
            return false;
        }

        // A null at any link of config, freqConfig or the list falls through to the final false.
        final AdStrategyConfig2 sourceConfig = AdPositionCache.loadSourceConfig();
        final AdStrategyConfig2.FreqConfig freqConfig = sourceConfig != null ? sourceConfig.freqConfig : null;
        final List<AdStrategyConfig2.PositionLimitConfig> adReqRepeatNotShowConfigList
                = freqConfig != null ?
                freqConfig.adReqRepeatNotShowConfigList
                : null;
        if (adReqRepeatNotShowConfigList != null && adReqRepeatNotShowConfigList.size() > 0) {
            for (AdStrategyConfig2.PositionLimitConfig config : adReqRepeatNotShowConfigList) {
                // The platform is compared with exact, case-sensitive equals; a config with a null
                // platform never matches.
                if (sourceType.equals(config.platform)) {
                    List<Integer> adPositionTypes = config.adPositionTypes;
                    // Every branch inside returns, so only the first matching config is used and
                    // later ones for the same platform and position are ignored.
                    if (adPositionTypes != null && adPositionTypes.contains(adPosition)) {
                        if (!checkOnly) {
                            if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
                            return true;
                        } else {
                            if (!config.limitBid) {
                                if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
                                return false;
                            } else {
                                if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
                                return true;
                            }
                        }
                    }
                }
            }
        }
        if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
        // No matching config, or no config at all, means the ad is treated as not enabled.
        return false;
    }

    /**
     * 判断是缓存否过期
     */
    private static void refreshIfExpired() {
        long java__method_starttime = System.currentTimeMillis();;
        // lastRefreshTime is written only when the background task in refreshCache actually runs,
        // so a call made before that task starts still sees the old value.
        if (!Clock.isSameDay(lastRefreshTime, Clock.now())) {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            refreshCache();
        }
        if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    /**
     * 加载数据
     *
     * @param context Context
     * @param sourceType 广告来源
     * @param sourceUnitId 广告id
     * @param scene 场景
     * @param adPosition 广告类型
     */
    public static void loadAd(Context context, String sourceType, String sourceUnitId,
            String scene, int adPosition, boolean checkOnly) {
        long java__method_starttime = System.currentTimeMillis();;
        // Both conditions must hold to continue; isAdEnabled is evaluated first, so it runs even
        // when the unit id is empty.
        if (!isAdEnabled(sourceType, adPosition, checkOnly) || TextUtils.isEmpty(sourceUnitId)) {
            // The skip reason is logged only when a unit id was given, so an empty id returns
            // silently.
            if (!TextUtils.isEmpty(sourceUnitId)) {
                AppLogger2.debug(logTag,
                        new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(sourceType).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(adPosition).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(checkOnly ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
            }
            if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
            return;
        }
        AppLogger2
                .debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + scene + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceUnitId);
        // compareAndSet lets only one thread run a collection pass at a time; a concurrent caller
        // takes the else branch, logs and returns without queueing its request.
        if (loadingFlag.compareAndSet(false, true)) {
            try {
                //待预处理的loaders在这里存放
                ArrayMap<String, AdLoader> loaderMap = new ArrayMap<>();
                AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The four pools are collected in a fixed order into the same map, and put
                // replaces an existing key. A loader from a later pool therefore wins: if key "p1"
                // appears in both the policy and the settings pools, the map ends up holding the
                // settings loader.
                collectLoaders(
                        LoaderCache.defaultPolicy().getAllSpecs(),
                        sourceType, sourceUnitId, scene
                        , loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                collectLoaders(
                        LoaderCache.defaultRequestFactory().getAllSpecs(),
                        sourceType, sourceUnitId, scene
                        , loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{}));
                AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                collectLoaders(
                        LoaderCache.defaultStrategy().getAllSpecs(),
                        sourceType, sourceUnitId, scene, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{})
                );
                AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                collectLoaders(
                        LoaderCache.defaultSettings().getAllSpecs(),
                        sourceType, sourceUnitId, scene, loaderMap, StringDecoder.decode(new byte[]{}, new byte[]{})
                );

                // tryLoadAll prunes loaderMap in place, so the code below sees only loaders that
                // passed canLoad.
                tryLoadAll(context, loaderMap);
                // a reload of well-paid loaders also reloads the loaders of platforms the risk check flags
                double bestEcpm = 0;
                // bestEcpm starts at 0, so it becomes the largest eCPM among the remaining loaders
                // but never drops below 0; eCPMs of 1.5 and 3.2 give 3.2.
                for (AdLoader reloaded : loaderMap.values()) {
                    if (reloaded != null) {
                        bestEcpm = Math.max(bestEcpm, reloaded.getEcpm());
                    }
                }
                // AdRiskController is called only when at least one loader survived the filter.
                if (!loaderMap.isEmpty()) {
                    AdRiskController.requestAds(context, bestEcpm);
                }
            } finally {
                // Cleared in finally so that an exception during collection or loading does not
                // leave the flag set and turn away every later loadAd call.
                loadingFlag.set(false);
            }
            // Logged after the flag is released, and only on the path that ran a pass.
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger2.debug(logTag,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    /**
     * The item is stored before the day check, so when the check triggers refreshCache the item
     * has already been recorded.
     */
    public static void removeAd(String sourceType, String scene, String sourceUnitId) {
        long java__method_starttime = System.currentTimeMillis();;
        MaterialInfoStore.getInstance().addItem(sourceType, scene, sourceUnitId);
        refreshIfExpired();
        if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    /**
     * Adds to loaderMap every loader whose source type, scene and unit id all equal the arguments,
     * and marks each one with setPreload(true) and setLoadMode(8) before storing it. Null sets,
     * null entries and entries without a loader are skipped. sourceType, scene and sourceUnitId
     * are called with equals, so they must be non-null, as must each loader's getAdSource().
     * levelName only appears in log text.
     */
    private static void collectLoaders(
            Collection<? extends SortedSet<LoaderEntry>> collections,
            String sourceType,
            String sourceUnitId,
            String scene,
            /* in+out */
            ArrayMap<String, AdLoader> loaderMap,
            String levelName) {
        long java__method_starttime = System.currentTimeMillis();;
        // A null or empty pool collection logs the level name and adds nothing.
        if (collections == null || collections.isEmpty()) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + levelName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
            return;
        }
        boolean hasOne = false;
        for (final SortedSet<LoaderEntry> entries : collections) {
            if (entries == null) {
                continue;
            }

            for (LoaderEntry entry : entries) {
                if (entry == null) {
                    continue;
                }

                AdLoader adLoader = entry.loader;
                if (adLoader == null) {
                    continue;
                }

                String adLoaderScene = adLoader.getScene();
                String adLoadSourceUnitId = adLoader.getUnitId();
                if (sourceType.equals(adLoader.getAdSource().getSourceType())
                        && scene.equals(adLoaderScene)
                        && sourceUnitId.equals(adLoadSourceUnitId)) {
                    final String key;
                    // For example, a loader with cache key "" and position id "p7" is stored under
                    // "p7"; with cache key "k2" it is stored under "k2" whatever its position id.
                    if (TextUtils.isEmpty(adLoader.getCacheKey())) {
                        key = adLoader.getPositionId();
                    } else {
                        key = adLoader.getCacheKey();
                    }
                    AppLogger2.warn(logTag, new StringBuilder().append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(levelName).append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getScene()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(adLoadSourceUnitId).toString());
                    // These setters change the loader objects taken from the pools themselves, so
                    // the flags stay set even if tryLoadAll later removes the loader from the map.
                    adLoader.setPreload(true);
                    adLoader.setLoadMode(8);
                    loaderMap.put(key, adLoader);
                    hasOne = true;
                }
            }
        }

        // hasOne covers every set at this level, so the miss message is logged at most once per
        // call.
        if (!hasOne) {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + levelName + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + sourceUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    /**
     * 刷新缓存
     */
    public static void refreshCache() {
        long java__method_starttime = System.currentTimeMillis();;
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The refresh runs on AdExecutorPool, so refreshCache returns before any of these steps
        // has happened.
        AdExecutorPool.runAsync(new Runnable() {
            @Override
            public void run() {
                long runStartTime = System.currentTimeMillis();;
                // The timestamp is set at the start of the task, before the purge and reload, so
                // refreshIfExpired treats the day as handled while those steps are still running.
                lastRefreshTime = Clock.now();
                logCacheSize();
                // Stale items are purged in logCacheSize before today's items are loaded, in that
                // order within one task.
                MaterialInfoStore.getInstance().loadTodayItems();
                // the unshown priced loaders, by position, for reuse
                new AdRequestManager2(AdRequestManager2::reportAds).loadAds();
                if (((System.currentTimeMillis()-runStartTime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-runStartTime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
            }
        });
        if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    /**
     * Returns MaterialInfoStore's session check for the source type and unit id; unlike loadAd, it
     * does not consult the frequency config or the loader pools.
     */
    public static boolean isCached(String sourceType, String sourceUnitId) {
        long java__method_starttime = System.currentTimeMillis();;
        final boolean result = MaterialInfoStore.getInstance().hasSession(sourceType, sourceUnitId);
        if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};return result;
    }


    /**
     * Besides logging, this call purges stale items from MaterialInfoStore; the logged number is
     * whatever purgeStaleItems returns.
     */
    private static void logCacheSize() {
        long java__method_starttime = System.currentTimeMillis();;
        int size = MaterialInfoStore.getInstance().purgeStaleItems();
        AppLogger2.debug(logTag,
                StringDecoder.decode(new byte[]{}, new byte[]{}) + size + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

    /**
     * Only getPositionId is read from adLoader. It is wrapped in a TextWrapper and passed with the
     * context to a new AdLoadManager2, on which resetLoad is called.
     */
    private static void startLoader(Context applicationContext, AdLoader adLoader) {
        long java__method_starttime = System.currentTimeMillis();;
        // A null context returns without starting anything, but tryLoadAll has already kept the
        // loader in its map by then.
        if (applicationContext == null || adLoader == null) {
            if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
            return;
        }
        AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        TextWrapper requestModel = new TextWrapper(adLoader.getPositionId());
        new AdLoadManager2(applicationContext, requestModel).resetLoad();
        if (((System.currentTimeMillis()-java__method_starttime)>1717729139144L)) {System.out.println(((System.currentTimeMillis()-java__method_starttime))+StringDecoder.decode(new byte[]{}, new byte[]{}));};
    }

}
