/*
 * Reloads an ad chain held in an AbstractAdChain session. onAdClick, reached directly or through
 * forceLoad, onAdLoadFail and isExpired, snapshots the highest bid per source type across the
 * chain's loaders and schedules at most one pending load job, guarded by the running flag. When
 * that job runs, loadWithPrices clears the flag and posts dispatchLoad to a background thread.
 * dispatchLoad updates the slot's enabled state, resolves bids against the snapshot, starts the
 * pool's load task and posts onAdShow to the main thread, which refreshes the parent chain or
 * restarts this root chain. State is shared through mutable fields on the session.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 代码功能：广告链加载回调
 * <p>
 * 按广告源类型汇总最高出价后发起加载，加载结束后刷新上游广告链或本链。
 */
public class AdSequentialFill implements AdCallback4 {

    private final AbstractAdChain session;

    /**
     * True from the moment onAdClick wins the compare-and-set until loadWithPrices runs, so only
     * one scheduled job is outstanding at a time.
     */
    private final AtomicBoolean running;

    private final String tag;

    private final String logSuffix;

    public AdSequentialFill(AbstractAdChain adChainStrategy){
        session = adChainStrategy;
        running = new AtomicBoolean(false);
        tag = session.logPrefix;
        logSuffix = session.logTag;
    }

    //将结果同步到加载管理器中对应的广告位
    private void reportResult(boolean isSuccess) {
        long st = System.currentTimeMillis();
        // The slot is enabled only when the holder reports an entry for this chain's loader limit,
        // placement and floor price; a chain with no pool skips the update.
        if (session.getAdPool() != null) session.getAdPool().setSlotEnabled(session.slotId, isSuccess);
        long et = System.currentTimeMillis();
        if (et - st > 1717729139108L) System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void loadWithPrices(Map prices, Boolean res) {
        long st = System.currentTimeMillis();
        AppLogger2.info(tag, logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        //本次等待已结束，允许再次发布任务
        running.set(false);
        ThreadUtils3.postDelayedOnBackground(() -> dispatchLoad(prices), 0);
        long et = System.currentTimeMillis();
        if (et - st > 1717729139108L) System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private Map<String, Double> collectPrices() {
        long st = System.currentTimeMillis();
        Map<String, Double> prices = new HashMap<>();
        com.talratra.guang.adcore.ad.loader.AdLoader loader = session.firstLoader;
        while (loader != null) {
            if (loader.isReady() || loader.isLoading()) {
                String type = loader.getSource().getSourceType();
                // A loader counts with its bid price only if it has a bid or is already filled;
                // otherwise it enters as -1, so it never beats a real bid of zero or more.
                double price = (loader.hasBid() || loader.filled) ? loader.getBidPrice() : -1;
                // Keeps the maximum per source type; for example, two loaders of one type with
                // prices 2.5 and -1 leave that type mapped to 2.5 whatever their order.
                if (!prices.containsKey(type)) {
                    prices.put(type, price);
                } else {
                    Double existing = prices.get(type);
                    if (price > ((existing != null) ? existing : -1)) {
                        prices.put(type, price);
                    }
                }
            }
            loader = loader.getNext();
        }
        long et = System.currentTimeMillis();
        if (et - st > 1717729139108L) System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return prices;
    }

    private void forceLoad() {
        long st = System.currentTimeMillis();
        // Marks the session for automatic refresh before running the same scheduling path as
        // onAdClick; getRetryTask hands this out as its Runnable.
        session.autoRefresh = true;
        AppLogger2.info(tag, logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        onAdClick();
        long et = System.currentTimeMillis();
        if (et - st > 1717729139108L) System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void dispatchLoad(Map prices) {
        long st = System.currentTimeMillis();
        reportResult(AdCallbackHolder.hasEntry(session.maxLoaders,session.placement,session.getFloorPrice()));
        // Bids are resolved against the price snapshot taken when the job was scheduled, not
        // against the loaders' current state.
        session.resolveBids(prices, session.parentChain);
        new AdLoadManager2.AdTaskMonitor(session.adPool).startLoad();
        // Posted only after the load task has started, so the chain refresh below always follows
        // the new load request.
        ThreadUtils3.postToMainThread(this::onAdShow);
        long et = System.currentTimeMillis();
        if (et - st > 1717729139108L) System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdShow() {
        long st = System.currentTimeMillis();
        // 判空，假如本链有父节点，则调用上游refresh
        AdStrategy parent = session.parentChain;
        if (parent != null) {
            // A child chain defers to its parent, which owns the refresh; only a root chain
            // reloads itself.
            parent.refresh();
        } else {
            // 打印日志
            AppLogger2.info(tag,logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // 实体类广告链更新
            session.loadStarted = false;
            // Clearing loadStarted first lets the restart proceed; verbose chooses between a
            // scheduled start and an immediate load.
            if (session.verbose) session.scheduleStart(); else session.loadAd();
        }
        long et = System.currentTimeMillis();
        if (et - st > 1717729139108L) System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdClick() {
        long st = System.currentTimeMillis();
        //收集当前类型池价格
        Map<String, Double> priceCache = collectPrices();
        //原子量来判断是否已经触发了进行任务发布
        if (!running.compareAndSet(false,true)) {
            long et = System.currentTimeMillis();
            if (et - st > 1717729139108L) System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        Callback3 job = (Callback3<Boolean>) res -> loadWithPrices(priceCache, res);
        OnceConsumer guarded = new OnceConsumer<>(job);
        // OnceConsumer wraps the job, so several completions or a completion after timeout should
        // run loadWithPrices at most once; 60 is the task's timeout argument.
        TimedTask3 scheduled = new TimedTask3<>(guarded, 60, false);
        //满足条件时立即完成，否则交由加载器调度
        if (AdPositionCache.isShowLimitEnabled()) {
            // With the show limit enabled, the job completes at once with true instead of waiting
            // for the strategy loader.
            scheduled.complete(true);
        } else {
            //超时后从加载器中移除该任务
            scheduled.setTimeoutCallback(() -> {
                long st1 = System.currentTimeMillis();
                // Unregisters the timed-out task so the strategy loader no longer holds it.
                AdStrategyLoader.getInstance().removeCallback(scheduled);
                long et1 = System.currentTimeMillis();
                if (et1 - st1 > 1717729139108L) System.out.println((et1 - st1) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            });
            //注册到加载器
            AdStrategyLoader.getInstance().whenReady(scheduled);
        }

        long et = System.currentTimeMillis();
        if (et - st > 1717729139108L) System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public void onAdLoadFail() {
        long st = System.currentTimeMillis();
        // Only the first failure while isRunning is false triggers a reload; nothing in the code
        // shown resets the flag.
        if(!session.isRunning){
            session.isRunning = true;
            AppLogger2.debug(tag,logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onAdClick();
        }
        long et = System.currentTimeMillis();
        if (et - st > 1717729139108L) System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 回调当前广告关闭
     */
    @Override
    public void onAdClose() {
        long st = System.currentTimeMillis();
        com.talratra.guang.adcore.ad.loader.AdLoader bestLoader = session.findBestLoader();
        // loadStarted records whether any usable loader remains; without one, the chain is cleared
        // before scheduling a new start.
        session.loadStarted = bestLoader != null;
        if (!session.loadStarted) session.clearChain(true);
        session.scheduleStart();
        long et = System.currentTimeMillis();
        if (et - st > 1717729139108L) System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public Runnable getRetryTask() {
        long st = System.currentTimeMillis();
        Runnable res = () -> forceLoad();
        long et = System.currentTimeMillis();
        if (et - st > 1717729139108L) System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return res;
    }

    @Override
    public boolean isExpired() {
        long st = System.currentTimeMillis();
        if (session.parentChain == null) {
            // Only a root chain is marked finished and forced to refresh; a child chain just logs.
            session.finished2 = true;
            session.forceRefresh = true;
        } else {
            AppLogger2.debug(tag, logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // An empty session triggers a reload and reports false; a non-empty one reports true.
        if (session.isEmpty()) {
            AppLogger2.info(tag, logSuffix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            onAdClick();
            long et = System.currentTimeMillis();
            if (et - st > 1717729139108L) System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long et = System.currentTimeMillis();
        if (et - st > 1717729139108L) System.out.println((et - st) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

}
