/*
 * Base for one kind of ad: load() fetches an ad description through AdLoaderUtil and keeps it in
 * adData, and show() then opens the subclass's activity to display it. A single DownloadTask,
 * requestInfo, gathers the request fields, prices, source and download progress, and every
 * EventReporter5 report is given that same object. Before launching the activity, show() registers
 * adEventCallback in ModuleRegistry under getAdKey(), so events from that screen reach this
 * instance. The callback forwards them to the listener, records timings, and unregisters the key
 * on failure or on the first close. load() must deliver data before show(), or tryStartLoad()
 * fails with 2001.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public abstract class AdBase<Listener extends AdEventListener3, Ad extends AdCallbackData<?>> {

    /**
     * Null until handleAdResponse receives a non-null result; tryStartLoad, toJson and getPrice
     * all check for that null.
     */
    public AdStats adData;

    private Listener listener;

    /**
     * Set by tryStartLoad; nothing in this class sets it back to false, so each instance gets past
     * tryStartLoad at most once and later calls fail with 2003.
     */
    private final AtomicBoolean loading = new AtomicBoolean(false);

    /**
     * Makes onAdClosed act only once, even if the close event arrives several times.
     */
    private final AtomicBoolean adClosed = new AtomicBoolean(false);

    /**
     * Taken when load() starts the fetch, and used as the start of the load-time report in
     * handleAdResponse.
     */
    private long loadStartTime;

    /**
     * Set in tryStartLoad and set again in onAdDisplayed; it is the start time for the fill, show,
     * click, reward and close reports.
     */
    private long requestTime;
    /**
     * Recorded on event 1030 and passed on with event 1010; it stays 0 if 1010 comes first.
     */
    private long fillTime;

    /**
     * Shared, mutable record that load, handleAdResponse, the price setters and readTaskFromBundle
     * all write into.
     */
    private final DownloadTask requestInfo = new DownloadTask();

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 对外 API：展示广告
     * 行为：
     * 1. 参数校验
     * 2. 广告状态校验（防重复加载）
     * 3. 注册广告回调
     * 4. 启动广告展示 Activity
     */
    public void show(Activity activity) {
        // A null activity is reported to the listener with 2001 and nothing else happens; the
        // loading flag stays untouched.
        if (activity == null) {
            if (listener != null) {
                listener.onAdFailed(2001, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Step 1: 广告状态校验
        if (!tryStartLoad()) {
            // tryStartLoad has already told the listener why it failed.
            return;
        }
        Class<?> activityCls = getAdActivityClass();
        // With no activity class nothing is launched, but the loading flag is already set, so the
        // instance cannot be shown again.
        if (activityCls != null) {
            // Step 2: 注册广告回调
            String adKey = getAdKey();
            // Registration has to come before startActivity so the new screen can look the
            // callback up by the key it receives in the extras.
            ModuleRegistry.getInstance().registerModule(adKey, adEventCallback);
            // Step 3: 启动广告展示 Activity
            Intent in = new Intent(activity, activityCls);
            in.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adKey);
            in.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), requestInfo.getPlacementId());
            in.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), requestInfo.getSlotId());
            in.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonModelParser.hasPrimaryField(adData));
            // If getUrl throws, that one extra is left out and the activity still starts.
            try {
                in.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getUrl());
            } catch (Exception ignored) {
            }
            activity.startActivity(in);
        }
    }

    public abstract Class<?> getAdActivityClass();

    public void setFloorPrice(double floorPrice) {
        this.requestInfo.setFloorPrice(floorPrice);
    }

    /**
     * Built from placement id, separator and slot id; removeModule rebuilds the same key later, so
     * those ids must not change between show and close.
     */
    public String getAdKey() {
        return requestInfo.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestInfo.getSlotId();
    }

    /**
     * Returns an empty object when there is no ad data; any exception is swallowed, so the keys
     * put before it remain in the result.
     */
    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        if (adData != null) {
            try {
                if (adData.getOwner() != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getOwner().getTag());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getOwner().getTitle());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getOwner().getCode());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getOwner().getTag());
                }
                if (adData.getParent() != null) {
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adData.getParent().getLabel());
                }
            } catch (Throwable e) {
            }
        }
        return jsonObject;
    }

    /**
     * Stores the price only in requestInfo; getPrice reads adData instead and does not return this
     * value.
     */
    public void setPrice(double price) {
        requestInfo.setPrice(price);
    }

    public double getPrice() {
        // Gives -1 when there is no ad data or no average value.
        if (adData != null && adData.getAverage() != null) {
            return adData.getAverage();
        }
        return -1;
    }

    /**
     * Bridge between the display activity and this instance; every method checks the listener for
     * null first, so events with no listener are only logged or reported.
     */
    public final AdCallback5 adEventCallback = new AdCallback5() {

        @Override
        public void onAdClicked() {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        // Reward timing is reported only when the listener is an AdVideoListener, and only such a
        // listener receives the reward.
        @Override
        public void onVideoReward(boolean success, Bundle extras) {
            if (AppHelper2.isDebug())
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + success + StringDecoder.decode(new byte[]{}, new byte[]{}) + extras.toString());
            if (listener != null) {
                if (listener instanceof AdVideoListener) {
                    EventReporter5.reportRewardTime(requestInfo, requestTime, SystemClock.elapsedRealtime());
                    ((AdVideoListener) listener).onVideoReward(success, extras);
                }
            }
        }

        @Override
        public void onAdEvent(int event, Bundle bundle) {
            if (AppHelper2.isDebug())
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + event + StringDecoder.decode(new byte[]{}, new byte[]{}) + bundle);
            // Event codes not handled below are only logged. Events 1030, 1000 and 1001 measure
            // their time from requestTime.
            switch (event) {
                case 1030: {
                    fillTime = SystemClock.elapsedRealtime();
                    // The extra integer falls back to 0 when the bundle is null or lacks the key.
                    EventReporter5.reportFillResult(readTaskFromBundle(bundle), requestTime, fillTime, bundle != null ? bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) : 0);
                    break;
                }
                case 1000: {
                    EventReporter5.reportShowTime(readTaskFromBundle(bundle), requestTime, SystemClock.elapsedRealtime());
                    break;
                }
                case 1001: {
                    EventReporter5.reportClickTime(readTaskFromBundle(bundle), requestTime, SystemClock.elapsedRealtime());
                    break;
                }
                case 1010: {
                    // Sends the time recorded by the last 1030 event, not the current time.
                    AppHelper2.processTask(readTaskFromBundle(bundle), fillTime, bundle != null ? bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0) : 0);
                    break;
                }
                default:
                    break;
            }
        }

        // Overwrites the shared requestInfo instead of building a new task, so later reports see
        // these values too. A missing key gives 0, except priority and channel, which default to
        // 1. A null bundle keeps the earlier values.
        private DownloadTask readTaskFromBundle(Bundle bundle) {
            if (bundle != null) {
                AdBase.this.requestInfo.setDownloadId(bundle.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
                AdBase.this.requestInfo.setTotalBytes(bundle.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
                AdBase.this.requestInfo.setDownloadedBytes(bundle.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
                AdBase.this.requestInfo.setStatus(bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
                AdBase.this.requestInfo.setRetryCount(bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0));
                AdBase.this.requestInfo.setPriority(bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1));
                AdBase.this.requestInfo.setChannel(bundle.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1));
            }
            return AdBase.this.requestInfo;
        }

        @Override
        public void onAdFailed(int errCode, String errMsg) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Reported first, then forwarded, then the registration is removed, so no further
            // events reach this instance.
            EventReporter5.reportLoadFailed(requestInfo);
            if (listener != null) {
                listener.onAdFailed(errCode, errMsg);
            }
            ModuleRegistry.getInstance().removeModule(getAdKey());
        }

        // Unlike onAdFailed, this keeps the registration, so later events from the same screen
        // still arrive.
        @Override
        public void onAdError(int errCode, String errMsg) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + errMsg);
            if (listener != null) {
                listener.onAdError(errCode, errMsg);
            }
        }

        @Override
        public void onVideoStart() {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (listener != null) {
                listener.onVideoStart();
            }
        }

        @Override
        public void onVideoComplete() {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (listener != null) {
                listener.onVideoComplete();
            }
        }

        @Override
        public void onAdLoaded() {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (listener != null) {
                listener.onAdLoaded();
            }
        }

        @Override
        public void onAdDisplayed() {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Resets the clock, so the close, reward, show and click reports that follow count
            // from display and not from tryStartLoad.
            requestTime = SystemClock.elapsedRealtime();
            EventReporter5.reportAdDisplayed(requestInfo);
            if (listener != null) {
                listener.onAdDisplayed();
            }
        }

        @Override
        public void onAdClosed() {
            // The log runs before the guard and so shows whether a close was already handled.
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adClosed.get());
            // Only the first close is reported
            if (adClosed.getAndSet(true)) {
                return;
            }
            EventReporter5.reportAdClosed(requestInfo, requestTime, SystemClock.elapsedRealtime());
            if (listener != null) {
                listener.onAdClosed();
            }
            ModuleRegistry.getInstance().removeModule(getAdKey());
        }
    };

    /**
     * Checks in a fixed order: missing ad data gives 2001, an application context that is not
     * ready gives 2000, and an earlier load gives 2003. The listener gets one failure and the
     * method returns false. On success it marks loading and starts requestTime.
     */
    public boolean tryStartLoad() {
        if (adData == null) {
            if (listener != null) {
                listener.onAdFailed(2001, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        Context application = AppHelper2.getApplication();
        if (!AppHelper2.isContextReady(application)) {
            if (listener != null) {
                listener.onAdFailed(2000, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        if (loading.get()) {
            if (listener != null) {
                listener.onAdFailed(2003, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        loading.set(true);
        requestTime = SystemClock.elapsedRealtime();
        return true;
    }

    public void load(Context context, AdConfigItem item, Loader<Ad> loader) {
        // The item needs a non-empty name and url; otherwise the loader gets 2101 and nothing is
        // fetched.
        if (item != null && !TextUtils.isEmpty(item.getName()) && !TextUtils.isEmpty(item.getUrl())) {

            requestInfo.setAppName(item.getName());
            requestInfo.setUrl(item.getUrl());
            // The item's priority, label and code are stored as strings, whatever their original
            // types.
            requestInfo.setPackageName(String.valueOf(item.getPriority()));
            requestInfo.setIconUrl(String.valueOf(item.getLabel()));
            requestInfo.setCode(String.valueOf(item.getCode()));
            requestInfo.setContent(item.getContent());
            loadStartTime = SystemClock.elapsedRealtime();

            AdLoaderUtil.fetchAd(context, item, result -> handleAdResponse(loader, context, result),
                    error -> {
                        if (loader != null) {
                            // Used when the error object is null; otherwise NetworkRequests turns
                            // the error into its own code and message.
                            int code = 2101;
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                            if (error != null) {
                                code = NetworkRequests.getErrorCode2(error);
                                message = NetworkRequests.getErrorMessage(error);
                            }
                            loader.onFail(code, message);
                        }
                    });
        } else {
            if (loader != null) {
                loader.onFail(2101, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * A null result gives 2101 and leaves adData unchanged. Otherwise the data is stored and the
     * load time reported before onLoaded, so the loader sees this instance already holding data.
     */
    private void handleAdResponse(Loader loader, Context context, AdStats result) {
        if (result != null) {
            adData = result;
            requestInfo.attachStats(result);
            if (adData != null && adData.getOwner() != null) {
                requestInfo.setSource(adData.getOwner().getLabel());
            }
            EventReporter5.reportLoadTime(requestInfo, loadStartTime, SystemClock.elapsedRealtime());
        } else {
            if (loader != null) {
                loader.onFail(2101, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (loader != null) {
            loader.onLoaded((AdCallbackData) this);
        }
        // Validation runs only when the author label is non-empty; without it the loader gets
        // onLoaded but never onSuccess.
        if (adData.getAuthor() != null) {
            String config = adData.getAuthor().getLabel();
            if (!TextUtils.isEmpty(config)) {
                ComponentHub.getInstance().resolveConfig(context.getApplicationContext(), config,
                        (isSuccess, errorCode, errorMessage, extra) -> onValidated(loader, isSuccess, errorCode, errorMessage, extra));
            }
        }
    }

    /**
     * Only a successful result reaches the loader, as onSuccess; on failure the loader is not
     * called at all.
     */
    private void onValidated(Loader loader, boolean isSuccess, Integer errorCode, String errorMessage, String extra) {
        if (isSuccess && loader != null) {
            loader.onSuccess((AdCallbackData) this);
        }
    }
}
