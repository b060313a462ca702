/*
 * Base class for one platform ad slot loader: a subclass's loadAd and showAd report through
 * adListener, a private LoaderListener that drops load callbacks once the loader is destroyed or
 * done and otherwise posts deliverResult to the main thread. deliverResult writes the outcome into
 * the status fields and then either hands the loader to its AdStrategy chain through
 * postRunLoaderWithReport or, with no chain set, calls prepareLoad and tells the outer listener.
 * Price lives in ecpm, with -1 meaning none; cache kinds live in a bit mask; and loaders link
 * through next, previous and fallbackLoader. Most getters and setters are aliases for the same few
 * fields, so each alias reflects the same state.
 */
package com.talratra.guang.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import org.json.JSONObject;

import unnamed.RecordBase;
import unnamed.AdConfigData2;
import unnamed.AdError2;
import unnamed.AdError3;
import unnamed.AdListener;
import unnamed.AdListener2;
import unnamed.AdLoadManager2;
import unnamed.AdRequest2;
import unnamed.AdSlotState3;
import unnamed.AdStrategy;
import unnamed.AppLogger2;
import unnamed.SessionRecord;
import unnamed.StringDecoder;
import unnamed.TextWrapper;
import unnamed.ThreadUtils3;

/**
 * 广告加载器的基类：一个平台的一个广告位配置项。
 * 子类实现 {@link #loadAd()} / {@link #showAd(Activity)}，通过 {@link #adListener} 回报结果；
 * 基类记录加载状态、价格、缓存标记，并把加载结果交给所在的加载链。
 */
public abstract class AdLoader {
    /**
     * Load states kept in loadStatus; STATUS_TIMEOUT is not overwritten by a later failure in
     * markFinished.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_LOADING = 1;
    public static final int STATUS_LOADED = 2;
    public static final int STATUS_FAILED = 3;
    public static final int STATUS_TIMEOUT = 4;
    public static final int STATUS_FINISHED = 5;

    /**
     * Distinct single bits, so several can be set at once: shared plus exclusive gives flags 6.
     */
    public static final int FLAG_SHARED = 2;
    public static final int FLAG_EXCLUSIVE = 4;
    public static final int FLAG_BIDDING = 8;

    public final Context context;
    public final Context appContext;
    public AdRequest2 adRequest;
    public final PositionConfigBean.PositionConfigItem positionConfigItem;
    /**
     * Same object as positionConfigItem; both are assigned once in the constructor.
     */
    public final PositionConfigBean.PositionConfigItem config;
    public PositionConfigBean positionConfig;
    /** 外部传入的监听 */
    public AdListener2 outerListener;
    /** 子类回调所用的监听：记录状态后转给外部监听或加载链 */
    public final AdListener2 adListener;
    /**
     * Same object as adListener, so either name reaches the LoaderListener.
     */
    public final AdListener2 listener;
    /**
     * adSlotState, slotState and adContainer start as the same object and are replaced together by
     * createLoader; show and the extras getters read adSlotState.
     */
    public AdSlotState3 adSlotState;
    public AdSlotState3 slotState;
    public AdSlotState3 adContainer;
    public final String positionId;
    /**
     * Starts equal to positionId; setSlot replaces it only with a non-empty value.
     */
    public String slotId;
    public String logTag;
    public String tag;
    /** 广告平台的代码位 id */
    public String posId;
    /**
     * All of these id fields hold the config's ad id, but the id getters read only posId.
     */
    public String codeId;
    public String adUnitId;
    public String adPositionId;
    public String placementId;
    public String adPlaceId;
    public String videoPosId;
    public String appId;
    /**
     * The request's source type, or an empty string when no request was given.
     */
    public final String loaderName;
    public String adId;

    /** 上报记录 */
    public SessionRecord adInfo;
    /**
     * Same record object as adInfo, so writes through either name land in one record.
     */
    public SessionRecord sessionRecord;
    public TextWrapper requestInfo;
    public AdConfigData2 configData;

    public int loadStatus = STATUS_IDLE;
    /**
     * Set only by prepareLoad and cleared by resetState; it stops later load callbacks, loadNext,
     * stopLoad and markTimeout from acting again.
     */
    public volatile boolean done;
    public volatile boolean finished;
    public volatile boolean loadFinished;
    public volatile boolean loaded;
    /**
     * loaded, loadSucceeded, loadSucceed and loadSuccess are always written together by
     * markFinished; the getters read loadSucceeded.
     */
    public volatile boolean loadSucceeded;
    public volatile boolean loadSucceed;
    public volatile boolean loadSuccess;
    public volatile boolean failed;
    public volatile boolean reported;
    public volatile boolean destroyed;
    public boolean filled;
    public boolean hasBidPrice;
    public boolean isAvailableFlag;
    public int priority;
    public int sortIndex;

    /**
     * -1 means no price; hasEcpm and notifyBidInfoReady treat any negative value as missing.
     */
    private double ecpm = -1;
    private double winningEcpm = -1;
    private String errorMessage;
    private int index;
    private int flags;
    /**
     * Mode values 1, 2, 4 and 8 select isFillFromStrategy, isFillFromBottom, isFillFromPolicy and
     * isFromPreload.
     */
    private int loadMode;
    private int bidResult;
    private int bidStatus;
    private Object autoBidResult;
    private Object autoPriceRange;
    private int usageCount;
    private int shareCount;
    private int referenceCount;
    private int retryCount;
    /**
     * Zero or less means a loaded ad never expires.
     */
    private int cacheExpireMinutes;
    private long requestTime;
    private long loadStartTime;
    private long loadTime;
    private boolean started;
    private boolean shown;
    private boolean used;
    private boolean taken;
    private boolean cached;
    private boolean pooled;
    private boolean shared;
    private boolean timeout;
    private boolean showCounted;
    private boolean verified;
    private boolean riskControlled;
    private boolean preload;
    private boolean active = true;
    private boolean available = true;

    /**
     * next and previous form the load chain; fallbackLoader is used only by getNextLoader when
     * next is null.
     */
    private AdLoader next;
    private AdLoader previous;
    private AdLoader fallbackLoader;
    private AdStrategy chain;
    private Object adChain;
    private AdLoadManager2 loadManager;
    private AdLoadManager2 sharedLoadManager;
    private AdLoadManager2 ownerManager;

    /**
     * Null inputs are tolerated: no context leaves appContext null, no request gives an empty
     * source type, and no config leaves every id null, priority 0 and ecpm -1.
     */
    public AdLoader(Context context, AdRequest2 adRequest2, PositionConfigBean.PositionConfigItem positionConfigItem,
                    AdListener2 adListener, AdSlotState3 adSlotState, String positionId) {
        this.context = context;
        this.appContext = context != null ? context.getApplicationContext() : null;
        this.adRequest = adRequest2;
        this.positionConfigItem = positionConfigItem;
        this.config = positionConfigItem;
        this.outerListener = adListener;
        this.adSlotState = adSlotState;
        this.slotState = adSlotState;
        this.adContainer = adSlotState;
        this.positionId = positionId;
        this.slotId = positionId;
        String sourceType = adRequest2 != null ? adRequest2.getSourceType() : "";
        this.loaderName = sourceType;
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + sourceType + positionId;
        this.tag = this.logTag;
        String adId = positionConfigItem != null ? positionConfigItem.getAdId() : null;
        this.posId = adId;
        this.codeId = adId;
        this.adUnitId = adId;
        this.adPositionId = adId;
        this.placementId = adId;
        this.adPlaceId = adId;
        this.videoPosId = adId;
        this.appId = adId;
        this.adId = adId;
        if (positionConfigItem != null) {
            this.priority = positionConfigItem.getPriorityS();
            Double price = positionConfigItem.getEcpmPrice();
            // A config without a price keeps the default -1 rather than unboxing null.
            if (price != null) {
                this.ecpm = price;
            }
        }
        // The report record is filled before the listener is built, since every failure path
        // writes to adInfo.
        this.adInfo = new SessionRecord();
        this.adInfo.setPositionKey(positionId);
        this.adInfo.setAdUnitId(adId);
        this.adInfo.setSourceType(sourceType);
        this.sessionRecord = this.adInfo;
        this.adListener = new LoaderListener();
        this.listener = this.adListener;
    }

    // ---------------------------------------------------------------- 子类实现

    /** 向平台请求广告 */
    public abstract void loadAd();

    /** 展示已加载的广告 */
    public abstract void showAd(Activity activity);

    public AdSourceType getAdSourceType() {
        return AdSourceType.OTHER;
    }

    /**
     * A successful load stays ready only until it is shown or destroyed.
     */
    public boolean isReady() {
        return loadSucceeded && !shown && !destroyed;
    }

    public boolean isVideoAd() {
        return false;
    }

    /**
     * True when isExpired is false, which includes ads that never loaded.
     */
    public boolean isCacheValid() {
        return !isExpired();
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean supportsBidding() {
        return false;
    }

    public boolean supportsLoadChain() {
        return true;
    }

    /** 平台广告对象（各平台经反射读取其广告信息） */
    public Object getAdInfo() throws Throwable {
        return null;
    }

    public void reportBiddingInfo() {
    }

    /**
     * Records a win as bidResult 8 and a loss as 4; resetBid returns it to 0.
     */
    public void onWin(AdLoader adLoader) {
        bidResult = 8;
    }

    public void onLoss(AdLoader adLoader) {
        bidResult = 4;
    }

    public void destroy() {
        destroyed = true;
    }

    /**
     * Marks the loader destroyed and unlinks it from its neighbours and chain; fallbackLoader and
     * adChain are kept.
     */
    public void release() {
        destroy();
        next = null;
        previous = null;
        chain = null;
    }

    // ---------------------------------------------------------------- 加载

    /** 由加载链调用：开始加载 */
    public void load() {
        // Runs at most once per cycle: started stays set until resetState, and a destroyed loader
        // never loads.
        if (started || destroyed) {
            return;
        }
        started = true;
        loadStatus = STATUS_LOADING;
        // The start time comes from the uptime clock, which does not jump when the wall clock
        // changes.
        loadStartTime = SystemClock.uptimeMillis();
        adInfo.setDurationMillis(loadStartTime);
        // An unavailable loader fails through the normal listener path, so the result still
        // reaches the chain on the main thread.
        if (!isAvailable()) {
            fireAdError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Anything the subclass throws becomes a failure; a null exception message becomes the
        // text "null" through String.valueOf.
        try {
            loadAd();
        } catch (Throwable e) {
            AppLogger2.error(logTag, String.valueOf(e));
            onLoadFailed(String.valueOf(e.getMessage()));
        }
    }

    /** 加载结果交给加载链之前：标记本次加载已结束 */
    public void prepareLoad() {
        // In the chain path deliverResult does not call this, so done stays false until
        // prepareLoad is called.
        done = true;
        finished = true;
        loadFinished = true;
    }

    public void stopLoad() {
        // Only a loader not yet done is stopped; this marks failure without notifying the chain or
        // the outer listener.
        if (!done) {
            timeout = true;
            markFinished(false);
        }
    }

    public void stopLoading() {
        stopLoad();
    }

    /**
     * A failure moves LOADING or FINISHED to FAILED but leaves TIMEOUT as is; only success stamps
     * loadTime into the report.
     */
    private void markFinished(boolean success) {
        loaded = success;
        loadSucceeded = success;
        loadSucceed = success;
        loadSuccess = success;
        failed = !success;
        if (success) {
            loadStatus = STATUS_LOADED;
            loadTime = SystemClock.uptimeMillis();
            adInfo.setLoadTime(loadTime);
        } else if (loadStatus != STATUS_TIMEOUT) {
            loadStatus = STATUS_FAILED;
        }
    }

    /** 把加载结果交给所在的加载链；没有加载链时直接告诉外部监听 */
    private void deliverResult(boolean success) {
        // The outcome is recorded first so that the chain or listener reads the final status.
        markFinished(success);
        AdStrategy owner = chain;
        if (owner != null) {
            owner.postRunLoaderWithReport(this);
            return;
        }
        // Without a chain the loader marks itself done before telling the outer listener, so later
        // callbacks are ignored.
        prepareLoad();
        AdListener2 outer = outerListener;
        if (outer != null) {
            if (success) {
                outer.onAdLoaded();
            } else {
                outer.onAdFailed(errorMessage);
            }
        }
    }

    /**
     * All failure entry points end here and pass through adListener, so the destroyed and done
     * checks and the main-thread posting apply to every failure.
     */
    public void onLoadFailed(String message) {
        setErrorMessage(message);
        adListener.onAdFailed(message);
    }

    public void loadFailed(String message) {
        onLoadFailed(message);
    }

    public void markFailed(String message) {
        onLoadFailed(message);
    }

    public void notifyLoadFailed() {
        onLoadFailed(errorMessage);
    }

    public void fireAdError(int code, String message) {
        onLoadFailed(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
    }

    public void notifyLoadResult(String message) {
        onLoadFailed(message);
    }

    /**
     * A null price keeps the earlier ecpm and hasBidPrice; either way the load is reported as a
     * success.
     */
    public void notifyLoadResult(String bidId, Double price, String lossUrl, String winUrl) {
        if (price != null) {
            setEcpm(price);
            hasBidPrice = true;
        }
        adListener.onAdLoaded();
    }

    /** 当前加载器放弃，交给链上的下一个 */
    public void loadNext() {
        // Synchronous failure so the chain can move on, skipped when the loader is already done or
        // has already succeeded.
        if (!done && !loadSucceeded) {
            deliverResult(false);
        }
    }

    /** 平台加载结束（成功与否由监听回报） */
    public void finishLoading() {
        markLoadFinished();
    }

    public void markLoadFinished() {
        // Moves only IDLE or LOADING to FINISHED, so an earlier LOADED, FAILED or TIMEOUT result
        // is not overwritten.
        if (loadStatus == STATUS_LOADING || loadStatus == STATUS_IDLE) {
            loadStatus = STATUS_FINISHED;
        }
    }

    /**
     * loadStatus is set to TIMEOUT before markFinished so that the failure keeps it.
     */
    public void markTimeout() {
        timeout = true;
        loadStatus = STATUS_TIMEOUT;
        if (!done) {
            markFinished(false);
        }
    }

    /**
     * Records the error and the failed flag and logs the tip to the pool, but delivers nothing to
     * the chain or the listener.
     */
    public void markFailed(AdLoadManager2 pool, String tip) {
        setErrorMessage(tip);
        failed = true;
        if (pool != null) {
            pool.addLog(tip);
        }
    }

    /**
     * The message is also copied into the report record.
     */
    public void setErrorMessage(String message) {
        this.errorMessage = message;
        adInfo.setDomain(message);
    }

    public void setError(String message) {
        setErrorMessage(message);
    }

    public void setErrorText(String message) {
        setErrorMessage(message);
    }

    public void setFailText(String message) {
        setErrorMessage(message);
    }

    public void setLoadFailMessage(String message) {
        setErrorMessage(message);
    }

    public void recordError(String message) {
        setErrorMessage(message);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * markFinished(false) sets failed and may set FAILED, so those are cleared afterwards: for
     * example, after a success loadStatus goes to IDLE, then FAILED inside markFinished, then back
     * to IDLE.
     */
    public void resetState() {
        loadStatus = STATUS_IDLE;
        started = false;
        done = false;
        finished = false;
        loadFinished = false;
        reported = false;
        timeout = false;
        markFinished(false);
        failed = false;
        loadStatus = STATUS_IDLE;
    }

    /**
     * Keeps the private field and the public flag in step.
     */
    public void setAvailable(boolean available) {
        this.available = available;
        this.isAvailableFlag = available;
    }

    public void markAvailable() {
        setAvailable(true);
    }

    public boolean checkAvailable() {
        return isAvailable();
    }

    public void handleNotReady() {
        onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void beforeLoadFailed() {
        markLoadFinished();
    }

    public void onRefreshSkipped(String reason) {
        AppLogger2.debug(logTag, reason);
    }

    /**
     * Copies the current price into the report without changing it.
     */
    public void onEcpmUpdated() {
        adInfo.setScale(ecpm);
    }

    /**
     * hasBidPrice follows the sign of ecpm: -1 gives false and 0 gives true.
     */
    public void notifyBidInfoReady() {
        hasBidPrice = ecpm >= 0;
    }

    // ---------------------------------------------------------------- 状态

    public int getLoadStatus() {
        return loadStatus;
    }

    public int getStatus() {
        return loadStatus;
    }

    public int getState() {
        return loadStatus;
    }

    public int getStatusCode() {
        return loadStatus;
    }

    public boolean isLoading() {
        // && binds tighter than ||, so this means LOADING, or FINISHED while not yet done.
        return loadStatus == STATUS_LOADING || loadStatus == STATUS_FINISHED && !done;
    }

    public boolean isLoaded() {
        return loadSucceeded;
    }

    public boolean isLoadSucceeded() {
        return loadSucceeded;
    }

    /**
     * Unlike isReady, a shown ad still counts as prepared.
     */
    public boolean isPrepared() {
        return loadSucceeded && !destroyed;
    }

    public boolean isFinished() {
        return done;
    }

    public boolean hasStarted() {
        return started;
    }

    public boolean hasError() {
        return failed;
    }

    public boolean hasNoError() {
        return !failed;
    }

    public boolean isValid() {
        return !destroyed;
    }

    public boolean isShown() {
        return shown;
    }

    /**
     * The loader and its report are both marked; isReady and isCacheable turn false from here on.
     */
    public void markShown() {
        shown = true;
        adInfo.setVisible3(true);
    }

    public boolean isUsed() {
        return used;
    }

    /**
     * usageCount grows on every call, even when the loader is already marked used.
     */
    public void markUsed() {
        used = true;
        usageCount++;
    }

    public void markTaken() {
        taken = true;
        markUsed();
    }

    /**
     * Consumed once it is taken for a showing or once it is shown.
     */
    public boolean isConsumed() {
        return taken || shown;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    // ---------------------------------------------------------------- 价格与排序

    public double getEcpm() {
        return ecpm;
    }

    /**
     * Every price change is mirrored into the report record.
     */
    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
        adInfo.setScale(ecpm);
    }

    public void setEcpm(Double ecpm) {
        // A null price maps to -1, meaning no price.
        setEcpm(ecpm != null ? ecpm : -1);
    }

    public void setEcpmPrice(Double ecpm) {
        setEcpm(ecpm);
    }

    public void setPrice(Double price) {
        setEcpm(price);
    }

    public void setPrice(double price) {
        setEcpm(price);
    }

    public double getPrice() {
        return ecpm;
    }

    public double currentPrice() {
        return ecpm;
    }

    public double getBiddingPrice() {
        return ecpm;
    }

    public double getBidPrice() {
        return ecpm;
    }

    /**
     * The configured price takes precedence: with a config price of 12.5 and a bid of 20 this
     * returns 12.5, and with no config price it returns 20.
     */
    public double getBaseEcpm() {
        Double price = positionConfigItem != null ? positionConfigItem.getEcpmPrice() : null;
        return price != null ? price : ecpm;
    }

    public boolean hasEcpm() {
        return ecpm >= 0;
    }

    public boolean hasBid() {
        return hasBidPrice;
    }

    public void setWinningEcpm(double winningEcpm) {
        this.winningEcpm = winningEcpm;
    }

    public double getWinningEcpm() {
        return winningEcpm;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * 0 when no config item is present.
     */
    public int getWeight() {
        return positionConfigItem != null ? positionConfigItem.getWeight() : 0;
    }

    public int getRank() {
        return sortIndex;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getStageId() {
        return index;
    }

    public int getLoadIndex() {
        return index;
    }

    public int getRetryCount() {
        return retryCount;
    }

    // ---------------------------------------------------------------- 竞价

    public boolean isBidding() {
        return positionConfigItem != null && positionConfigItem.isBidding();
    }

    /**
     * Bidding types 1 to 3 count only when the config marks the slot as bidding; isPdb checks type
     * 4 without that check.
     */
    public boolean isClientBidding() {
        return isBidding() && getBiddingType() == 1;
    }

    public boolean isServerBidding() {
        return isBidding() && getBiddingType() == 2;
    }

    public boolean isMultiBidding() {
        return isBidding() && getBiddingType() == 3;
    }

    public boolean isPdb() {
        return positionConfigItem != null && positionConfigItem.getBiddingType() == 4;
    }

    public int getBiddingType() {
        return positionConfigItem != null ? positionConfigItem.getBiddingType() : 0;
    }

    public int getLoadType() {
        return getBiddingType();
    }

    public int getBidType() {
        return getBiddingType();
    }

    public boolean isBidRequired() {
        return isBidding();
    }

    public void setBidResult(int bidResult) {
        this.bidResult = bidResult;
    }

    public int getBidResult() {
        return bidResult;
    }

    public void setBidStatus(int bidStatus) {
        this.bidStatus = bidStatus;
    }

    public int getBidStatus() {
        return bidStatus;
    }

    public int getPriceStatus() {
        return bidStatus;
    }

    /**
     * Only the bid markers are cleared; ecpm keeps its last value.
     */
    public void resetBid() {
        bidResult = 0;
        bidStatus = 0;
        hasBidPrice = false;
    }

    /** 服务端竞价结果：带回价格 */
    public void applyBid(Object bid, String message) {
        // Only a Number bid sets a price, so a null or non-numeric bid leaves ecpm unchanged; a
        // null message keeps the earlier error.
        if (bid instanceof Number) {
            setEcpm(((Number) bid).doubleValue());
            hasBidPrice = true;
        }
        if (message != null) {
            setErrorMessage(message);
        }
    }

    /** 自动策略给这个加载器定下的出价档位（{@link unnamed.AdCallbackHolder.AdResult}）与价格区间 */
    public void bindBidResult(Object bidResult, Object priceRange) {
        // Both values are stored as given, without inspection.
        this.autoBidResult = bidResult;
        this.autoPriceRange = priceRange;
    }

    // ---------------------------------------------------------------- 缓存

    public boolean hasFlag(int flag) {
        // Every bit of the argument must be set: with flags 6, hasFlag(4) is true and hasFlag(8)
        // is false, and hasFlag(0) is always true.
        return (flags & flag) == flag;
    }

    public void setFlag(int flag) {
        // Bits only accumulate; nothing in this class clears them.
        flags |= flag;
    }

    public boolean isCached() {
        return cached;
    }

    public void markCached() {
        cached = true;
    }

    public boolean hasCache() {
        return cached && loadSucceeded;
    }

    public boolean isPooled() {
        return pooled;
    }

    public void setPooled(boolean pooled) {
        this.pooled = pooled;
    }

    /**
     * Needs a successful load that is neither shown nor past its expiry.
     */
    public boolean isCacheable() {
        return loadSucceeded && !shown && !isExpired();
    }

    /**
     * Anything without the exclusive bit may be trimmed; isReserved is the opposite test.
     */
    public boolean isTrimmable() {
        return !hasFlag(FLAG_EXCLUSIVE);
    }

    public boolean isReserved() {
        return hasFlag(FLAG_EXCLUSIVE);
    }

    public boolean isShared() {
        return shared;
    }

    /**
     * The shared bit and the boolean are set together, and isPrimary and isFromSharedPool read
     * them.
     */
    public void markShared() {
        shared = true;
        setFlag(FLAG_SHARED);
    }

    public void markSharedCache() {
        markCached();
        markShared();
    }

    public void markExclusiveCache() {
        markCached();
        setFlag(FLAG_EXCLUSIVE);
    }

    public void markBiddingCache() {
        markCached();
        setFlag(FLAG_BIDDING);
    }

    /**
     * Both counters move together; getReferenceCount reports the second.
     */
    public void addShareCount() {
        shareCount++;
        referenceCount++;
    }

    public int getUsageCount() {
        return usageCount;
    }

    public int getReferenceCount() {
        return referenceCount;
    }

    public int getCacheMode() {
        return loadMode;
    }

    public int getLoadMode() {
        return loadMode;
    }

    public void setLoadMode(int loadMode) {
        this.loadMode = loadMode;
    }

    /**
     * True when setPreload(true) was called or the load mode is 8.
     */
    public boolean isFromPreload() {
        return preload || loadMode == 8;
    }

    public boolean isFromSharedPool() {
        return shared;
    }

    public boolean isFillFromBottom() {
        return loadMode == 2;
    }

    public boolean isFillFromPolicy() {
        return loadMode == 4;
    }

    public boolean isFillFromStrategy() {
        return loadMode == 1;
    }

    /**
     * Primary, secondary and tertiary map to the shared, exclusive and bidding bits.
     */
    public boolean isPrimary() {
        return hasFlag(FLAG_SHARED);
    }

    public boolean isSecondary() {
        return hasFlag(FLAG_EXCLUSIVE);
    }

    public boolean isTertiary() {
        return hasFlag(FLAG_BIDDING);
    }

    public boolean isPrimaryCache() {
        return isPrimary();
    }

    public boolean isSecondaryCache() {
        return isSecondary();
    }

    /**
     * Adds the taken check to isCacheable, since a taken loader that is not yet shown is still
     * cacheable.
     */
    public boolean isReusable() {
        return isCacheable() && !isConsumed();
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public void setRiskControlled(boolean riskControlled) {
        this.riskControlled = riskControlled;
    }

    public boolean isRiskControlled() {
        return riskControlled;
    }

    public void setCacheExpire(int minutes) {
        this.cacheExpireMinutes = minutes;
    }

    public int getExpireMinutes() {
        return cacheExpireMinutes;
    }

    /**
     * The 60L factor keeps the arithmetic in long: 30 minutes gives 1,800,000 ms.
     */
    public long getCacheTime() {
        return cacheExpireMinutes * 60L * 1000L;
    }

    public long getExpireTime() {
        return loadTime + getCacheTime();
    }

    /**
     * Only successful loads with a positive lifetime expire: with loadTime 1000 and 30 minutes, it
     * is expired once uptime passes 1,801,000, so setLoadTime must use the same uptime clock.
     */
    public boolean isExpired() {
        return loadSucceeded && cacheExpireMinutes > 0 && SystemClock.uptimeMillis() > getExpireTime();
    }

    public long getLoadTime() {
        return loadTime;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public long getLoadedTime() {
        return loadTime;
    }

    public void setRequestTime(long requestTime) {
        this.requestTime = requestTime;
    }

    public long getRequestTime() {
        return requestTime;
    }

    /**
     * null unless the loader can still be cached.
     */
    public AdLoader getCacheLoader() {
        return isCacheable() ? this : null;
    }

    public AdLoader getLoaderToCache() {
        return this;
    }

    public AdLoader getReservedLoader() {
        return isReserved() ? this : null;
    }

    // ---------------------------------------------------------------- 链

    public AdLoader getNext() {
        return next;
    }

    public void setNext(AdLoader next) {
        this.next = next;
    }

    public AdLoader getPrevious() {
        return previous;
    }

    public void setPrevious(AdLoader previous) {
        this.previous = previous;
    }

    /**
     * Falls back to fallbackLoader only when there is no next loader.
     */
    public AdLoader getNextLoader() {
        return next != null ? next : fallbackLoader;
    }

    public void setNextLoader(AdLoader loader) {
        // Refuses a self-link so a loader cannot point to itself; setNext has no such check.
        if (loader != this) {
            this.next = loader;
        }
    }

    public void setFallbackLoader(AdLoader loader) {
        if (loader != this) {
            this.fallbackLoader = loader;
        }
    }

    /** 从本加载器起，链上第一个已加载、可展示的加载器 */
    public AdLoader findReady() {
        // Follows next only, never the fallback, and expects the chain to end in null.
        for (AdLoader loader = this; loader != null; loader = loader.getNext()) {
            if (loader.isReady()) {
                return loader;
            }
        }
        return null;
    }

    public AdStrategy getChain() {
        return chain;
    }

    public void setChain(AdStrategy chain) {
        this.chain = chain;
    }

    public void attachChain(AdStrategy chain) {
        setChain(chain);
    }

    public void setAdChain(Object adChain) {
        this.adChain = adChain;
    }

    public Object getAdChain() {
        return adChain;
    }

    /** 释放从本加载器起的整条链 */
    public void destroyChain() {
        AdLoader loader = this;
        while (loader != null) {
            // next is read before release clears it; otherwise the walk would stop after the first
            // loader.
            AdLoader following = loader.getNext();
            loader.release();
            loader = following;
        }
    }

    /**
     * Sets both the load and the owner manager; createLoader may later replace only the load
     * manager.
     */
    public void bindManager(AdLoadManager2 manager, String slot) {
        this.loadManager = manager;
        this.ownerManager = manager;
        setSlot(slot);
    }

    public AdLoadManager2 getLoadManager() {
        return loadManager;
    }

    public AdLoadManager2 getOwner() {
        return ownerManager;
    }

    public AdLoadManager2 getManager() {
        return loadManager;
    }

    public AdLoadManager2 getOwnerManager() {
        return ownerManager;
    }

    public AdLoadManager2 getSharedLoadManager() {
        return sharedLoadManager;
    }

    public void setSharedLoadManager(AdLoadManager2 manager) {
        this.sharedLoadManager = manager;
    }

    /**
     * Null or empty slots are ignored, keeping the previous slot id.
     */
    public void setSlot(String slot) {
        if (!TextUtils.isEmpty(slot)) {
            this.slotId = slot;
        }
    }

    public String getSlot() {
        return slotId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getKey() {
        return slotId;
    }

    // ---------------------------------------------------------------- 展示

    /** 按展示参数展示本加载器的广告 */
    public void show(Activity activity, int theme) {
        show(activity, theme, false);
    }

    public void show(Activity activity, int theme, boolean fromCache) {
        // A missing activity or a destroyed loader is reported as a show failure: as an event with
        // code -500 to a full AdListener, as onAdShowFailed to a plain one, and to nobody if no
        // listener is set.
        if (activity == null || destroyed) {
            AdListener2 outer = outerListener;
            if (outer instanceof AdListener) {
                ((AdListener) outer).onEventStart(new AdError2(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
            } else if (outer != null) {
                outer.onAdShowFailed();
            }
            return;
        }
        // The loader is marked shown before the platform call, so isReady is already false while
        // showAd runs.
        markShown();
        if (adSlotState != null) {
            adSlotState.markShown();
        }
        showAd(activity);
    }

    /**
     * 为一次展示取出的加载器：换上展示时的监听与位置
     */
    public AdLoader createLoader(Context context, AdLoadManager2 manager, AdSlotState3 slotState, String slotId,
                                 AdListener2 listener) {
        // Reuses this same instance rather than a copy; each null argument keeps the current
        // value, and the taken flag makes isConsumed true.
        if (manager != null) {
            this.loadManager = manager;
        }
        if (slotState != null) {
            this.adSlotState = slotState;
            this.slotState = slotState;
            this.adContainer = slotState;
        }
        setSlot(slotId);
        if (listener != null) {
            this.outerListener = listener;
        }
        this.taken = true;
        return this;
    }

    public AdLoader copyFor(Activity activity, AdLoadManager2 manager, AdSlotState3 slotState, String slotId,
                            AdListener2 listener) {
        return createLoader(activity, manager, slotState, slotId, listener);
    }

    /**
     * Depends on the context given to the constructor, not on a later showing.
     */
    public boolean hasActivity() {
        return context instanceof Activity;
    }

    // ---------------------------------------------------------------- 配置与标识

    public AdRequest2 getAdSource() {
        return adRequest;
    }

    public AdRequest2 getSource() {
        return getAdSource();
    }

    public AdRequest2 getAdRequest() {
        return getAdSource();
    }

    public AdRequest2 getConfigItem() {
        return getAdSource();
    }

    /**
     * An empty string when the loader has no request.
     */
    public String getSourceType() {
        AdRequest2 source = getAdSource();
        return source != null ? source.getSourceType() : "";
    }

    public String getSourceName() {
        return getSourceType();
    }

    public String getLoaderName() {
        return loaderName;
    }

    public String getName() {
        return loaderName;
    }

    public String getPlatform() {
        return positionConfigItem != null ? positionConfigItem.getAdPlatform() : null;
    }

    public String getAppKey() {
        return appId;
    }

    public PositionConfigBean.PositionConfigItem getPositionItem() {
        return positionConfigItem;
    }

    public PositionConfigBean.PositionConfigItem getPosition() {
        return positionConfigItem;
    }

    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
    }

    public PositionConfigBean getPositionConfig() {
        return positionConfig;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getAdId() {
        return posId;
    }

    public String getUnitId() {
        return posId;
    }

    public String getPlacementId() {
        return posId;
    }

    public String getSourceId() {
        return posId;
    }

    public String getVendorCode() {
        return posId;
    }

    /** 广告素材（代码、附加信息、路径）：加载器自身不带素材，没有时为空 */
    public RecordBase getMaterial() {
        return null;
    }

    /** 推广应用名：加载器自身不带应用信息，没有时为空 */
    public String getAppName() {
        return null;
    }

    /**
     * Java string concatenation turns a null posId into the text "null" in this key.
     */
    public String getSourceKey() {
        return getSourceType() + posId;
    }

    public String getLoaderKey() {
        return getSourceKey();
    }

    public String getLoaderId() {
        return posId;
    }

    /**
     * Adds priority and chain index, so two entries for the same source and id still get different
     * keys.
     */
    public String getUniqueKey() {
        return getSourceKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + priority + index;
    }

    public String getCacheKey() {
        return getSourceKey();
    }

    public String getLocationKey() {
        return positionId + getSourceKey();
    }

    public String getLogTag() {
        return logTag;
    }

    public String getDebugTag() {
        return logTag;
    }

    public String getSourceTag() {
        return logTag;
    }

    public String getLoaderTag() {
        return logTag;
    }

    public String getDescription() {
        return getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + posId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpm;
    }

    public int getAdType() {
        return positionConfigItem != null ? positionConfigItem.getAdType() : -1;
    }

    public int getAdStyle() {
        return positionConfigItem != null ? positionConfigItem.getAdStyle() : 0;
    }

    public int getAdPositionType() {
        // A PositionConfigBean set by setPositionConfig wins over the item's own type; with
        // neither present the result is 0.
        return positionConfig != null ? positionConfig.getAdPositionType() : positionConfigItem != null ? positionConfigItem.getAdPositionType() : 0;
    }

    public int getAdPosType() {
        return getAdPositionType();
    }

    public int getAdPosition() {
        return getAdPositionType();
    }

    public AdSlotState3 getAdSlotState() {
        return adSlotState;
    }

    public Context getRequestContext() {
        return context;
    }

    /**
     * null when the loader has no slot state.
     */
    public JSONObject getExtraInfo() {
        return adSlotState != null ? adSlotState.getExtras() : null;
    }

    public JSONObject getMediaExtra() {
        return getExtraInfo();
    }

    public String getScene() {
        return slotId;
    }

    public AdSlotState3 getSettings() {
        return adSlotState;
    }

    /**
     * Returns the report record's session id, the same value as getSessionId.
     */
    public String getUserId() {
        return adInfo.getSessionId();
    }

    /**
     * Reporting is turned off for loaders marked as risk controlled.
     */
    public boolean isReportEnabled() {
        return !riskControlled;
    }

    // ---------------------------------------------------------------- 上报记录

    public SessionRecord getSessionRecord() {
        return adInfo;
    }

    public SessionRecord getReport() {
        return adInfo;
    }

    public SessionRecord getEventType() {
        return adInfo;
    }

    public SessionRecord getStatInfo() {
        return adInfo;
    }

    public SessionRecord getStatistics() {
        return adInfo;
    }

    public void setAdInfo(TextWrapper requestInfo) {
        this.requestInfo = requestInfo;
        if (requestInfo != null) {
            adInfo.setPositionName(requestInfo.getText());
        }
    }

    public AdConfigData2 getConfigData() {
        // Created once on first use and tagged with this loader's source type, which subclasses
        // may override.
        if (configData == null) {
            configData = new AdConfigData2();
            configData.setSourceType(getAdSourceType());
        }
        return configData;
    }

    public String getReqId() {
        return adInfo.getSessionId();
    }

    public String getRequestId() {
        return adInfo.getSessionId();
    }

    public String getSessionId() {
        return adInfo.getSessionId();
    }

    public void setShowCounted(boolean showCounted) {
        this.showCounted = showCounted;
    }

    public boolean isShowCounted() {
        return showCounted;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public boolean isVerified() {
        return verified;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + getDescription();
    }

    /**
     * 子类回调所用的监听：加载结果记入本加载器并交给加载链，展示过程中的事件转给外部监听。
     */
    private final class LoaderListener implements AdListener {

        @Override
        public void onAdLoaded() {
            // Load callbacks after destroy or after prepareLoad are dropped; otherwise the result
            // is applied on the main thread.
            if (destroyed || done) {
                return;
            }
            ThreadUtils3.postToMainThread(() -> deliverResult(true));
        }

        @Override
        public void onAdFailed(String msg) {
            if (destroyed || done) {
                return;
            }
            // A null message keeps the earlier error, which the outer listener then receives
            // through deliverResult.
            if (msg != null) {
                setErrorMessage(msg);
            }
            ThreadUtils3.postToMainThread(() -> deliverResult(false));
        }

        @Override
        public void onAdShowed() {
            // The loader is marked shown before the outer listener hears of it.
            markShown();
            AdListener2 outer = outerListener;
            if (outer != null) {
                outer.onAdShowed();
            }
        }

        @Override
        public void onAdShowFailed() {
            AdListener2 outer = outerListener;
            if (outer != null) {
                outer.onAdShowFailed();
            }
        }

        @Override
        public void onAdClicked() {
            AdListener2 outer = outerListener;
            if (outer != null) {
                outer.onAdClicked();
            }
        }

        @Override
        public void onAdClosing() {
            AdListener2 outer = outerListener;
            if (outer != null) {
                outer.onAdClosing();
            }
        }

        @Override
        public void onAdClosed() {
            AdListener2 outer = outerListener;
            if (outer != null) {
                outer.onAdClosed();
            }
        }

        @Override
        public void onVideoStart() {
            AdListener2 outer = outerListener;
            if (outer != null) {
                outer.onVideoStart();
            }
        }

        @Override
        public void onVideoComplete() {
            AdListener2 outer = outerListener;
            if (outer != null) {
                outer.onVideoComplete();
            }
        }

        @Override
        public void onAdRewarded() {
            AdListener2 outer = outerListener;
            if (outer != null) {
                outer.onAdRewarded();
            }
        }

        @Override
        public void onSkippedVideo() {
            AdListener2 outer = outerListener;
            if (outer != null) {
                outer.onSkippedVideo();
            }
        }

        @Override
        public void onEventStart(AdError2 error) {
            AdListener2 outer = outerListener;
            // A plain AdListener2 cannot take events, so an event start is passed on as a show
            // failure; event end and event data are passed on only to a full AdListener.
            if (outer instanceof AdListener) {
                ((AdListener) outer).onEventStart(error);
            } else if (outer != null) {
                outer.onAdShowFailed();
            }
        }

        @Override
        public void onEventEnd(AdError2 error) {
            AdListener2 outer = outerListener;
            if (outer instanceof AdListener) {
                ((AdListener) outer).onEventEnd(error);
            }
        }

        @Override
        public void onEventData(AdError3 data) {
            AdListener2 outer = outerListener;
            if (outer instanceof AdListener) {
                ((AdListener) outer).onEventData(data);
            }
        }
    }
}
