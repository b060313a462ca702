/*
 * Looks up a device query ID and links it to a stored user ID. init checks the app id, reloads any
 * cached user ID into AppCore, starts Main and asks for the query ID; Main's callback goes to
 * handleQueryId. An empty or all-zero ID is reported and retried once. A valid, changed ID is
 * stored, then sent through UserApi, or parked in pendingUserId until flushPendingUserId runs.
 * When the user ID is sent successfully, onUserInfoLoaded saves it to preferences. The singleton's
 * fields are shared by these callbacks, so init must succeed before anything else can work.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import cn.shuzilm.core.Main;

import org.json.JSONObject;

public class DeviceIdManager {

    /**
     * Volatile is what lets the double-checked locking in getInstance hand other threads a fully
     * built object.
     */
    private static volatile DeviceIdManager instance;
    /**
     * Set only by init, and only when the app id is non-empty; requestQueryId and the preference
     * writes read it, so they need a successful init first.
     */
    private Context context;
    /**
     * Counts invalid query IDs for the whole life of the instance and is never reset, so only one
     * retry ever happens.
     */
    private int retryCount = 0;
    /**
     * Holds a new user ID that arrived while UserApi had no user info; flushPendingUserId sends it
     * later.
     */
    private String pendingUserId;



    /**
     * 处理查询结果ID
     */
    private void handleQueryId(String queryId) {
        long startTime = System.currentTimeMillis();
        boolean isValidUserId = false;
        // Null or empty input stays invalid; otherwise the trimmed text is scanned for any non-'0'
        // character, so " 000 " is invalid and "00a0" becomes valid at its third character.
        if (!TextUtils.isEmpty(queryId)) {
            // 全为0的ID视为无效
            for (char c : queryId.trim().toCharArray()) {
                if (c != '0') {
                    isValidUserId = true;
                    break;
                }
            }
        }
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + queryId);
        if (!isValidUserId) {
            String errorMsg = StringDecoder.decode(new byte[]{}, new byte[]{});
            AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), errorMsg);
            // The failure is reported only when AppCore is enabled and the device has a network
            // connection; the retry below happens either way.
            if (AppCore.isEnabled() && DeviceInfo5.isNetworkConnected(context)) {
                ActivationReporter.report(context, errorMsg, true);
            }
            // Worked case: the first invalid ID makes the count 1, so the request is retried and
            // this method returns without calling the callback; a second invalid ID makes it 2,
            // skips the retry and reports failure below.
            retryCount++;
            if (retryCount <= 1) {
                requestQueryId();
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1717729139289L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        } else {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            onUserIdChanged(queryId);
        }
        // Reached with a valid ID, or with an invalid one once the retry is used up, so the
        // callback runs at most once per final outcome.
        ResultCallback6 callback = AppCore.getConfig().getCallback();
        if (callback != null) {
            // The second argument is whatever the data store holds at this point, not necessarily
            // queryId.
            callback.onResult(isValidUserId, AppCore.getDataStore().getSavedUserId());
        }
        AdReportLogger.logUserInfo(isValidUserId);
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139289L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理新的用户ID：防止重复保存同一用户ID，
     * 用户信息未就绪时暂存待上报
     */
    private void onUserIdChanged(String newUserId) {
        long startTime = System.currentTimeMillis();
        String lastUserId = AppCore.getDataStore().getSavedUserId();
        // newUserId cannot be null here because handleQueryId passes only validated IDs; an ID
        // equal to the saved one is only logged, so it is never stored or sent twice.
        if (!newUserId.equals(lastUserId)) {
            AppCore.storeData(newUserId);

            // If no user info exists yet, the ID is parked instead of sent; a later ID overwrites
            // an earlier parked one.
            if (ServiceLocator.get(UserApi.class).getUserInfo() == null) {
                pendingUserId = newUserId;
                AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long endTime = System.currentTimeMillis();
                long executionTime = endTime - startTime;
                if (executionTime > 1717729139289L) {
                    System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            } else {
                fetchUserInfo(newUserId);
            }
        } else {
            AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139289L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 获取用户信息
     */
    private void fetchUserInfo(String userId) {
        long startTime = System.currentTimeMillis();
        UserApi api = ServiceLocator.get(UserApi.class);
        // The call is asynchronous: success goes to onUserInfoLoaded, while failure is only
        // logged, with no retry and no restore of pendingUserId.
        api.postJson(userId,
                response -> onUserInfoLoaded(userId, response),
                error -> {
                    long timeStart = System.currentTimeMillis();
                    AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            error.networkResponse);
                    long timeEnd = System.currentTimeMillis();
                    long timeExecution = timeEnd - timeStart;
                    if (timeExecution > 1717729139289L) {
                        System.out.println(timeExecution + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139289L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 处理用户信息
     */
    private void onUserInfoLoaded(String userId, JSONObject userInfo) {
        long startTime = System.currentTimeMillis();
        // A new store object is built on each success; only the user ID is written, under a fixed
        // key.
        PrefsStore prefsStore = new PrefsStore(context,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        prefsStore.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);

        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139289L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 请求设备ID接口
     */
    private void requestQueryId() {
        long startTime = System.currentTimeMillis();
        // Asynchronous; the lambda feeds the result back into handleQueryId, which may call this
        // method again for its single retry.
        Main.getQueryID(context, AppCore.getAccessToken(), null, 1, queryId -> handleQueryId(queryId));
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139289L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    // 获取单例实例
    public static DeviceIdManager getInstance() {
        long startTime = System.currentTimeMillis();
        DeviceIdManager result = null;
        // The first check avoids locking once the instance exists; the second, under the lock,
        // stops two threads from each creating one.
        if (instance == null) {
            synchronized (DeviceIdManager.class) {
                if (instance == null) {
                    instance = new DeviceIdManager();
                }
            }
            result = instance;
        } else {
            result = instance;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139289L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    // 初始化设备ID
    public void init(Application application, AdConfig adConfig) {
        long startTime = System.currentTimeMillis();
        String appId = adConfig.getAppId();
        // With no app id, the callback gets failure and a null ID, and context stays unset, so no
        // query is ever made.
        if (TextUtils.isEmpty(appId)) {
            ResultCallback6 resultCallback = adConfig.getCallback();
            if (resultCallback != null) {
                resultCallback.onResult(false, null);
            }
            AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            long executionTime = endTime - startTime;
            if (executionTime > 1717729139289L) {
                System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        context = application;

        PrefsStore prefsStore = new PrefsStore(application,
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A user ID cached by an earlier run is pushed into AppCore before the network query, so
        // it is there even if the query fails.
        String cachedUserId = prefsStore.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (!TextUtils.isEmpty(cachedUserId)) {
            AppCore.storeData(cachedUserId);
        }

        // Main must be initialised and configured before requestQueryId calls getQueryID.
        Main.init(application, appId);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

        requestQueryId();

        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139289L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the parked user ID, if any, once user info is available; it does nothing when none is
     * parked.
     */
    public void flushPendingUserId() {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(pendingUserId)) {
            fetchUserInfo(pendingUserId);
            // Cleared right after the request is issued, so a second call does not resend the same
            // ID even if the request later fails.
            pendingUserId = null;
        }
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1717729139289L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
