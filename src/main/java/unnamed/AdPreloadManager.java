/*
 * Preloads ad positions listed in a remote preload config, through one shared instance.
 * initPreload fetches the config (guarded by started, which a failed fetch clears), and
 * applyPreloadBean starts up to queueSize position loads from the config's list. Each load's
 * callback frees its id, starts the next waiting entry of the same list and then runs the
 * end-of-round check, which in reload mode hands off to the shared pool loader once loadingConfigs
 * is empty. A lock-guarded set of in-flight ids, shared by loadAd and loadItem, keeps a key from
 * being loaded twice at once. loadItem and preloadBidding act on single chains or load tasks
 * outside the config list.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.data.PreLoadBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * 广告预加载管理类
 */
public class AdPreloadManager {

    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Keys whose load is in flight: position keys from loadAd and pool keys from loadItem. It is
     * only read or written under lock, and a key leaves the set when the load or fail callback of
     * the load that added it runs.
     */
    private final Set<String> loadedPosIds = new HashSet<>();
    /**
     * Config entries that loadAd has started and whose callback has not yet run.
     * checkAndStartPreload treats an empty list as the end of a round. Being copy-on-write, the
     * list can be iterated by toString in the log lines while callbacks remove entries.
     */
    private final List<PreLoadBean.AdConfigBean> loadingConfigs = new CopyOnWriteArrayList<>();
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * Set by the first startPreload. Nothing in this class clears it, so later startPreload or
     * preloadNow calls do nothing and isRequesting stays true.
     */
    private final AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Lets only one config fetch be outstanding or applied at a time. Only onFail of the config
     * fetch sets it back to false.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);
    /**
     * Lets startRefresh trigger the bottom pool load at most once, since this class never clears
     * it.
     */
    private final AtomicBoolean refreshing = new AtomicBoolean(false);

    /**
     * Caps how many entries applyPreloadBean starts in its first pass, and is the count passed to
     * AdPoolLoader. It stays 3 until a config bean overwrites it.
     */
    private int queueSize = 3;

    /**
     * Holder idiom: class initialization creates the single instance on first access to
     * InstanceHolder, so no explicit locking is needed here.
     */
    public static class InstanceHolder {
        private static final AdPreloadManager instance = new AdPreloadManager();

        private InstanceHolder() {}

        public static AdPreloadManager obtain() {
            long startTime = System.currentTimeMillis();
            AdPreloadManager inst = InstanceHolder.instance;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139102L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return inst;
        }
    }

    /**
     * Delegates to InstanceHolder.obtain, so every caller gets the same manager and shares its
     * flags, sets and lists.
     */
    public static AdPreloadManager getInstance() {
        long startTime = System.currentTimeMillis();
        AdPreloadManager manager = InstanceHolder.obtain();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return manager;
    }

    /**
     * Always runs in reload mode, so once the config list drains and every load has reported back,
     * the pool loader is started.
     */
    public void preload() {
        long startTime = System.currentTimeMillis();
        initPreload(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 初始化预加载
     *
     * @param reload 是否重载
     */
    public void initPreload(boolean reload) {
        long startTime = System.currentTimeMillis();
        // compareAndSet lets only the first caller since the last failure proceed. A repeated or
        // concurrent call just logs a warning and does not fetch.
        if (!started.compareAndSet(false, true)) {
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AppLogger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The fetch reports back through this callback, so started is already true while the
            // request is outstanding and the bean reaches applyPreloadBean only from onSuccess.
            AdPositionConfigLoader.getInstance(AppCore.getApplication()).loadPreLoadConfig(new BidCallback() {
                @Override
                public void onSuccess(Object bean) {
                    long callbackStart = System.currentTimeMillis();
                    // The loader's result is cast unchecked; any other type would throw
                    // ClassCastException here.
                    handleBean((PreLoadBean) bean);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1717729139102L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                public void handleBean(PreLoadBean bean) {
                    long beanStart = System.currentTimeMillis();
                    // Reaches the private applyPreloadBean through the static dispatchBean from
                    // inside the anonymous class, passing on the reload flag captured by
                    // initPreload.
                    dispatchBean(AdPreloadManager.this, bean, reload);
                    long elapsed = System.currentTimeMillis() - beanStart;
                    if (elapsed > 1717729139102L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFail(String error) {
                    long failStart = System.currentTimeMillis();
                    // Clearing started lets a later initPreload try the fetch again. On success
                    // the flag stays set, so the config is applied once.
                    AdPreloadManager.getStarted(AdPreloadManager.this).set(false);
                    long elapsed = System.currentTimeMillis() - failStart;
                    if (elapsed > 1717729139102L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge so the anonymous config callback can call the private applyPreloadBean on a
     * given manager.
     */
    public static void dispatchBean(AdPreloadManager manager, PreLoadBean bean, boolean reload) {
        long startTime = System.currentTimeMillis();
        manager.applyPreloadBean(bean, reload);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 绑定预加载的javabean
     */
    private void applyPreloadBean(PreLoadBean bean, boolean reload) {
        long startTime = System.currentTimeMillis();
        // When AppCore is not initialized, the bean is dropped without touching queueSize or the
        // list. started remains true, so initPreload will not fetch again.
        if (!AppCore.isInitialized()) {
            Logger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139103L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 加载队列
        queueSize = bean.adLoadQueueSize;
        // queueSize now comes from the config, replacing the default 3, and it also sets the count
        // for a later startPreload.
        Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + queueSize);

        // 广告列表
        List<PreLoadBean.AdConfigBean> configBeans = bean.positionList;
        // configBeans is the bean's own list and is consumed in place. loadAd removes each entry
        // it handles, and the load callbacks keep taking their next entry from this same list.
        Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + configBeans.toString());

        // With no positions listed, the round goes straight to the end-of-round check, which in
        // reload mode starts the pool loader.
        if (configBeans.isEmpty()) {
            Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            checkAndStartPreload(reload);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139103L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 队列中最大数量
        int maxSize = 0;

        // maxSize is the smaller of the list size and queueSize. For example, 5 entries with
        // queueSize 3 start 3 loads now and leave 2 for the callbacks. A queueSize of 0 or less
        // starts nothing and also skips the end-of-round check.
        if (configBeans.size() < queueSize) {
            maxSize = configBeans.size();
        } else {
            maxSize = queueSize;
        }

        // Each pass loads the current head, and loadAd always removes that head. A skipped head
        // also starts the next entry recursively, so one pass can consume several entries and the
        // list can empty before maxSize passes. For example, with [A,B,C,D], queueSize 3 and A
        // skipped, pass 1 starts B, pass 2 starts C, pass 3 starts D, and the list is then empty.
        for (int i = 0; i < maxSize; i++) {
            if (configBeans.isEmpty()) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1717729139103L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            loadAd(configBeans, configBeans.get(0), reload);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Handles the entry at the list head and removes it from configBeans on every path, which is
     * what moves applyPreloadBean's loop and loadFromList forward. A skipped entry is replaced at
     * once by the next head.
     */
    private void loadAd(List<PreLoadBean.AdConfigBean> configBeans, PreLoadBean.AdConfigBean adConfigBean, boolean reload) {
        long startTime = System.currentTimeMillis();
        String adPosId = adConfigBean.adPosId;
        String vAdPosId = adConfigBean.vAdPosId;

        // 广告位被屏蔽时跳过
        String posId = TextUtils.isEmpty(vAdPosId) ? adPosId : vAdPosId;
        // An entry with a non-empty vAdPosId is keyed and deduplicated by it, otherwise by
        // adPosId. If the default policy already holds a loader for that key, the entry is dropped
        // and the next head is tried.
        if (LoaderCache.defaultPolicy().containsLoader(posId)) {
            Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            configBeans.remove(adConfigBean);
            // Starting the next entry here means a skipped entry does not reduce how many loads
            // this pass starts.
            loadFromList(configBeans, reload);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139103L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 该广告位正在加载中则跳过
        if (containsPosId(posId)) {
            Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            // A key that is already in flight is handled like a policy hit: this entry is dropped
            // and the next head starts instead.
            configBeans.remove(adConfigBean);
            loadFromList(configBeans, reload);
        } else {
            // Registering the key before starting the load makes any later entry with the same key
            // take the skip branch until this load reports back.
            addPosId(posId);
            // The loader is built from adPosId even when deduplication uses vAdPosId. Both
            // callbacks free the key and remove the entry from loadingConfigs, so each finished
            // load is replaced by the next waiting entry.
            AdLoadManager2 loadDiser = new AdLoadManager2(AppCore.getApplication(), new TextWrapper(adPosId), new AdSlotState3(), new AdEventLogger() {
                @Override
                public void onAdLoaded() {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdLoaded();
                    AdPreloadManager.dropPosId(AdPreloadManager.this, posId);
                    AdPreloadManager.getLoadingConfigs(AdPreloadManager.this).remove(adConfigBean);
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPreloadManager.getLoadingConfigs(AdPreloadManager.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPreloadManager.getLoadingConfigs(AdPreloadManager.this).toString());
                    // The next entry starts before the end-of-round check, so loadingConfigs is
                    // non-empty again while entries are still waiting. The pool loader therefore
                    // starts only after the list is drained and every load has reported back.
                    AdPreloadManager.loadFirstFrom(AdPreloadManager.this, configBeans, reload);
                    AdPreloadManager.scheduleCheck(AdPreloadManager.this, reload);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1717729139102L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdFailed(message);
                    // Failure is handled exactly like success: the position neither holds up the
                    // queue nor is put back into the list for another try in this round.
                    AdPreloadManager.dropPosId(AdPreloadManager.this, posId);
                    AdPreloadManager.getLoadingConfigs(AdPreloadManager.this).remove(adConfigBean);
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPreloadManager.getLoadingConfigs(AdPreloadManager.this).size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + AdPreloadManager.getLoadingConfigs(AdPreloadManager.this).toString());
                    AdPreloadManager.loadFirstFrom(AdPreloadManager.this, configBeans, reload);
                    AdPreloadManager.scheduleCheck(AdPreloadManager.this, reload);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1717729139102L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // The entry moves to loadingConfigs before refresh or markCancelled runs. If a
            // callback fires during those calls, it then finds and removes the entry; if it fired
            // earlier, the entry would stay behind and checkAndStartPreload would never see the
            // list empty.
            configBeans.remove(adConfigBean);
            loadingConfigs.add(adConfigBean);

            // Entries that have a vAdPosId are refreshed; entries with only an adPosId get
            // markCancelled instead.
            if (!TextUtils.isEmpty(vAdPosId)) {
                loadDiser.refresh();
            } else {
                loadDiser.markCancelled();
            }
            Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adPosId + StringDecoder.decode(new byte[]{}, new byte[]{}) + vAdPosId);
            Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + loadingConfigs.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadingConfigs.toString());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the head entry if there is one. An empty list ends the chain of replacements, and the
     * callers' later scheduleCheck decides whether the round is over.
     */
    private void loadFromList(List<PreLoadBean.AdConfigBean> configBeans, boolean reload) {
        long startTime = System.currentTimeMillis();
        if (!configBeans.isEmpty()) {
            loadAd(configBeans, configBeans.get(0), reload);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge, taking a raw List, that lets the anonymous load callbacks reach the private
     * loadFromList.
     */
    public static void loadFirstFrom(AdPreloadManager manager, List list, boolean reload) {
        long startTime = System.currentTimeMillis();
        manager.loadFromList(list, reload);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Static bridge that lets the load callbacks reach the private end-of-round check.
     */
    public static void scheduleCheck(AdPreloadManager manager, boolean reload) {
        long startTime = System.currentTimeMillis();
        manager.checkAndStartPreload(reload);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Starts the pool loader only in reload mode and only when no entry in loadingConfigs is still
     * out. For example, with 2 loads out, the first callback sees 1 left and waits, and the second
     * sees none and calls startPreload.
     */
    private void checkAndStartPreload(boolean reload) {
        long startTime = System.currentTimeMillis();
        if (reload && loadingConfigs.isEmpty()) {
            startPreload();
        } else {
            if (!reload) { // 非重载模式不启动预加载
                Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else { // 仍有未完成的预加载，无需进行下一轮调度
                Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The read lock lets lookups run in parallel with each other but not with addPosId or
     * removePosId.
     */
    private boolean containsPosId(String posId) {
        long startTime = System.currentTimeMillis();
        try {
            lock.readLock().lock();
            return loadedPosIds.contains(posId);
        } finally {
            lock.readLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139103L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    private void addPosId(String posId) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadedPosIds.add(posId);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139103L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static bridge used by the callbacks of both loadAd and loadItem to free their key once a
     * load ends either way.
     */
    public static void dropPosId(AdPreloadManager manager, String posId) {
        long startTime = System.currentTimeMillis();
        manager.removePosId(posId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void removePosId(String posId) {
        long startTime = System.currentTimeMillis();
        lock.writeLock().lock();
        try {
            loadedPosIds.remove(posId);
        } finally {
            lock.writeLock().unlock();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139103L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so a caller's remove changes the manager's own
     * state, as the load callbacks rely on.
     */
    public static List getLoadingConfigs(AdPreloadManager manager) {
        long startTime = System.currentTimeMillis();
        List configs = manager.loadingConfigs;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return configs;
    }

    /**
     * Returns the live flag so the config callback's onFail can reset it.
     */
    public static AtomicBoolean getStarted(AdPreloadManager manager) {
        long startTime = System.currentTimeMillis();
        AtomicBoolean started = manager.started;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return started;
    }

    /**
     * Only the first call triggers BottomAdPoolManager's load; any later call does nothing.
     */
    public void startRefresh() {
        long startTime = System.currentTimeMillis();
        if (!refreshing.compareAndSet(false, true)) {
        } else {
            Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            BottomAdPoolManager.getInstance().load();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Skips the reload and empty-loadingConfigs conditions of checkAndStartPreload, but still runs
     * the pool loader only if startPreload has not run before.
     */
    public void preloadNow() {
        long startTime = System.currentTimeMillis();
        startPreload();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the current queueSize, which is still the default 3 if no config bean has been
     * applied yet.
     */
    private void startPreload() {
        long startTime = System.currentTimeMillis();
        if (!requesting.compareAndSet(false, true)) {
        } else {
            Logger2.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdPoolLoader.getShared().startLoading(queueSize);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports whether startPreload has already handed off to the pool loader.
     */
    public boolean isRequesting() {
        long startTime = System.currentTimeMillis();
        boolean result = requesting.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 预加载广告
     *
     * @param chain 广告链
     */
    public void preloadItem(AdStrategy chain) {
        long startTime = System.currentTimeMillis();
        // Always uses reload mode, so the position config decides whether the chain is loaded.
        loadItem(chain, true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 广告缓存加载
     *
     * @param chain  广告链
     * @param reload 是否重载
     */
    public void loadItem(AdStrategy chain, boolean reload) {
        long startTime = System.currentTimeMillis();
        // A null chain only logs a warning.
        if (chain == null) {
            Logger2.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139103L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // posId, the chain's source key, only selects the position config. parentId, the pool key,
        // is the key that is deduplicated and registered in loadedPosIds.
        String posId = chain.getSourceKey();
        String parentId = chain.poolKey;

        // In reload mode, a known position loads only if its config enables auto-push on an empty
        // cache and the chain reports itself valid. An unknown position (null config), and any
        // call that is not in reload mode, skips both checks.
        if (reload) {
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + parentId, chain.logTag  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            PositionConfigBean config = AdPositionCache.getPositionConfig(posId);
            if (null != config) {
                if (!config.isCacheEmptyAutoPush()) {
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + parentId, chain.logTag  + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139103L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                } else {
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + parentId, chain.logTag  + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!chain.isChainValid()) {
                        Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + parentId, chain.logTag  + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1717729139103L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return;
                    }
                }
            } else {
                Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + parentId, chain.logTag  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + parentId, chain.logTag  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Uses the same in-flight set as loadAd, so a pool key that is already loading is skipped
        // until its callback drops it.
        if (containsPosId(parentId)) {
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + parentId, chain.logTag  + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            addPosId(parentId);
            Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + parentId, StringDecoder.decode(new byte[]{}, new byte[]{}) + chain.logTag  + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The callback and the state change go to a clone of the chain's pool. The original is
            // read only for isFlag8Set.
            AdLoadManager2 loadTask = chain.getAdPool();
            AdLoadManager2 manager = AdLoadManager2.cloneManager(loadTask);
            manager.setLoadCallback(new AdEventLogger() {
                @Override
                public void onAdLoaded() {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdLoaded();
                    dropPosId(AdPreloadManager.this, parentId);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1717729139102L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdFailed(String message) {
                    long callbackStart = System.currentTimeMillis();
                    super.onAdFailed(message);
                    dropPosId(AdPreloadManager.this, parentId);
                    long elapsed = System.currentTimeMillis() - callbackStart;
                    if (elapsed > 1717729139102L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });

            // The state comes from the original's flag and from reload. With the flag set, reload
            // picks setCompletedState and otherwise setIdleState; without the flag, reload picks
            // setErrorState and otherwise reset.
            if (loadTask.isFlag8Set()) {
                if (reload) {
                    manager.setCompletedState();
                } else {
                    manager.setIdleState();
                }
            } else {
                if (reload) {
                    manager.setErrorState();
                } else {
                    manager.reset();
                }
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 竟价
     *
     * @param loadTask 广告任务
     */
    public void preloadBidding(AdLoadManager2 loadTask) {
        long startTime = System.currentTimeMillis();
        // A null task does nothing.
        if (loadTask == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139103L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String posId = loadTask.getPositionKey();

        // An unknown position (null config), or a config without auto-bidding on a non-empty
        // cache, ends without creating anything.
        PositionConfigBean config = AdPositionCache.getPositionConfig(posId);
        if (null != config) {
            if (config.isCacheNotEmptyAutoBidding()) {
                // The default strategy's findLoader, using request count, position key and slot
                // name, is tried first. Only if it finds nothing is the default policy's loader
                // for the task key used. With neither, the method returns.
                AdLoader adLoader = LoaderCache.defaultStrategy()
                        .findLoader(loadTask.getRequestCount(), loadTask.getPositionKey(), loadTask.getSlotName(), false);
                if (adLoader != null) {
                    Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    adLoader = LoaderCache.defaultPolicy().getLoader(loadTask.getKey());
                    if (adLoader != null) {
                        Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                if (adLoader != null) {
                    Logger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}) + posId, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getUnitId());
                    // A clone of the task, not the task itself, receives an AdCallback2 filled
                    // from the chosen loader's position id, source type, unit id, session id and
                    // extra info.
                    AdLoadManager2 newTask = AdLoadManager2.cloneManager(loadTask);
                    AdCallback2 callback = new AdCallback2();
                    callback.setPositionId(adLoader.getPositionId());
                    callback.setSourceType(adLoader.getSource().getSourceType());
                    callback.setUnitId(adLoader.getUnitId());
                    callback.setSessionId(adLoader.getSessionId());
                    callback.setExtra(adLoader.getExtraInfo());
                    Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getUnitId());
                    newTask.setConfigListener(callback);
                } else {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1717729139103L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            } else {
                Logger2.debug(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True from the first initPreload call until a config fetch fails.
     */
    public boolean isStarted() {
        long startTime = System.currentTimeMillis();
        boolean result = started.get();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139103L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
