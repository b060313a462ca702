/*
 * Runs one rewarded-ad flow through a shared instance. startAd checks eligibility, then either
 * uses a position already delivered through onPositionUpdate or waits up to five seconds for one.
 * A usable position leads to a debug shortcut report or a real ad load, and the ad info is posted
 * through AdNetwork. These paths end in finish, or in finishWithoutAd on timeout; both publish a
 * sticky status event and notify the route provider. pendingPosition, waitingForPosition and the
 * timer subscription are shared between the caller's thread and the io thread the timer fires on.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * 激励广告主控制器。
 */
public class RewardAdController {

    // ======== 常量 ========

    public static final long NO_VALUE = -1L;

    // ======== 静态单例 ========

    private static volatile RewardAdController instance;

    // ======== 实例字段 ========

    private final AtomicLong pendingPosition = new AtomicLong(0L);
    /**
     * pendingPosition starts at 0, which startAd reads as no position yet; NO_VALUE means no ad
     * position exists. waitingForPosition is true only between startAd starting the timer and
     * either onPositionUpdate or the timer clearing it.
     */
    private AtomicBoolean waitingForPosition = new AtomicBoolean(false);

    /** 待处理的广告组件，取消时需要用到。 */
    public AdComponent pendingRequest;

    /**
     * Null until canShowAd first runs; after that it holds the first answer, and config is not
     * read again.
     */
    private Boolean cachedAllowed;
    private Disposable timerSubscription;

    private RewardAdController() {
    }

    // = 公共方法 =

    /**
     * 单例入口。
     */
    public static RewardAdController getInstance() {
        if (instance == null) {
            synchronized (RewardAdController.class) {
                if (instance == null) {
                    instance = new RewardAdController();
                }
            }
        }
        return instance;
    }

    /**
     * 更新广告位置。
     * <p>
     * 分支：
     * 1. 如果正在等待位置 → 取消定时器；位置有效则请求广告，为 NO_VALUE 则直接结束。
     * 2. 否则 → 记录位置，供 {@link #startAd()} 使用。
     *
     * @param position 广告位置
     */
    public void onPositionUpdate(long position) {
        // A position arriving while startAd waits is used right away, and the timer is cancelled
        // so finishWithoutAd does not also run.
        if (waitingForPosition.get()) {
            waitingForPosition.set(false);
            cancelTimer();

            if (position != NO_VALUE) {
                requestAd(position);
            } else {
                finish(false, false);
            }
        } else {
            // Kept for a later startAd; a stored NO_VALUE makes that call finish without an ad.
            pendingPosition.set(position);
        }
    }

    /**
     * 取消定时器。
     */
    public void cancelTimer() {
        final Disposable sub = timerSubscription;
        if (sub != null) {
            sub.dispose();
        }
    }

    /**
     * 判断广告功能是否可用。
     *
     * @return true 表示可以展示广告
     */
    public boolean canShowAd() {
        // The checks run in order, and the first match decides: feature not allowed gives false,
        // then expired by date gives true, even when a reader book id or the stored flag is set.
        if (cachedAllowed == null) {
            if (!AppConfig.getInstance().isFeatureAllowed()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedAllowed = false;
                return false;
            }

            if (AppConfig.getInstance().isExpiredByDate()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedAllowed = true;
                return true;
            }

            if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getReaderProvider().getReaderBookId())
                    || AppConfig.getInstance().isStoredEnabled()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                cachedAllowed = false;
                return false;
            }

            // Reached only when the feature is allowed, the date has not expired, no reader book
            // id is set and the stored flag is off.
            cachedAllowed = true;
        }
        return cachedAllowed;
    }

    /**
     * 广告入口。
     */
    public void startAd() {
        if (canShowAd()) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingPosition.get();

            final long currentPosition = pendingPosition.get();
            // Zero is the initial value, so no position has arrived yet; startAd waits for
            // onPositionUpdate or the five-second timeout.
            if (currentPosition == 0L) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                waitingForPosition.set(true);
                startTimer();
            } else if (currentPosition == NO_VALUE) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                waitingForPosition.set(false);
                finish(false, false);
            } else {
                waitingForPosition.set(false);
                requestAd(currentPosition);
            }
        } else {
            // Ineligible callers get finish(false, false), the same as when no position exists.
            waitingForPosition.set(false);
            finish(false, false);
        }
    }

    // = 私有辅助方法 =

    /**
     * 请求广告。分支：
     * 1. tryReportFromCache 命中 → 上报并返回。
     * 2. 否则取消旧请求 → 创建新组件 → 设回调 → 请求。
     */
    private void requestAd(long position) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // A debug ecpm short-circuits the load, so no ad component is created.
        if (tryReportFromCache()) {
            return;
        }

        // Any earlier component is released before pendingRequest is replaced, so at most one
        // request stays live.
        cancelPendingRequest();

        AdViewState viewState = new AdViewState();
        viewState.setContext(AppHelper.getApplication());
        viewState.setLabel(String.valueOf(position));

        pendingRequest = ComponentManager.Companion.getInstance().getAdProvider().createAd(viewState);
        pendingRequest.dispatchEvent(new EventCallbacks() {
            @Override
            public void onAdFailed(String errorTag) {
                super.onAdFailed(errorTag);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                finish(true, false);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // Reads the field, not a captured local, so a request released by
                // cancelPendingRequest before loading finished ends with finish(true, false) here.
                final AdComponent comp = pendingRequest;
                if (comp == null) {
                    finish(true, false);
                    return;
                }

                final AdInfo2 adInfo = comp.getAdInfo();
                if (adInfo == null) {
                    finish(true, false);
                    return;
                }

                HistoryStore.getInstance().addItemAsync(adInfo);
                reportResult(adInfo);
            }
        });

        pendingRequest.load();
    }

    /**
     * 取消待处理的广告请求。
     */
    private void cancelPendingRequest() {
        if (pendingRequest != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            pendingRequest.release();
            pendingRequest = null;
        }
    }

    /**
     * 尝试使用 InformationEdit 中设置的 ecpm 直接上报。返回 true 表示已上报。
     */
    private boolean tryReportFromCache() {
        // The shortcut applies only when DeviceInfo4.getSoundState() is true and the debug ecpm is
        // non-empty and differs from the decoded sentinel. Example: a cached value of 12.5 builds
        // a reward-video AdInfo2 with ecpm 12.5 and reports it.
        if (DeviceInfo4.getSoundState()) {
            final String cached = InformationEdit.getDebugEcpm();
            if (!TextUtils.isEmpty(cached)
                    && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cached)) {
                final AdInfo2 cachedAdInfo = new AdInfo2();
                cachedAdInfo.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedAdInfo.setPackageName(StringDecoder.decode(new byte[]{}, new byte[]{}));
                cachedAdInfo.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
                cachedAdInfo.setAppName(StringDecoder.decode(new byte[]{}, new byte[]{}));

                try {
                    final double ecpm = Double.parseDouble(cached);
                    cachedAdInfo.setEcpm(ecpm);
                } catch (NumberFormatException e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    // An unparseable value returns false, so requestAd goes on to load a real ad.
                    return false;
                }

                reportResult(cachedAdInfo);
                return true;
            }
        }
        return false;
    }

    /**
     * 上报广告结果。
     */
    private void reportResult(AdInfo2 adInfo) {
        try {
            final JSONObject reportData = new JSONObject();
            reportData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getTitle());
            reportData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getEcpm());
            reportData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getSourceType());
            reportData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getAppName());

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + reportData.toString();

            // The response arrives through Volley callbacks; success stores the ecpm, and any
            // error ends the flow with no ad result.
            AdNetwork.getInstance().submitReport(
                    reportData,
                    response -> onSubmitSuccess(adInfo, response),
                    this::onRequestError);
        } catch (Exception e) {
            // JSON building or submission errors still end the flow, reported as attempted but
            // unsuccessful.
            e.printStackTrace();
            finish(true, false);
        }
    }

    /**
     * 上报成功。
     */
    private void onSubmitSuccess(AdInfo2 adInfo, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});

        // Only this path stores the flag and the ecpm string, for example 12.5 stored as "12.5",
        // and only this path calls finish with result true.
        AppConfig.getInstance().storeBoolFlag(true);
        AppConfig.getInstance().putStringPref(String.valueOf(adInfo.getEcpm()));

        finish(true, true);
    }

    /**
     * 上报失败。
     */
    private void onRequestError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        finish(true, false);
    }

    /**
     * 等待位置超时后的处理：发送状态并通知组件。
     */
    private void finishWithoutAd() {
        // Unlike finish, this calls proceedWithoutAd rather than onAdFinished, which marks a
        // timeout apart from a finished or failed ad.
        postStatus(false);
        ComponentManager.Companion.getInstance().getRouteProvider().proceedWithoutAd();
    }

    /**
     * 广告结束的统一处理：发送状态并通知组件。
     */
    private void finish(boolean jumpEnabled, boolean result) {
        // jumpEnabled is false when no request was attempted and true once a request or report
        // ran; result is true only after a successful submission.
        postStatus(result);
        ComponentManager.Companion.getInstance().getRouteProvider().onAdFinished(jumpEnabled, result);
    }

    /**
     * 启动 5 秒 RxJava 定时器。
     */
    private void startTimer() {
        // Runs on the io scheduler, so onTimerFired runs off the caller's thread; dispose through
        // cancelTimer stops it from firing.
        timerSubscription = Observable.timer(
                        5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(this::onTimerFired);
    }

    /**
     * 定时器触发回调。
     */
    private void onTimerFired(Long tick) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
        // Cleared first, so a position arriving after the timeout is stored for the next startAd
        // and does not request an ad.
        waitingForPosition.set(false);
        finishWithoutAd();
    }

    /**
     * 发送 EventBus 状态消息。
     */
    private void postStatus(boolean isEnabled) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + isEnabled;
        ComponentManager.Companion.getInstance().getStatusProvider().onStatusChanged();
        // Sticky, so subscribers that register later still receive the latest status.
        EventBus.getDefault().postSticky(new StatusEvent(isEnabled));
    }
}
