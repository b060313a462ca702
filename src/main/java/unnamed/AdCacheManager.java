/*
 * Coalesces concurrent ad loads that share a slot key so that only the first request really loads
 * and later ones wait for its outcome. loadAd records each request as a CacheEntry in a per-key
 * list held in loaderMap; the first entry on an empty list is flagged loading and a listener is
 * attached to its request. On success that listener gives every waiting request the same AdLoader,
 * and on failure it calls onAdFailed on each waiter's current loader. After either outcome, and in
 * cancelRequest, the key is dropped from the map, so the next loadAd for it starts a new round.
 * The callbacks look the list up by the request's slot name, so the key given to loadAd must equal
 * that slot name for waiters to be reached.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** 广告加载管理器 - 处理并发请求优化 (单例) */
public class AdCacheManager {
    // 使用CopyOnWriteArrayList存储每个key的请求队列
    private final Map<String, CopyOnWriteArrayList<CacheEntry>> loaderMap = new ConcurrentHashMap<>();

    /**
     * Holds the single manager; the JVM initialises INSTANCE only when this holder class is first
     * used, on the first get(), and class initialisation is thread-safe, so no locking is needed.
     */
    public static class CacheHolder {
        private static final AdCacheManager INSTANCE = new AdCacheManager();

        private CacheHolder() {
        }

        public static AdCacheManager get() {
            long start = System.currentTimeMillis();
            long total = System.currentTimeMillis() - start;
            if (total > 1717729139165L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return INSTANCE;
        }
    }

    /**
     * 获取单例实例
     *
     * @return 单例实例
     */
    public static AdCacheManager getInstance() {
        long start = System.currentTimeMillis();
        // Delegates to the holder, so every caller gets the same manager and therefore shares one
        // loaderMap.
        AdCacheManager instance = CacheHolder.get();
        long total = System.currentTimeMillis() - start;
        if (total > 1717729139165L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Looks up the list for the request's slot name, removes this request's own entry and returns
     * the live list that remains, so callers see only the other requests still waiting. Returns
     * null when the slot name is null, nothing is stored under it, or the list is empty before
     * removal; a list that becomes empty after removal is still returned.
     */
    private List<CacheEntry> takeEntries(AdLoadManager2 request) {
        long start = System.currentTimeMillis();
        String slotName = request.getSlotName();
        if (slotName == null) {
            long total = System.currentTimeMillis() - start;
            if (total > 1717729139165L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else if (!this.loaderMap.containsKey(slotName)) {
            long total = System.currentTimeMillis() - start;
            if (total > 1717729139165L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        } else {
            CopyOnWriteArrayList<CacheEntry> entries = this.loaderMap.get(slotName);
            if (entries != null && !entries.isEmpty()) {
                // A probe entry used only for equality: equals compares requests and ignores the
                // loading flag, so wrapping the same request is enough to find and remove the
                // stored entry.
                CacheEntry request2 = new CacheEntry();
                unnamed.AdCacheManager.CacheEntry.setRequest(request2, request);
                entries.remove(request2);
                long total = System.currentTimeMillis() - start;
                if (total > 1717729139165L) {
                    System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return entries;
            } else {
                long total = System.currentTimeMillis() - start;
                if (total > 1717729139165L) {
                    System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
        }
    }

    /**
     * 是否可以加载
     *
     * @param request 加载广告请求
     * @return true 可以加载
     */
    public boolean canLoad(AdLoadManager2 request) {
        // Tells the caller whether to start its own load: true when there is no slot name or the
        // request's loader is missing or expired, false while that loader is loading or already
        // loaded. For example an unexpired loader whose isLoading() is true gives false, and the
        // same loader once isExpired() turns true gives true. loaderMap is not consulted here.
        long start = System.currentTimeMillis();
        String slotName = request != null ? request.getSlotName() : null;
        if (slotName == null) {
            long total = System.currentTimeMillis() - start;
            if (total > 1717729139165L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            AdLoader loader = request.getAdLoader();
            if (loader != null && !loader.isExpired()) {
                if (loader.isLoading()) {
                    long total = System.currentTimeMillis() - start;
                    if (total > 1717729139165L) {
                        System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else if (loader.isLoaded()) {
                    long total = System.currentTimeMillis() - start;
                    if (total > 1717729139165L) {
                        System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else {
                    long total = System.currentTimeMillis() - start;
                    if (total > 1717729139165L) {
                        System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            } else {
                long total = System.currentTimeMillis() - start;
                if (total > 1717729139165L) {
                    System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
    }

    /**
     * 执行广告加载 (复用请求)
     *
     * @param key     缓存 key
     * @param request 加载广告请求
     * @return true 已加入等待队列
     */
    public boolean loadAd(String key, AdLoadManager2 request) {
        // Returns false when the caller should go on loading by itself (empty key, first request
        // for the key, same request repeated, or an equal request already loading) and true when
        // the request was queued to receive the first request's outcome.
        long start = System.currentTimeMillis();
        // An empty or null key disables sharing: nothing is recorded and the caller loads on its
        // own.
        if (TextUtils.isEmpty(key)) {
            long total = System.currentTimeMillis() - start;
            if (total > 1717729139165L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            CopyOnWriteArrayList<CacheEntry> cacheArray;
            if (this.loaderMap.containsKey(key)) {
                cacheArray = this.loaderMap.get(key);
                if (cacheArray == null) {
                    cacheArray = new CopyOnWriteArrayList<>();
                }
            } else {
                // First request for this key: create and register the list that later requests
                // will join.
                cacheArray = new CopyOnWriteArrayList<>();
                this.loaderMap.put(key, cacheArray);
            }
            CacheEntry entry = new CacheEntry();
            unnamed.AdCacheManager.CacheEntry.setRequest(entry, request);
            // An empty list means no load is in flight for this key, so this request becomes the
            // loader; its entry is flagged loading.
            if (cacheArray.isEmpty()) {
                unnamed.AdCacheManager.CacheEntry.setLoading(entry, true);
                // This listener fires when the first request finishes and fans its result out to
                // whatever waiters are in the list at that moment.
                request.addListener(new RequestListener2(request) {
                    @Override
                    public void onAdFailed(String errorMsg) {
                        long start = System.currentTimeMillis();
                        // findEntries removes the loading request's own entry, so the loop below
                        // reaches only waiters; null means the key was already cleared, for
                        // example by cancelRequest, and nobody is left to notify.
                        List<CacheEntry> cacheArray = AdCacheManager.findEntries(AdCacheManager.this, request);
                        if (cacheArray == null) {
                            long total = System.currentTimeMillis() - start;
                            if (total > 1717729139164L) {
                                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } else {
                            Iterator<CacheEntry> iterator = cacheArray.iterator();

                            while (iterator.hasNext()) {
                                CacheEntry cacheItem = iterator.next();
                                // Each waiter is failed through its current loader with the same
                                // message the first request received; the CopyOnWriteArrayList
                                // iterator walks a snapshot, so waiters added during the loop are
                                // not visited.
                                unnamed.AdCacheManager.CacheEntry.getRequest(cacheItem).getCurrentLoader2().onAdFailed(errorMsg);
                            }

                            // Dropping the key ends this round; the next loadAd for the slot finds
                            // no list and starts a new load.
                            AdCacheManager.getCache(AdCacheManager.this).remove(request.getSlotName());
                            long total = System.currentTimeMillis() - start;
                            if (total > 1717729139164L) {
                                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }

                    @Override
                    public void onAdLoaded() {
                        long start = System.currentTimeMillis();
                        List<CacheEntry> cacheArray = AdCacheManager.findEntries(AdCacheManager.this, request);
                        if (cacheArray == null) {
                            long total = System.currentTimeMillis() - start;
                            if (total > 1717729139164L) {
                                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        } else {
                            // On success the waiters reuse the first request's loader instead of
                            // each loading their own.
                            AdLoader adLoader = request.getAdLoader();
                            if (adLoader != null) {
                                // markShared once, then addShareCount once per waiter: with three
                                // waiting requests the share count is raised three times.
                                adLoader.markShared();
                                Iterator<CacheEntry> iterator = cacheArray.iterator();

                                while (iterator.hasNext()) {
                                    CacheEntry cacheItem = iterator.next();
                                    adLoader.addShareCount();
                                    unnamed.AdCacheManager.CacheEntry.getRequest(cacheItem).setCurrentLoader(adLoader);
                                }

                                AdCacheManager.getCache(AdCacheManager.this).remove(request.getSlotName());
                            } else {
                                // Without a loader there is nothing to share, so waiters are
                                // failed through the failure path; the first entry is already
                                // gone, so that second lookup still yields only waiters.
                                this.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }

                            long total = System.currentTimeMillis() - start;
                            if (total > 1717729139164L) {
                                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    }
                });
                request.markExpired();
                // The entry is added only after the listener is attached, so any request that
                // later queues behind it already has a callback that will reach it.
                cacheArray.add(entry);
                long total = System.currentTimeMillis() - start;
                if (total > 1717729139165L) {
                    System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                // false tells the caller to perform the real load itself.
                return false;
            } else if (cacheArray.contains(entry)) {
                // Fetch the stored equal entry so its identity and loading flag can be checked.
                CacheEntry cacheEntry = cacheArray.get(cacheArray.indexOf(entry));
                // The very same request object is already recorded, so it is not queued a second
                // time.
                if (unnamed.AdCacheManager.CacheEntry.getRequest(cacheEntry) == request) {
                    long total = System.currentTimeMillis() - start;
                    if (total > 1717729139165L) {
                        System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else if (unnamed.AdCacheManager.CacheEntry.isLoading(cacheEntry)) {
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long total = System.currentTimeMillis() - start;
                    if (total > 1717729139165L) {
                        System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                } else {
                    // The equal entry is only waiting, so this request is appended as one more
                    // waiter and will get the shared result too.
                    cacheArray.add(entry);
                    long total = System.currentTimeMillis() - start;
                    if (total > 1717729139165L) {
                        System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            } else {
                // A different request for a key already in flight joins the queue and waits for
                // the first request's callback.
                cacheArray.add(entry);
                long total = System.currentTimeMillis() - start;
                if (total > 1717729139165L) {
                    System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
    }

    /**
     * 取消请求并通知等待中的请求失败
     *
     * @param request 加载广告请求
     */
    public void cancelRequest(AdLoadManager2 request) {
        // Fails every request still queued behind the given one and forgets the key, so waiters
        // are not left pending when the load is abandoned. takeEntries first removes the cancelled
        // request's own entry, so it is not itself notified. The key is removed even when no list
        // was found; a null request or slot name does nothing.
        long start = System.currentTimeMillis();
        String key = null;
        if (request != null) {
            key = request.getSlotName();
        }

        if (key != null) {
            List<CacheEntry> cacheArray = this.takeEntries(request);
            if (cacheArray != null) {
                Iterator<CacheEntry> iterator = cacheArray.iterator();

                while (iterator.hasNext()) {
                    CacheEntry cacheItem = iterator.next();
                    unnamed.AdCacheManager.CacheEntry.getRequest(cacheItem).getCurrentLoader2().onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // With the key gone, a later callback from the cancelled load finds no list and
            // returns early.
            this.loaderMap.remove(key);
        }

        long total = System.currentTimeMillis() - start;
        if (total > 1717729139165L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /** 请求缓存封装类 */
    public static class CacheEntry {
        /** 广告管理器 */
        private AdLoadManager2 request;
        /** 是否加载中 */
        private boolean loading;

        /**
         * Private, so entries are created only inside the manager.
         */
        private CacheEntry() {
        }

        /**
         * Static accessors let the outer class and its anonymous listener reach the private
         * fields; the setters return the value just stored.
         */
        public static AdLoadManager2 setRequest(CacheEntry entry, AdLoadManager2 request) {
            long start = System.currentTimeMillis();
            entry.request = request;
            long total = System.currentTimeMillis() - start;
            if (total > 1717729139165L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        public static boolean setLoading(CacheEntry entry, boolean loading) {
            long start = System.currentTimeMillis();
            entry.loading = loading;
            long total = System.currentTimeMillis() - start;
            if (total > 1717729139165L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loading;
        }

        public static AdLoadManager2 getRequest(CacheEntry entry) {
            long start = System.currentTimeMillis();
            AdLoadManager2 request = entry.request;
            long total = System.currentTimeMillis() - start;
            if (total > 1717729139165L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        public static boolean isLoading(CacheEntry entry) {
            long start = System.currentTimeMillis();
            boolean loading = entry.loading;
            long total = System.currentTimeMillis() - start;
            if (total > 1717729139165L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return loading;
        }

        /**
         * Entries are equal when their requests are equal; the loading flag is ignored, which is
         * what lets contains and indexOf in loadAd and remove in takeEntries match a fresh probe
         * entry.
         */
        @Override
        public boolean equals(Object o) {
            long start = System.currentTimeMillis();
            if (this == o) {
                long total = System.currentTimeMillis() - start;
                if (total > 1717729139165L) {
                    System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            } else if (!(o instanceof CacheEntry)) {
                long total = System.currentTimeMillis() - start;
                if (total > 1717729139165L) {
                    System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                CacheEntry that = (CacheEntry) o;
                boolean equal = this.request.equals(that.request);
                long total = System.currentTimeMillis() - start;
                if (total > 1717729139165L) {
                    System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return equal;
            }
        }

        /**
         * Derived from the request alone, consistent with equals.
         */
        @Override
        public int hashCode() {
            long start = System.currentTimeMillis();
            int hash = this.request.hashCode();
            long total = System.currentTimeMillis() - start;
            if (total > 1717729139165L) {
                System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hash;
        }
    }

    /**
     * Base for the completion listener, keeping the request it was attached to.
     */
    public static class RequestListener2 extends AdEventLogger {
        public final AdLoadManager2 request;

        public RequestListener2(AdLoadManager2 request) {
            this.request = request;
        }
    }

    /**
     * Static bridge that hands loaderMap, as a raw Map, to the anonymous listener so it can remove
     * a finished key.
     */
    public static Map getCache(AdCacheManager manager) {
        long start = System.currentTimeMillis();
        Map cache = manager.loaderMap;
        long total = System.currentTimeMillis() - start;
        if (total > 1717729139165L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cache;
    }

    /**
     * Static bridge to takeEntries, so calling it also removes the given request's own entry from
     * the list.
     */
    public static List findEntries(AdCacheManager manager, AdLoadManager2 request) {
        long start = System.currentTimeMillis();
        List entries = manager.takeEntries(request);
        long total = System.currentTimeMillis() - start;
        if (total > 1717729139165L) {
            System.out.println(total + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return entries;
    }
}
