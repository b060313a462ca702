/*
 * Keeps one shared loader that fills the ad caches of high-eCPM positions and keeps them topped up
 * through delayed retries. startLoading gets the position list through fetchConfig, which uses the
 * cached config while it is fresh and otherwise asks the remote loader, falling back to the cache
 * if that request fails. The list goes into pendingItems, and runPendingBatch and processNext then
 * start loads one by one, marking each running position key in activeKeys. Each load callback
 * clears its key, notifies listeners and calls scheduleLoad, which posts a retryLoad to the main
 * thread after a delay from computeRetryDelay while runningKeys blocks duplicate retries. The
 * loading flag is set for a batch and cleared once the queue is empty and no key is active, and
 * requestLoad refuses new requests until then.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 负责管理高 eCPM 广告位的加载器，按照 {@link HighEcpmPositionConfigBean}
 * 的配置加载广告，并维护加载与重试逻辑。
 */
public final class AdPoolLoader {
    /**
     * Tag passed to most AppLogger2 calls here; several callbacks pass a separately decoded tag
     * instead, so log filtering by this tag alone does not catch every line.
     */
    private static final String logTag = StringDecoder.decode(new byte[] {}, new byte[] {});
    /** 高 eCPM 配置的过期间隔（单位：毫秒） */
    private static final long CONFIG_MIN_LOAD_INTERVAL = TimeUnit.HOURS.toMillis(12);
    /** 上次请求高 eCPM 配置的时间戳 */
    private long requestStartTime;
    /** 上一次配置加载完成的时间戳 */
    private long lastLocalLoadTime;
    /** 上一次远端配置拉取成功的时间戳 */
    private long lastConfigUpdateTime;
    /** 当前批次待处理的广告位配置列表 */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> pendingItems = new ArrayList<>();
    /** 当前正在加载的广告位键值集合 */
    private final Set<String> activeKeys = new HashSet<>();
    /** 广告位对应的重试次数 */
    private final Map<String, Integer> retryCounts = new HashMap<>();
    /** 正在调度重试的任务 Key */
    private final Set<String> runningKeys = Collections.synchronizedSet(new HashSet<>());
    /** 保护集合并发访问的读写锁 */
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /** 外部监听器集合 */
    private final List<AdListener3<AdSnapshot>> listeners = new ArrayList<>();
    /** 标记当前是否处于加载状态 */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * 获取全局共享的加载器实例
     *
     * @return AdPoolLoader 单例
     */
    public static AdPoolLoader getShared() {
        long start = System.currentTimeMillis();
        // InstanceHolder is only initialised on first use, and the JVM runs that class
        // initialisation once, so every caller gets the same instance.
        AdPoolLoader loader = InstanceHolder.getInstance();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return loader;
    }

    /**
     * 单例 Holder，持有加载器实例
     */
    public static class InstanceHolder {
        /**
         * Created while InstanceHolder is initialised; the class has no other constructor call, so
         * this is the only instance that getShared returns.
         */
        private static final AdPoolLoader instance = new AdPoolLoader();

        public static AdPoolLoader getInstance() {
            long start = System.currentTimeMillis();
            AdPoolLoader loader = instance;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717729139086L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return loader;
        }
    }

    /**
     * 启动一次加载流程
     *
     * @param batchSize 本轮需要处理的广告位数量
     */
    public void startLoading(int batchSize) {
        long start = System.currentTimeMillis();
        // Entry point of a full batch: the flag below is set before the fetch, so requestLoad is
        // turned away from the moment fetchConfig starts.
        AppLogger2.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
        // 标记当前处于加载状态，后续触发需要等待
        loading.compareAndSet(false, true);
        // When the cached config is still fresh, fetchConfig calls back before it returns, so the
        // batch may already be dispatched by the time startLoading returns; otherwise it runs
        // whenever the remote loader answers.
        fetchConfig(new ResultCallback3() {
            // Stores the whole item list as the new queue and starts at most batchSize loads right
            // away; the rest are pulled in later by processNext as each load finishes.
            public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long s1 = System.currentTimeMillis();
                // 获取到配置后写入待处理列表，并立即进入处理流程
                setPendingItems(AdPoolLoader.this, items);
                dispatchPendingBatch(AdPoolLoader.this, batchSize);
                long c1 = System.currentTimeMillis() - s1;
                if (c1 > 1717729139084L) System.out.println(c1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onFail(String message) {
                long s1 = System.currentTimeMillis();
                // 拉取高 eCPM 配置失败后记录并释放 loading 标记，允许后续继续尝试
                AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                getLoading(AdPoolLoader.this).compareAndSet(true, false);
                long c1 = System.currentTimeMillis() - s1;
                if (c1 > 1717729139084L) System.out.println(c1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onSuccess(Object o) {
                long s1 = System.currentTimeMillis();
                // fetchConfig passes the list built by collectItems, so the raw cast here yields
                // the item list that handleList expects.
                handleList((List) o);
                long c1 = System.currentTimeMillis() - s1;
                if (c1 > 1717729139084L) System.out.println(c1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 请求加载指定广告位
     *
     * @param positionId 广告位 ID
     * @param source     请求来源描述，便于排查
     */
    public void requestLoad(String positionId, String source) {
        long start = System.currentTimeMillis();
        // 已有批次在加载时，暂不处理新的请求
        if (loading.get()) {
            AppLogger2.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // 当前位已经被重试调度持有时，避免重复触发加载
        if (runningKeys.contains(positionId)) {
            AppLogger2.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + StringDecoder.decode(new byte[] {}, new byte[] {}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // Returns null when the cached config is missing or older than twelve hours, even if it
        // holds this position, so an expired config always leads to loadPosition below.
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = findItemByPosition(positionId);
        // A missing item and a short cache both lead to loadPosition, which fetches remote config
        // and does its own sufficiency check before loading.
        if (item == null || !isCacheSufficient(item)) {
            // 未找到配置或缓存不足时请求加载该广告位
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + source + StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + StringDecoder.decode(new byte[] {}, new byte[] {}));
            // getShared returns this same singleton, so this is the same as calling loadPosition
            // on this object.
            getShared().loadPosition(positionId);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 针对指定广告位执行一次刷新
     *
     * @param positionId 广告位 ID
     */
    public void refreshPosition(String positionId) {
        long start = System.currentTimeMillis();
        // refreshPosition is also how retryLoad reloads a key, so when no preload request is
        // running, that retry loads nothing and schedules no further retry.
        AdPreloadManager manager = AdPreloadManager.getInstance();
        // 预加载流程未在请求中时不刷新
        if (!manager.isRequesting()) {
            AppLogger2.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + StringDecoder.decode(new byte[] {}, new byte[] {}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }

        AppLogger2.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId);
        // Unlike loadPosition, this uses the cached config while it is fresh and only goes remote
        // once it has expired.
        fetchConfig(new ResultCallback3() {
            public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long s1 = System.currentTimeMillis();
                // 配置完成后立即对指定广告位执行一次加载校验
                if (items == null || items.isEmpty()) {
                    AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    long cost1 = System.currentTimeMillis() - s1;
                    if (cost1 > 1717729139085L) System.out.println(cost1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    // Position IDs are compared with the decimal string of adPositionType, and
                    // only the first matching item is used; later duplicates are ignored.
                    if (positionId.equals(String.valueOf(item.getAdPositionType()))) {
                        // Loads only when the cache is below minCacheCount, so a retry that finds
                        // the cache already full stops here.
                        if (!checkCacheSufficient(AdPoolLoader.this, item)) {
                            // loadItemDirect bypasses pendingItems and never touches the loading
                            // flag, so it can run while a batch is in progress.
                            dispatchLoadItem(AdPoolLoader.this, item);
                        } else {
                            AppLogger2.debug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + item.getAdPositionType() + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                        long cost1 = System.currentTimeMillis() - s1;
                        if (cost1 > 1717729139085L) System.out.println(cost1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        return;
                    }
                }
                // Reached when no item's position type matches positionId; the position gets no
                // load.
                AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + StringDecoder.decode(new byte[] {}, new byte[] {}));
                long cost1 = System.currentTimeMillis() - s1;
                if (cost1 > 1717729139085L) System.out.println(cost1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onFail(String message) {
                long s1 = System.currentTimeMillis();
                // Only logged; unlike startLoading, a failure here leaves the loading flag
                // untouched.
                AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                long cost = System.currentTimeMillis() - s1;
                if (cost > 1717729139085L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onSuccess(Object o) {
                long s1 = System.currentTimeMillis();
                handleList((List) o);
                long cost = System.currentTimeMillis() - s1;
                if (cost > 1717729139085L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 添加广告加载回调监听器
     *
     * @param listener 监听器实例
     */
    public void addListener(AdListener3<AdSnapshot> listener) {
        long start = System.currentTimeMillis();
        // Not deduplicated and not synchronized; notifyListeners iterates this list directly.
        listeners.add(listener);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 移除广告加载回调监听器
     *
     * @param listener 监听器实例
     * @return 是否成功移除
     */
    public boolean removeListener(AdListener3<AdSnapshot> listener) {
        long start = System.currentTimeMillis();
        // List.remove drops only the first equal entry, so a listener added twice stays registered
        // once after one call.
        boolean result = listeners.remove(listener);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return result;
    }

    /**
     * 判断指定广告位是否允许加载
     *
     * @param key           广告位 Key
     * @param configBean    广告位配置
     * @return true 表示允许加载该广告位
     */
    public boolean isAllowedForPosition(String key, PositionConfigBean configBean) {
        long start = System.currentTimeMillis();
        // The default answer is true: false comes only from a pool config whose adType matches and
        // whose positionIds contain key.
        AdStrategyConfig2 config = AdPositionCache.loadSourceConfig();
        // With no position config or no high-pool list to check against, every position is
        // allowed.
        if (configBean == null || config == null || config.highPoolConfigList == null || config.highPoolConfigList.size() == 0) {
            AppLogger2.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return true;
        }
        // The pool list is dumped to the debug log only when AppCore.isEnabled() is true; it does
        // not affect the result.
        if (AppCore.isEnabled()) {
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            for (AdStrategyConfig2.PoolConfig poolConfig : config.highPoolConfigList) {
                builder.append(StringDecoder.decode(new byte[] {}, new byte[] {})).append(poolConfig.adType).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                if (poolConfig.positionIds != null) {
                    for (String positionId : poolConfig.positionIds) {
                        builder.append(positionId).append(StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
                builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            AppLogger2.debug(logTag, builder.toString());
        }
        int adPositionType = configBean.getAdPositionType();
        // The first pool config whose adType equals the position type decides the answer; later
        // entries with the same adType are never read.
        for (AdStrategyConfig2.PoolConfig poolConfig : config.highPoolConfigList) {
            if (adPositionType == poolConfig.adType) {
                // An empty or missing positionIds list for the matching adType means no exclusions
                // for that type.
                if (poolConfig.positionIds == null || poolConfig.positionIds.isEmpty()) {
                    // 未配置广告位列表时默认允许
                    AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + adPositionType + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return true;
                }
                // positionIds is an exclusion list: with adType 5 and positionIds ["a", "b"], key
                // "a" gives false and key "c" gives true.
                boolean result = !poolConfig.positionIds.contains(key);
                AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + key + StringDecoder.decode(new byte[] {}, new byte[] {}) + adPositionType + StringDecoder.decode(new byte[] {}, new byte[] {}) + result);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return result;
            }
        }
        // No pool config has this adType, so nothing restricts it and the method returns true.
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + adPositionType + StringDecoder.decode(new byte[] {}, new byte[] {}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return true;
    }

    /**
     * 异步请求高 eCPM 配置，配置未过期时直接使用缓存
     *
     * @param callback 成功或失败后的回调
     */
    private void fetchConfig(ResultCallback3<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long start = System.currentTimeMillis();
        // Overwritten on each fetch, so loads started later pass the time of the newest request,
        // not of the one that produced their item.
        requestStartTime = System.currentTimeMillis();
        // Read before the request so the failure callback can still fall back to this snapshot.
        HighEcpmPositionConfigBean cached = AdPositionCache.getHighEcpmConfig();
        // True when the cache is missing or no remote fetch has succeeded within twelve hours.
        if (isConfigExpired(cached)) {
            AdPositionConfigLoader.getInstance(AppCore.getApplication()).loadHighEcpmConfig(new BidCallback() {
                public void handleSuccess(HighEcpmPositionConfigBean result) {
                    long s1 = System.currentTimeMillis();
                    // Both timestamps move on success; lastConfigUpdateTime is what keeps the next
                    // twelve hours of fetchConfig calls on the cache.
                    setLastConfigUpdateTime(AdPoolLoader.this, System.currentTimeMillis());
                    setLastLocalLoadTime(AdPoolLoader.this, System.currentTimeMillis());
                    // The pool manager receives the config before the callback runs, so loads
                    // started inside the callback can see it.
                    BottomAdPoolManager.getInstance().setHighEcpmConfig(result);
                    // The callback may start loads before the new config is saved below, so the
                    // saved copy trails the in-memory one during that window.
                    callback.onSuccess(getCollectedItems(AdPoolLoader.this, result));
                    AdPositionCache.saveHighEcpmConfig(result);
                    long c1 = System.currentTimeMillis() - s1;
                    if (c1 > 1717729139086L) System.out.println(c1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                @Override
                public void onFail(String message) {
                    long start = System.currentTimeMillis();
                    // Only lastLocalLoadTime moves, so lastConfigUpdateTime stays old and the next
                    // fetchConfig tries the remote loader again.
                    setLastLocalLoadTime(AdPoolLoader.this, System.currentTimeMillis());
                    ErrorResponse errorResponse = new ErrorResponse();
                    errorResponse.errorType = StringDecoder.decode(new byte[] {}, new byte[] {});
                    errorResponse.resultInfo = message;
                    // The failure is reported as an ErrorResponse event whether or not a cached
                    // config can stand in.
                    EventReporter.reportObject(errorResponse);
                    // A stale cached config is used rather than nothing; the caller sees onSuccess
                    // and cannot tell the two sources apart.
                    if (cached != null) {
                        BottomAdPoolManager.getInstance().setHighEcpmConfig(cached);
                        callback.onSuccess(getCollectedItems(AdPoolLoader.this, cached));
                    } else {
                        // Only when no config is cached at all does the caller get onFail.
                        callback.onFail(message);
                    }
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1717729139086L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }

                @Override
                public void onSuccess(Object o) {
                    long start = System.currentTimeMillis();
                    // The remote loader delivers the config through onSuccess as an Object, and
                    // this forwards it to handleSuccess.
                    handleSuccess((HighEcpmPositionConfigBean) o);
                    long cost = System.currentTimeMillis() - start;
                    if (cost > 1717729139086L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            });
        } else {
            // 使用本地缓存时记录加载时间
            lastLocalLoadTime = System.currentTimeMillis();
            // cached is non-null on this branch because isConfigExpired returns true for a null
            // config.
            BottomAdPoolManager.getInstance().setHighEcpmConfig(cached);
            // The callback runs before fetchConfig returns, which is why startLoading can dispatch
            // its batch synchronously.
            callback.onSuccess(collectItems(cached));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 始终从远端请求高 eCPM 配置，失败时回退到本地缓存
     *
     * @param callback 成功或失败后的回调
     */
    public void refreshConfig(ResultCallback3<List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>> callback) {
        long start = System.currentTimeMillis();
        // Same success and failure handling as fetchConfig, except that the remote loader is asked
        // on every call, whatever the age of the cache.
        requestStartTime = System.currentTimeMillis();
        // Captured before the request; a failed fetch falls back to this copy, or reports onFail
        // when it is null.
        HighEcpmPositionConfigBean cached = AdPositionCache.getHighEcpmConfig();
        AdPositionConfigLoader.getInstance(AppCore.getApplication()).loadHighEcpmConfig(new BidCallback() {
            public void handleSuccess(HighEcpmPositionConfigBean result) {
                long s1 = System.currentTimeMillis();
                setLastConfigUpdateTime(AdPoolLoader.this, System.currentTimeMillis());
                setLastLocalLoadTime(AdPoolLoader.this, System.currentTimeMillis());
                BottomAdPoolManager.getInstance().setHighEcpmConfig(result);
                callback.onSuccess(getCollectedItems(AdPoolLoader.this, result));
                AdPositionCache.saveHighEcpmConfig(result);
                long c1 = System.currentTimeMillis() - s1;
                if (c1 > 1717729139086L) System.out.println(c1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onFail(String message) {
                long s1 = System.currentTimeMillis();
                setLastLocalLoadTime(AdPoolLoader.this, System.currentTimeMillis());
                ErrorResponse errorResponse = new ErrorResponse();
                errorResponse.errorType = StringDecoder.decode(new byte[] {}, new byte[] {});
                errorResponse.resultInfo = message;
                EventReporter.reportObject(errorResponse);
                if (cached != null) {
                    AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    BottomAdPoolManager.getInstance().setHighEcpmConfig(cached);
                    callback.onSuccess(getCollectedItems(AdPoolLoader.this, cached));
                } else {
                    AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    callback.onFail(message);
                }
                long c1 = System.currentTimeMillis() - s1;
                if (c1 > 1717729139086L) System.out.println(c1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onSuccess(Object o) {
                long s1 = System.currentTimeMillis();
                handleSuccess((HighEcpmPositionConfigBean) o);
                long c1 = System.currentTimeMillis() - s1;
                if (c1 > 1717729139086L) System.out.println(c1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 将高 eCPM 配置中的所有广告位合并成列表
     *
     * @param config 配置实体
     * @return 广告位列表
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(HighEcpmPositionConfigBean config) {
        long start = System.currentTimeMillis();
        // A new list on every call, so callers may remove from it without touching the config
        // bean; duplicates across the two sources are kept.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> results = new ArrayList<>();
        // config must be non-null; its fields are read directly. Either list may be null or empty.
        if (config.poolConfigs != null && !config.poolConfigs.isEmpty()) {
            results.addAll(config.poolConfigs);
        }
        // Error-pool items follow the normal pool items, so batch processing reaches them last.
        if (config.errorPoolConfigs != null && !config.errorPoolConfigs.isEmpty()) {
            results.addAll(config.errorPoolConfigs);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return results;
    }

    /**
     * 校验缓存是否满足配置所需的数量
     *
     * @param item 当前广告位配置
     * @return true 表示缓存已满足要求
     */
    private boolean isCacheSufficient(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long start = System.currentTimeMillis();
        // The decimal position type is the key shared with activeKeys, retryCounts and
        // runningKeys, and is also what the registry is queried with.
        String key = String.valueOf(item.getAdPositionType());
        AdLoaderRegistry registry = LoaderCache.defaultRequestFactory();
        // Counts loaders registered under this key in the default registry; the method compares
        // that count with minCacheCount and nothing else.
        int cachedCount = registry.countLoaders2(key, true);
        // With minCacheCount 2, one cached loader gives false and two or more give true; a
        // minCacheCount of 0 makes any non-negative count sufficient.
        boolean sufficient = cachedCount >= item.minCacheCount;
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + key + StringDecoder.decode(new byte[] {}, new byte[] {}) + cachedCount + StringDecoder.decode(new byte[] {}, new byte[] {}) + item.minCacheCount);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return sufficient;
    }

    /**
     * 判断高 eCPM 配置是否已过期
     *
     * @param cached 最近一次拉取的配置缓存
     * @return true 表示需要重新请求
     */
    public boolean isConfigExpired(HighEcpmPositionConfigBean cached) {
        long start = System.currentTimeMillis();
        // Measured from the last successful remote fetch, not from when the cache was written; at
        // 12 hours and 1 ms after it, elapsed exceeds 43,200,000 and the config counts as expired.
        long elapsed = System.currentTimeMillis() - lastConfigUpdateTime;
        // The content of the config is not inspected, only whether it exists.
        boolean expired = elapsed > CONFIG_MIN_LOAD_INTERVAL || cached == null;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return expired;
    }

    /**
     * 主动请求加载指定广告位
     *
     * @param positionId 广告位 ID
     */
    public void loadPosition(String positionId) {
        long start = System.currentTimeMillis();
        // A single position is loaded from freshly fetched remote config, with the cache used only
        // if that request fails.
        AppLogger2.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId);
        // Goes through refreshConfig instead of fetchConfig, so each call costs a remote request;
        // unlike refreshPosition it does not check AdPreloadManager first.
        refreshConfig(new ResultCallback3() {
            public void handleList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                long s1 = System.currentTimeMillis();
                if (items == null || items.isEmpty()) {
                    AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    long cost1 = System.currentTimeMillis() - s1;
                    if (cost1 > 1717729139085L) System.out.println(cost1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return;
                }
                for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : items) {
                    // Matches on the decimal form of adPositionType; the first matching item
                    // decides and the loop stops.
                    if (positionId.equals(String.valueOf(item.getAdPositionType()))) {
                        // Loads directly only when the registry holds fewer loaders than
                        // minCacheCount for this key.
                        if (!checkCacheSufficient(AdPoolLoader.this, item)) {
                            dispatchLoadItem(AdPoolLoader.this, item);
                        } else {
                            AppLogger2.debug(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        }
                        long cost1 = System.currentTimeMillis() - s1;
                        if (cost1 > 1717729139085L) System.out.println(cost1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                        return;
                    }
                }
                // The fetched config has no item for this position, so nothing is loaded.
                AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + positionId + StringDecoder.decode(new byte[] {}, new byte[] {}));
                long cost1 = System.currentTimeMillis() - s1;
                if (cost1 > 1717729139085L) System.out.println(cost1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onFail(String message) {
                long s1 = System.currentTimeMillis();
                AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + message);
                long cost = System.currentTimeMillis() - s1;
                if (cost > 1717729139085L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onSuccess(Object o) {
                long s1 = System.currentTimeMillis();
                handleList((List) o);
                long cost = System.currentTimeMillis() - s1;
                if (cost > 1717729139085L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 获取加载中的标志位，用于控制并发加载
     *
     * @param self 当前加载器
     * @return AtomicBoolean 当前是否加载中
     */
    public static AtomicBoolean getLoading(AdPoolLoader self) {
        long start = System.currentTimeMillis();
        // Gives the callbacks in startLoading access to the private flag through an explicit
        // instance.
        AtomicBoolean current = self.loading;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return current;
    }

    /**
     * 记录待处理的广告位列表
     *
     * @param self  当前加载器
     * @param items 当前批次需要处理的广告位
     */
    public static List setPendingItems(AdPoolLoader self, List items) {
        long start = System.currentTimeMillis();
        // Stores the caller's list itself, not a copy, so later removals by runPendingBatch and
        // loadItem change that list too.
        self.pendingItems = items;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return items;
    }

    /**
     * 处理待加载队列中的广告位批次
     *
     * @param batchSize 本轮需要处理的数量
     */
    private void runPendingBatch(int batchSize) {
        long start = System.currentTimeMillis();
        // Nothing was fetched or everything was handled, so the batch ends here: the flag is
        // released and the preload manager is told to start its refresh.
        if (pendingItems == null || pendingItems.isEmpty()) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            // 队列耗尽后及时复位 loading 标志，便于下次请求重新加载
            loading.compareAndSet(true, false);
            AdPreloadManager.getInstance().startRefresh();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }

        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> removeList = new ArrayList<>();
        // Items are only collected during iteration and removed afterwards, because removing from
        // the list while a for-each loop walks it would throw ConcurrentModificationException.
        for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : pendingItems) {
            if (isCacheSufficient(item)) {
                removeList.add(item);
            }
        }
        // removeAll removes by equals, so every entry equal to a sufficient item goes, including
        // duplicates.
        pendingItems.removeAll(removeList);

        // The same release as above for the case where every item was already sufficient before
        // any load started.
        if (pendingItems.isEmpty()) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            // 再次确认 pending 清空后释放加载状态
            AdPreloadManager.getInstance().startRefresh();
            loading.compareAndSet(true, false);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }

        // With batchSize 3 and 5 pending items, 3 loads are started now and the other 2 are pulled
        // in by processNext as loads finish; a batchSize of 0 or less starts none here.
        int processCount = Math.min(batchSize, pendingItems.size());
        for (int i = 0; i < processCount; i++) {
            // When the head's key is already active, loadItem drops it and pulls the next item
            // through processNext, so one iteration can use up several items and empty the list
            // before processCount is reached.
            if (pendingItems.isEmpty()) {
                long cost = System.currentTimeMillis() - start;
                if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
                return;
            }
            // Always takes the head; loadItem removes that item on both of its paths, so the next
            // iteration sees a different head.
            HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = pendingItems.get(0);
            loadItem(item);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 加载单个广告位，并根据情况触发后续处理
     *
     * @param item 广告位配置
     */
    private void loadItem(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long start = System.currentTimeMillis();
        // This key ties the item to activeKeys, retryCounts and runningKeys.
        String key = String.valueOf(item.getAdPositionType());
        String adPoolId = item.getAdPoolId();
        // Only one load per position type may run; the duplicate item is dropped, not delayed, and
        // will not be loaded again in this batch.
        if (containsActiveKey(key)) {
            // 同一广告位正在加载中，暂时不重复调度
            AppLogger2.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + key + StringDecoder.decode(new byte[] {}, new byte[] {}) + adPoolId);
            pendingItems.remove(item);
            // Moves the queue forward at once, since no callback will arrive for the dropped item.
            processNext();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }

        TextWrapper adInfo = new TextWrapper(adPoolId);
        // Unlike loadItemDirect, this passes a fresh AdSlotState3 rather than null.
        AdLoadManager2 loadForecast = new AdLoadManager2(AppCore.getApplication(), adInfo, new AdSlotState3());
        loadForecast.setLoadCallback(new AdEventLogger() {
            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + key + StringDecoder.decode(new byte[] {}, new byte[] {}) + adPoolId);
                // The key is cleared first, so processNext below sees the true active set when it
                // decides whether the batch is over.
                runClearActiveKey(AdPoolLoader.this, key);
                // Continues the queue before notifying, so the next pending item starts loading as
                // soon as this one completes.
                runProcessNext(AdPoolLoader.this);
                // Listeners get the state of this loader and the item's position type.
                dispatchNotify(AdPoolLoader.this, loadForecast.getLoaderState(), item.getAdPositionType());
                // force is true, so the retry count resets and any top-up delay starts from
                // minDuration again; no retry is scheduled if the cache is now full.
                runScheduleLoad(AdPoolLoader.this, true, key, item);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1717729139084L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onAdFailed(String error) {
                long start = System.currentTimeMillis();
                AppLogger2.warn(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + key + StringDecoder.decode(new byte[] {}, new byte[] {}) + adPoolId);
                runClearActiveKey(AdPoolLoader.this, key);
                // A failure also frees the slot and moves the queue on, so one failing position
                // cannot stall the batch.
                runProcessNext(AdPoolLoader.this);
                List<PositionConfigBean.PositionConfigItem> adList = item.getAdConfig();
                List<PositionConfigBean.PositionConfigItem> bidList = item.getBidConfigs();
                // Retries only when the item has at least one ad config or bid config; an item
                // with neither would fail the same way on every retry.
                boolean hasConfig = (adList != null && !adList.isEmpty()) || (bidList != null && !bidList.isEmpty());
                if (hasConfig) {
                    // force is false, so the retry count keeps growing and each new delay is
                    // longer, up to maxDuration.
                    runScheduleLoad(AdPoolLoader.this, false, key, item);
                }
                long cost = System.currentTimeMillis() - start;
                if (cost > 1717729139084L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        AppLogger2.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + key + StringDecoder.decode(new byte[] {}, new byte[] {}) + adPoolId);
        loadForecast.setLoadTag(StringDecoder.decode(new byte[] {}, new byte[] {}) + adPoolId);
        // Passes the latest request and load times; both may come from a later fetch than the one
        // that produced this item.
        loadForecast.startLoad(item, requestStartTime, lastLocalLoadTime);
        // The item leaves the queue only after startLoad, and its key is then marked active, so
        // later items with the same position type are skipped until a callback clears it.
        pendingItems.remove(item);
        addActiveKey(key);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 触发待加载队列的下一条加载
     */
    private void processNext() {
        long start = System.currentTimeMillis();
        // Loads run one after another: each finished or skipped load starts at most one new load
        // from the head of the queue.
        if (!pendingItems.isEmpty()) {
            loadItem(pendingItems.get(0));
        } else if (!hasActiveKeys()) {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}));
            // 无待处理任务且无运行中的广告位时恢复 loading 标志
            loading.compareAndSet(true, false);
            AdPreloadManager.getInstance().startRefresh();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 根据失败次数调度下一次加载重试
     *
     * @param force   true 表示先重置重试次数
     * @param key     广告位 Key
     * @param item    广告位配置
     */
    private void scheduleLoad(boolean force, String key, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long start = System.currentTimeMillis();
        // After a successful load the count restarts at 0, so the next retry uses attempt 1 and
        // the minimum delay.
        if (force) {
            resetRetryCount(key);
        }
        // A full cache ends the retry chain; when not forced, the stored count is kept until a
        // success or retryLoad resets it.
        if (isCacheSufficient(item)) {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + item.getAdPositionType() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // Prevents a second timer for the same key while one is already posted.
        if (runningKeys.contains(key)) {
            // 相同广告位已有挂起的重试任务时避免重复入队
            AppLogger2.warn(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + key + StringDecoder.decode(new byte[] {}, new byte[] {}));
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // The count is not stored yet; retryLoad stores it only when the retry really has to load
        // again.
        int newCount = getRetryCount(key) + 1;
        // computeRetryDelay returns milliseconds; see it for how the delay grows with each
        // attempt.
        int delay = computeRetryDelay(newCount, item);
        AppLogger2.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + key + StringDecoder.decode(new byte[] {}, new byte[] {}) + delay + StringDecoder.decode(new byte[] {}, new byte[] {}) + newCount);
        // The retry always runs on the main thread, after delay milliseconds.
        ThreadUtils3.postDelayedOnMainThread(() -> {
            // 延迟结束后重新尝试该广告位
            retryLoad(item, key, newCount);
        }, delay);
        // Added right after posting; retryLoad removes it when the timer fires.
        runningKeys.add(key);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 正式执行一次重试加载
     *
     * @param item    广告位配置
     * @param key     广告位 Key
     * @param attempt 当前重试次数
     */
    private void retryLoad(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item, String key, int attempt) {
        long start = System.currentTimeMillis();
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + item.getAdPositionType() + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The cache was filled while waiting, so the chain ends with the count reset and the key
        // released.
        if (isCacheSufficient(item)) {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + item.getAdPositionType() + StringDecoder.decode(new byte[] {}, new byte[] {}));
            resetRetryCount(key);
            runningKeys.remove(key);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        // Storing attempt makes the next scheduleLoad compute attempt + 1, so delays grow for as
        // long as loads keep failing.
        putRetryCount(key, attempt);
        // Released before refreshPosition, so the load callbacks it triggers can schedule the next
        // retry for this key.
        runningKeys.remove(key);
        // The key is the decimal position type, which is the positionId form refreshPosition
        // matches against.
        refreshPosition(key);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 获取当前广告位的重试次数
     *
     * @param key 广告位 Key
     * @return 重试次数
     */
    private int getRetryCount(String key) {
        long start = System.currentTimeMillis();
        // Without this, a missing or null entry would throw NullPointerException when unboxed
        // below.
        ensureRetryCount(key);
        int retry = retryCounts.get(key);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return retry;
    }

    /**
     * 写入广告位的重试次数
     *
     * @param key   广告位 Key
     * @param count 重试次数
     */
    private void putRetryCount(String key, int count) {
        long start = System.currentTimeMillis();
        retryCounts.put(key, count);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 重置广告位重试次数为 0
     *
     * @param key 广告位 Key
     */
    private void resetRetryCount(String key) {
        long start = System.currentTimeMillis();
        // Any earlier count is replaced, so the next computed delay starts from minDuration.
        retryCounts.put(key, 0);
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + key + StringDecoder.decode(new byte[] {}, new byte[] {}));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 确保重试次数字段已初始化
     *
     * @param key 广告位 Key
     */
    private void ensureRetryCount(String key) {
        long start = System.currentTimeMillis();
        // Both an absent key and a key mapped to null end up as 0, which gives attempt 1 in
        // scheduleLoad.
        if (!retryCounts.containsKey(key)) {
            retryCounts.put(key, 0);
        } else if (retryCounts.get(key) == null) {
            retryCounts.put(key, 0);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 直接加载广告位，不进入 pending 队列
     *
     * @param item 广告位配置
     */
    private void loadItemDirect(HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long start = System.currentTimeMillis();
        // Differs from loadItem: no pending queue, no processNext, no load tag, null slot state,
        // and a failure always schedules a retry whether or not the item has any ad or bid
        // configs.
        String key = String.valueOf(item.getAdPositionType());
        String adPoolId = item.getAdPoolId();
        TextWrapper adInfo = new TextWrapper(adPoolId);
        // An active key means a load for this position is already outstanding; its callback will
        // schedule any follow-up, so this call does nothing.
        if (containsActiveKey(key)) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + key + StringDecoder.decode(new byte[] {}, new byte[] {}) + adPoolId);
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            return;
        }
        AdLoadManager2 loadForecast = new AdLoadManager2(AppCore.getApplication(), adInfo, null);
        loadForecast.setLoadCallback(new AdEventLogger() {
            @Override
            public void onAdLoaded() {
                long start = System.currentTimeMillis();
                AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + adPoolId);
                // Only the key is released; the batch queue and the loading flag are not affected
                // by direct loads.
                runClearActiveKey(AdPoolLoader.this, key);
                dispatchNotify(AdPoolLoader.this, loadForecast.getLoaderState(), item.getAdPositionType());
                // Same as the batch path: the retry count resets and the cache is topped up only
                // if still below minCacheCount.
                runScheduleLoad(AdPoolLoader.this, true, key, item);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1717729139085L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            @Override
            public void onAdFailed(String error) {
                long start = System.currentTimeMillis();
                AppLogger2.info(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + adPoolId);
                runClearActiveKey(AdPoolLoader.this, key);
                // Keeps the retry chain going with growing delays until the cache is full.
                runScheduleLoad(AdPoolLoader.this, false, key, item);
                long cost = System.currentTimeMillis() - start;
                if (cost > 1717729139085L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
        });
        AppLogger2.info(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + adPoolId);
        loadForecast.startLoad(item, requestStartTime, lastLocalLoadTime);
        // Marked after startLoad, so requests for the same position are turned away until a
        // callback clears the key.
        addActiveKey(key);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 将指定广告位添加到活动集合
     *
     * @param key 广告位 Key
     */
    private void addActiveKey(String key) {
        long start = System.currentTimeMillis();
        // Writes take the exclusive lock so they never overlap reads from hasActiveKeys or
        // containsActiveKey.
        lock.writeLock().lock();
        try {
            activeKeys.add(key);
        } finally {
            lock.writeLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 从活动集合中移除指定广告位
     *
     * @param key 广告位 Key
     */
    private void clearActiveKey(String key) {
        long start = System.currentTimeMillis();
        // Removing a key that is not present leaves the set unchanged, so clearing twice causes no
        // harm.
        lock.writeLock().lock();
        try {
            activeKeys.remove(key);
        } finally {
            lock.writeLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 判断是否还有活动中的广告位
     *
     * @return true 表示仍有位处于加载流程
     */
    private boolean hasActiveKeys() {
        long start = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            // The size is read while the read lock is held; the finally block releases the lock
            // after the value is computed.
            return activeKeys.size() > 0;
        } finally {
            lock.readLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 判断集合中是否包含指定广告位
     *
     * @param key 广告位 Key
     * @return true 表示当前广告位处于活动状态
     */
    private boolean containsActiveKey(String key) {
        long start = System.currentTimeMillis();
        lock.readLock().lock();
        try {
            // Read lock only, so several checks can run at once but never while a key is added or
            // removed.
            return activeKeys.contains(key);
        } finally {
            lock.readLock().unlock();
            long cost = System.currentTimeMillis() - start;
            if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 记录最近一次远端配置拉取成功的时间
     *
     * @param self 当前加载器
     * @param time 时间戳
     */
    public static long setLastConfigUpdateTime(AdPoolLoader self, long time) {
        long start = System.currentTimeMillis();
        // Called only from the remote success path; returns the stored time.
        self.lastConfigUpdateTime = time;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return time;
    }

    /**
     * 记录最近一次配置加载完成的时间
     *
     * @param self 当前加载器
     * @param time 加载时间戳
     */
    public static long setLastLocalLoadTime(AdPoolLoader self, long time) {
        long start = System.currentTimeMillis();
        // Called from both success and failure callbacks; returns the stored time.
        self.lastLocalLoadTime = time;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return time;
    }

    /**
     * 从高 eCPM 配置中根据广告位类型查找对应项
     *
     * @param positionKey 广告位类型
     * @return 找到则返回配置项，否则 null
     */
    private HighEcpmPositionConfigBean.HighEcpmPositionConfigItem findItemByPosition(String positionKey) {
        long start = System.currentTimeMillis();
        // Re-reads the cache on each call instead of using the list held in pendingItems.
        HighEcpmPositionConfigBean config = AdPositionCache.getHighEcpmConfig();
        // An expired config yields null even if it contains the position, so requestLoad then
        // falls back to loadPosition.
        if (!isConfigExpired(config)) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : collectItems(config)) {
                // The first item whose decimal position type equals positionKey wins; normal pool
                // items are searched before error-pool items.
                if (String.valueOf(item.getAdPositionType()).equals(positionKey)) {
                    long cost1 = System.currentTimeMillis() - start;
                    if (cost1 > 1717729139087L) System.out.println(cost1 + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    return item;
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return null;
    }

    /**
     * 调度重试的静态包装方法
     *
     * @param self    当前加载器
     * @param force   true 表示先重置重试次数
     * @param key     广告位 Key
     * @param item    广告位配置
     */
    public static void runScheduleLoad(AdPoolLoader self, boolean force, String key, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long start = System.currentTimeMillis();
        // Forwards to scheduleLoad so the load callbacks can reach it through an explicit
        // instance.
        self.scheduleLoad(force, key, item);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 派发给监听器的回调
     */
    public static void dispatchNotify(AdPoolLoader self, AdConfigData2 config, int positionType) {
        long start = System.currentTimeMillis();
        // Forwards to notifyListeners on the given loader.
        self.notifyListeners(config, positionType);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 触发下一条加载的静态包装方法
     */
    public static void runProcessNext(AdPoolLoader self) {

        long start = System.currentTimeMillis();
        // Forwards to processNext; the load callbacks use it to keep the batch moving.
        self.processNext();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 从活动集合中移除广告位的静态包装方法
     *
     * @param self 当前加载器
     * @param key     广告位 Key
     */
    public static void runClearActiveKey(AdPoolLoader self, String key) {

        long start = System.currentTimeMillis();
        // Forwards to clearActiveKey, which takes the write lock.
        self.clearActiveKey(key);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 校验缓存数量的静态包装方法
     *
     * @param self 当前加载器
     * @param item 广告位配置
     * @return true 表示缓存已满足要求
     */
    public static boolean checkCacheSufficient(AdPoolLoader self, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long start = System.currentTimeMillis();
        // Forwards to isCacheSufficient; the callbacks in refreshPosition and loadPosition use it.
        boolean sufficient = self.isCacheSufficient(item);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return sufficient;
    }

    /**
     * 处理待加载批次的静态包装方法
     *
     * @param self      当前加载器
     * @param batchSize 本轮需要处理的数量
     */
    public static void dispatchPendingBatch(AdPoolLoader self, int batchSize) {
        long start = System.currentTimeMillis();
        // Forwards to runPendingBatch; startLoading calls it once the config list arrives.
        self.runPendingBatch(batchSize);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 合并配置中广告位列表的静态包装方法
     *
     * @param self   当前加载器
     * @param config 配置实体
     * @return 广告位列表
     */
    public static List getCollectedItems(AdPoolLoader self, HighEcpmPositionConfigBean config) {
        long start = System.currentTimeMillis();
        // Returns the new mutable list from collectItems as a raw List, which setPendingItems then
        // stores.
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = self.collectItems(config);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return items;
    }

    /**
     * 通知所有监听器广告已加载
     */
    private void notifyListeners(AdConfigData2 config, int positionType) {
        long start = System.currentTimeMillis();
        // Each listener gets its own new AdSnapshot, so no snapshot instance is shared between
        // listeners.
        for (AdListener3<AdSnapshot> listener : listeners) {
            listener.onChanged(new AdSnapshot(config, 2, positionType));
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 直接加载指定广告位的静态包装方法
     *
     * @param item 广告位配置
     */
    public static void dispatchLoadItem(AdPoolLoader self, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {

        long start = System.currentTimeMillis();
        // Forwards to loadItemDirect, which skips the pending queue.
        self.loadItemDirect(item);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * 计算指定重试次数对应的延迟时间
     *
     * @param retryCount 当前的重试次数
     * @param item    单个广告位配置，包含 minDuration/maxDuration 等字段
     * @return 延迟时间（毫秒）
     */
    public static int computeRetryDelay(int retryCount, HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item) {
        long start = System.currentTimeMillis();
        // stepCount - 1 gives the number of gaps between the minimum and maximum delay; a
        // stepCount of 1 or less is treated as one gap.
        int segments = Math.max(1, item.stepCount - 1);
        int range = item.maxDuration - item.minDuration;
        // Integer division: min 0, max 10, stepCount 4 gives increment 3, so the steps are 0, 3,
        // 6, 9 and attempt 5 is capped at 10.
        int increment = range / segments;
        // With min 10, max 60 and stepCount 6, increment is 10: attempt 1 gives 10, attempt 3
        // gives 30, attempt 8 gives 80.
        int value = item.minDuration + (retryCount - 1) * increment;
        // The cap turns that attempt 8 into 60; if maxDuration is below minDuration, the result
        // never exceeds maxDuration.
        int delaySeconds = Math.min(value, item.maxDuration);
        AppLogger2.debug(logTag, StringDecoder.decode(new byte[] {}, new byte[] {}) + item.minDuration + StringDecoder.decode(new byte[] {}, new byte[] {}) + item.maxDuration + StringDecoder.decode(new byte[] {}, new byte[] {}) + item.stepCount + StringDecoder.decode(new byte[] {}, new byte[] {}) + increment + StringDecoder.decode(new byte[] {}, new byte[] {}) + delaySeconds + StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The config values are seconds: 60 becomes 60,000 ms for postDelayedOnMainThread.
        int delayMs = delaySeconds * 1000;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1717729139087L) System.out.println(cost + StringDecoder.decode(new byte[] {}, new byte[] {}));
        return delayMs;
    }
}
