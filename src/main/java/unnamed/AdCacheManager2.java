/*
 * Caches ad loaders keyed by a request's content string and keeps a load timestamp per key, so an
 * entry counts as fresh only until cacheExpiryMillis (45 minutes by default) has passed. loadAd
 * checks each request in turn: a fresh cached key is skipped, a key already pending is skipped, a
 * request is queued once five loads are pending, and otherwise a load starts through
 * AdLoadManager2. When a load succeeds with a loader, the callback stores the loader and its
 * timestamp, clears the pending entry, starts the next queued request with loadNext and runs
 * preloadAds. A failed load does the same apart from storing anything. pendingRequests is a plain
 * HashSet guarded by the read-write lock, while the two maps and the waiting queue are concurrent
 * collections, and all callers share one instance obtained through getInstance.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告缓存管理器
 * <p>
 * 提供广告的预加载和缓存功能
 * </p>
 */
public class AdCacheManager2 {

    // 日志标签，用于记录广告加载日志
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 最大同时加载的广告数量
    private static final int maxCachedAds = 5;

    // 单例实例
    private static volatile AdCacheManager2 instance;

    // 广告加载器池
    private ConcurrentMap<String, AdLoader> loaders;

    // 记录广告加载时间的映射，键为加载标识字符串，值为加载时间戳
    private ConcurrentMap<String, Long> loadTimes;

    // 正在加载的请求集合，由读写锁保护
    private volatile Set<TextWrapper> pendingRequests;

    // 等待队列，用于存储等待处理的广告请求
    private Queue<TextWrapper> waitingQueue;

    // 锁对象，用于控制并发访问
    private ReadWriteLock lock;

    // 缓存有效期及刷新间隔，默认为45分钟
    private static long cacheExpiryMillis = TimeUnit.MINUTES.toMillis(45);

    // 最后刷新时间（使用volatile确保可见性）
    private volatile long lastRefreshTime;

    // 添加单个 pending 加载请求
    private void addPending(TextWrapper info) {
        // Each method records a start time and prints the elapsed milliseconds only when they
        // exceed a fixed constant, so this wrapper does not change the method's result.
        long startTime = System.currentTimeMillis();

        // The write lock is needed because HashSet is not thread-safe; adders and removers run one
        // at a time, while hasPending readers only exclude writers.
        this.lock.writeLock().lock();

        try {
            this.pendingRequests.add(info);
        } finally {
            this.lock.writeLock().unlock();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    /**
     * Static accessor that lets the anonymous load callback in loadAd reach the timestamp map; it
     * returns the live field, so writes through it change the cache directly.
     */
    public static ConcurrentMap getLoadTimes(AdCacheManager2 manager) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap<String, Long> times = manager.loadTimes;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return times;
    }

    /**
     * Static bridge that both load callbacks use to pull the next waiting request once a pending
     * slot frees up.
     */
    public static void scheduleLoadNext(AdCacheManager2 manager) {
        long startTime = System.currentTimeMillis();
        manager.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // 判断是否已在 pending 队列
    private boolean hasPending(TextWrapper info) {
        long startTime = System.currentTimeMillis();

        this.lock.readLock().lock();

        try {
            // Matching is by getContent equality, not by wrapper identity, so two different
            // TextWrapper objects with the same content count as the same pending load. An empty
            // set returns false at once.
            Iterator<TextWrapper> iterator = this.pendingRequests.iterator();

            do {
                // The do-while stops with false when the iterator runs out and with true at the
                // first element whose content equals the request's.
                if (!iterator.hasNext()) {
                    return false;
                }
            } while (!iterator.next().getContent().equals(info.getContent()));

            return true;
        } finally {
            this.lock.readLock().unlock();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

    }

    // 移除特定 pending 加载任务
    private void removePending(String adKey) {
        long startTime = System.currentTimeMillis();

        this.lock.writeLock().lock();

        try {
            // Matches are collected first and removed afterwards because removing from a HashSet
            // while iterating it with for-each would throw ConcurrentModificationException. Every
            // entry with that content is cleared, not just one.
            List<TextWrapper> matched = new ArrayList<>();
            for (TextWrapper info : this.pendingRequests) {
                if (info.getContent().equals(adKey)) {
                    matched.add(info);
                }
            }
            this.pendingRequests.removeAll(matched);
        } finally {
            this.lock.writeLock().unlock();

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }

    /**
     * 获取AdCacheManager2的单例实例
     * <p>
     * 使用双重检查锁定（double-checked locking）实现线程安全的单例模式
     * </p>
     *
     * @return AdCacheManager2的单例实例
     */
    public static AdCacheManager2 getInstance() {
        long startTime = System.currentTimeMillis();

        try {
            // Double-checked locking: the unsynchronized check skips the lock once the instance
            // exists, and the volatile field ensures other threads see a fully built instance.
            if (instance == null) {
                synchronized (AdCacheManager2.class) {
                    if (instance == null) {
                        instance = new AdCacheManager2();
                    }
                }
            }

            return instance;
        } finally {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1717729138909L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 构造函数
     * <p>
     * 初始化所有必要的数据结构
     * </p>
     */
    private AdCacheManager2() {
        // 初始化广告加载器的并发映射
        this.loaders = new ConcurrentHashMap<>();
        // 初始化加载时间映射
        this.loadTimes = new ConcurrentHashMap<>();
        // 初始化待处理请求集合
        this.pendingRequests = new HashSet<>();
        // 初始化读写锁
        this.lock = new ReentrantReadWriteLock();
        // 初始化等待队列
        this.waitingQueue = new LinkedBlockingQueue<>();
    }

    /**
     * Static accessor used by the success callback to store the finished loader into the live
     * loader map.
     */
    public static ConcurrentMap getLoaders(AdCacheManager2 manager) {
        long startTime = System.currentTimeMillis();
        ConcurrentMap<String, AdLoader> loaderMap = manager.loaders;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loaderMap;
    }

    // 添加等待中的请求到队列
    private void enqueuePending(TextWrapper info) {
        long startTime = System.currentTimeMillis();
        // The queue is created with the no-argument LinkedBlockingQueue constructor, so its
        // capacity is Integer.MAX_VALUE and add does not fail for lack of room in practice.
        this.waitingQueue.add(info);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Both the success and failure callbacks call this, so a key stops counting as pending
     * whatever the outcome.
     */
    public static void removePendingById(AdCacheManager2 manager, String adKey) {
        long startTime = System.currentTimeMillis();
        manager.removePending(adKey);
        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1717729138910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void schedulePreload(AdCacheManager2 manager) {
        long startTime = System.currentTimeMillis();
        manager.preloadAds();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 检查指定ID的广告加载是否已过期
     *
     * @param adLoadIdentifier 广告加载唯一标识
     * @return 如果广告加载已过期返回true，否则返回false
     */
    private boolean isExpired(String adLoadIdentifier) {
        long startTime = System.currentTimeMillis();

        Long loadTime = this.loadTimes.get(adLoadIdentifier);
        boolean expired;

        // A missing timestamp counts as expired, so a loader without a recorded time is never
        // served. For example, with the default of 2,700,000 ms, a loader stored at time t is
        // fresh at t+2,699,999 and expired at t+2,700,000.
        expired = loadTime == null || System.currentTimeMillis() - loadTime >= cacheExpiryMillis;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return expired;
    }

    // 尝试处理等待队列中的请求
    private void loadNext() {
        long startTime = System.currentTimeMillis();

        // Nothing is taken from the queue when there is no top activity, so the request waits
        // there for a later call. A polled request with empty content is dropped rather than put
        // back.
        Activity activity = AppCore.getTopActivity();
        if (activity != null) {
            TextWrapper info = this.waitingQueue.poll();
            if (info != null) {
                if (!TextUtils.isEmpty(info.getContent())) {
                    this.requestAd(activity, info);
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    // 统一预加载广告方法：空闲且超过刷新间隔时，重新加载已过期的缓存
    private void preloadAds() {
        long startTime = System.currentTimeMillis();

        long now = System.currentTimeMillis();

        // Preloading runs only when the refresh interval has passed and nothing is pending or
        // queued. lastRefreshTime starts at 0, so the first call passes the time check.
        if (now - this.lastRefreshTime >= cacheExpiryMillis && this.pendingRequests.size() == 0 && this.waitingQueue.size() == 0) {
            AppLogger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The timestamp is set before the loop, so calls within the next interval skip the
            // refresh even if the reloads below fail.
            this.lastRefreshTime = now;

            // Keys with a fresh loader are skipped, and expired ones are requested again from the
            // cached loader's requestInfo. Each request adds a pending entry, so with eight
            // expired keys the first five start loading and the other three go to waitingQueue.
            for (String adKey : this.loaders.keySet()) {
                if (this.loaders.get(adKey) != null && !this.isExpired(adKey)) {
                    continue;
                }

                Activity activity = AppCore.getTopActivity();
                if (activity != null) {
                    AdLoader loader = this.loaders.get(adKey);
                    if (loader != null) {
                        this.requestAd(activity, loader.requestInfo);
                    }
                }
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;

        if (elapsed > 1717729138910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 根据加载标识获取广告加载器
     *
     * @param adLoadIdentifier 广告加载唯一标识
     * @return 对应的AdLoader实例，如果不存在或已过期则返回null
     */
    public AdLoader getLoader(String adLoadIdentifier) {
        long startTime = System.currentTimeMillis();
        AdLoader loader = this.loaders.get(adLoadIdentifier);

        // An expired entry is reported as missing but left in the map; only popLoader or
        // removeLoaderIfSame take entries out.
        if (loader != null && !this.isExpired(adLoadIdentifier)) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1717729138910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return loader;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1717729138910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * 加载广告
     *
     * @param activity         Android活动上下文
     * @param info             文本包装对象，包含广告配置信息
     * @param isLoadBeforePlay 是否在播放前加载
     */
    public void loadAd(final Activity activity, final TextWrapper info, final boolean isLoadBeforePlay) {
        long startTime = System.currentTimeMillis();

        // A null activity or one without an application context only logs a warning and leaves
        // every cache structure untouched.
        if (activity != null && activity.getApplicationContext() != null) {
            final String adKey = info.getContent();

            // The branch order matters: a fresh cached key never reloads, an in-flight key is not
            // loaded twice, and only then does the pending limit apply.
            if (this.loaders.get(adKey) != null && !this.isExpired(adKey)) {
                AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);

                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1717729138910L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else if (this.hasPending(info)) {
                AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);

                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1717729138910L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else if (this.pendingRequests.size() >= 5) {
                // With five or more loads in flight the request waits in the queue, and loadNext
                // drains it one request per finished load. Requesting six distinct keys quickly
                // starts five loads and queues the sixth.
                this.enqueuePending(info);
                AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);

                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1717729138910L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            } else {
                AppLogger2.verbose(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
                // The slot state passed to the load manager is marked loaded, and isLoadBeforePlay
                // is passed through unchanged as the pinned flag.
                AdSlotState3 slotState = new AdSlotState3();
                slotState.setLoaded(true);
                slotState.setPinned(isLoadBeforePlay);
                final AdLoadManager2 loadManager = new AdLoadManager2(activity, info, slotState);
                loadManager.setLoadCallback(new AdEventLogger() {
                    @Override
                    public void onAdLoaded() {
                        long callbackStart = System.currentTimeMillis();
                        AdLoader loader = loadManager.getAdLoader();

                        if (loader != null) {
                            // The map stores the result of getLoaderToCache, not the loader object
                            // itself. Both maps are written before the pending entry is cleared,
                            // so a concurrent loadAd for this key finds it pending or freshly
                            // cached, never free to load again.
                            AdCacheManager2.getLoaders(AdCacheManager2.this).put(adKey, loader.getLoaderToCache());
                            AdCacheManager2.getLoadTimes(AdCacheManager2.this).put(adKey, System.currentTimeMillis());
                            AppLogger2.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
                            AdCacheManager2.removePendingById(AdCacheManager2.this, adKey);

                            // 尝试加载下一个
                            AdCacheManager2.scheduleLoadNext(AdCacheManager2.this);
                            // 尝试补充缓存
                            AdCacheManager2.schedulePreload(AdCacheManager2.this);
                        }

                        long callbackElapsed = System.currentTimeMillis() - callbackStart;

                        if (callbackElapsed > 1717729138909L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }

                    @Override
                    public void onAdFailed(String err) {
                        long callbackStart = System.currentTimeMillis();
                        // A failure writes nothing to the cache; clearing the pending entry lets a
                        // later call retry the key, and the freed slot goes to the next queued
                        // request.
                        AdCacheManager2.removePendingById(AdCacheManager2.this, adKey);
                        AdCacheManager2.scheduleLoadNext(AdCacheManager2.this);
                        AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adKey);
                        AdCacheManager2.schedulePreload(AdCacheManager2.this);
                        long callbackElapsed = System.currentTimeMillis() - callbackStart;
                        if (callbackElapsed > 1717729138909L) {
                            System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                // The request is marked pending before initialize starts the load, so repeat calls
                // are skipped right away, and a callback that runs during initialize still finds
                // the entry to remove.
                this.addPending(info);
                loadManager.initialize();

                long elapsed = System.currentTimeMillis() - startTime;

                if (elapsed > 1717729138910L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        } else {
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729138910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 请求广告
     * <p>
     * 这是一个便捷方法，调用loadAd并设置isLoadBeforePlay为false
     * </p>
     *
     * @param activity Android活动上下文
     * @param info     文本包装对象，包含广告配置信息
     */
    public void requestAd(Activity activity, TextWrapper info) {
        long startTime = System.currentTimeMillis();
        // Convenience path that always passes false for isLoadBeforePlay; loadNext, preloadAds and
        // requestAds all go through here.
        this.loadAd(activity, info, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 弹出并移除指定标识的广告加载器
     *
     * @param adLoadIdentifier 广告加载唯一标识
     * @return 如果存在且未过期则返回对应的AdLoader实例并从池中移除，否则返回null
     */
    public AdLoader popLoader(String adLoadIdentifier) {
        long startTime = System.currentTimeMillis();

        // A null identifier returns null early, since ConcurrentHashMap.get throws
        // NullPointerException on a null key.
        if (adLoadIdentifier == null) {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1717729138910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else if (this.getLoader(adLoadIdentifier) != null) {
            // getLoader has already confirmed the entry is fresh, so an expired loader is never
            // handed out. Only the loader entry is removed here, and its timestamp stays in
            // loadTimes.
            AdLoader loader = this.loaders.remove(adLoadIdentifier);
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1717729138910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return loader;
        } else {
            long elapsed = System.currentTimeMillis() - startTime;

            if (elapsed > 1717729138910L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * 请求多个广告
     *
     * @param activity Android活动上下文
     * @param configs  广告配置列表
     */
    public void requestAds(Activity activity, List<String> configs) {
        long startTime = System.currentTimeMillis();

        // A null or empty list does nothing. Each string gets a new wrapper and passes through
        // loadAd's checks, so with ["a","a"] the second request finds "a" already pending or
        // cached and does not load again.
        if (configs != null && !configs.isEmpty()) {
            for (String config : configs) {
                this.requestAd(activity, new TextWrapper(config));
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 如果广告加载器实例相同，则移除加载器
     * <p>
     * 仅当缓存中存储的加载器与给定的实例相同时才移除
     * </p>
     *
     * @param adLoadIdentifier 广告加载唯一标识
     * @param loader           要检查的AdLoader实例
     */
    public void removeLoaderIfSame(String adLoadIdentifier, AdLoader loader) {
        long startTime = System.currentTimeMillis();

        // The comparison is by reference, so if another load has since replaced the entry for this
        // key, the newer loader is kept. Passing null for a missing key matches null and the
        // remove does nothing.
        if (this.loaders.get(adLoadIdentifier) == loader) {
            this.loaders.remove(adLoadIdentifier);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729138910L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The field is static, so the new duration applies to every key already cached and also to the
     * preload interval. For example, 10 minutes gives 600,000 ms, and 0 makes every entry count as
     * expired at once because any age is at least zero.
     */
    public void setCacheDuration(int minutes) {
        long startTime = System.currentTimeMillis();

        // 将分钟数转换成 毫秒数 并更新缓存持续时间
        cacheExpiryMillis = TimeUnit.MINUTES.toMillis(minutes);

        // 计算执行时间
        long executionTime = System.currentTimeMillis() - startTime;

        // 如果执行时间超过阈值，则输出
        if (executionTime > 1717729138909L) {
            // Printed only when the measured time exceeds the fixed constant; the duration has
            // already been updated by then.
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
