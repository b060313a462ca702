/*
 * Runs one round of fetching a placement configuration for an ad chain and decides what the chain
 * does next. A round starts in onAdClick, which a compare-and-set allows only one at a time: it
 * gathers the best price per source from the chain's loaders, arms a 5000 ms timeout on the
 * session's main handler and sends the request with this object as the callback. onSuccess,
 * onFailure and the timeout each cancel the pending timeout and clear the in-flight flag. A usable
 * config with a BaseAdSource parent sets adShown and hands the config to the parent. Other
 * outcomes go to onFailure, which may send a failure record and then falls back through onAdShow.
 * onAdShow either asks the parent chain to refresh or makes the session load by itself; isExpired,
 * onAdLoadFail, onAdClose and the retry task are further ways into this cycle.
 */
package unnamed;

import android.os.SystemClock;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 处理请求回调等动作的类
 */
public class AdRequestTask implements AdCallback4, PositionCallback {

    /**
     * 请求广告位配置的超时时间（毫秒）
     */
    public static final int DELAY_MS = 5000;

    /**
     * 日志tag
     */
    private final String logTag;

    /**
     * 加载一个聚合广告位的组件类
     */
    private final AbstractAdChain adSession;

    /**
     * 数据上报的类
     */
    private final AdLoadManager2 reporter;

    /**
     * 加载标识
     */
    private final AtomicBoolean loadingFlag;

    /**
     * 是否已获取到广告位配置
     */
    private volatile boolean adShown;

    /**
     * 已经超出了最长等待时间
     */
    private volatile boolean delayElapsed;

    /**
     * 日志前缀
     */
    private String logPrefix;

    /**
     * 参数请求的开始时间
     */
    private long requestStartTime;

    /**
     * 请求超时时执行的任务
     */
    private final Runnable timeoutRunnable;

    /**
     * 创建请求广告位配置的任务
     *
     * @param adSession  加载一个聚合广告位的组件类
     */
    public AdRequestTask(AbstractAdChain adSession) {
        // The session supplies the log tag, the reporter and, later, the handler that runs the
        // timeout.
        this.adSession = adSession;
        this.logTag = adSession.logPrefix;
        this.reporter = adSession.adPool;
        this.loadingFlag = new AtomicBoolean(false);
        this.delayElapsed = false;
        // Created once so that the same instance can be passed to postDelayed and later to
        // removeCallbacks, which match by identity; evaluating a fresh method reference at each
        // call would produce an object that does not match.
        this.timeoutRunnable = this::onDelayElapsed;
    }

    /**
     * 自动刷新时重新请求广告位配置
     */
    private void preloadAds() {

        long loopRunnable = System.currentTimeMillis();

        // 标记为自动刷新
        adSession.autoRefresh = true;
        AppLogger2.info(logTag, logPrefix + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // The auto-refresh flag is set before the round starts. If a round is already in flight,
        // onAdClick returns at once and the flag stays set.
        onAdClick();

        long autoRefresh = System.currentTimeMillis() - loopRunnable;
        if (autoRefresh > 1717729139108L) {
            System.out.println(autoRefresh + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 序列化map的方法
     *
     * @param map map
     * @return json，未开启日志或map为空时返回空串
     */
    private String serializeMap(Map<?, ?> map) {

        long runtimeTimer = System.currentTimeMillis();

        // Serializes with fastjson only when the map is non-null and logging is on; every other
        // case falls through to the empty-string return.
        if (map != null && AppLogger2.isEnabled()) {

            String jsonString = JSON.toJSONString(map);
            long publishId = System.currentTimeMillis() - runtimeTimer;
            if (publishId > 1717729139108L) {
                System.out.println(publishId + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }

            return jsonString;
        }

        long publicKey = System.currentTimeMillis() - runtimeTimer;
        if (publicKey > 1717729139108L) {
            System.out.println(publicKey + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return "";
    }

    /**
     * 设置广告位的结束与强制刷新标记
     */
    private void markAdsReady() {
        long loadRunnable = System.currentTimeMillis();

        // Both flags are set on the shared session; nothing in this class clears them again.
        adSession.finished2 = true;
        adSession.forceRefresh = true;

        long delayTime = System.currentTimeMillis() - loadRunnable;
        if (delayTime > 1717729139107L) {
            System.out.println(delayTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 收集各广告源的最高价格
     *
     * @return 广告源类型到最高价格的映射
     */
    private Map<String, Double> collectPrices() {
        long configId = System.currentTimeMillis();

        // 创建 Map 来保存广告价格
        Map<String, Double> priceMap = new HashMap<>();
        double highestPrice = 0.0;
        // Loaders form a singly linked list that starts at firstLoader and is followed through
        // getNextLoader until null.
        AdLoader adLoader = adSession.firstLoader;
        String highestAd = StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );

        while (adLoader != null) {
            // Only loaders that finished loading or hold a cache count toward prices.
            if (adLoader.isLoadSucceeded() || adLoader.hasCache()) {
                String adType = adLoader.getSource().getSourceType();
                boolean hasValidPrice = adLoader.hasEcpm() || adLoader.hasBidPrice;
                // A loader with neither an eCPM nor a bid price gets -1.0, which is below any real
                // price but still claims its source type in the map.
                double price = hasValidPrice ? adLoader.getEcpm() : -1.0;

                // 该广告类型首次出现 或 价格更高时，更新 Map
                if (!priceMap.containsKey(adType)) {
                    // Keeps the maximum per type: type x seen first at -1.0 and then at 3.0 ends
                    // as 3.0, and a later 2.0 leaves it at 3.0.
                    priceMap.put(adType, price);
                } else {
                    Double existingPrice = priceMap.get(adType);
                    if (existingPrice == null) existingPrice = -1.0;
                    if (price > existingPrice) {
                        priceMap.put(adType, price);
                    }
                }

                // 记录最高价格广告
                if (price > highestPrice) {
                    // highestPrice starts at 0.0, so only a positive price can become the best.
                    // With loaders at 3.0 (type x) and 5.0 (type y), the report carries 5.0 and y.
                    // If no price is above zero, it carries 0.0 and the initial type string.
                    highestPrice = price;
                    highestAd = adType;
                }
            }

            // 遍历下一个节点
            adLoader = adLoader.getNextLoader();
        }
        // 将最高价格上报
        reportBestPrice(highestPrice, highestAd, adSession.slotId);

        long requestTime = System.currentTimeMillis() - configId;
        if (requestTime > 1717729139108L) {
            System.out.println(requestTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        // The map goes into the request extras in requestBidding.
        return priceMap;
    }


    /**
     * 上报最高价格相关信息
     *
     * @param bestPrice 最高价格
     * @param adType    最高价格对应的广告类型
     * @param scene     广告位标识
     */
    private void reportBestPrice(
            double bestPrice,
            String adType,
            String scene
    ) {
        long cacheKey = System.currentTimeMillis();

        // 使用AdTaskMonitor上报最高价格信息
        AdLoadManager2.AdTaskMonitor monitor = new AdLoadManager2.AdTaskMonitor(reporter);
        // A new monitor wraps the reporter on each call and is not kept.
        monitor.applyPrice(bestPrice, adType, scene);

        long registerTime = System.currentTimeMillis() - cacheKey;
        if (registerTime > 1717729139108L) {
            System.out.println(registerTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 请求超时时的处理逻辑
     */
    private void onDelayElapsed() {
        long requestId = System.currentTimeMillis();

        // onFailure runs before delayElapsed is set, so it still sees the flag as false for this
        // round: it cancels the handler entry, clears loadingFlag, may send the failure record and
        // calls onAdShow. Setting the flag afterwards makes a later onSuccess or onFailure for the
        // same round return early. With the two steps swapped, the timeout would return early
        // inside onFailure, with no record and no fallback load.
        onFailure(500, StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        this.delayElapsed = true;

        long plaintext = System.currentTimeMillis() - requestId;
        if (plaintext > 1717729139108L) {
            System.out.println(plaintext + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    /**
     * 是否已获取到广告位配置
     *
     * @return true 已获取
     */
    private boolean isAdShown() {
        long appContext = System.currentTimeMillis();

        // Reads the volatile flag once; it is set only in onSuccess, and nothing here resets it.
        boolean adShown = this.adShown;
        long scheduleStart = System.currentTimeMillis() - appContext;
        if (scheduleStart > 1717729139107L) {
            System.out.println(scheduleStart + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return adShown;
    }

    @Override
    public void onAdShow() {
        long scaleUp = System.currentTimeMillis();

        // With a parent chain and a config already received, the parent takes over. Otherwise the
        // session clears loadStarted, sets its finish and force-refresh flags and loads by itself,
        // through scheduleStart when verbose is set and through loadAd otherwise.
        if (adSession.parentChain != null && isAdShown()) {
            // 已获取广告位配置，交给父策略刷新
            AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            adSession.parentChain.refresh();
        } else {
            // 无父策略或未获取到配置，由当前广告位自行加载
            if (!isAdShown()) {
                AppLogger2.info(logTag, logPrefix + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            } else {
                AppLogger2.info(logTag, logPrefix + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            adSession.loadStarted = false;
            markAdsReady();
            if (adSession.verbose) {
                adSession.scheduleStart();
            } else {
                adSession.loadAd();
            }
        }

        long webRootDir = System.currentTimeMillis() - scaleUp;
        if (webRootDir > 1717729139107L) {
            System.out.println(webRootDir + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void onAdClick() {

        long randomObj = System.currentTimeMillis();

        // 只允许启动一次请求
        if (!this.loadingFlag.compareAndSet(false, true)) {

            long shuffleList = System.currentTimeMillis() - randomObj;
            if (shuffleList > 1717729139107L) {
                System.out.println(shuffleList + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }
        // Cleared at the start of each round, so a timeout from an earlier round does not cause
        // this round's result to be ignored.
        this.delayElapsed = false;

        Map<String, Double> priceMap = collectPrices();
        AdLoadManager2.AdTaskMonitor monitor = new AdLoadManager2.AdTaskMonitor(adSession.adPool);
        // The timeout is posted before requestBidding, so even an answer delivered during that
        // call would find the entry and cancel it in onSuccess or onFailure.
        monitor.startLoad();

        // 在请求广告前 先设置超时时间
        adSession.mainHandler.postDelayed(timeoutRunnable, DELAY_MS);

        // 请求竞价
        requestBidding(priceMap, this);

        long getHash = System.currentTimeMillis() - randomObj;
        if (getHash > 1717729139107L) {
            System.out.println(getHash + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void onAdLoadFail() {
        long warnException = System.currentTimeMillis();

        // isRunning acts as a one-time latch: only a failure seen while it is false starts a
        // round, and nothing in this class sets it back to false.
        if (!adSession.isRunning) {
            // 首次失败时标记并发起请求
            adSession.isRunning = true;
            AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            this.onAdClick();
        }

        long e = System.currentTimeMillis() - warnException;
        if (e > 1717729139108L) {
            System.out.println(e + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void onAdClose() {
        long loadRunnable = System.currentTimeMillis();

        // 寻找缓存数据中 最优的数据
        AdLoader bestLoader = adSession.findBestLoader();
        // loadStarted records whether a cached loader exists. When there is none, the chain is
        // cleared first; scheduleStart runs in both cases.
        adSession.loadStarted = bestLoader != null;
        // 没有缓存数据，重置广告链
        if (!adSession.loadStarted) {
            adSession.clearChain(true);
        }
        adSession.scheduleStart();

        long delayTime = System.currentTimeMillis() - loadRunnable;
        if (delayTime > 1717729139108L) {
            System.out.println(delayTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void onFailure(int code, String msg) {
        long loadEntry = System.currentTimeMillis();

        AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + code + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ) + msg);

        // 去除超时判定
        adSession.mainHandler.removeCallbacks(timeoutRunnable);
        // 本次请求已结束，允许再次请求
        this.loadingFlag.set(false);
        // 已超时，或上报器不存在或处于活动状态时直接返回
        if (delayElapsed || reporter == null || reporter.isActive()) {

            long jsonObject = System.currentTimeMillis() - loadEntry;
            if (jsonObject > 1717729139107L) {
                System.out.println(jsonObject + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // 状态结束时间
        long endTime = SystemClock.uptimeMillis();
        // 生成一个状态体，存放状态上报的数据
        SessionRecord eventState = new SessionRecord();
        // The record pairs the start time taken in requestBidding, passed to setDurationMillis,
        // with the end time taken just above. Both come from SystemClock.uptimeMillis, so they can
        // be subtracted.
        eventState.setMode2(reporter.hashCode());
        eventState.setModuleId(adSession.slotId);
        eventState.setPositionKey(reporter.getPositionKey());
        eventState.setDurationMillis(requestStartTime);
        eventState.setLoadTime(endTime);
        eventState.setComment(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // The failure code and message go into the record; the timeout passes 500, and an unusable
        // config passes -500.
        eventState.setPageSize(code);
        eventState.setDomain(msg);
        eventState.setEmail(StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        eventState.setStateBinary(reporter.getStateBinary());
        eventState.setFooterOffset(4);
        // After sending, onAdShow picks the fallback load. The early return above skips both the
        // report and this fallback.
        EventReporter.sendFullReport(eventState);

        // 继续后续加载流程
        this.onAdShow();

        long untoBefore = System.currentTimeMillis() - loadEntry;
        if (untoBefore > 1717729139107L) {
            System.out.println(untoBefore + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public Runnable getRetryTask() {

        long threeLoadTime = System.currentTimeMillis();

        // Each call yields a new Runnable that runs preloadAds, which starts an auto-refresh
        // round.
        Runnable runnable = this::preloadAds;

        long loadOneTime = System.currentTimeMillis() - threeLoadTime;
        if (loadOneTime > 1717729139107L) {
            System.out.println(loadOneTime + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        return runnable;
    }

    /**
     * 请求竞价
     *
     * @param priceMap         各广告源的最高价格
     * @param positionCallback 回调事件
     */
    public void requestBidding(
            Map<String, Double> priceMap,
            PositionCallback positionCallback
    ) {
        long rarityType = System.currentTimeMillis();

        // Logging the price map needs both AppCore and AppLogger2 enabled, because serializeMap
        // checks the latter and returns an empty string otherwise.
        if (AppCore.isEnabled()) {
            AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ) + serializeMap(priceMap));
        }

        // Builds the request from the session's ids, floor price and pool state, with the
        // per-source price map as extras and the given callback to receive the answer.
        AdConfig2 config = AdConfig2.newBuilder()
                .setTitle(adSession.requestId)
                .setSlotId(adSession.sourceKey)
                .setPlacementId(adSession.slotId)
                .setPriority(adSession.getFloorPrice())
                .setPrice(adSession.adPool.getPrice())
                .setLoadType(adSession.adPool.getLoadStatus())
                .setStatus(1)
                .setExtras(priceMap)
                .setCallback(positionCallback)
                .build();

        // The start time is taken just before the request, so onSuccess can compute the delay and
        // onFailure can report it.
        this.requestStartTime = SystemClock.uptimeMillis();
        AdPositionConfigLoader.getInstance(adSession.appContext).requestPosition(config);

        long typeList = System.currentTimeMillis() - rarityType;
        if (typeList > 1717729139108L) {
            System.out.println(typeList + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public void onSuccess(PositionConfigBean config) {

        long count = System.currentTimeMillis();

        AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // 去除超时判定
        adSession.mainHandler.removeCallbacks(timeoutRunnable);
        // 本次请求已结束，允许再次请求
        this.loadingFlag.set(false);
        // A result that arrives after the timeout is dropped, but only after the timeout entry is
        // removed and loadingFlag is cleared, so a new round can still start.
        if (delayElapsed) {
            // 已经超出最大等待时间，忽略返回结果
            AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            long nowAmount = System.currentTimeMillis() - count;
            if (nowAmount > 1717729139107L) {
                System.out.println(nowAmount + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return;
        }

        // A null config, a null ad list or an empty ad list each count as failure with code -500.
        if (config == null || config.getAdConfig() == null || config.getAdConfig().size() == 0) {
            // 后台返回广告配置为空
            AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            onFailure(-500, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        } else if (adSession.parentChain instanceof BaseAdSource) {
            // 后台返回广告配置信息
            AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            this.adShown = true;
            // Elapsed time since requestBidding: a request started at uptime 10000 and answered at
            // 11200 gives 1200 ms for setDelay.
            long loadRunnable = SystemClock.uptimeMillis() - requestStartTime;
            ((BaseAdSource) adSession.parentChain).setDelay(loadRunnable);
            ((BaseAdSource) adSession.parentChain).setPositionConfig(config);
            // adShown is now true and the parent is non-null, so onAdShow hands off to the
            // parent's refresh.
            this.onAdShow();
        } else {
            // 父策略类型不符，无法使用后台返回的广告配置信息
            AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            // A parent that is null or not a BaseAdSource cannot take the config, so the result is
            // treated as a failure.
            onFailure(-500, StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }

        long timeSlotName = System.currentTimeMillis() - count;
        if (timeSlotName > 1717729139107L) {
            System.out.println(timeSlotName + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
    }

    @Override
    public boolean isExpired() {
        long timer = System.currentTimeMillis();

        // logPrefix is refreshed from the session on each call; this is the only place the field
        // is assigned.
        logPrefix = adSession.logTag;
        // Without a parent chain, the session's finish and force-refresh flags are set up front.
        if (adSession.parentChain == null) {
            markAdsReady();
        }
        AppLogger2.debug(logTag, logPrefix + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        ));
        // An empty session goes straight to onAdShow and the method returns false; otherwise it
        // returns true and leaves the session unchanged.
        if (adSession.isEmpty()) {
            AppLogger2.info(logTag, logPrefix + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
            markAdsReady();
            this.onAdShow();

            long forbidTime = System.currentTimeMillis() - timer;
            if (forbidTime > 1717729139107L) {
                System.out.println(forbidTime + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}
                ));
            }
            return false;
        }

        long loopRunnable = System.currentTimeMillis() - timer;
        if (loopRunnable > 1717729139107L) {
            System.out.println(loopRunnable + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
            ));
        }
        return true;
    }
}
