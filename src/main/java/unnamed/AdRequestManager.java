/*
 * Keeps the reporting record for one ad position across a request cycle and hands that same
 * ExposureData instance to AdEventReporter at three stages: beginSession reports device state,
 * performLoad reports the request, and reportResult builds the result report after a load succeeds
 * or fails. Config setters such as applyPositionConfig and applyStrategy fill the record first.
 * notifyStatus or beginSession then stamps a start time and a session id into verb. recordLoadTime
 * reaches performLoad through ensureLoading, and forceReload or onLoadError close the cycle
 * through handleAdResponse. Two AtomicBooleans coordinate the cycle, and resetState clears the
 * per-request fields between cycles.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public class AdRequestManager {
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final int MODE_NORMAL = 0;
    public static final int MODE_PRIORITY = 1;
    /**
     * The single mutable record every method writes into. It is reused across cycles, so fields
     * that resetState does not clear, such as verb, path and title, carry over into later reports.
     */
    private final ExposureData positionState;
    /**
     * True once markConfigLoaded has stamped a session id for the current cycle. handleAdResponse
     * clears it when a result is reported, which lets ensureLoading and performLoad stamp a fresh
     * id next cycle.
     */
    private final AtomicBoolean configLoaded;
    /**
     * Set only in performLoad, after both early-return checks pass. It is cleared together with
     * configLoaded when a result is reported, so ensureLoading skips a second load only while both
     * flags are true.
     */
    private final AtomicBoolean loading;
    /**
     * Written as the record's origin in the constructor and again in applyPositionConfig. It is
     * also included in the getStartTimeFor log.
     */
    private final String positionId;
    /** 请求开始时间 */
    private Long requestStartTime;

    public AdRequestManager(String positionId) {
        this.positionId = positionId;
        this.positionState = new ExposureData();
        // Origin is set at once so that reports made before applyPositionConfig still carry the
        // position id.
        this.positionState.setOrigin(positionId);
        this.configLoaded = new AtomicBoolean(false);
        this.loading = new AtomicBoolean(false);
    }

    /**
     * Walks from the unwrapped strategy up through getParentChain and returns a code for where the
     * chain stands. It returns -1 for a null strategy, -2 when unwrapping yields null, 0 when a
     * not-ready node is empty, a node's load mode or a pending loader's status code when the chain
     * is invalid, and otherwise -2. Example: node A is ready, its parent B is not ready, not
     * empty, has an invalid chain, is not finished and has load mode 1; the walk moves from A to B
     * and returns 1.
     */
    private int resolveAdCode(AdStrategy strategy) {
        long startTime = System.currentTimeMillis();
        AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (strategy == null) {
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139161L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdStrategy unwrapped = unwrapNode(strategy);
        if (unwrapped == null) {
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed2 = System.currentTimeMillis() - startTime;
            if (elapsed2 > 1717729139161L) {
                System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        // -2 is the result when the walk stops without deciding: at a node whose load has started,
        // or at the top of the chain.
        int ruleCount = -2;
        AdStrategy node = unwrapped;
        while (true) {
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getLoadMode());
            // Both flags are read up front, and the load-started check runs before the ready
            // check, so a started node ends the walk even if it is also ready.
            boolean loadStarted = node.isLoadStarted();
            boolean ready = node.isReady();
            if (loadStarted) {
                AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getLoadMode());
                break;
            }
            if (ready) {
                // A ready node with no parent makes node null, and the null check at the bottom of
                // the loop then ends the walk with -2.
                if (node.getParentChain() == null) {
                    AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    ruleCount = -2;
                }
                node = node.getParentChain();
            } else {
                boolean notValid = !node.isChainValid();
                // The finished test uses the original argument, not the current node, so an empty
                // node ends the walk with 0 once the whole strategy is finished. A BaseAdSource
                // node ends it with 0 regardless.
                if (node.isEmpty() && (strategy.isFinished() || (node instanceof BaseAdSource))) {
                    ruleCount = 0;
                    AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + "0");
                    break;
                }
                if (notValid) {
                    if (!node.isFinished()) {
                        ruleCount = node.getLoadMode();
                        AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ruleCount);
                        break;
                    }
                    // For a finished node on an invalid chain, the first pending loader's status
                    // code is used. If no loader is pending, ruleCount is still -2 here.
                    AdLoader loader = node.findFirstPending();
                    if (loader != null) {
                        ruleCount = loader.getStatusCode();
                    }
                    AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ruleCount);
                    break;
                }
                // A valid, not-ready node defers to its parent. At the top of the chain the walk
                // stops with -2.
                if (node.getParentChain() != null) {
                    node = node.getParentChain();
                } else {
                    AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    break;
                }
            }
            if (node == null) {
                break;
            }
        }
        long elapsed3 = System.currentTimeMillis() - startTime;
        if (elapsed3 > 1717729139161L) {
            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ruleCount;
    }

    /**
     * Steps up one level only, and only for an AbstractAdChain whose load mode is 0; any other
     * strategy is returned unchanged. The argument must be non-null because getLoadMode is called
     * on it. The result is null only if getParentStrategy returns null.
     */
    private AdStrategy unwrapNode(AdStrategy strategy) {
        long startTime = System.currentTimeMillis();
        if (strategy.getLoadMode() == 0 && (strategy instanceof AbstractAdChain)) {
            strategy = ((AbstractAdChain) strategy).getParentStrategy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return strategy;
    }

    /**
     * Logs, then runs the full request step in performLoad on the caller's thread.
     */
    private void startLoad(AdLoadManager2 task) {
        long startTime = System.currentTimeMillis();
        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        performLoad(task);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Gives a null key for a null container. beginSession treats an empty key as "leave host
     * unchanged".
     */
    private String resolveKey(AdSlotState3 container) {
        long startTime = System.currentTimeMillis();
        String adId = container != null ? container.getAdId() : null;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }

    /**
     * Does nothing when both a session id is stamped and a load is in flight. Otherwise it stamps
     * the session id if none is stamped yet, then starts the load. When only loading is false, it
     * just logs and reloads.
     */
    private void ensureLoading(AdLoadManager2 task) {
        long startTime = System.currentTimeMillis();
        boolean loaded = this.configLoaded.get();
        boolean isLoading = this.loading.get();
        if (!loaded || !isLoading) {
            if (!loaded) {
                AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                markConfigLoaded();
            } else {
                AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            startLoad(task);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * category is computed by resolveCode, not resolveAdCode, before the record goes to the result
     * report.
     */
    private void reportResult(AdStrategy strategy) {
        long startTime = System.currentTimeMillis();
        this.positionState.setCategory(resolveCode(strategy));
        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdEventReporter.buildReport(this.positionState);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The stamped verb is the gate that performLoad, onLoadError, forceReload and notifyStatus
     * check. Until this runs, no request or result is reported.
     */
    private void markConfigLoaded() {
        long startTime = System.currentTimeMillis();
        this.positionState.setVerb(SessionIdProvider.getSessionId());
        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.positionState.getVerb());
        this.configLoaded.set(true);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Acts only when AppCore has a config and is initialized. Status 1 also begins a session when
     * no session id is stamped yet; status 0 only marks the config active.
     */
    private void notifyStatus(int status, String adId) {
        long startTime = System.currentTimeMillis();
        AdConfig slotInfo = AppCore.getConfig();
        if (slotInfo != null && AppCore.isInitialized()) {
            slotInfo.setActive(true);
            if (status == 1 && TextUtils.isEmpty(this.positionState.getVerb())) {
                beginSession(adId);
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139162L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void handleAdResponse(AdLoadManager2 task) {
        long startTime = System.currentTimeMillis();
        boolean shouldReport = true;
        // With flags 500 and a request id stored as title, the first response for that id only
        // marks its counter as running, and later responses report. forceReload sets flags to 200
        // just before calling here, so its responses always report. The counter returned for the
        // title must be non-null.
        if (this.positionState.getFlags() == 500) {
            String title = this.positionState.getTitle();
            if (!TextUtils.isEmpty(title)) {
                SessionSnapshot counter = task.getCounterByKey(title);
                // 首次遇到时只标记运行中，不上报
                if (!counter.isRunning()) {
                    counter.setRunning(true);
                    shouldReport = false;
                }
            }
        }
        // index is refreshed whether or not this response is reported.
        this.positionState.setIndex(resolveAdCode(task.getRuleChain()));
        if (shouldReport) {
            // Clearing both flags before reporting means the next recordLoadTime sees an idle
            // position and starts a new load with a new session id.
            this.loading.set(false);
            this.configLoaded.set(false);
            reportResult(task.getRuleChain());
        } else {
            AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies the position and strategy fields from the bean into the record, and stores requestId
     * as title, which is the key handleAdResponse uses. The bean must be non-null.
     */
    public void applyPositionConfig(PositionConfigBean ad, String requestId) {
        long startTime = System.currentTimeMillis();
        this.positionState.setOrigin(this.positionId);
        this.positionState.setBody(ad.getAdPosName());
        this.positionState.setLevel(ad.getAdPositionType());
        this.positionState.setDetail(ad.getAdPositionTypeName());
        this.positionState.setNote(ad.getVAdPosId());
        this.positionState.setReason(ad.getVadPosName());
        this.positionState.setToken(ad.getStgId());
        this.positionState.setErrorMessage(ad.getStgName());
        this.positionState.setContentType(ad.getCrowdId());
        this.positionState.setTitle(requestId);
        // severity comes from the last config entry. For example, with three entries it is the
        // third entry's priority; with a null or empty list it is 0.
        PositionConfigBean.PositionConfigItem lastAdConfig = null;
        if (ad.getAdConfig() != null && ad.getAdConfig().size() > 0) {
            lastAdConfig = ad.getAdConfig().get(ad.getAdConfig().size() - 1);
        }
        this.positionState.setSeverity(lastAdConfig != null ? lastAdConfig.getPriorityS() : 0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * attempts 1 marks a position whose config has entries. performLoad then writes weight -1 and
     * blank endpoint and label when no payload is cached, instead of weight 0.
     */
    public void setPriorityOne() {
        long startTime = System.currentTimeMillis();
        this.positionState.setAttempts(1);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 更新状态中的 cacheKey
     */
    public void updateCacheKey(AdCallbackHolder.AdResult bid) {
        long startTime = System.currentTimeMillis();
        // A null result or an empty title leaves path unchanged. path is shared with the strategy
        // id that applyStrategy and applyAutoStrategy write, so whichever call runs last wins.
        String key = bid != null ? bid.title : null;
        if (TextUtils.isEmpty(key)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139161L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        String existingKey = this.positionState.getPath();
        if (TextUtils.isEmpty(existingKey) || !key.equals(existingKey)) {
            this.positionState.setPath(key);
        }
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1717729139161L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void onLoadError(AdLoadManager2 task, AdLoader loader, AdError2 error) {
        long startTime = System.currentTimeMillis();
        // An error with code 701 is dropped entirely: no fields change and no result is reported.
        if (error != null && error.getCode() == 701) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139161L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Without a stamped session id, or with reporting disabled, the failure is only logged and
        // the cycle flags stay as they are.
        if (this.positionState.getVerb() == null || !AppCore.getConfig().isEnabled()) {
            AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            // rate and load come from the loader's session record when there is a loader.
            // Otherwise the values from performLoad or resetState remain.
            if (loader != null) {
                this.positionState.setRate(loader.getSessionRecord().getWeight3());
                this.positionState.setLoad(loader.getSessionRecord().getVolume());
            }
            // Marks the result as a failure, lets the record derive its fields from the error
            // code, and keeps the message as route before the shared response handling runs.
            this.positionState.setCacheable(false);
            this.positionState.classifyCode(error.getCode());
            this.positionState.setRoute(error.getMessage());
            AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleAdResponse(task);
        }
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1717729139161L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the live record itself, so changes made by the caller show up in later reports.
     */
    public ExposureData getPositionState() {
        long startTime = System.currentTimeMillis();
        ExposureData state = this.positionState;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    /**
     * Stored as delay. resetState sets it back to 0.
     */
    public void setTimeoutMillis(long timeoutMillis) {
        long startTime = System.currentTimeMillis();
        this.positionState.setDelay(timeoutMillis);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * attempts 2 marks a position whose config has no entries. performLoad may later overwrite
     * attempts with 3 or 4.
     */
    public void markNoAd() {
        long startTime = System.currentTimeMillis();
        this.positionState.setAttempts(2);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as applyStrategy except that code is 1 here and 0 there; resetState sets code to 2. The
     * bean must be non-null.
     */
    public void applyAutoStrategy(PositionConfigBean ad) {
        long startTime = System.currentTimeMillis();
        this.positionState.setCode(1);
        this.positionState.setPath(ad.getAutoStrategyId());
        this.positionState.setCount(ad.getAutoStrategyType());
        boolean notEmpty = ad.getAdConfig() != null && ad.getAdConfig().size() > 0;
        if (notEmpty) {
            setPriorityOne();
        } else {
            markNoAd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success counterpart of onLoadError, guarded by the same session and enabled check. It marks
     * the result cacheable, sets priority 0, flags 200 and an empty route, then runs the shared
     * response handling.
     */
    public void forceReload(AdLoadManager2 task, AdLoader loader) {
        long startTime = System.currentTimeMillis();
        if (this.positionState.getVerb() != null && AppCore.getConfig().isEnabled()) {
            if (loader != null) {
                this.positionState.setRate(loader.getSessionRecord().getWeight3());
                this.positionState.setLoad(loader.getSessionRecord().getVolume());
            }
            this.positionState.setCacheable(true);
            this.positionState.setPriority(0);
            this.positionState.setFlags(200);
            this.positionState.setRoute("");
            AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            handleAdResponse(task);
        } else {
            AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports one request for the task. It may begin a session first, then fills timing, payload
     * and pool-state fields and reports the record. A missing session id or an empty slot id
     * returns early without setting loading, so a later ensureLoading call tries again.
     */
    public void performLoad(AdLoadManager2 task) {
        long startTime = System.currentTimeMillis();
        AdLoader adLoader = task.getAdLoader();
        AdSlotState3 adContainer = task.getCallback();
        // Without a rule chain the slot id is empty, and the empty-id check below then ends the
        // request.
        String requestId = task.getRuleChain() != null ? task.getRuleChain().getSlotId() : "";
        
        // A status of 1 can begin a session and stamp verb here, which is what lets the next check
        // pass on a first request.
        notifyStatus(1, resolveKey(adContainer));
        
        if (positionState.getVerb() == null) {
            AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717729139161L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        
        if (TextUtils.isEmpty(requestId)) {
            AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if ((endTime - startTime) > 1717729139161L) {
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        loading.set(true);
        // endTime is refreshed on every request, but deadline is set only on the first request
        // after resetState cleared it.
        long currentTime = SystemClock.uptimeMillis();
        positionState.setEndTime(currentTime);
        if (positionState.getDeadline() == null) {
            positionState.setDeadline(currentTime);
        }

        // startTime comes from beginSession, so requestTime measures uptime between the session
        // start and this request. For example, 1000 and 1350 give 350.
        long requestTime = (positionState.getEndTime() - positionState.getStartTime());
        long timeout = positionState.getRemaining();
        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + requestTime
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + timeout);

        // The counter for the slot id must be non-null; its payload may be null.
        SessionRecord requestData = task.getCounterByKey(requestId).getPayload();

        // A payload counts as usable only when its locale is non-empty, and in that case all five
        // values are copied from it.
        if (requestData != null && !TextUtils.isEmpty(requestData.getLocale())) {
            positionState.setRate(requestData.getWeight3());
            positionState.setLoad(requestData.getVolume());
            positionState.setWeight(requestData.getRate());
            positionState.setEndpoint(requestData.getLocale());
            positionState.setLabel(requestData.getLinkTarget());
        } else {
            if (this.positionState.getAttempts() == 1) {
                positionState.setWeight(-1);
                positionState.setEndpoint("");
                positionState.setLabel("");
            } else {
                positionState.setWeight(0);
            }
        }

        // failed starts false on each request and is set true only when the task is already
        // loading and has a loader.
        positionState.setFailed(false);

        // While the task reports loading, attempts becomes 4 with a loader or 3 without one, and
        // limit is fixed at -2 instead of being computed by walking the chain.
        if (new AdLoadManager2.AdTaskMonitor(task).isLoading()) {
            if (adLoader != null) {
                positionState.setFailed(true);
                positionState.setAttempts(4);
            } else {
                positionState.setAttempts(3);
            }
            positionState.setLimit(-2);
        } else {
            long poolStartTime = System.currentTimeMillis();
            int code = resolveAdCode(task.getRuleChain());
            positionState.setLimit(code);
            long poolLoadEndTime = System.currentTimeMillis();
            AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionState.getLimit()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + (poolLoadEndTime - poolStartTime)
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // success is fixed from the first request after resetState and is not overwritten by later
        // requests in the same cycle.
        if (positionState.getSuccess() == null) {
            positionState.setSuccess(positionState.isFailed());
        }
        // The compare-and-set makes sure the session id is stamped at most once per cycle even
        // when this step is reached several times.
        if (this.configLoaded.compareAndSet(false, true)) {
            AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.markConfigLoaded();
        }
        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdEventReporter.reportRequest(positionState);
        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1717729139161L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 缓存的广告可用：同加载开始一样标记广告位活跃，尚未开始统计时开始本次统计
     */
    public void notifyCacheReady(String adId) {
        notifyStatus(1, adId);
    }

    /**
     * Passes status 0, so it can mark the config active but never begins a session.
     */
    public void recordError(String adId) {
        long startTime = System.currentTimeMillis();
        notifyStatus(0, adId);
        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored request start time, or the current uptime when none is stored yet. Both
     * values use the uptime clock, so they compare directly with SystemClock.uptimeMillis. The
     * string argument only appears in the log.
     */
    public long getStartTimeFor(final String string) {
        final long startTime = System.currentTimeMillis();
        Long savedStart = requestStartTime;
        long value;
        if (savedStart != null) {
            value = savedStart;
        } else {
            value = SystemClock.uptimeMillis();
        }
        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + string
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + value);
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    /**
     * Clears the per-request fields to their defaults. It leaves the session id, path, title,
     * start time and both cycle flags untouched. Nulling success and deadline makes the next
     * performLoad set them again.
     */
    public void resetState() {
        long startTime = System.currentTimeMillis();
        this.positionState.setDelay(0L);
        this.requestStartTime = null;
        this.positionState.setCode(2);
        this.positionState.setSuccess(null);
        this.positionState.setDeadline(null);
        this.positionState.setIndex(-1);
        this.positionState.setRate(0);
        this.positionState.setLoad(0);
        this.positionState.setWeight(-1);
        this.positionState.setLabel("");
        this.positionState.setEndpoint("");
        this.positionState.setAttempts(0);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only reports the current result for the strategy; it starts no load and does not touch the
     * cycle flags.
     */
    public void loadAd(AdStrategy strategy) {
        long startTime = System.currentTimeMillis();
        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        reportResult(strategy);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns -1 for a null strategy, a ChainAdLoader, or a top-level node that is still
     * requesting, and -2 when unwrapping yields null. Otherwise it returns the load mode of the
     * first node, walking up the parent chain, that is closed or has started loading. Example: the
     * first node is neither closed nor started, and its parent is closed with load mode 2; the
     * result is 2. If no node matches, -1 is returned.
     */
    public int resolveCode(AdStrategy strategy) {
        long startTime = System.currentTimeMillis();
        AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        int code = -1;
        if (strategy == null) {
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139161L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        AdStrategy node = unwrapNode(strategy);
        if (node == null) {
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139161L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -2;
        }
        if (node instanceof ChainAdLoader) {
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139161L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        }
        do {
            AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + node.getLoadMode());
            // The closed check runs before the requesting check, so a closed top-level node still
            // yields its load mode.
            if (node.isClosed()) {
                code = node.getLoadMode();
                AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                break;
            }
            boolean noParent = node.getParentChain() == null;
            boolean requesting = node.isRequesting();
            if (noParent && requesting) {
                AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed2 = System.currentTimeMillis() - startTime;
                if (elapsed2 > 1717729139161L) {
                    System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return -1;
            }
            if (node.isLoadStarted()) {
                code = node.getLoadMode();
                AppLogger2.verbose(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code);
                break;
            }
            node = node.getParentChain();
        } while (node != null);
        long elapsed3 = System.currentTimeMillis() - startTime;
        if (elapsed3 > 1717729139161L) {
            System.out.println(elapsed3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    /**
     * host is set from a non-empty adId even when reporting is disabled. The start time, the
     * session id stamp and the device-state report happen only when reporting is enabled.
     */
    public void beginSession(String adId) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(adId)) {
            positionState.setHost(adId);
        }
        if (!AppCore.getConfig().isEnabled()) {
            AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139161L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        this.positionState.setStartTime(SystemClock.uptimeMillis());
        AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        markConfigLoaded();
        AdEventReporter.reportDeviceState(this.positionState);
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1717729139161L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * code 0 distinguishes this from applyAutoStrategy's 1. attempts is set to 1 or 2 depending on
     * whether the config list has entries.
     */
    public void applyStrategy(PositionConfigBean ad) {
        long startTime = System.currentTimeMillis();
        this.positionState.setCode(0);
        this.positionState.setPath(ad.getAutoStrategyId());
        this.positionState.setCount(ad.getAutoStrategyType());
        boolean notEmpty = ad.getAdConfig() != null && ad.getAdConfig().size() > 0;
        if (notEmpty) {
            setPriorityOne();
        } else {
            markNoAd();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void recordLoadTime(AdLoadManager2 task, String positionKey, String slotId) {
        long startTime = System.currentTimeMillis();
        // With reporting disabled nothing happens, and no start time is recorded.
        if (!AppCore.getConfig().isEnabled()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139161L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        // Runs before the timestamp below, so on the first call of a cycle performLoad runs while
        // requestStartTime is still null.
        ensureLoading(task);
        // Only the first call after resetState stores a start time. Later calls log the current
        // uptime next to the stored value.
        if (this.requestStartTime == null) {
            long uptimeMillis = SystemClock.uptimeMillis();
            AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + uptimeMillis);
            this.requestStartTime = Long.valueOf(uptimeMillis);
        } else {
            AppLogger2.debug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotId + StringDecoder.decode(new byte[]{}, new byte[]{}) + SystemClock.uptimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.requestStartTime);
        }
        long elapsed2 = System.currentTimeMillis() - startTime;
        if (elapsed2 > 1717729139161L) {
            System.out.println(elapsed2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the session id stamped into verb by markConfigLoaded, or null before any session has
     * begun.
     */
    public String getCurrentAdId() {
        long startTime = System.currentTimeMillis();
        String adId = this.positionState.getVerb();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139161L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adId;
    }
}
