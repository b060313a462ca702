/*
 * Keeps a cache of preloaded ads topped up for each configured position type, loading one
 * configuration item at a time until each type's cached count reaches its configured minimum.
 * load() builds a work list from the config, and loadItems and loadFirstItem consume it
 * head-first: they start a loader for an item and resume the same list from that loader's success
 * or failure callback. A per-type in-flight counter, guarded by a read-write lock, keeps
 * concurrent loads for a type below its minimum, and the poolActive flag blocks a second pass
 * while a list is still being consumed. When the list runs out and some type is still short, a
 * retry is posted to the main thread after a fixed delay, up to a cap derived from the largest
 * minimum, and it re-enters through refreshPool. setConfig or setHighEcpmConfig must run first,
 * because load() does nothing while no config is set.
 */
package unnamed;

import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;
import com.talratra.guang.adcore.ad.data.HighEcpmPositionConfigBean;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 底部广告池管理类
 *
 * 功能说明：
 * 1. 管理多个广告位置的缓存池
 * 2. 处理广告加载和刷新逻辑
 * 3. 支持多线程安全操作
 * 4. 提供重试和回调机制
 *
 * 使用示例：
 * BottomAdPoolManager manager = BottomAdPoolManager.getInstance();
 * manager.setConfig(config);
 * manager.load();
 */
public class BottomAdPoolManager {
    
    // 日志标签
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    
    // 固定参数
    private static final int RETRY_DELAY_MS = 30000;
    /**
     * Added to each type's minimum cache count when setHighEcpmConfig derives maxRequired, so a
     * type with minimum 3 yields 5.
     */
    private static final int EXTRA_SLOTS = 2;
    /**
     * Starting value of maxRequired; since setHighEcpmConfig only ever raises it through Math.max,
     * the retry cap is never below 2.
     */
    public static final int DEFAULT_MIN_COUNT = 2;
    
    // 单例实例 - 全局唯一
    private static final BottomAdPoolManager instance = new BottomAdPoolManager();
    
    // 配置对象 - 用于存储底部广告池配置
    private BottomAdPoolConfig config;
    
    // 重试状态标志 - 标记是否已安排重试
    private boolean retryScheduled = false;
    
    // 失败计数器 - 原子整型提高计数操作安全性
    private final AtomicInteger failCount = new AtomicInteger(0);
    
    // 读写锁 - 保证多线程读写安全
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    
    // 所有支持的广告位置类型集合
    private final Set<Integer> positionTypes = new HashSet<>();
    
    // 重试次数上限
    private int maxRequired = DEFAULT_MIN_COUNT;
    
    // 每个广告位置的当前加载数量映射
    private final Map<String, Integer> loadCounts = new HashMap<>();
    
    // 标记广告池是否正在加载的原子布尔操作
    private final AtomicBoolean poolActive = new AtomicBoolean(false);
    
    /**
     * 私有构造函数 - 防止外部实例化
     */
    private BottomAdPoolManager() {
    }
    
    /**
     * 获取单例实例
     * 
     * 返回全局唯一的广告池管理器实例
     * 
     * @return 广告池管理器实例
     */
    public static BottomAdPoolManager getInstance() {
        // Returns the instance built eagerly at class initialisation, so every caller shares one
        // config, one counter map and one set of flags.
        long startTime = System.currentTimeMillis();
        BottomAdPoolManager manager = instance;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139110L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }
    
    /**
     * 获取指定广告位置类型的最小缓存广告数量
     * <p>
     * 该方法从配置中查找指定位置类型的广告最小缓存数量。如果找不到相应配置，
     * 则返回0表示不需要缓存该位置的广告。如果该位置在错误配置中，
     * 则该方法返回为0，表示不需要缓存对应广告。
     * 
     * @param positionType 广告位置类型ID
     * @return 指定位置的最小缓存广告数量，如果找不到则返回0
     */
    private int getMinCacheAdCount(int positionType) {
        // Searches poolConfigs first and returns the first matching item's minCacheCount, so a
        // type listed in both lists uses its success entry. Only when no success entry matches
        // does a match in errorPoolConfigs log its error and give 0. An unknown type or a null
        // config also gives 0, and a 0 makes needsFill false for any non-negative cached count and
        // isPositionFull true.
        long startTime = System.currentTimeMillis();
        // 在成功配置列表中查找指定位置类型
        if (config != null && config.poolConfigs != null) {
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : config.poolConfigs) {
                // 找到匹配的位置类型
                if (positionType == item.getAdPositionType()) {
                    // 获取该位置的最小缓存数量
                    int count = item.minCacheCount;
                    // 记录调试日志
                    AppLogger2.debug(LOG_TAG, 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + count);
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1717729139111L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return count;
                }
            }
        }
        
        // 检查错误配置中是否包含该位置类型
        if (config != null && config.errorPoolConfigs != null) {
            // Reached only when no success entry matched, so a type that appears only in the error
            // list is reported and treated as needing no cache.
            for (HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item : config.errorPoolConfigs) {
                // 找到匹配的位置类型
                if (positionType == item.getAdPositionType()) {
                    // 记录警告日志
                    AppLogger2.warn(LOG_TAG, 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + item.getAdPoolId() + 
                         StringDecoder.decode(new byte[]{}, new byte[]{}) + item.errorMsg + 
                         StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1717729139111L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return 0;
                }
            }
        }
        
        // 未找到配置，记录调试日志
        AppLogger2.debug(LOG_TAG, 
            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + 
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139111L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }
    
    /**
     * 判断是否需要填充广告
     * 
     * @param positionType 广告位置类型
     * @return 如果当前缓存的广告数量小于最小缓存数量则返回true
     */
    private boolean needsFill(int positionType) {
        // Compares ads already held in the loader cache with the configured minimum; loads still
        // in flight are not counted here, since isPositionFull covers them. Example: cached 1 with
        // minimum 2 gives true, and cached 2 gives false.
        long startTime = System.currentTimeMillis();
        // 获取当前缓存的广告数量
        int currentCount = getCachedAdCount(positionType);
        // 获取最小缓存广告数量
        int minCount = getMinCacheAdCount(positionType);
        // 判断是否需要填充广告
        boolean needs = currentCount < minCount;
        
        AppLogger2.debug(LOG_TAG, 
            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + minCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + needs);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139111L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return needs;
    }
    
    /**
     * 安排重试任务
     * 
     * @param delayMs 重试延迟时间(毫秒)
     */
    private void scheduleRetry(long delayMs) {
        // Sets retryScheduled before posting, so load() refuses to start until resetState clears
        // it; the posted task runs resetState on the main thread after delayMs, which is 30
        // seconds when called with RETRY_DELAY_MS.
        long startTime = System.currentTimeMillis();
        // 设置重试标志
        this.retryScheduled = true;
        // 使用线程工具延迟执行重置状态
        ThreadUtils3.postDelayedOnMainThread(this::resetState, delayMs);
        // delayMs/1000 is integer division, so 30000 logs as 30.
        AppLogger2.debug(LOG_TAG, 
            StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMs/1000 + 
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139110L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 检查是否已安排重试
     * 
     * @return 如果已安排重试返回true，否则返回false
     */
    private boolean isRetryDelayed() {
        // Read by load() to skip work while a retry is pending; in this class the flag is set only
        // by scheduleRetry and cleared only by resetState.
        long startTime = System.currentTimeMillis();
        boolean retry = this.retryScheduled;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139111L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return retry;
    }
    
    /**
     * 重新填充广告池
     * <p>
     * 该方法用于重新加载广告池中的广告数据。
     * 
     * @param pool 广告池管理器实例
     * @param items 广告配置项列表
     */
    public static void refillFrom(BottomAdPoolManager pool, List items) {
        // Static entry used from the loader callbacks in loadFirstItem to continue the same
        // shrinking work list with its next item.
        long startTime = System.currentTimeMillis();
        pool.loadItems(items);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139111L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 重置管理器状态
     */
    private void resetState() {
        // Runs as the delayed task from scheduleRetry. Clearing retryScheduled must come before
        // refreshPool, because refreshPool ends in load(), which would otherwise return early at
        // its retry check and the retry would do nothing.
        long startTime = System.currentTimeMillis();
        this.retryScheduled = false;
        AppLogger2.debug(LOG_TAG, 
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        refreshPool();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139111L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 检查高eCPM配置是否需要刷新
     * 
     * @return 如果需要刷新返回true，否则返回false
     */
    private boolean isHighEcpmEnabled() {
        // Returns whether the shared AdPoolLoader reports the cached high-eCPM config as expired;
        // refreshPool uses a true result to fetch a new config before loading.
        long startTime = System.currentTimeMillis();
        HighEcpmPositionConfigBean config = AdPositionCache.getHighEcpmConfig();
        boolean enabled = AdPoolLoader.getShared().isConfigExpired(config);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139110L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }
    
    /**
     * 处理填充重试逻辑
     */
    private void handleFillRetry() {
        // Counts passes that ended with some type still short. Each call that stays below
        // maxRequired schedules a retry. The call that reaches the cap logs, resets the counter to
        // 0 and schedules nothing, so no further pass is started from here. Example: with
        // maxRequired 5, calls 1 to 4 each schedule a retry and call 5 stops the cycle.
        long startTime = System.currentTimeMillis();
        // 获取当前失败计数
        int count = this.failCount.incrementAndGet();
        
        // 判断是否达到最大重试次数
        if (count >= this.maxRequired) {
            // 记录警告日志
            AppLogger2.warn(LOG_TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxRequired + 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 重置失败计数
            this.failCount.set(0);
        } else {
            // 安排重试
            scheduleRetry(RETRY_DELAY_MS);
            // 记录调试日志
            AppLogger2.debug(LOG_TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + count + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + this.maxRequired);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139110L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 减少广告位置类型键对应计数
     *
     * @param pool        广告池管理器对象
     * @param positionKey 广告位置类型键
     */
    public static void decrementCountFor(BottomAdPoolManager pool, String positionKey) {
        // Static wrapper called from the anonymous callbacks to release one in-flight slot for
        // positionKey.
        long startTime = System.currentTimeMillis();
        pool.decrementCount(positionKey);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139111L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 减少指定位置类型键的计数
     * 
     * @param positionKey 广告位置类型键
     */
    private void decrementCount(String positionKey) {
        // Releases the slot that incrementCount took for a load that has now finished or failed.
        // Unboxing the result of loadCounts.get requires the key to be present, which holds when
        // the call follows incrementCount for the same key, as in loadFirstItem.
        long startTime = System.currentTimeMillis();
        // 获取写锁
        lock.writeLock().lock();
        // Unlocking in finally means an exception during the update cannot leave the write lock
        // held, which would block isPositionFull and incrementCount on every thread.
        try {
            // 获取当前计数并减一
            int currentCount = loadCounts.get(positionKey);
            // Clamped at 0, so the stored count never goes below zero even if releases outnumber
            // takes.
            int newCount = Math.max(0, currentCount - 1);
            // 更新计数
            loadCounts.put(positionKey, newCount);
        } finally {
            // 释放写锁
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717729139111L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 处理加载队列中的第一个广告配置项
     * 
     * @param items 广告配置项列表
     */
    private void loadFirstItem(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
        // Handles the head of the work list and removes it in both branches, so each call shortens
        // the list by one; the caller guarantees the list is non-empty, since get(0) needs an
        // element. A load starts only when the type is short in the cache and its in-flight count
        // is below the minimum. Example with minimum 2: cached 0 and one load in flight starts a
        // second load, while cached 0 and two in flight skips the item. After a load starts, the
        // list continues from the loader's callback; after a skip, it continues at once by
        // recursion.
        long startTime = System.currentTimeMillis();
        // 获取第一个配置项
        HighEcpmPositionConfigBean.HighEcpmPositionConfigItem item = items.get(0);
        final int positionType = item.getAdPositionType();
        final String positionId = item.getAdPoolId();
        
        // 记录调试日志
        AppLogger2.debug(LOG_TAG, 
            StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType);
        
        // 获取位置类型键
        String positionKey = String.valueOf(positionType);
        // 判断是否需要填充
        boolean needsFill = needsFill(positionType);
        
        // 判断是否可以加载广告
        if (needsFill && !isPositionFull(positionKey, positionType)) {
            // 增加计数
            incrementCount(positionKey);
            // 创建提供者对象
            TextWrapper provider = new TextWrapper(positionId);
            // 创建广告加载管理器
            new AdLoadManager2(
                AppCore.getApplication(),
                provider,
                new AdSlotState3(),
                new AdEventLogger() {
                    // Failure and success take the same path: release the in-flight slot, then
                    // continue with the remaining items, so one failed item does not stop the
                    // pass.
                    @Override
                    public void onAdFailed(String msg) {
                        long startTime = System.currentTimeMillis();
                        super.onAdFailed(msg);
                        // 减少计数
                        decrementCountFor(BottomAdPoolManager.this, positionKey);
                        // 记录信息日志
                        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            positionId + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                            positionType);
                        // 从列表中重新加载
                        refillFrom(BottomAdPoolManager.this, items);
                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;
                        if (executionTime > 1717729139110L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                    
                    // As in onAdFailed, the pass advances whether or not an ad arrived; whether
                    // the type is still short is judged by refillIfNeeded once the list is empty.
                    @Override
                    public void onAdLoaded() {
                        long startTime = System.currentTimeMillis();
                        super.onAdLoaded();
                        // 减少计数
                        decrementCountFor(BottomAdPoolManager.this, positionKey);
                        // 记录信息日志
                        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), 
                            StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            positionId + 
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                            positionType);
                        // 从列表中重新加载
                        refillFrom(BottomAdPoolManager.this, items);
                        long endTime = System.currentTimeMillis();
                        long executionTime = endTime - startTime;
                        if (executionTime > 1717729139110L) {
                            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).setLoaderConfig(new BottomAdPoolItemHolder(item));
                
            // 从列表中移除已处理的配置项
            items.remove(item);
            // 记录信息日志
            AppLogger2.info(LOG_TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                positionId + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                positionType);
        } else {
            // 广告池已满或不需要填充，跳过
            String reason = !needsFill ? 
                StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            // 记录信息日志
            AppLogger2.info(LOG_TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                reason + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                positionId + 
                StringDecoder.decode(new byte[]{}, new byte[]{}) + 
                positionType
            );
            // Dropping the skipped item before recursing makes each recursive call see a shorter
            // list, so the recursion ends at the empty list; a run of skipped items adds one
            // loadItems and loadFirstItem frame pair per item.
            items.remove(item);
            loadItems(items);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139111L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取已缓存的广告数量
     * 
     * @param positionType 广告位置类型
     * @return 当前缓存的广告数量
     */
    private int getCachedAdCount(int positionType) {
        // Queries the loader cache under String.valueOf(positionType), the same key form used for
        // loadCounts, so the cached and in-flight counts refer to the same type.
        long startTime = System.currentTimeMillis();
        // 从缓存注册表中获取指定类型的缓存广告数量
        int currentCount = LoaderCache.defaultRequestFactory().getCachedCount(
            String.valueOf(positionType), 
            false
        );
        
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139111L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return currentCount;
    }
    
    /**
     * 增加指定位置类型键的计数
     * 
     * @param positionKey 广告位置类型键
     */
    private void incrementCount(String positionKey) {
        // Takes one in-flight slot for the type under the write lock, so the read in
        // isPositionFull never sees a half-done update.
        long startTime = System.currentTimeMillis();
        // 获取写锁
        lock.writeLock().lock();
        try {
            // 获取当前计数并加一
            Integer currentCount = loadCounts.get(positionKey);
            // A missing key starts at 1, so the first load for a type needs no setup. Example:
            // absent gives 1, and a stored 1 gives 2.
            int newCount = (currentCount != null) ? currentCount + 1 : 1;
            // 更新计数
            loadCounts.put(positionKey, newCount);
        } finally {
            // 释放写锁
            lock.writeLock().unlock();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717729139111L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 收集所有广告配置项
     * 
     * @param config 广告池配置
     * @return 所有广告配置项的列表
     */
    private List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> collectItems(BottomAdPoolConfig config) {
        // Builds a fresh LinkedList on each call, success items first and then error items. load()
        // therefore consumes its own list, and removing the head in loadFirstItem leaves the
        // config's lists unchanged. Error items whose type has no success entry get a minimum of 0
        // and are skipped in loadFirstItem without starting a load.
        long startTime = System.currentTimeMillis();
        // 创建链表存储所有配置项
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = new LinkedList<>();

        // 添加成功配置项
        if (config.poolConfigs != null && !config.poolConfigs.isEmpty()) {
            items.addAll(config.poolConfigs);
        }

        // 添加错误配置项
        if (config.errorPoolConfigs != null && !config.errorPoolConfigs.isEmpty()) {
            items.addAll(config.errorPoolConfigs);
        }

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139110L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return items;
    }

    /**
     * 检查并刷新广告池
     * <p>
     * 该方法负责检查当前广告池状态，如果需要则触发广告池刷新操作。
     */
    private void refillIfNeeded() {
        // Runs once the work list is empty. It checks every type taken from poolConfigs against
        // the cache; if any is still short it goes to handleFillRetry, and otherwise it resets
        // failCount so the next shortfall starts with a full retry budget. Types found only in the
        // error list are not in positionTypes and are never checked here.
        long startTime = System.currentTimeMillis();
        // 记录方法被调用
        AppLogger2.debug(LOG_TAG, 
            StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 遍历所有位置类型
        boolean shouldRefill = false;
        // The loop keeps going after a short type is found, so needsFill logs every type; the
        // outcome is the same as stopping at the first one.
        for (int type : positionTypes) {
            // 检查当前位置是否需要填充
            if (needsFill(type)) {
                shouldRefill = true;
            }
        }
        
        // 根据检查结果决定是否进行重试或重置
        if (shouldRefill) {
            // 处理填充重试
            handleFillRetry();
        } else {
            // 记录广告池已满的信息
            AppLogger2.info(LOG_TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 重置失败计数
            failCount.set(0);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139110L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查指定位置类型的广告池是否已满
     *
     * @param positionKey  广告位类型的键值
     * @param positionType 广告位类型
     * @return 如果广告池已满返回true，否则返回false
     */
    private boolean isPositionFull(String positionKey, int positionType) {
        // Compares the in-flight load count, not the cache count, with the configured minimum
        // under the read lock, so several readers can check at once while writers are excluded.
        long startTime = System.currentTimeMillis();
        boolean isFull;

        // 获取读锁以确保线程安全
        lock.readLock().lock();
        try {
            // 获取当前加载计数
            Integer currentCount = loadCounts.get(positionKey);
            // A missing key counts as 0 loads in flight, so a type with minimum 0 is always
            // reported full because 0 >= 0.
            int count = (currentCount != null) ? currentCount : 0;
            // 获取最小缓存广告数量
            int minCacheCount = getMinCacheAdCount(positionType);

            // 判断广告池是否已满
            isFull = count >= minCacheCount;
        } finally {
            // Unlocking in finally means an exception from getMinCacheAdCount cannot leave the
            // read lock held, which would block every later incrementCount and decrementCount.
            lock.readLock().unlock();
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717729139111L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return isFull;
    }
    
    /**
     * 加载广告位置类型信息
     * 
     * @param config 广告池配置
     */
    private void loadPositionTypes(BottomAdPoolConfig config) {
        // Rebuilds positionTypes from poolConfigs only. Clearing first drops types left from a
        // previous config, the Set collapses duplicate types, and error-list types are never
        // added, so refillIfNeeded and the maxRequired calculation ignore them.
        long startTime = System.currentTimeMillis();
        // 获取位置配置列表
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> positions = config.poolConfigs;
        // 清空位置类型集合
        positionTypes.clear();
        
        // 如果位置配置不为空
        if (positions != null) {
            // 遍历所有位置配置
            for (PositionConfigBean pos : positions) {
                // 获取位置类型
                int type = pos.getAdPositionType();
                // 添加到位置类型集合
                positionTypes.add(type);
                // 记录调试日志
                AppLogger2.debug(LOG_TAG, 
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + type);
            }
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139110L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 检查广告池是否正在加载
     *
     * @return 如果广告池正在加载返回true，否则返回false
     */
    private boolean isLoading() {
        // True from the moment loadItems receives a non-empty list until it later finds the list
        // empty; load() uses it to refuse a second pass while one is running.
        long startTime = System.currentTimeMillis();
        boolean isLoading = poolActive.get();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139110L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return isLoading;
    }

    /**
     * 加载广告项
     *
     * @param items 广告配置项列表
     */
    private void loadItems(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
        // Drives the work list. A non-empty list marks the pool active and hands its head to
        // loadFirstItem, which calls back into this method either directly or from a loader
        // callback. An empty or null list ends the pass by clearing poolActive and asking
        // refillIfNeeded whether to retry.
        long startTime = System.currentTimeMillis();
        // 检查列表是否为空
        boolean isEmpty = items == null || items.isEmpty();

        if (!isEmpty) {
            // 标记广告池正在加载
            poolActive.set(true);
            // poolActive is set before loadFirstItem runs, so a load() arriving while the loader
            // is working sees the pass as active.
            loadFirstItem(items);
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717729139111L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        // 广告池为空，重置状态
        poolActive.set(false);
        // 记录调试日志
        AppLogger2.debug(LOG_TAG, 
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 检查是否需要刷新
        refillIfNeeded();
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139111L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 检查指定的广告位置是否应该进行请求
     *
     * @param positionId 广告位置ID
     * @param config 位置配置信息
     * @return 如果允许请求返回true，否则返回false
     */
    public boolean isPositionAllowed(String positionId, PositionConfigBean config) {
        // Decides from the source strategy config whether positionId may be requested for the type
        // of config. Missing inputs or an empty basePoolConfigList allow the request. The first
        // entry whose adType matches decides: an empty id list allows it, and otherwise the listed
        // ids are excluded. A type with no entry is allowed.
        long startTime = System.currentTimeMillis();
        // 获取广告源配置
        AdStrategyConfig2 items = AdPositionCache.loadSourceConfig();

        // 检查配置项是否为空或不完整
        boolean configInvalid = config == null || items == null ||
                items.basePoolConfigList == null || items.basePoolConfigList.size() == 0;

        // 如果配置无效，默认允许请求
        if (configInvalid) {
            AppLogger2.warn(LOG_TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717729139111L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // 遍历配置，记录配置信息
        if (AppCore.isEnabled()) {
            // The summary string is built only when AppCore.isEnabled() returns true; otherwise
            // the loop is skipped.
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (AdStrategyConfig2.PoolConfig item : items.basePoolConfigList) {
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(item.adType).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (item.positionIds != null) {
                    for (String id : item.positionIds) {
                        sb.append(id).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLogger2.debug(LOG_TAG, sb.toString());
        }

        // 获取当前广告位置类型
        int type = config.getAdPositionType();
        
        // 遍历基础池配置列表
        for (AdStrategyConfig2.PoolConfig pb : items.basePoolConfigList) {
            // 如果找到匹配的位置类型
            if (type == pb.adType) {
                // 获取位置ID列表
                List<String> ids = pb.positionIds;
                // Example: with ids [a, b], positionId a gives false and c gives true, because
                // contains is negated.
                boolean allowed;
                // 检查列表是否为空
                if (ids == null || ids.isEmpty()) {
                    // 列表为空则默认允许
                    allowed = true;
                    AppLogger2.debug(LOG_TAG, 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    // 检查当前位置ID是否在列表中
                    allowed = !pb.positionIds.contains(positionId);
                    AppLogger2.debug(LOG_TAG, 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + type + 
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + allowed);
                }
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1717729139111L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return allowed;
            }
        }

        // 未找到匹配的配置，记录日志
        AppLogger2.debug(LOG_TAG, 
            StringDecoder.decode(new byte[]{}, new byte[]{}) + type + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 默认允许请求
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139111L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 加载广告池
     * <p>
     * 该方法负责从配置中加载所有广告配置项。
     */
    public void load() {
        // Entry point for a pass. It returns without work when no config has been set, when a pass
        // is still consuming its list, or while a retry is pending, so repeated calls neither
        // start parallel passes nor cut a retry delay short.
        long startTime = System.currentTimeMillis();
        // 如果配置为空，记录警告并返回
        if (config == null) {
            AppLogger2.warn(LOG_TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717729139110L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 如果广告池正在加载，记录警告并返回
        if (isLoading()) {
            AppLogger2.warn(LOG_TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717729139110L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 如果正在重试延迟中，记录警告并返回
        if (isRetryDelayed()) {
            AppLogger2.warn(LOG_TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717729139110L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 收集配置中的所有广告项
        List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items = collectItems(config);
        // 如果广告项列表不为空，则加载广告项
        if (!items.isEmpty()) {
            // An empty collection only logs: poolActive stays as it was and refillIfNeeded is not
            // called, so no retry is scheduled for a config with no items.
            loadItems(items);
        } else {
            // 如果广告项列表为空，记录警告
            AppLogger2.warn(LOG_TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139110L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置底部广告池配置
     *
     * @param cfg 底部广告池配置对象
     */
    public void setConfig(BottomAdPoolConfig cfg) {
        // Replaces the config and rebuilds positionTypes; unlike setHighEcpmConfig, it leaves
        // maxRequired unchanged. A null argument keeps the current config.
        long startTime = System.currentTimeMillis();
        // 如果配置为空，直接返回
        if (cfg == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717729139110L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 设置配置对象
        this.config = cfg;
        // 记录调试日志
        AppLogger2.debug(LOG_TAG, 
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 加载广告位置类型信息
        loadPositionTypes(cfg);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139110L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 刷新广告池
     * <p>
     * 该方法负责刷新广告池中的广告数据。
     */
    public void refreshPool() {
        // Called by resetState after a retry delay, and public for other callers. When the
        // high-eCPM config is reported expired, it asks AdPoolLoader to refresh and runs load()
        // from either callback, so a failed refresh still loads with the config already set;
        // otherwise it loads at once.
        long startTime = System.currentTimeMillis();
        // 检查高eCPM配置是否需要刷新
        if (isHighEcpmEnabled()) {
            // 记录刷新广告池的信息
            AppLogger2.warn(LOG_TAG, 
                StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 刷新广告池配置
            AdPoolLoader.getShared().refreshConfig(new ResultCallback3() {
                @Override
                public void onFail(String msg) {
                    // On failure the pass still runs, using whatever config this manager already
                    // holds.
                    long startTime = System.currentTimeMillis();
                    // 刷新失败时加载配置
                    load();
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1717729139110L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object data) {
                    // The refreshed data is cast and handed to loadFromList, which does not read
                    // its argument; the pass is driven by load() from this manager's current
                    // config.
                    long startTime = System.currentTimeMillis();
                    // 刷新成功时处理数据
                    loadFromList((List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem>) data);
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1717729139110L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void loadFromList(List<HighEcpmPositionConfigBean.HighEcpmPositionConfigItem> items) {
                    long startTime = System.currentTimeMillis();
                    // 从列表加载数据
                    load();
                    long endTime = System.currentTimeMillis();
                    long executionTime = endTime - startTime;
                    if (executionTime > 1717729139110L) {
                        System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        } else {
            // 无需刷新配置，直接加载广告池
            load();
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139110L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 设置高eCPM配置
     * <p>
     * 该方法用于设置高eCPM广告位置的配置信息，并根据配置更新广告池管理器的状态。
     * 
     * @param c 高eCPM位置配置Bean
     */
    public void setHighEcpmConfig(HighEcpmPositionConfigBean c) {
        // Builds a new BottomAdPoolConfig from the bottom and error bottom lists, rebuilds
        // positionTypes, and then raises maxRequired to the largest minimum cache count plus
        // EXTRA_SLOTS. A null argument changes nothing.
        long startTime = System.currentTimeMillis();
        // 检查配置是否为空
        if (c == null) {
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717729139110L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 创建底部广告池配置对象
        this.config = new BottomAdPoolConfig(
            c.bottomAdPoolConfigs, 
            c.errorBottomAdPoolConfigs
        );
        // 记录调试日志
        AppLogger2.debug(LOG_TAG, 
            StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 加载广告位置类型
        loadPositionTypes(this.config);

        // 计算重试次数上限
        for (int t : positionTypes) {
            // This loop must run after this.config is assigned, because getMinCacheAdCount reads
            // it. Example: minimums 3 and 1 give 5 and 3, so starting from 2 the cap becomes 5.
            int required = getMinCacheAdCount(t) + EXTRA_SLOTS;
            // Math.max keeps the previous value, so a later config with smaller minimums never
            // lowers maxRequired.
            maxRequired = Math.max(maxRequired, required);
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139110L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
