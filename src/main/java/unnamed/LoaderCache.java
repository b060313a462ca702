/*
 * Keeps ad loaders in per-key concurrent sorted sets and hands them out to callers. Loaders come
 * in through addLoader, addEntries and mergeEntries, where enforceLimit may trim unused,
 * lower-eCPM entries once a set grows past a configured cap. The takeLoader, takeLoaders and
 * takeLoaderFor methods first prune the set with removeExpired, then filter by platform or app
 * key, pick among equal-priority peers with selectBest, and mark what they return as taken.
 * Removed loaders are reported through reportStatus, and handleDiscard may start a reload using a
 * fallback from findFallback. All methods share the entries map, whose sets are handed out live,
 * and the static factories return either shared Providers singletons or fresh objects.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.SortedSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentSkipListSet;

/**
 * 广告加载器缓存
 * 按键缓存已加载的广告加载器，负责排序、过期清理、数量限制和分发
 */
public abstract class LoaderCache {
    /**
     * Used as the tag for every instance-level log call; the sourceType constructor extends it
     * with a decoded piece and the source type, so logs from different caches can be told apart.
     */
    public String tag = StringDecoder.decode(new byte[]{}, new byte[]{}); // 日志标签
    /**
     * Only enforceLimit reads this flag: while it is true, adding loaders never trims a set, so
     * sets can grow past the configured cap.
     */
    public boolean paused = false; // 加载暂停标志
    /**
     * ConcurrentHashMap rejects null keys and null values, so every lookup here needs a non-null
     * key, and a null from get only means the key is absent at that moment. Each set iterates in
     * LoaderEntry's natural order and tolerates removal during iteration, which removeExpired,
     * enforceLimit and the take methods rely on while they walk a set.
     */
    public final Map<String, ConcurrentSkipListSet<LoaderEntry>> entries = new ConcurrentHashMap<>(); // 广告加载器缓存映射

    /**
     * 获取默认策略
     * 使用Providers中存储的全局策略
     *
     * @return 广告加载器缓存策略
     */
    public static AdLoaderCache defaultStrategy() {
        long startTime = System.currentTimeMillis();
        // Returns the instance created once during Providers class initialization, so every caller
        // gets the same strategy object rather than a copy.
        AdLoaderCache strategy = Providers.getStrategy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * 获取默认策略提供者
     * 使用Providers中存储的全局策略提供者
     *
     * @return 广告加载器提供者
     */
    public static AdLoaderProvider defaultPolicy() {
        long startTime = System.currentTimeMillis();
        // Same object on every call: the policy held by Providers is never replaced, so state kept
        // on it is shared process-wide.
        AdLoaderProvider policy = Providers.getPolicy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return policy;
    }

    /**
     * 获取默认设置提供者
     * 使用Providers中存储的全局设置提供者
     *
     * @return 广告加载器缓存设置
     */
    public static AdLoaderCache3 defaultSettings() {
        long startTime = System.currentTimeMillis();
        // Hands back the shared settings instance; contrast createSettings, which builds a
        // separate SettingsImpl for one source type.
        AdLoaderCache3 settings = Providers.getSettings();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settings;
    }

    /**
     * 获取默认请求工厂
     * 使用Providers中存储的全局请求工厂
     *
     * @return 广告加载器请求注册表
     */
    public static AdLoaderRegistry defaultRequestFactory() {
        long startTime = System.currentTimeMillis();
        // Shared registry from Providers; every caller and every LoaderCache instance see the same
        // object.
        AdLoaderRegistry requestFactory = Providers.getRequestFactory();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestFactory;
    }

    /**
     * 创建广告加载策略提供者
     *
     * @param requestKey 请求键
     * @return 广告加载器提供者
     */
    public static AdLoaderProvider createPolicy(String requestKey) {
        long startTime = System.currentTimeMillis();
        // Unlike defaultPolicy, this builds a new AdLoadManager on each call with true as its
        // second argument, so two calls with the same requestKey give two distinct objects.
        AdLoadManager policy = new AdLoadManager(requestKey, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return policy;
    }

    /**
     * 创建广告加载设置
     *
     * @param sourceType 源类型
     * @return 广告加载器缓存设置
     */
    public static AdLoaderCache3 createSettings(String sourceType) {
        long startTime = System.currentTimeMillis();
        // A new SettingsImpl per call, named by a decoded prefix followed by sourceType; Java
        // string concatenation turns a null sourceType into the text null instead of failing.
        SettingsImpl settings = new SettingsImpl(StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return settings;
    }

    /**
     * 创建广告加载请求
     *
     * @param requestId 请求ID
     * @return 广告加载器管理器
     */
    public static AdLoaderRegistry createRequest(String requestId) {
        long startTime = System.currentTimeMillis();
        // A new AdLoaderManager per call named by a decoded prefix plus requestId; a null
        // requestId becomes the text null through concatenation.
        AdLoaderManager request = new AdLoaderManager(StringDecoder.decode(new byte[]{}, new byte[]{}) + requestId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Leaves tag at its field initializer, with no source type appended.
     */
    public LoaderCache() {}

    public LoaderCache(String sourceType) {
        // Appends to the value set by the field initializer, which runs before this constructor
        // body.
        this.tag = this.tag + StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType;
    }

    /**
     * Holds one instance of each collaborator, created when this nested class is first
     * initialized; the fields are static final and the constructor is private, so the getters only
     * read references that never change, and class initialization makes them visible to all
     * threads.
     */
    public static class Providers {
        private static final AdLoaderRegistry requestFactory = new AdLoaderManager();
        private static final AdLoaderProvider policy = new AdLoadManager();
        private static final AdLoaderCache strategy = new AdLoaderCache2();
        private static final AdLoaderCache3 settings = new SettingsImpl();

        private Providers() {}

        public static AdLoaderRegistry getRequestFactory() {
            long startTime = System.currentTimeMillis();
            AdLoaderRegistry result = requestFactory;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139123L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static AdLoaderCache3 getSettings() {
            long startTime = System.currentTimeMillis();
            AdLoaderCache3 result = settings;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139123L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static AdLoaderProvider getPolicy() {
            long startTime = System.currentTimeMillis();
            AdLoaderProvider result = policy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139123L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static AdLoaderCache getStrategy() {
            long startTime = System.currentTimeMillis();
            AdLoaderCache result = strategy;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139123L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Decides whether a loader dropped from the cache triggers a new load. When shouldRefresh is
     * false (the same call isTestMode makes) it only logs; otherwise a loader with zero usage that
     * still has a manager is passed to AdLoadDispatcher.loadAd together with importLoader, which
     * callers supply as the findFallback result or the set's first entry. discardLoader must be
     * non-null whenever the logging branches run, since they read its fields without checking.
     */
    private void handleDiscard(AdLoader discardLoader, AdLoader importLoader) {
        long startTime = System.currentTimeMillis();
        // Early exit: with refresh disabled nothing is dispatched, however the loader was
        // discarded.
        if (!AdConfigManager2.getInstance().shouldRefresh()) {
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + discardLoader.getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + discardLoader.getPlatform() + " " + discardLoader.getAdId() + " " + discardLoader.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + discardLoader.getPlatform() + " " + discardLoader.getAdId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139125L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Only a loader that was never used is reloaded; a used one falls through to the final log
        // and is simply dropped.
        if (discardLoader != null && discardLoader.getUsageCount() == 0) {
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + discardLoader.getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + discardLoader.getPlatform() + " " + discardLoader.getAdId()
                    + " " + discardLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Without a manager there is nothing to dispatch through, so the loader is only warned
            // about and not reloaded.
            if (discardLoader.getManager() != null) {
                AdLoadDispatcher.loadAd(discardLoader, importLoader);
            } else {
                AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + discardLoader.getSource().getSourceType()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + discardLoader.getPlatform() + " " + discardLoader.getAdId()
                    + " " + discardLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139125L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + discardLoader.getSource().getSourceType()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + discardLoader.getPlatform() + " " + discardLoader.getAdId() + " "
                + discardLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private AdLoader selectHigherEcpm(AdLoader first, AdLoader second) {
        long startTime = System.currentTimeMillis();
        if (first == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139125L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return second;
        }
        if (second == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139125L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return first;
        }
        if (!(first.getEcpm() >= second.getEcpm())) {
            first = second;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return first;
    }

    /**
     * Empties the set for key in place but keeps the key in the map, so containsKey stays true and
     * later lookups see an empty set rather than a missing key. Cleared loaders are not reported
     * or passed to handleDiscard, unlike removals in removeExpired; a null key is ignored.
     */
    public void clearEntries(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (this.entries.containsKey(key)) {
            ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = this.entries.get(key);
            if (concurrentSkipListSet != null) {
                // Clearing the existing set object instead of removing the key keeps any caller
                // still holding this set (from getEntriesFor or allEntries) looking at the same,
                // now empty, object.
                concurrentSkipListSet.clear();
                if (AppCore.isEnabled()) {
                    AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + concurrentSkipListSet.toString());
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Delegates to hasUsable with no platform or app key; outside test mode includeUnused is true,
     * so any surviving entry counts, while in test mode only used or reserved loaders count.
     */
    public boolean hasLoaders(String key) {
        long startTime = System.currentTimeMillis();
        boolean result = hasUsable(key, null, null, !isTestMode());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same as hasLoaders but passes platform and appKey, which hasUsable only applies when the key
     * has the prefix it checks and the platform is configured for filtering.
     */
    public boolean hasAvailableFor(String key, String platform, String appKey) {
        long startTime = System.currentTimeMillis();
        boolean result = hasUsable(key, platform, appKey, !isTestMode());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Lets the caller choose includeUnused directly instead of deriving it from test mode.
     */
    public boolean hasMatchingLoader(String key, boolean includeUnused) {
        long startTime = System.currentTimeMillis();
        boolean result = hasUsable(key, null, null, includeUnused);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the live set without pruning expired entries, because cleanExpired is false; callers
     * may see expired or consumed entries and any change they make alters the cache itself.
     */
    public Set<LoaderEntry> getEntriesFor(String key) {
        long startTime = System.currentTimeMillis();
        Set<LoaderEntry> result = getEntries(key, false);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the map's values view, which ConcurrentHashMap backs with the map, so it reflects
     * later puts and removals and exposes the live sets.
     */
    public Collection<? extends SortedSet<LoaderEntry>> allEntries() {
        long startTime = System.currentTimeMillis();
        Collection<ConcurrentSkipListSet<LoaderEntry>> collection = this.entries.values();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return collection;
    }

    /**
     * Reports whatever shouldRefresh returns; the same value also gates reloading in handleDiscard
     * and the skipping of unused loaders in takeLoaderFor and selectBest.
     */
    public boolean isTestMode() {
        long startTime = System.currentTimeMillis();
        boolean result = AdConfigManager2.getInstance().shouldRefresh();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Finds the first entry, in set order, that is not expired, has a non-consumed loader with
     * exactly this requestId, and matches the bidding type through isUsable. Nothing is removed or
     * marked taken, and expired entries are skipped rather than pruned. A null requestId returns
     * null, and key must be non-null because ConcurrentHashMap rejects null lookups.
     */
    public AdLoader takeLoader(String key, String requestId, int biddingType) {
        long startTime = System.currentTimeMillis();
        if (requestId == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!this.entries.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = this.entries.get(key);
        // Covers the key being removed by another thread between containsKey and get.
        if (concurrentSkipListSet == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        for (LoaderEntry next : concurrentSkipListSet) {
            if (!next.isExpired()) {
                AdLoader adLoader = next.loader;
                // requestId is known non-null here, so calling equals on it avoids failing on a
                // loader whose request id is null.
                if (adLoader != null && !adLoader.isConsumed() && requestId.equals(adLoader.getRequestId())
                        && isUsable(adLoader, biddingType)) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139124L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return adLoader;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Splits loaders into bidding and non-bidding groups: biddingType 1 accepts only loaders that
     * are client or server bidding, and any other value accepts only loaders that are neither.
     * Example: biddingType 0 with a server-bidding loader gives false, and biddingType 1 with it
     * gives true.
     */
    private boolean isUsable(AdLoader adLoader, int biddingType) {
        long startTime = System.currentTimeMillis();
        boolean usable = false;
        if (biddingType == 1) {
            if (adLoader.isClientBidding() || adLoader.isServerBidding()) {
                usable = true;
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return usable;
        }
        if (!adLoader.isClientBidding() && !adLoader.isServerBidding()) {
            usable = true;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return usable;
    }

    /**
     * Returns up to two loaders for the builder's source type as a two-slot array; the array
     * itself is never null, but unfilled slots are. After pruning it takes the first two entries
     * in set order that pass the platform filter and are not skipped by the retry strategy, then
     * may swap or replace slots using selectBest, and finally marks them taken unless
     * keepAfterLoad is set.
     */
    public AdLoader[] takeLoaders(AdLoaderRequestBuilder adLoaderRequestBuilder) {
        long startTime = System.currentTimeMillis();
        String sourceType = adLoaderRequestBuilder.getSourceType();
        boolean keepAfterLoad = adLoaderRequestBuilder.isKeepAfterLoad();
        String platform = adLoaderRequestBuilder.getPlatform();
        String appKey = adLoaderRequestBuilder.getAppKey();
        AdLoader preferred = adLoaderRequestBuilder.getPreferredLoader();
        boolean useStrategy = adLoaderRequestBuilder.isUseStrategy();
        // Allocated before any checks so every early return still hands back two null slots
        // instead of null.
        AdLoader[] adLoaderArr = new AdLoader[2];
        if (!this.entries.containsKey(sourceType)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adLoaderArr;
        }

        ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = this.entries.get(sourceType);
        LoaderEntry lastEntry = null;
        int foundCount = 0;
        if (concurrentSkipListSet != null && !concurrentSkipListSet.isEmpty()) {
            // Pruning removes expired, flagged and consumed entries (and may trigger reloads)
            // before anything is chosen, so the loop below only sees survivors; if pruning empties
            // the set the result is two nulls.
            removeExpired(concurrentSkipListSet);
            if (concurrentSkipListSet.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139124L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return adLoaderArr;
            }
            Iterator<LoaderEntry> it = concurrentSkipListSet.iterator();

            AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            // The platform filter applies only when the key has the checked prefix and the config
            // marks this platform as filtered; when it applies, a loader passes if its non-empty
            // platform equals the requested one or its non-empty app key equals the requested app
            // key.
            boolean isPlatformFilter = sourceType.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                    AdConfigManager2.getInstance().isPlatformFiltered(platform);

            // Stops after two loaders are collected; later entries are never examined or reported.
            while (it.hasNext() && foundCount < 2) {
                AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + foundCount);
                LoaderEntry next = it.next();
                AdLoader adLoader = next.loader;
                if (!isPlatformFilter ||
                        ((!TextUtils.isEmpty(adLoader.getPlatform()) && adLoader.getPlatform().equals(platform)) ||
                                (!TextUtils.isEmpty(adLoader.getAppKey()) && adLoader.getAppKey().equals(appKey)))) {
                    // A loader that the retry policy allows to be retried is not collected. It is
                    // reported through reportIndexedEvent with 1 unless it is the builder's
                    // preferred loader, which is only logged.
                    if (useStrategy && AdLoaderPolicy.canRetry(adLoader)) {
                        AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getRequestId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (preferred != null && adLoader == preferred) {
                            AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatform()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            EventReporter.reportIndexedEvent(adLoader.getSessionRecord(), 1);
                        }
                    } else {
                        if (AppCore.isEnabled()) {
                            String message = keepAfterLoad
                                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (adLoader.getManager() != null ? adLoader.getManager().getPositionId() : "")
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    : StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                                    + (adLoader.getManager() != null ? adLoader.getManager().getPositionId() : "")
                                    + StringDecoder.decode(new byte[]{}, new byte[]{});
                            AppLogger2.info(tag, message);
                        }
                        if (AppCore.isEnabled()) {
                            AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + concurrentSkipListSet.toString());
                        }
                        // The rate is reset to -1.0 on each loader as it is collected, before any
                        // later slot replacement, so a loader swapped in by selectBest below does
                        // not get this reset here.
                        adLoader.getSessionRecord().setRate(-1.0d);
                        adLoaderArr[foundCount] = adLoader;
                        foundCount++;
                        // Remembers the last collected entry (the second, or the only one) as the
                        // starting point for selectBest.
                        lastEntry = next;
                    }
                }
            }
        }

        // Reordering happens only when the caller gave a platform or app key, because selectBest
        // compares candidates against those values; otherwise set order is kept.
        if (foundCount > 0 && (!TextUtils.isEmpty(platform) || !TextUtils.isEmpty(appKey))) {
            // selectBest starts from the last collected entry and may return another entry of the
            // same priority that better matches platform or app key.
            AdLoader best = selectBest(adLoaderRequestBuilder, lastEntry, concurrentSkipListSet).loader;
            if (foundCount == 2) {
                AdLoader firstLoader = adLoaderArr[0];
                AdLoader secondLoader = adLoaderArr[1];
                if (best == firstLoader || best == secondLoader) {
                    // When best is already collected, the only change is moving it to the front,
                    // and only if both loaders share a priority and best sits second; different
                    // priorities keep set order.
                    if ((firstLoader.getPriority() == secondLoader.getPriority()) && secondLoader == best) {
                        AdLoader swap = adLoaderArr[0];
                        adLoaderArr[0] = adLoaderArr[1];
                        adLoaderArr[1] = swap;
                    }
                } else if (firstLoader.getPriority() == secondLoader.getPriority()) {
                    adLoaderArr[0] = best;
                    adLoaderArr[1] = firstLoader;
                } else {
                    // With different priorities the first loader keeps slot 0 and best replaces
                    // the second.
                    adLoaderArr[1] = best;
                }
            } else {
                // With one loader found, best simply replaces it; selectBest returns that same
                // loader when it finds no equal-priority peer.
                adLoaderArr[0] = best;
            }
        }
        // Marking happens after reordering so exactly the loaders returned are marked taken,
        // including any swapped in by selectBest.
        if (!keepAfterLoad) {
            for (int i = 0; i < 2; i++) {
                AdLoader taken = adLoaderArr[i];
                if (taken != null) {
                    taken.markTaken();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoaderArr;
    }

    /**
     * Returns the live set for key, or null for a null or unknown key; with cleanExpired true it
     * first runs removeExpired on a non-empty set, which can report, remove and reload entries as
     * a side effect.
     */
    public Set<LoaderEntry> getEntries(String key, boolean cleanExpired) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        if (!this.entries.containsKey(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = this.entries.get(key);
        if (cleanExpired && concurrentSkipListSet != null && concurrentSkipListSet.size() > 0) {
            removeExpired(concurrentSkipListSet);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return concurrentSkipListSet;
    }

    /**
     * Returns one loader for the builder's source type, or null. Entries are walked in set order
     * after pruning; each one that passes the platform filter, and is not skipped as unused in
     * test mode without cache, becomes the start for selectBest. The first best the retry strategy
     * does not hold back is marked taken unless keepAfterLoad is set, has its rate reset, and is
     * returned.
     */
    public AdLoader takeLoaderFor(AdLoaderRequestBuilder adLoaderRequestBuilder) {
        long startTime = System.currentTimeMillis();
        String sourceType = adLoaderRequestBuilder.getSourceType();
        boolean keepAfterLoad = adLoaderRequestBuilder.isKeepAfterLoad();
        String platform = adLoaderRequestBuilder.getPlatform();
        String appKey = adLoaderRequestBuilder.getAppKey();
        AdLoader preferred = adLoaderRequestBuilder.getPreferredLoader();
        boolean useStrategy = adLoaderRequestBuilder.isUseStrategy();
        boolean useCache = adLoaderRequestBuilder.isUseCache();
        if (!this.entries.containsKey(sourceType)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = this.entries.get(sourceType);
        // An empty or null set skips the loop and falls through to return null, like a missing
        // key.
        if (concurrentSkipListSet != null && !concurrentSkipListSet.isEmpty()) {
            removeExpired(concurrentSkipListSet);
            if (concurrentSkipListSet.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139124L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            // Same filter as takeLoaders: it applies only for keys with the checked prefix and a
            // platform the config filters, and then requires a platform or app key match.
            boolean isPlatformFilter = sourceType.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) &&
                    AdConfigManager2.getInstance().isPlatformFiltered(platform);
            // Set only when the preferred loader was held back by the strategy, so preferred is
            // non-null whenever this flag is true.
            boolean preferredSkipped = false;
            for (LoaderEntry next : concurrentSkipListSet) {
                AdLoader adLoader = next.loader;
                int adType = adLoader.getAdType();
                if (!isPlatformFilter ||
                        ((!TextUtils.isEmpty(adLoader.getPlatform()) && adLoader.getPlatform().equals(platform)) ||
                                (!TextUtils.isEmpty(adLoader.getAppKey()) && adLoader.getAppKey().equals(appKey)))) {
                    AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + platform
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + appKey);
                    // In test mode without cache, loaders that were never used and are not
                    // reserved are skipped here, so only used or reserved loaders can be handed
                    // out.
                    if (!useCache && isTestMode() && isUnused(adLoader)) {
                        AppLogger2.info(tag, new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(sourceType)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPriority())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(adLoader.getManager() == null ? "" : adLoader.getManager().getPositionId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .toString());
                    } else {
                        // The chosen loader may differ from the current entry: selectBest can
                        // return an equal-priority peer that better matches platform or app key,
                        // and several entries can lead to the same best.
                        AdLoader best = selectBest(adLoaderRequestBuilder, next, concurrentSkipListSet).loader;
                        // Accept best unless the strategy is on and the policy says best can be
                        // retried; a held-back best is reported and the walk moves on.
                        if (!useStrategy || !AdLoaderPolicy.canRetry(best)) {
                            // If the preferred loader was held back earlier and a different loader
                            // is now returned, the preferred loader's session is reported at this
                            // point, since it was not reported when it was skipped.
                            if (preferredSkipped && best != preferred) {
                                EventReporter.reportIndexedEvent(preferred.getSessionRecord(), 1);
                            }
                            if (AppCore.isEnabled()) {
                                String message = keepAfterLoad
                                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getAdId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + (best.getManager() == null ? "" : best.getManager().getPositionId())
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        : StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getAdId()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + (best.getManager() == null ? "" : best.getManager().getPositionId())
                                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                                AppLogger2.info(tag, message);
                            }
                            if (AppCore.isEnabled()) {
                                AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + concurrentSkipListSet.toString());
                            }
                            // With keepAfterLoad the loader stays unmarked, so it is not treated
                            // as taken for later lookups.
                            if (!keepAfterLoad) {
                                best.markTaken();
                            }
                            best.getSessionRecord().setRate(-1.0d);
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717729139124L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return best;
                        }
                        AppLogger2.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getAdId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adType
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.getRequestId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Defers reporting of the preferred loader until a replacement is actually
                        // returned; any other held-back loader is reported immediately.
                        if (preferred != null && best == preferred) {
                            preferredSkipped = true;
                        } else {
                            EventReporter.reportIndexedEvent(best.getSessionRecord(), 1);
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Counts entries with a non-null loader after pruning, leaving out loaders that isUnused
     * reports unless includeUnused is true. Example: three surviving entries, one with usage 0 and
     * not reserved, gives 2 with includeUnused false and 3 with true. A null or unknown key gives
     * 0.
     */
    public int countLoaders(String key, boolean includeUnused) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 0;
        }
        if (this.entries.containsKey(key)) {
            ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = this.entries.get(key);
            if (!(concurrentSkipListSet == null || concurrentSkipListSet.isEmpty())) {
                removeExpired(concurrentSkipListSet);
            }
            List<LoaderEntry> arrayList = new ArrayList<LoaderEntry>();
            if (concurrentSkipListSet != null) {
                for (LoaderEntry next : concurrentSkipListSet) {
                    AdLoader adLoader = next.loader;
                    // Entries are copied into a list only to be counted; the list is not returned.
                    if (!(adLoader == null || (!includeUnused && isUnused(adLoader)))) {
                        arrayList.add(next);
                    }
                }
            }
            int size = arrayList.size();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return size;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * True only for a non-null loader with zero usage that is not reserved, so a reserved loader
     * never counts as unused even when its usage is still zero.
     */
    public boolean isUnused(AdLoader aLoader) {
        long startTime = System.currentTimeMillis();
        boolean unused = aLoader != null && aLoader.getUsageCount() == 0 && !aLoader.isReserved();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return unused;
    }

    /**
     * Removes every entry that is expired, carries flag 4, 8 or 2, or whose loader is consumed,
     * reporting each removal; other entries stay. Checks run in that order, so a loader that is
     * both expired and flagged is reported only as expired (status 1). Expired entries also go to
     * handleDiscard with a fallback, which may reload them. When anything was removed and the set
     * ends empty, onKeyEmpty is called with the ad type of the last entry visited.
     */
    public void removeExpired(ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet) {
        long startTime = System.currentTimeMillis();
        if (concurrentSkipListSet == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        boolean removed = false;
        int adType = -1;
        // Removing while iterating is allowed here because ConcurrentSkipListSet iterators are
        // weakly consistent and never throw ConcurrentModificationException.
        for (LoaderEntry next : concurrentSkipListSet) {
            AdLoader adLoader = next.loader;
            // Every entry must carry a non-null loader, since its ad type is read before any
            // check.
            adType = adLoader.getAdType();
            if (next.isExpired()) {
                reportStatus(adLoader, 1, 0);
                // The fallback is looked up while the expired entry is still in its set, so it may
                // be found among the first entries of the related keys.
                LoaderEntry fallback = findFallback(next);
                boolean remove = concurrentSkipListSet.remove(next);
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatform()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + remove);
                AdLoader fallbackLoader = fallback != null ? fallback.loader : null;
                handleDiscard(next.loader, fallbackLoader);
            } else if (adLoader.hasFlag(4)) {
                reportStatus(adLoader, 3, 4);
                concurrentSkipListSet.remove(next);
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatform()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adLoader.hasFlag(8)) {
                reportStatus(adLoader, 3, 8);
                concurrentSkipListSet.remove(next);
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatform()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adLoader.hasFlag(2)) {
                reportStatus(adLoader, 3, 2);
                concurrentSkipListSet.remove(next);
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatform()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else if (adLoader.isConsumed()) {
                // Consumed loaders are reported with status 2 and dropped without a reload.
                reportStatus(adLoader, 2, 0);
                concurrentSkipListSet.remove(next);
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatform()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPriority()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // Entries with nothing to remove skip the flag update below.
                continue;
            }
            // Reached only after one of the removal branches, so the flag records that at least
            // one entry left the set in this pass.
            removed = true;
        }

        // Only a set that this pass emptied triggers the hook; a set that was already empty never
        // enters the loop and does not trigger it.
        if (removed && concurrentSkipListSet.size() == 0) {
            onKeyEmpty(adType);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends one detailed event for a removed loader: its session record, the manager's cache key
     * (null without a manager), the status, the ad id and a reason text. Status 3 with reason 4 or
     * 8 gets one decoded text, reason 2 another, and every other combination sends null. A null
     * loader is ignored.
     */
    private void reportStatus(AdLoader aLoader, int status, int reason) {
        long startTime = System.currentTimeMillis();
        if (aLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        SessionRecord sessionRecord = aLoader.getSessionRecord();
        AdLoadManager2 manager = aLoader.getManager();
        String reasonText = null;
        String cacheKey;
        if (manager != null) {
            cacheKey = aLoader.getManager().getCacheKey();
        } else {
            cacheKey = null;
        }
        // With a non-empty cache key the session category is set to describeKey's listing of that
        // key's current entries, taken at report time, so it reflects removals already done in
        // this pass.
        if (!TextUtils.isEmpty(cacheKey)) {
            sessionRecord.setCategory(describeKey(cacheKey));
        }
        if (status == 3) {
            if (reason != 4 && reason != 8) {
                if (reason == 2) {
                    reasonText = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
            } else {
                reasonText = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        }
        // Called for every non-null loader, whether or not a cache key or reason text was found.
        EventReporter.reportDetailedEvent(sessionRecord, cacheKey, status, aLoader.getAdId(), reasonText);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a decoded prefix followed, when key has a set, by the key and each entry's ad id in
     * set order, each followed by a decoded separator; an unknown key gives only the prefix. key
     * must be non-null, because ConcurrentHashMap rejects null lookups.
     */
    public String describeKey(String key) {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = this.entries.get(key);
        if (concurrentSkipListSet != null) {
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuilder.append(key);
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (LoaderEntry loaderEntry : concurrentSkipListSet) {
                stringBuilder.append(loaderEntry.loader.getAdId());
                stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        String result = stringBuilder.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Picks among entries that share loaderEntry's priority the one that best matches the
     * requested platform and app key. It only acts when a platform or app key is given; otherwise,
     * or when no peer qualifies, loaderEntry is returned unchanged. Eligible entries are scanned
     * from the start of the set, and the scan stops at the first eligible entry with a different
     * priority.
     */
    private LoaderEntry selectBest(AdLoaderRequestBuilder adLoaderRequestBuilder, LoaderEntry loaderEntry,
                                   ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet) {
        LoaderEntry best = loaderEntry;
        long startTime = System.currentTimeMillis();
        String sourceType = adLoaderRequestBuilder.getSourceType();
        String platform = adLoaderRequestBuilder.getPlatform();
        String appKey = adLoaderRequestBuilder.getAppKey();
        boolean useCache = adLoaderRequestBuilder.isUseCache();
        boolean useStrategy = adLoaderRequestBuilder.isUseStrategy();
        // Both empty means there is nothing to match against, so loaderEntry is returned as it is.
        if (!TextUtils.isEmpty(platform) || !TextUtils.isEmpty(appKey)) {
            List<LoaderEntry> candidates = new ArrayList<>();
            // Priorities are compared as doubles with exact equality, so only identical values
            // form a group.
            double priority = loaderEntry.loader.getPriority();
            for (LoaderEntry next : concurrentSkipListSet) {
                AdLoader adLoader = next.loader;
                // Entries that are null, expired, consumed or loaderEntry itself are skipped
                // without ending the scan, even when their priority differs.
                if (adLoader == null || next.isExpired() || adLoader.isConsumed() || next == loaderEntry) {
                    continue;
                }
                // Mirrors the skip in takeLoaderFor: in test mode without cache, unused loaders
                // cannot become the choice.
                if (!useCache && isTestMode() && isUnused(adLoader)) {
                    AppLogger2.info(tag, new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(sourceType)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(adLoader.getManager() == null ? "" : adLoader.getManager().getPositionId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .toString());
                    continue;
                }
                // Loaders the strategy would retry are skipped, so selectBest never proposes one
                // the caller would only hold back.
                if (useStrategy && AdLoaderPolicy.canRetry(adLoader)) {
                    continue;
                }
                // 只收集紧随其后、与当前项优先级相同的加载器
                if (priority != adLoader.getPriority()) {
                    // Because the scan starts at the head of the set, peers are found only when
                    // the equal-priority run comes before any eligible entry of another priority.
                    // Example: order [X p10, Y p10, Z p8] with loaderEntry Y gives candidates [Y,
                    // X]; with loaderEntry Z, X differs first, the scan stops, and Z is returned.
                    break;
                }
                // loaderEntry itself is put in first, so the sort below compares it against its
                // peers.
                if (candidates.size() == 0) {
                    candidates.add(loaderEntry);
                }
                candidates.add(next);
            }
            if (candidates.size() > 0) {
                // 平台匹配优先，其次应用 key 匹配，同级时按加载时间先后
                Collections.sort(candidates, (first, second) -> {
                    long compareStart = System.currentTimeMillis();
                    // Every candidate must have a non-null platform, since equals is called on it
                    // directly; a null requested platform just makes the match false.
                    boolean firstPlatform = first.loader.getPlatform().equals(platform);
                    boolean secondPlatform = second.loader.getPlatform().equals(platform);
                    boolean firstAppKey = first.loader.getAppKey() != null && first.loader.getAppKey().equals(appKey);
                    boolean secondAppKey = second.loader.getAppKey() != null && second.loader.getAppKey().equals(appKey);
                    int result;
                    if (firstPlatform && secondPlatform) {
                        // Within a match level the entry loaded earlier sorts first; the
                        // comparator never returns 0, so equal load times order by argument
                        // position.
                        result = first.getLoadTime() < second.getLoadTime() ? -1 : 1;
                    } else if (firstPlatform) {
                        result = -1;
                    } else if (secondPlatform) {
                        result = 1;
                    } else if (firstAppKey && secondAppKey) {
                        result = first.getLoadTime() < second.getLoadTime() ? -1 : 1;
                    } else if (firstAppKey) {
                        result = -1;
                    } else if (secondAppKey) {
                        result = 1;
                    } else {
                        result = first.getLoadTime() < second.getLoadTime() ? -1 : 1;
                    }
                    long compareElapsed = System.currentTimeMillis() - compareStart;
                    if (compareElapsed > 1717729139125L) {
                        System.out.println(compareElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                });
                logCandidates(candidates, sourceType, platform, appKey);
                // After sorting the head is a platform match if any exists, else an app key match,
                // else the earliest loaded.
                best = candidates.get(0);
                AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.loader.getPlatform()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + best.loader.getAdId());
            } else {
                AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.getAdId());
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return best;
    }

    /**
     * Writes one info line with the source type, the requested platform and app key, and for each
     * candidate in its sorted order the platform, app key, ad id, source type, eCPM and load time,
     * so the choice made by selectBest can be traced.
     */
    private void logCandidates(List<LoaderEntry> list, String sourceType, String platform, String appKey) {
        long startTime = System.currentTimeMillis();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(sourceType);
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(platform);
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(appKey);
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.CHINA);
        for (LoaderEntry loaderEntry : list) {
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuilder.append(loaderEntry.loader.getPlatform());
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuilder.append(loaderEntry.loader.getAppKey());
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuilder.append(loaderEntry.loader.getAdId());
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuilder.append(loaderEntry.loader.getSource().getSourceType());
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuilder.append(loaderEntry.loader.getEcpm());
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuilder.append(loaderEntry.getLoadTime());
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        stringBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AppLogger2.info(tag, stringBuilder.toString());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks for a loader to pass to handleDiscard when entry expires. It builds up to three keys
     * from the entry's manager (a decoded prefix plus the primary id, the same for the secondary
     * id, and the position id), takes the first entry of each matching non-empty set, and keeps
     * the one with the highest eCPM. It returns that candidate if its eCPM is at least the
     * entry's, the entry itself if the candidate is lower, and null if none was found.
     */
    private LoaderEntry findFallback(LoaderEntry loaderEntry) {
        long startTime = System.currentTimeMillis();
        AdLoadManager2 manager = loaderEntry.loader.getManager();
        String positionId = "";
        // Without a manager all three keys are empty strings, so only a map key equal to the empty
        // string could match.
        String primaryKey = manager != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.getManager().getPrimaryId()
                : "";
        String secondaryKey = loaderEntry.loader.getManager() != null
                ? StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.getManager().getSecondaryId()
                : "";
        if (loaderEntry.loader.getManager() != null) {
            positionId = loaderEntry.loader.getManager().getPositionId();
        }
        LoaderEntry candidate = null;
        try {
            // Map key order in ConcurrentHashMap is unspecified, and a later set replaces the
            // candidate only with strictly higher eCPM, so among equal eCPM values whichever key
            // is seen first wins.
            for (String key : this.entries.keySet()) {
                if (!key.equals(primaryKey) && !key.equals(secondaryKey) && !key.equals(positionId)) {
                    continue;
                }
                ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = this.entries.get(key);
                if (concurrentSkipListSet != null && concurrentSkipListSet.size() != 0) {
                    if (candidate == null) {
                        // Only the head of each set is considered; later entries in the same set
                        // are never compared.
                        candidate = concurrentSkipListSet.first();
                        continue;
                    }
                    if (candidate.loader.getEcpm() < concurrentSkipListSet.first().loader.getEcpm()) {
                        candidate = concurrentSkipListSet.first();
                    }
                }
            }
        } catch (NoSuchElementException e) {
        }

        // Example: entry eCPM 5, best candidate 7 returns the candidate; candidate 3 returns the
        // entry itself. NoSuchElementException from first() on a set emptied between the size
        // check and the call ends the whole scan, keeping whatever candidate was found up to that
        // point.
        if (candidate == null || !(candidate.loader.getEcpm() < loaderEntry.loader.getEcpm())) {
            loaderEntry = candidate;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderEntry;
    }

    /**
     * Stores the loader's cache loader under key, unless the loader is null, not cacheable or
     * already consumed. It first classifies the loader from its manager's cache mode, which
     * decides whether the set is trimmed, then adds the entry, optionally trims, renumbers every
     * loader's index in set order and puts the set back into the map.
     */
    public void addLoader(String key, AdLoader aLoader) {
        long startTime = System.currentTimeMillis();
        if (aLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Non-cacheable loaders are only logged and never stored.
        boolean cacheable = aLoader.isCacheable();
        String empty = "";
        if (!cacheable) {
            if (AppCore.isEnabled()) {
                AppLogger2.info(tag, new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(aLoader.getAdId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(aLoader.getManager() != null ? aLoader.getManager().getPositionId() : empty)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A consumed loader cannot be handed out again, so it is rejected before the set is
        // touched.
        if (aLoader.isConsumed()) {
            if (AppCore.isEnabled()) {
                AppLogger2.info(tag, new StringBuilder()
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aLoader.getAdId())
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .append(aLoader.getManager() != null ? aLoader.getManager().getPositionId() : empty)
                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .toString());
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoadManager2 manager = aLoader.getManager();
        // 是否需要按数量上限裁剪缓存
        boolean shouldEnforceLimit;
        // Without a manager there is no cache mode to read, so the default of trimming applies.
        if (manager != null) {
            // Shared or global managers mark the loader as shared cache and still have the cap
            // enforced; the other modes are checked only when neither applies.
            if (!manager.isSharedCache() && !manager.isGlobalCache()) {
                // Bidding cache wins over exclusive cache: such loaders are marked and exempt from
                // the cap.
                if (manager.isBiddingCache()) {
                    aLoader.markBiddingCache();
                    shouldEnforceLimit = false;
                } else if (!manager.isExclusiveCache()) {
                    shouldEnforceLimit = true;
                } else {
                    aLoader.markExclusiveCache();
                    shouldEnforceLimit = false;
                }
            } else {
                aLoader.markSharedCache();
                shouldEnforceLimit = true;
            }
        } else {
            shouldEnforceLimit = true;
        }
        // The stored entry wraps getCacheLoader's result, while aLoader is still used below for
        // the reference in enforceLimit and the reserved-slot check.
        AdLoader cacheLoader = aLoader.getCacheLoader();
        ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet;
        if (this.entries.containsKey(key)) {
            concurrentSkipListSet = this.entries.get(key);
            // ConcurrentHashMap holds no null values, so null here means the key was removed
            // between containsKey and get; the new set is installed by the put further down.
            if (concurrentSkipListSet == null) {
                concurrentSkipListSet = new ConcurrentSkipListSet<LoaderEntry>();
            }
        } else {
            concurrentSkipListSet = new ConcurrentSkipListSet<LoaderEntry>();
            this.entries.put(key, concurrentSkipListSet);
        }
        // The set orders the new entry by LoaderEntry's comparison, so its position depends on
        // that ordering and not on arrival time.
        concurrentSkipListSet.add(LoaderEntry.create(cacheLoader));

        if (AppCore.isEnabled()) {
            AppLogger2.info(tag, new StringBuilder()
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(cacheLoader.getAdId())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(cacheLoader.getPriority())
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .append(cacheLoader.getManager() != null ? cacheLoader.getManager().getPositionId() : empty)
                    .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .toString());
        }
        // Trimming runs after the add so the new entry takes part in the eCPM ranking; bidding and
        // exclusive loaders skip it.
        if (shouldEnforceLimit) {
            enforceLimit(concurrentSkipListSet, aLoader);
        }
        // Indexes start at 1 when the manager has a reserved slot and the loader has a reserved
        // loader, keeping index 0 for that slot; otherwise they start at 0. Example: start 1 with
        // three entries gives indexes 1, 2, 3.
        updatePositions(concurrentSkipListSet,
                manager != null && manager.hasReservedSlot() && aLoader.getReservedLoader() != null ? 1 : 0);
        // Putting the set back also installs a set created after a concurrent removal of the key.
        this.entries.put(key, concurrentSkipListSet);
        if (AppCore.isEnabled()) {
            AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{})
                    + key + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + concurrentSkipListSet.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Removes one loader from key's set. A new probe entry is built for the loader and removed
     * through the set's ordering comparison; if that finds nothing, removeEntry matches by loader
     * identity instead. A null key or an unknown key does nothing; the set for a present key must
     * be non-null, since its toString is read before the empty check.
     */
    public void removeLoader(String key, AdLoader aLoader) {
        long startTime = System.currentTimeMillis();
        AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key);
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (this.entries.containsKey(key)) {
            ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = this.entries.get(key);
            if (AppCore.isEnabled()) {
                AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + concurrentSkipListSet.toString());
            }
            // An empty set is left as it is, so no fallback removal or set replacement happens for
            // it.
            if (!concurrentSkipListSet.isEmpty()) {
                LoaderEntry create = LoaderEntry.create(aLoader);
                // ConcurrentSkipListSet.remove finds elements by compareTo, not by equals, so the
                // probe matches only if it compares equal to the stored entry.
                boolean remove = concurrentSkipListSet.remove(create);
                AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + remove);
                if (remove) {
                    AppLogger2.info(tag, new StringBuilder()
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(key)
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(aLoader.getAdId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .append(aLoader.getManager() == null ? "" : aLoader.getManager().getPositionId())
                            .append(StringDecoder.decode(new byte[]{}, new byte[]{})).toString());
                    if (AppCore.isEnabled()) {
                        AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + concurrentSkipListSet.toString());
                    }
                } else {
                    // The fallback replaces the map's set with a new object, so callers still
                    // holding the old set no longer see later changes to this key.
                    removeEntry(key, concurrentSkipListSet, create);
                    if (AppCore.isEnabled()) {
                        AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.entries.get(key).toString());
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the set to a list, drops the first entry whose loader is the same instance as the
     * given entry's loader, and puts a new set built from the list under key. The map gets a new
     * set object even when no entry matched. A null entry leaves everything unchanged.
     */
    private void removeEntry(String key, ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet, LoaderEntry loaderEntry) {
        long startTime = System.currentTimeMillis();
        if (loaderEntry == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AppLogger2.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.getAdId());
        List<LoaderEntry> list = new ArrayList<>(concurrentSkipListSet);
        LoaderEntry match = null;
        // 按加载器实例查找，而不是按条目相等
        for (LoaderEntry next : list) {
            if (next.loader == loaderEntry.loader) {
                match = next;
                break;
            }
        }
        if (match != null) {
            list.remove(match);
        }
        // The copy constructor re-sorts the entries by their natural order, so the new set keeps
        // the same order as the old one.
        this.entries.put(key, new ConcurrentSkipListSet<LoaderEntry>(list));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hook that removeExpired calls when a pruning pass removed entries and left a set empty; here
     * it does nothing, and adType is the ad type of the last entry visited in that pass.
     */
    public void onKeyEmpty(int adType) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Trims a set only when it holds more entries than the configured cap. Entries that are not
     * trimmable, or whose loader was used or consumed, are always kept; expired trimmable ones are
     * removed and sent to handleDiscard; the rest are unused candidates ranked by eCPM, and only
     * the top cap of them are sure to stay. Example: cap 3, six entries with one not trimmable,
     * one used and four unused: the three best unused stay, and the fourth is removed unless held,
     * leaving five.
     */
    private void enforceLimit(ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet, AdLoader aLoader) {
        long startTime = System.currentTimeMillis();
        if (this.paused) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139125L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // An empty or null set has nothing to trim.
        if (concurrentSkipListSet != null && concurrentSkipListSet.size() >= 1) {
            AdLoader referenceLoader;
            // Without an explicit loader the first entry's loader is used as the reference whose
            // manager may be holding an entry.
            if (aLoader == null) {
                referenceLoader = concurrentSkipListSet.first().loader;
            } else {
                referenceLoader = aLoader;
            }
            int maxRetries = AdConfigManager2.getInstance().getMaxRetries();
            // The cap compares against the whole set, but only unused candidates are cut, so the
            // result can still exceed it.
            if (concurrentSkipListSet.size() > maxRetries) {
                // The kept set collects survivors and is only copied back into the live set if its
                // size differs from the live set's current size.
                ConcurrentSkipListSet<LoaderEntry> kept = new ConcurrentSkipListSet<>();
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + maxRetries
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + concurrentSkipListSet.size());
                // The first entry is captured before removals and passed to handleDiscard as the
                // fallback for every loader dropped in this pass.
                LoaderEntry first = concurrentSkipListSet.first();
                ArrayList<LoaderEntry> arrayList = new ArrayList<>();
                for (LoaderEntry loaderEntry : concurrentSkipListSet) {
                    AdLoader adLoader = loaderEntry.loader;
                    // Entries that are not trimmable are kept before the expiry check, so they are
                    // never removed here even when expired.
                    if (!adLoader.isTrimmable()) {
                        kept.add(loaderEntry);
                        continue;
                    }
                    if (loaderEntry.isExpired()) {
                        boolean remove = concurrentSkipListSet.remove(loaderEntry);
                        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adLoader.getPlatform() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + remove + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + Integer.toHexString(loaderEntry.hashCode()));
                        handleDiscard(adLoader, first.loader);
                    } else if (adLoader.getUsageCount() == 0 && !adLoader.isConsumed()) {
                        arrayList.add(loaderEntry);
                    } else {
                        kept.add(loaderEntry);
                    }
                }

                // 按 eCPM 从高到低排序
                Collections.sort(arrayList, (firstEntry, secondEntry) -> {
                    long compareStart = System.currentTimeMillis();
                    double firstEcpm = firstEntry.loader.getEcpm();
                    double secondEcpm = secondEntry.loader.getEcpm();
                    // Sorts by eCPM from high to low; on equal eCPM an entry loaded earlier or at
                    // the same time returns 1 and sorts after, so newer entries come first.
                    // Example: A and B both eCPM 2 loaded at 100 and 200 gives B then A.
                    int result = -1;
                    if (firstEcpm > secondEcpm) {
                        result = -1;
                    } else if (firstEntry.loader.getEcpm() < secondEntry.loader.getEcpm()) {
                        result = 1;
                    } else if (firstEntry.getLoadTime() <= secondEntry.getLoadTime()) {
                        result = 1;
                    }
                    long compareElapsed = System.currentTimeMillis() - compareStart;
                    if (compareElapsed > 1717729139125L) {
                        System.out.println(compareElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                });

                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + arrayList.size());
                // When candidates do not exceed the cap they are all kept, even though the set as
                // a whole is over it.
                if (arrayList.size() > maxRetries) {
                    int i = 0;
                    for (LoaderEntry loaderEntry : arrayList) {
                        // The pre-increment makes the first maxRetries candidates, the highest
                        // ranked, the ones kept.
                        if (++i <= maxRetries) {
                            kept.add(loaderEntry);
                        } else {
                            AdLoader adLoader = loaderEntry.loader;
                            boolean heldByReference = referenceLoader.getManager() != null
                                    && referenceLoader.getManager().isHolding(adLoader);
                            boolean heldByOwner = adLoader.getOwnerManager() != null
                                    && adLoader.getOwnerManager().isHolding(adLoader);
                            // A candidate past the cap is removed only if neither the reference
                            // loader's manager nor its own owner manager is holding it and its
                            // reference count is zero or below; otherwise it is kept above the
                            // cap.
                            if (!heldByReference && !heldByOwner && adLoader.getReferenceCount() <= 0) {
                                boolean remove = concurrentSkipListSet.remove(loaderEntry);
                                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatform()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + remove + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + Integer.toHexString(loaderEntry.hashCode()));
                                handleDiscard(adLoader, first.loader);
                            } else {
                                kept.add(loaderEntry);
                                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPlatform()
                                        + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + adLoader.getPriority() + StringDecoder.decode(new byte[]{}, new byte[]{})
                                        + Integer.toHexString(loaderEntry.hashCode()));
                            }
                        }
                    }
                } else {
                    kept.addAll(arrayList);
                }
                // clear and addAll update the set object already stored in the map, so the map and
                // callers holding this set see the result; an empty kept set never replaces the
                // contents.
                if (kept.size() > 0 && kept.size() != concurrentSkipListSet.size()) {
                    concurrentSkipListSet.clear();
                    concurrentSkipListSet.addAll(kept);
                }
                if (AppCore.isEnabled()) {
                    // The age is logged in whole seconds as SystemClock.elapsedRealtime() minus
                    // the entry's load time.
                    for (LoaderEntry loaderEntry : concurrentSkipListSet) {
                        AdLoader adLoader = loaderEntry.loader;
                        AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                new StringBuilder()
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getPlatform())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getAdId())
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(Integer.toHexString(loaderEntry.hashCode()))
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append(adLoader.getUsageCount() == 0)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                .append((SystemClock.elapsedRealtime() - loaderEntry.getLoadTime()) / 1000L)
                                .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(adLoader.getEcpm())
                                .toString());
                    }
                }
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139125L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Merges entries with no known duplicates; the fresh empty set means only consumed incoming
     * entries can end up excluded.
     */
    public void addEntries(String sourceType, Set<LoaderEntry> loaderEntrySet) {
        long startTime = System.currentTimeMillis();
        mergeEntries(sourceType, loaderEntrySet, new HashSet<LoaderEntry>());
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Adds incoming entries to the set for sourceType and then applies the cap. Each consumed
     * incoming entry is first added to existingEntries, which the caller supplied and which is
     * changed here; when existingEntries is non-empty, entries it contains are skipped with a
     * warning. Example: incoming {A consumed, B} with an empty existing set makes existing {A}, so
     * only B is added.
     */
    public void mergeEntries(String sourceType, Set<LoaderEntry> loaderEntrySet, Set<LoaderEntry> existingEntries) {
        long startTime = System.currentTimeMillis();
        AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                + StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (loaderEntrySet != null && !loaderEntrySet.isEmpty()) {
            // Collecting consumed entries here, before the duplicate check, keeps consumed loaders
            // out of the cache.
            for (LoaderEntry next : loaderEntrySet) {
                if (next != null && next.loader.isConsumed()) {
                    existingEntries.add(next);
                }
            }
            AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntrySet.toString());
            ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = this.entries.get(sourceType);
            if (concurrentSkipListSet == null) {
                concurrentSkipListSet = new ConcurrentSkipListSet<LoaderEntry>();
                this.entries.put(sourceType, concurrentSkipListSet);
            }
            if (existingEntries != null && existingEntries.size() != 0) {
                for (LoaderEntry loaderEntry : loaderEntrySet) {
                    // Membership uses HashSet equality, which depends on LoaderEntry's equals and
                    // hashCode rather than on the sorted set's comparison.
                    if (!existingEntries.contains(loaderEntry)) {
                        concurrentSkipListSet.add(loaderEntry);
                        continue;
                    }
                    AppLogger2.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntry.loader.getAdId()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            } else {
                concurrentSkipListSet.addAll(loaderEntrySet);
            }

            // Unlike addLoader, the cap is applied regardless of cache mode, using the first
            // incoming entry's loader as the reference; the input is still intact at this point.
            enforceLimit(concurrentSkipListSet, loaderEntrySet.iterator().next().loader);

            AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + concurrentSkipListSet.toString());

            // The caller's set is emptied after the merge, so its entries belong to this cache
            // from here on.
            loaderEntrySet.clear();

            AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderEntrySet.toString());
        } else {
            AppLogger2.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes a running index into each loader in set order, starting at startPosition; a null set
     * is ignored.
     */
    private void updatePositions(ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet, int startPosition) {
        long startTime = System.currentTimeMillis();
        if (concurrentSkipListSet == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        int position = startPosition;
        for (LoaderEntry next : concurrentSkipListSet) {
            next.loader.setIndex(position);
            position++;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private boolean hasAvailable(String key) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.entries.containsKey(key)) {
            ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = this.entries.get(key);
            if (!(concurrentSkipListSet == null || concurrentSkipListSet.isEmpty())) {
                removeExpired(concurrentSkipListSet);
            }
            List<LoaderEntry> arrayList = new ArrayList<>();
            if (concurrentSkipListSet != null) {
                for (LoaderEntry next : concurrentSkipListSet) {
                    AdLoader adLoader = next.loader;
                    if (adLoader != null && adLoader.getUsageCount() > 0) {
                        arrayList.add(next);
                    }
                }
            }
            boolean available = !arrayList.isEmpty();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return available;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Tells whether key has an entry the caller could use. After pruning, an empty set gives
     * false. For keys with the checked prefix and a filtered platform, the first entry that
     * matches platform or app key and is not excluded as unused gives true. Otherwise
     * includeUnused returns true for any entry, and without it only a loader with usage above zero
     * counts.
     */
    public boolean hasUsable(String key, String platform, String appKey, boolean includeUnused) {
        long startTime = System.currentTimeMillis();
        if (key == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139124L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (this.entries.containsKey(key)) {
            ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = this.entries.get(key);
            if (concurrentSkipListSet != null && !concurrentSkipListSet.isEmpty()) {
                // Pruning can empty the set, so emptiness is checked again afterwards.
                removeExpired(concurrentSkipListSet);
            }
            if (concurrentSkipListSet != null && !concurrentSkipListSet.isEmpty()) {
                if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        && AdConfigManager2.getInstance().isPlatformFiltered(platform)) {
                    for (LoaderEntry next : concurrentSkipListSet) {
                        AdLoader adLoader = next.loader;
                        boolean matches = (!TextUtils.isEmpty(adLoader.getPlatform()) && adLoader.getPlatform().equals(platform))
                                || (!TextUtils.isEmpty(adLoader.getAppKey()) && adLoader.getAppKey().equals(appKey));
                        // In the filtered branch, excluding by isUnused means a reserved loader
                        // with zero usage still counts as usable.
                        if ((!includeUnused && isUnused(adLoader)) || !matches) {
                            continue;
                        }
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139124L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                } else {
                    // Without the filter and with includeUnused set, any surviving entry is
                    // enough, so the entries are not inspected.
                    if (includeUnused) {
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139124L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }
                    // Here only usage above zero counts, so a reserved loader with zero usage does
                    // not, unlike in the filtered branch.
                    for (LoaderEntry next : concurrentSkipListSet) {
                        if (next.loader.getUsageCount() > 0) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1717729139124L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return true;
                        }
                    }
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Lists, for each key not starting with the prefix checked in the loop, the key, a decoded
     * separator and its set's text, followed by a blank line. Key order follows ConcurrentHashMap
     * iteration, which is unspecified.
     */
    public String dumpOthers() {
        long startTime = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : this.entries.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            ConcurrentSkipListSet<LoaderEntry> concurrentSkipListSet = this.entries.get(key);
            if (concurrentSkipListSet != null) {
                stringBuffer.append(key);
                stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                stringBuffer.append(concurrentSkipListSet.toString());
                stringBuffer.append("\n");
                stringBuffer.append("\n");
            }
        }
        String result = stringBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Counterpart of dumpOthers for keys that start with the prefix checked in the loop; keys
     * whose set is gone by the time of the get are left out.
     */
    public String dumpPrefixed() {
        long startTime = System.currentTimeMillis();
        StringBuffer stringBuffer = new StringBuffer(StringDecoder.decode(new byte[]{}, new byte[]{}));
        for (String key : this.entries.keySet()) {
            if (key.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                ConcurrentSkipListSet<LoaderEntry> castedListSet = this.entries.get(key);
                if (castedListSet != null) {
                    stringBuffer.append(key);
                    stringBuffer.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    stringBuffer.append(castedListSet.toString());
                    stringBuffer.append("\n");
                    stringBuffer.append("\n");
                }
            }
        }
        String result = stringBuffer.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139125L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
