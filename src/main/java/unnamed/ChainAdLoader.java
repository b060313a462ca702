/*
 * Keeps one current ad loader per session and decides, on each show request, whether to display
 * it, swap it for a pooled or cached replacement, or report an error. create builds the strategy
 * and then makes the given loader the head through attachLoader. Load results arrive through
 * loadLoader or preloadLoader, which both run the private startLoad; that sets loadStarted and
 * posts notifyAdLoaded or notifyAdFailed to the main thread. show, pollPoolLoader and the retry
 * paths all read loadStarted, so a load must have succeeded before show can display anything. show
 * and getTag call themselves again after putting a replacement loader at the head of the inherited
 * loader list.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class ChainAdLoader extends AdStrategy {

    /**
     * Builds logTag from the inherited sourceKey and loadMode, the config label and a suffix
     * chosen by adPool state; adPool is called here with no null check, unlike in show, where
     * getAdPool() is tested for null.
     */
    public ChainAdLoader(SessionConfig config) {
        super(config);
        String defaultSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The suffix depends on whether the pool is active when the strategy is built; it is not
        // updated if the pool state changes later.
        String suffix = adPool.isActive() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : defaultSuffix;
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getLabel() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loadMode + StringDecoder.decode(new byte[]{}, new byte[]{}) + suffix + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Makes the loader both head and tail. A loader that has no chain, or whose chain is not a
     * ChainAdLoader, is recorded through detachAndRecord and then bound to this chain. A loader
     * already bound to a ChainAdLoader becomes the head but is not rebound.
     */
    private void attachLoader(AdLoader loader) {
        long p_s = System.currentTimeMillis();
        // 将新的加载器设为当前加载器
        firstLoader = loader;
        lastLoader = loader;
        if (loader.getChain() == null || !(loader.getChain() instanceof ChainAdLoader)) {
            this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            detachAndRecord(loader);
            // Head and tail are set again after detachAndRecord, so they point at this loader
            // whatever that call leaves in them.
            firstLoader = loader;
            lastLoader = loader;
            // 绑定当前链到加载器
            loader.attachChain(this);
        }
        long p_time = System.currentTimeMillis() - p_s;
        if (p_time > 1717729139098L) System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Factory to use instead of the bare constructor: the constructor never sets firstLoader or
     * lastLoader, and attachLoader is what sets both to the given loader.
     */
    public static ChainAdLoader create(SessionConfig config, AdLoader loader) {
        long p_s = System.currentTimeMillis();
        ChainAdLoader chain = new ChainAdLoader(config);
        chain.attachLoader(loader);
        long p_time = System.currentTimeMillis() - p_s;
        if (p_time > 1717729139098L) System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return chain;
    }

    /**
     * Feeds the current head back through loadLoader, which ignores null; refresh runs this on the
     * main thread.
     */
    private void retryLoad() {
        long p_s = System.currentTimeMillis();
        loadLoader(firstLoader);
        long p_time = System.currentTimeMillis() - p_s;
        if (p_time > 1717729139098L) System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Does nothing when the inherited list is empty, so loadStarted keeps its old value. On
     * success, loadStarted becomes true, which show and pollPoolLoader require. On failure it
     * becomes false, so a later show reports -500. The listener callbacks are posted rather than
     * called directly, so they run on the main thread after this method returns.
     */
    private void startLoad(AdLoader loader) {
        long p_s = System.currentTimeMillis();
        if (isEmpty()) {
            long p_time = System.currentTimeMillis() - p_s;
            if (p_time > 1717729139098L) System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        if (loader.loadSuccess) {
            // 加载成功
            loadStarted = true;
            // The loader taken here is only used for the log line; when takeLoader gives null,
            // loaderInfo is the empty string and nothing else changes.
            AdLoader adLoader = takeLoader();
            String loaderInfo = adLoader != null ? StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPrice() + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
            AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName(), paused);
            AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loaderInfo, paused);
            // 通知广告加载完成（异步）
            ThreadUtils3.postToMainThread(() -> this.notifyAdLoaded());
        } else {
            // 加载失败处理
            loadStarted = false;

            // 通知广告加载失败（异步）
            ThreadUtils3.postToMainThread(() -> this.notifyAdFailed());
        }
        long p_time = System.currentTimeMillis() - p_s;
        if (p_time > 1717729139098L) System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Logs first, then notifies; a null listener means the event is logged but not delivered.
     */
    private void notifyAdLoaded() {
        long p_s = System.currentTimeMillis();
        AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
        if (listener != null) {
            listener.onAdLoaded();
        }
        long p_time = System.currentTimeMillis() - p_s;
        if (p_time > 1717729139098L) System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Unlike notifyAdLoaded, this logs nothing itself, and a null listener drops the failure
     * silently.
     */
    private void notifyAdFailed() {
        long p_s = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long p_time = System.currentTimeMillis() - p_s;
        if (p_time > 1717729139098L) System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Order of checks: a successful load is required, then a head loader. If the head is already
     * spent, it is replaced or reported. Otherwise the loader that will actually be shown is
     * chosen, either non-verbose through obtainLoader or verbose through findLoaders. Last, that
     * loader is either shown through a freshly created loader or passed to reportLoaderResult.
     */
    @Override
    public void show(final Activity activity, final int theme) {
        long p_s = System.currentTimeMillis();
        AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);

        // Without a successful load nothing is shown, and the error code is -500.
        if (!loadStarted) {
            AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
            notifyError(new AdError2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long p_time = System.currentTimeMillis() - p_s;
            if (p_time > 1717729139098L) System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // 拿到第一个加载器
        AdLoader firstLoader = takeLoader();
        // With no head loader, an active pool and a non-null listener get onEventStart with code
        // 506 and no error. Every other case, including an active pool with a null listener, falls
        // through to notifyError with code 509.
        if (firstLoader == null) {
            if (getAdPool() != null && getAdPool().isActive()) {
                if (listener != null) {
                    listener.onEventStart(new AdError2(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    long p_time = System.currentTimeMillis() - p_s;
                    if (p_time > 1717729139098L)
                        System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
            }
            AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
            notifyError(new AdError2(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long p_time = System.currentTimeMillis() - p_s;
            if (p_time > 1717729139098L) System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        // The head is bound to this chain before any check, so it carries this binding even when
        // it is later detached and replaced.
        firstLoader.attachChain(this);
        AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);

        // The head counts as spent when it was already shown or LoaderEntry.isUsable says so. If
        // neither holds, verifyLoader can still mark it spent, but only when
        // AdPreloadManager2.isAdEnabled passes for its source type, its position and whether its
        // retry count is zero.
        boolean isLoaded = firstLoader.isShown();
        boolean isUsable = LoaderEntry.isUsable(firstLoader);
        if (!isLoaded && !isUsable && AdPreloadManager2.isAdEnabled(firstLoader.getAdSource().getSourceType(), firstLoader.getAdPosition(), firstLoader.getRetryCount() == 0)) {
            if (verifyLoader(firstLoader)) {
                isLoaded = true;
            }
        }

        // Spent head: it is removed, and a replacement is fetched with the same bidding flag. A
        // replacement goes to the head and show runs again on it. Without one, the head is marked
        // failed with a tip of the form "code + text", and the error built by buildError is
        // reported.
        if (isLoaded || isUsable) {

            AdError2 error = buildError(firstLoader, isLoaded, isUsable);

            AppLogger2.logInfo(logPrefix, logTag + error.getMessage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getSourceName(), paused);

            // 移除当前加载器并记录
            detachAndRecord(firstLoader);

            // 尝试从广告池获取缓存加载器
            AdLoader poolLoader = fetchLoader(firstLoader.isBidding(), true);

            // If the pool hands back the loader just removed, it is treated as no replacement;
            // reinserting it would make show run again on the same spent loader.
            if (poolLoader == firstLoader) {
                poolLoader = null;
            }

            if (poolLoader != null) {
                AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getSourceName(), paused);
                this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachLoader(firstLoader, false);
                insertLoader(poolLoader);
                // The recursive call repeats every check, including loadStarted, on the new head;
                // each pass removes the spent head before inserting its replacement.
                show(activity, theme);
            } else {
                AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
                String tip = error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage();
                firstLoader.markFailed(getAdPool(), tip);
                // 通知监听器出错
                notifyError(error);
            }
            long p_time = System.currentTimeMillis() - p_s;
            if (p_time > 1717729139098L) System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }

        AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getSourceName());

        // 以下为拿到真正需要展示的加载器
        AdLoader usedLoader = firstLoader;
        AdLoader backupLoader = null;

        // The same flag is passed to both replacement lookups below, so shared loaders are matched
        // to shared candidates.
        boolean isBiddingMode = AdLoaderPolicy.isShared(firstLoader);

        // verbose picks the lookup: false uses obtainLoader, which gives one replacement, and true
        // uses findLoaders, which also gives a backup and may trigger a fallback load.
        if (!verbose) {
            usedLoader = obtainLoader(firstLoader, isBiddingMode);
            if (usedLoader != null) {
                this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachAndRecord(firstLoader);
                insertLoader(usedLoader);
                // A replaced head that is not already pooled is kept in the pool under poolKey and
                // the cache is saved, so it can be served later instead of being lost.
                if (!firstLoader.isPooled()) {
                    putLoader(this.poolKey, firstLoader);
                    getAdPool().saveToCache(this.poolKey);
                }
                AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + usedLoader.getLoaderTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getLoaderTag() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                // No replacement and the head may retry: a pooled head is released and an indexed
                // event is reported with index 1. loadStarted is reset, so a further show fails
                // with -500 until another load succeeds. The listener then gets
                // onEventStart(-500). Without retry, the original head is shown as is.
                if (AdLoaderPolicy.canRetry(firstLoader)) {
                    String tip = StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger2.warn(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (firstLoader.isPooled()) {
                        AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        firstLoader.release();
                    }
                    EventReporter.reportIndexedEvent(firstLoader.getEventType(), 1);
                    loadStarted = false;
                    if (listener != null) {
                        listener.onEventStart(new AdError2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long p_time = System.currentTimeMillis() - p_s;
                    if (p_time > 1717729139098L)
                        System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                } else {
                    AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    usedLoader = firstLoader;
                }
            }
        } else {
            // findLoaders returns a pair: index 0 is the cached loader to show and index 1 is a
            // backup for the fallback load below.
            AdLoader[] nodes = findLoaders(firstLoader, isBiddingMode);
            AdLoader cached = nodes[0];
            AdLoader backup = nodes[1];

            backupLoader = backup;
            usedLoader = cached;

            if (usedLoader != null) {
                // Unlike the non-verbose path, a pooled head is released here before the swap. The
                // isPooled check at the next putLoader is made after this release.
                if (firstLoader.isPooled()) {
                    firstLoader.release();
                }
                this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                detachAndRecord(firstLoader);
                insertLoader(usedLoader);
                if (!firstLoader.isPooled()) {
                    putLoader(this.poolKey, firstLoader);
                    getAdPool().saveToCache(this.poolKey);
                }
                // In verbose mode, the retry event is reported even when a replacement was found.
                if (AdLoaderPolicy.canRetry(firstLoader)) {
                    EventReporter.reportIndexedEvent(firstLoader.getEventType(), 1);
                }
                AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + usedLoader.getLoaderTag() + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getLoaderTag() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                if (AdLoaderPolicy.canRetry(firstLoader)) {
                    String tip = StringDecoder.decode(new byte[]{}, new byte[]{});
                    AppLogger2.warn(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (firstLoader.isPooled()) {
                        AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        firstLoader.release();
                    }
                    EventReporter.reportIndexedEvent(firstLoader.getEventType(), 1);
                    this.loadStarted = false;
                    if (this.listener != null) {
                        this.listener.onEventStart(new AdError2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }
                    long p_time = System.currentTimeMillis() - p_s;
                    if (p_time > 1717729139098L)
                        System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                } else {
                    AppLogger2.debug(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    usedLoader = firstLoader;
                }
            }

            // If the chosen loader's bean is not ready, a fallback load is started with the chosen
            // loader, the original head and the backup. The same readiness check runs again below,
            // after this call.
            if (adPool != null && !adPool.isBeanReady(null, usedLoader)) {
                AdLoadDispatcher.loadAdWithFallback(usedLoader, firstLoader, backupLoader);
            }
        }
        // A non-null pool whose bean is not ready for the chosen loader gets a new loader built
        // from it, bound to this chain and shown. A null pool or a ready bean sends the chosen
        // loader to reportLoaderResult.
        if (adPool != null && !adPool.isBeanReady(null, usedLoader)) {
            AdLoader newLoader = usedLoader.createLoader(appContext, getAdPool(), loadConfig, slotId, listener);
            newLoader.attachChain(this);
            // 展示广告
            newLoader.show(activity, theme);
        } else {
            reportLoaderResult(usedLoader);
        }
        long p_time = System.currentTimeMillis() - p_s;
        if (p_time > 1717729139098L) System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Entry for load results. A null loader is ignored, so loadStarted and the listener stay
     * untouched; any other loader is logged and passed to startLoad.
     */
    @Override
    public void loadLoader(AdLoader loader) {
        long p_s = System.currentTimeMillis();
        // 处理广告加载结果
        if (loader == null) {
            long p_time = System.currentTimeMillis() - p_s;
            if (p_time > 1717729139098L) System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
        startLoad(loader);
        long p_time = System.currentTimeMillis() - p_s;
        if (p_time > 1717729139098L) System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Does no work beyond timing itself, so loader state and loadStarted are kept across a reset.
     */
    @Override
    public void reset() {
        long p_s = System.currentTimeMillis();
        long p_time = System.currentTimeMillis() - p_s;
        if (p_time > 1717729139098L) System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Gives null until a load has succeeded. When a head exists, the answer is whatever its
     * findReady returns, whatever isLoaded says. With no head, a pool loader is taken only when
     * isLoaded is true; it is inserted and then taken back as the head.
     */
    @Override
    public AdLoader pollPoolLoader(boolean isLoaded) {
        long p_s = System.currentTimeMillis();
        // 广告请求未开始时直接返回 null
        if (loadStarted) {
            if (firstLoader != null) {
                AdLoader result = firstLoader.findReady();
                long p_time = System.currentTimeMillis() - p_s;
                if (p_time > 1717729139098L) System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
            if (!isLoaded) {
                long p_time = System.currentTimeMillis() - p_s;
                if (p_time > 1717729139098L)
                    System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
            AdLoader poolLoader = pollLoader(false);
            if (poolLoader != null) {
                AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + poolLoader.getSourceName(), paused);
                insertLoader(poolLoader);
                AdLoader result = takeLoader();
                long p_time = System.currentTimeMillis() - p_s;
                if (p_time > 1717729139098L)
                    System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return result;
            }
        }
        long p_time = System.currentTimeMillis() - p_s;
        if (p_time > 1717729139098L) System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Returns true when the head can still be shown. That holds when it is neither pooled, cached
     * nor bidding, or when it is one of those and not yet shown or usable. A spent head is
     * replaced by pollLoader with its bidding flag and checked again by recursion. The result is
     * false when there is no head or no replacement.
     */
    @Override
    public boolean getTag() {
        long p_s = System.currentTimeMillis();
        // 如果没有可用的加载器，直接返回 false
        AdLoader firstLoader = takeLoader();
        if (firstLoader != null) {
            if (firstLoader.isPooled() || firstLoader.isCached() || firstLoader.isBidding()) {
                if (firstLoader.isShown() || LoaderEntry.isUsable(firstLoader)) {
                    // 获取下一个加载器
                    AdLoader nextLoader = pollLoader(firstLoader.isBidding());
                    if (nextLoader != null) {
                        AppLogger2.logInfo(logPrefix, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceName(), paused);
                        this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        detachAndRecord(firstLoader);
                        insertLoader(nextLoader);

                        // Each recursive pass removes the spent head before inserting the next
                        // one, so the check repeats on the new head.
                        boolean ret = getTag();
                        long p_time = System.currentTimeMillis() - p_s;
                        if (p_time > 1717729139098L) {
                            System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return ret;
                    } else {
                        long p_time = System.currentTimeMillis() - p_s;
                        if (p_time > 1717729139098L) {
                            System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }
                } else {
                    long p_time = System.currentTimeMillis() - p_s;
                    if (p_time > 1717729139098L) {
                        System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return true;
                }
            } else {
                long p_time = System.currentTimeMillis() - p_s;
                if (p_time > 1717729139098L) {
                    System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }

        long p_time = System.currentTimeMillis() - p_s;
        if (p_time > 1717729139098L) {
            System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Skips work when the list is empty; otherwise it logs the head and schedules retryLoad on the
     * main thread, which feeds the head back through loadLoader.
     */
    @Override
    public void refresh() {
        long p_s = System.currentTimeMillis();
        if (isEmpty()) {
            long p_time = System.currentTimeMillis() - p_s;
            if (p_time > 1717729139098L) System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        AppLogger2.info(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstLoader.getSourceName());
        // 在主线程重新处理第一个加载器
        ThreadUtils3.runOnMainThread(() -> this.retryLoad(), false);
        long p_time = System.currentTimeMillis() - p_s;
        if (p_time > 1717729139098L) System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same path as loadLoader but with no null check: a null loader fails at the first log line
     * instead of being ignored.
     */
    @Override
    public void preloadLoader(AdLoader loader) {
        long p_s = System.currentTimeMillis();
        AppLogger2.logInfo(logPrefix, logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}), paused);
        // 处理加载结果
        startLoad(loader);
        long p_time = System.currentTimeMillis() - p_s;
        if (p_time > 1717729139098L) System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Does no work beyond timing itself; loading in this strategy is driven by loadLoader,
     * preloadLoader and refresh.
     */
    @Override
    public void startLoad() {
        long p_s = System.currentTimeMillis();
        long p_time = System.currentTimeMillis() - p_s;
        if (p_time > 1717729139098L) System.out.println(p_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
