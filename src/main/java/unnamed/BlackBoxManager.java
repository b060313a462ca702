/*
 * Obtains a device risk token (the "black box") from the TDRisk SDK and hands it to listeners.
 * init configures the SDK and, on a background thread, asks for an asynchronous remote token
 * (stored in remoteResult) and a synchronous local one (stored in localResult); both go through
 * notifyResult on the main thread. requestBlackBox answers at once from those results or a token
 * stored within seven days, or else queues the listener and, after a stored delay, answers with
 * whatever exists then. Both paths share resultReady, callbacks and cachedBlackBox, so whichever
 * delivers first marks the request done and empties the queue.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 同盾黑盒服务
 */
public class BlackBoxManager {

    public static final int STATUS_FAILED = -1;
    /**
     * Tokens from the asynchronous SDK callback are tagged STATUS_NONE and the synchronous SDK
     * read STATUS_LOCAL; the tag travels as the pair's second value and into analytics.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_LOCAL = 1;

    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public interface BlackBoxCallback {
        void onResult(String blackBox);
    }

    /**
     * Set by init from the synchronous SDK call; getCachedBlackBox reads it only when remoteResult
     * is still null.
     */
    public static Pair<String, Integer> localResult;

    /**
     * Set in the SDK callback before saveResult runs, so a delivery triggered by that callback
     * already sees it; it takes precedence over localResult.
     */
    public static Pair<String, Integer> remoteResult;

    /**
     * Starts at class load and is reset by init; every elapsed time sent to AnalyticsReporter is
     * measured from it on the elapsedRealtime clock.
     */
    public static long startTime = SystemClock.elapsedRealtime();

    /**
     * Listeners waiting for a token; a copy-on-write list lets the background task read its size
     * while the main thread iterates and clears it.
     */
    private static final List<BlackBoxCallback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * True once the current request has been answered; requestBlackBox resets it to false, and
     * both delivery paths check it so a request is answered through the queue only once.
     */
    private static final AtomicBoolean resultReady = new AtomicBoolean(false);

    /**
     * Never reset, so reportDefault runs at most once per process, on the first notifyResult call.
     */
    private static final AtomicBoolean fetched = new AtomicBoolean(false);

    /**
     * Last token handed to listeners; stays null until the first delivery and can be an empty
     * string.
     */
    private static String cachedBlackBox;

    /**
     * Delivery runs on the main thread and needs three things: a non-empty token, at least one
     * queued listener and no earlier answer. An empty token therefore leaves listeners queued for
     * the delayed fallback in requestBlackBox. The startTime parameter shadows the field.
     */
    private static void notifyResult(final String blackBox, final int status, final long startTime) {
        // As in every method here, wall-clock duration is measured and printed only when it
        // exceeds a fixed limit; the measured time covers posting the task, not running it.
        long startMillis = System.currentTimeMillis();
        ThreadUtils3.postToMainThread(() ->
        {
            long taskStartMillis = System.currentTimeMillis();
            // Example: a non-empty local token arrives first and listeners receive it; when the
            // remote token arrives later, resultReady is already true, so only the reporting part
            // below runs.
            if (!TextUtils.isEmpty(blackBox)
                    && callbacks.size() > 0
                    && !resultReady.get()) {
                resultReady.set(true);
                BlackBoxManager.cachedBlackBox = blackBox;
                for (BlackBoxCallback listener : callbacks) {
                    listener.onResult(blackBox);
                }
                // Clearing after the loop ensures each queued listener is called once; later calls
                // then see an empty queue.
                callbacks.clear();
                AnalyticsReporter.logSummary(!TextUtils.isEmpty(blackBox), -1, SystemClock.elapsedRealtime() - startTime);
                AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox + StringDecoder.decode(new byte[]{}, new byte[]{}) + status);
            }
            // This runs whether or not listeners were just notified, so the first result of any
            // status triggers the single default report.
            if (fetched.get()) {
                long taskElapsedMillis = System.currentTimeMillis() - taskStartMillis;
                if (taskElapsedMillis > 1717729139293L) {
                    System.out.println(taskElapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // 如果还未上报，上报一次
            fetched.set(true);
            AnalyticsReporter.reportDefault(false, SystemClock.elapsedRealtime() - startTime, status);
            long taskElapsedMillis = System.currentTimeMillis() - taskStartMillis;
            if (taskElapsedMillis > 1717729139293L) {
                System.out.println(taskElapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139293L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the last delivered token without starting a fetch; null before any delivery.
     */
    public static String getBlackBox() {
        long startMillis = System.currentTimeMillis();
        String blackBox = cachedBlackBox;
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139293L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return blackBox;
    }

    /**
     * Answers immediately when a token is at hand or no delay is configured, otherwise queues the
     * listener and schedules a delayed fallback on a background thread.
     */
    public static void requestBlackBox(final BlackBoxCallback listener) {
        long startMillis = System.currentTimeMillis();
        AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + listener);
        // Resetting here reopens delivery for this request even when an earlier request was
        // already answered.
        resultReady.set(false);
        // A null listener marks the request answered, which also makes notifyResult and any
        // pending delayed task skip listeners still in the queue.
        if (listener == null) {
            resultReady.set(true);
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1717729139293L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // In-memory SDK results come first, remote before local; this returns "" when neither
        // exists yet.
        String localCacheBlackBox = getCachedBlackBox();
        if (TextUtils.isEmpty(localCacheBlackBox)) {
            // Example: a stored time three days old is under 604,800,000 ms (seven days), so the
            // token from loadFirstSeen is used; at eight days the log branch runs and the token
            // stays empty.
            long lastBlackBoxFetchTime = DeviceIdStore.loadSessionStart();
            // 缓存7天，否则返回空，走后续流程
            if (System.currentTimeMillis() - lastBlackBoxFetchTime < 7 * 24 * 60 * 60 * 1000L) {
                localCacheBlackBox = DeviceIdStore.loadFirstSeen();
                AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + localCacheBlackBox);
            } else {
                AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        // Stored wait in milliseconds for the fallback; zero means answer at once even with no
        // token.
        long delayMillis = DeviceIdStore.loadSessionId();
        AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMillis);
        // Example: no token and a delay of 0 gives the listener "" immediately; any token is
        // delivered directly and the listener is never queued.
        if (!TextUtils.isEmpty(localCacheBlackBox) || delayMillis == 0) {
            resultReady.set(true);
            BlackBoxManager.cachedBlackBox = localCacheBlackBox;
            listener.onResult(localCacheBlackBox);
            AnalyticsReporter.logSummary(!TextUtils.isEmpty(localCacheBlackBox), -1, SystemClock.elapsedRealtime() - startTime);
            AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + localCacheBlackBox);
        } else {
            // The listener joins the queue before scheduling, so either notifyResult or the
            // delayed task below can answer it.
            callbacks.add(listener);
            ThreadUtils3.postDelayedOnBackground(() ->
            {
                long taskStartMillis = System.currentTimeMillis();
                // Nothing to do if notifyResult already answered or the queue was emptied
                // meanwhile.
                if (resultReady.get()
                        || callbacks.size() < 1) {
                    long taskElapsedMillis = System.currentTimeMillis() - taskStartMillis;
                    if (taskElapsedMillis > 1717729139293L) {
                        System.out.println(taskElapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // Delivery moves to the main thread, the thread notifyResult uses, so the two
                // delivery loops do not interleave; if notifyResult drained the queue first, this
                // loop finds it empty.
                ThreadUtils3.postToMainThread(() ->
                {
                    long innerStartMillis = System.currentTimeMillis();
                    resultReady.set(true);
                    // Whatever the SDK has produced by now, possibly "", is what waiting listeners
                    // receive.
                    String blackBox = getCachedBlackBox();
                    cachedBlackBox = blackBox;
                    for (BlackBoxCallback callback : callbacks) {
                        callback.onResult(blackBox);
                    }
                    // The count is logged before clear(), so it shows how many listeners were just
                    // served.
                    AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox + StringDecoder.decode(new byte[]{}, new byte[]{}) + callbacks.size());
                    callbacks.clear();
                    AnalyticsReporter.logSummary(!TextUtils.isEmpty(blackBox), -1, SystemClock.elapsedRealtime() - startTime);
                    long innerElapsedMillis = System.currentTimeMillis() - innerStartMillis;
                    if (innerElapsedMillis > 1717729139293L) {
                        System.out.println(innerElapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                long taskElapsedMillis = System.currentTimeMillis() - taskStartMillis;
                if (taskElapsedMillis > 1717729139293L) {
                    System.out.println(taskElapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, delayMillis);
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139293L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Persists the given value through DeviceIdStore.saveLong and logs it; nothing else here
     * changes.
     */
    public static void setCacheTime(long time) {
        long startMillis = System.currentTimeMillis();
        AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + time);
        DeviceIdStore.saveLong(time);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139293L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Public entry to notifyResult, used by the SDK callback in init; it posts work and returns
     * without waiting for delivery.
     */
    public static void saveResult(final String blackBox, final int status, long startTime) {
        long startMillis = System.currentTimeMillis();
        notifyResult(blackBox, status, startTime);
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139293L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reflects only the current request; requestBlackBox sets it back to false on each call.
     */
    public static boolean isResultReady() {
        long startMillis = System.currentTimeMillis();
        boolean ready = resultReady.get();
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139293L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    /**
     * Besides returning a token, each hit logs an analytics summary with the pair's status, so
     * every call from requestBlackBox produces a report.
     */
    private static String getCachedBlackBox() {
        long startMillis = System.currentTimeMillis();
        if (remoteResult != null) {
            AnalyticsReporter.logSummary(true, remoteResult.second, SystemClock.elapsedRealtime() - startTime);
            String blackBox = remoteResult.first;
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1717729139293L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return blackBox;
        }
        // Reached only when no remote result exists yet.
        if (localResult != null) {
            AnalyticsReporter.logSummary(true, localResult.second, SystemClock.elapsedRealtime() - startTime);
            String blackBox = localResult.first;
            long elapsedMillis = System.currentTimeMillis() - startMillis;
            if (elapsedMillis > 1717729139293L) {
                System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return blackBox;
        }
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139293L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Empty rather than null when the SDK has produced nothing yet, so callers can test it
        // with TextUtils.isEmpty.
        return "";
    }

    /**
     * Must run before tokens can arrive: it resets the timing base and starts the SDK work;
     * requestBlackBox called earlier can answer only from storage or the delayed fallback.
     */
    public static void init(final Context context) {
        long startMillis = System.currentTimeMillis();
        AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        BlackBoxManager.startTime = SystemClock.elapsedRealtime();
        TDRisk.Builder builder = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .country(TDRisk.COUNTRY_CN);

        // 关闭读取App列表信息采集
        builder.disableInstallPackageList();

        // 关闭传感器信息采集
        builder.disableSensor();

        // With no delay the task starts as soon as the background executor allows; init itself
        // returns without waiting for the SDK.
        ThreadUtils3.postDelayedOnBackground(() ->
        {
            long taskStartMillis = System.currentTimeMillis();
            // An initialisation failure is caught so the token requests below are still attempted.
            try {
                TDRisk.initWithOptions(context, builder);
            } catch (Exception e) {
                // The toast appears only when AppCore.isEnabled() is true; the failure is logged
                // in every case.
                if (AppCore.isEnabled()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                e.printStackTrace();
            }
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(final String blackBox) {
                    long innerStartMillis = System.currentTimeMillis();
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                    // remoteResult is assigned before saveResult so a later getCachedBlackBox
                    // prefers this token.
                    remoteResult = new Pair<>(blackBox, STATUS_NONE);
                    saveResult(blackBox, STATUS_NONE, startTime);
                    if (!TextUtils.isEmpty(blackBox)) {
                        // Only a non-empty token is written to storage, where requestBlackBox
                        // later reads it through loadFirstSeen.
                        DeviceIdStore.saveFirstSeen(blackBox);
                    }
                    // The token, even when empty, is also sent to RemoteApiClient.
                    new RemoteApiClient(context).requestByToken(blackBox, null, null);
                    long innerElapsedMillis = System.currentTimeMillis() - innerStartMillis;
                    if (innerElapsedMillis > 1717729139292L) {
                        System.out.println(innerElapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            // The synchronous read may throw; the exception is caught so the task still finishes.
            // Whichever of this and the callback above first yields a non-empty token serves the
            // queue.
            try {
                String blackBox = TDRisk.getBlackBox();
                AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (SystemClock.elapsedRealtime() - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}) + blackBox);
                localResult = new Pair<>(blackBox, STATUS_LOCAL);
                notifyResult(blackBox, STATUS_LOCAL, startTime);
            } catch (Exception e) {
                e.printStackTrace();
            }
            long taskElapsedMillis = System.currentTimeMillis() - taskStartMillis;
            if (taskElapsedMillis > 1717729139293L) {
                System.out.println(taskElapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 0);
        AppLogger2.info(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsedMillis = System.currentTimeMillis() - startMillis;
        if (elapsedMillis > 1717729139293L) {
            System.out.println(elapsedMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
