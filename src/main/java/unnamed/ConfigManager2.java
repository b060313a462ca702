/*
 * Keeps one process-wide copy of the user record (UserInfo2) and the app config (UserInfo3), each
 * fetched through ApiRequester, held in memory and mirrored as fastjson text in an MMKV store
 * keyed by a device oaid. User-info requests share one in-flight network call. Callers are queued
 * in pendingCallbacks, and the loading flag lets only the first caller start a fetch. The success,
 * error and exception paths each post a dispatcher through DelayedTaskScheduler that resets the
 * flag and drains the queue. The class also forwards login and auth flows to AuthManager, and
 * reads, tracks and stores a single preference value.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;
import com.syvetor.basis.componentprovider.push.IPushService;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class ConfigManager2 {

    /**
     * Listeners waiting for the in-flight user-info fetch; each dispatcher notifies them in order
     * and then clears the list, so a queued listener hears from one dispatch only.
     */
    private List<ResultListener> pendingCallbacks = new ArrayList<>();
    private UserInfo2 userInfo;
    private UserInfo3 appConfig;
    /**
     * True while a user-info fetch is outstanding; requestUserInfo sets it with compareAndSet and
     * whichever dispatcher runs resets it.
     */
    private AtomicBoolean loading = new AtomicBoolean(false);
    /**
     * volatile so the double-checked lock in getInstance publishes a fully constructed object to
     * other threads.
     */
    private static volatile ConfigManager2 instance = null;
    private final IPushService pushService = ComponentManager.Companion.getInstance().getPushService();

    private ConfigManager2() {
    }

    private void dispatchUserInfo(JSONObject json) {
        // A null parse result is routed to the failure dispatcher instead of the listeners'
        // success callback.
        UserInfo2 user = JSON.parseObject(json.optString(StringDecoder.decode(new byte[0], new byte[0])), UserInfo2.class);
        if (user == null) {
            dispatchEmptyUserInfo();
            return;
        }
        // Caching happens before the listeners run, so a listener that calls getUserInfo sees the
        // new record; the second field, defaulting to an empty string, becomes the oaid for the
        // storage key.
        cacheUserInfo(json.optString(StringDecoder.decode(new byte[0], new byte[0]), ""), user);
        loading.set(false);
        for (ResultListener callback : pendingCallbacks) {
            if (callback != null) {
                callback.onListenerAttached(user);
            }
        }
        pendingCallbacks.clear();
    }

    private void dispatchEmptyUserInfo() {
        loading.set(false);
        for (ResultListener callback : pendingCallbacks) {
            if (callback != null) {
                callback.onListenerResult(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
        pendingCallbacks.clear();
    }

    private void handleAppConfig(AppConfigCallback callback, JSONObject json) {
        UserInfo3 userInfo = JSON.parseObject(json.optString(StringDecoder.decode(new byte[0], new byte[0])), UserInfo3.class);
        if (userInfo == null) {
            if (callback != null) {
                // Both outcomes are posted through DelayedTaskScheduler rather than called inside
                // the response handler.
                DelayedTaskScheduler.post(() -> callback.onFailure(StringDecoder.decode(new byte[0], new byte[0])));
            }
        } else {
            // The config is cached before onSuccess is posted, so getAppConfig already returns it
            // when the callback runs.
            cacheAppConfig(userInfo);
            if (callback != null) {
                DelayedTaskScheduler.post(() -> callback.onSuccess(userInfo));
            }
        }
    }

    private void onUserInfoError(VolleyError error) {
        DelayedTaskScheduler.post(() -> dispatchError(error));
    }

    /**
     * 请求UserInfo
     *
     * @param callback 回调
     */
    private void requestUserInfo(ResultListener callback) {
        // A record already in memory is returned at once without touching the queue or the loading
        // flag; this check does not read the disk cache that getUserInfo uses.
        if (userInfo != null) {
            if (callback != null) {
                callback.onListenerAttached(userInfo);
            }
            return;
        }

        if (callback != null) {
            // The listener is queued even when a fetch is already running, so concurrent callers
            // all receive the one response.
            pendingCallbacks.add(callback);
        }

        // Only the caller that flips the flag from false to true starts the request; for example,
        // three quick calls queue three listeners but issue one fetchUserInfo.
        if (loading.compareAndSet(false, true)) {
            try {
                ApiRequester.getInstance().fetchUserInfo(directions -> {
                    postUserInfoResponse(directions);
                }, error -> {
                    onUserInfoError(error);
                });
            } catch (Exception e) {
                // If the requester throws synchronously, loading would stay true and listeners
                // would wait forever, so the empty-result dispatcher is posted to reset both.
                DelayedTaskScheduler.post(() -> dispatchEmptyUserInfo());
            }
        }
    }

    private void dispatchError(VolleyError error) {
        loading.set(false);
        for (ResultListener callback : pendingCallbacks) {
            if (callback != null) {
                // Listeners receive the Volley error's message text, which can be null.
                callback.onListenerResult(error.getMessage());
            }
        }
        pendingCallbacks.clear();
    }

    private void clearAccountState() {
        AccountStore.clear();
        ComponentManager.Companion.getInstance().getAccountService().clearAccount();
    }

    /**
     * Drops the singleton so the next getInstance builds a fresh one with empty caches and queue;
     * references already held keep the old object.
     */
    public static synchronized void clearInstance() {
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Also saves the account into AccountStore. When the response carried no oaid, the device's
     * cached oaid is used, so the key matches what getUserInfo looks up.
     */
    private void cacheUserInfo(String oaid, UserInfo2 userInfo) {
        this.userInfo = userInfo;
        AccountStore.save(userInfo.account);

        MMKV mmkv = CrashReporter.getStore().getMmkv(StringDecoder.decode(new byte[0], new byte[0]));
        String userInfoJson = JSON.toJSON(userInfo).toString();
        if (TextUtils.isEmpty(oaid)) {
            oaid = DeviceInfoUtils.getCachedOaid(DeviceInfo4.shouldCacheOaid());
        }
        // Stored under a prefix plus HashUtils.hash(oaid), the first of the two keys getUserInfo
        // tries.
        mmkv.putString(StringDecoder.decode(new byte[0], new byte[0]) + HashUtils.hash(oaid), userInfoJson);
    }

    private void cacheAppConfig(UserInfo3 userInfo) {
        this.appConfig = userInfo;

        MMKV mmkv = CrashReporter.getStore().getMmkv(StringDecoder.decode(new byte[0], new byte[0]));
        String userInfoJson = JSON.toJSON(appConfig).toString();
        String oaid = DeviceInfoUtils.getCachedOaid(DeviceInfo4.shouldCacheOaid());
        // This key uses String.hashCode of the oaid, the same form getAppConfig reads back.
        mmkv.putString(StringDecoder.decode(new byte[0], new byte[0]) + oaid.hashCode(), userInfoJson);
    }

    public static ConfigManager2 getInstance() {
        // Double-checked locking: the unsynchronized check avoids taking the lock once the
        // instance exists.
        if (instance == null) {
            synchronized (ConfigManager2.class) {
                if (instance == null) {
                    instance = new ConfigManager2();
                }
            }
        }
        return instance;
    }

    private void postUserInfoResponse(JSONObject directions) {
        DelayedTaskScheduler.post(() -> dispatchUserInfo(directions));
    }

    /**
     * 获取UserInfo
     *
     * @return UserInfo
     */
    public UserInfo2 getUserInfo() {
        // Lazily loads from MMKV on first access; the result stays null when neither key holds a
        // parsable record, and the next call tries again.
        if (userInfo == null) {
            String oaid = DeviceInfoUtils.getCachedOaid(DeviceInfo4.shouldCacheOaid());
            MMKV mmkv = CrashReporter.getStore().getMmkv(StringDecoder.decode(new byte[0], new byte[0]));
            userInfo = JSON.parseObject(mmkv.getString(StringDecoder.decode(new byte[0], new byte[0]) + HashUtils.hash(oaid), null), UserInfo2.class);
            if (userInfo == null) {
                // Fallback lookup under the String.hashCode form of the oaid key.
                userInfo = JSON.parseObject(mmkv.getString(StringDecoder.decode(new byte[0], new byte[0]) + oaid.hashCode(), null), UserInfo2.class);
            }
        }
        return userInfo;
    }

    /**
     * 配置请求
     */
    public void fetchAppConfig(AppConfigCallback callback) {
        try {
            // Unlike user info there is no queue or loading flag here, so each call issues its own
            // request.
            ApiRequester.getInstance().fetchAppConfig(directions -> handleAppConfig(callback, directions), error -> {
                if (callback != null) {
                    DelayedTaskScheduler.post(() -> callback.onFailure(error.getMessage()));
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            if (callback != null) {
                // This path calls onFailure directly on the caller's thread instead of posting it.
                callback.onFailure(StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    /**
     * Wraps the caller's callback and forwards each of the three results unchanged; callback must
     * be non-null because none of the forwarding methods check it.
     */
    public void startAlipayAuth(Context context, AlipayAuthCallback callback) {
        AuthManager.getInstance().startAlipayAuth(context, new AlipayAuthCallback() {
            @Override
            public void onSuccess(AlipayAuthBean result) {
                callback.onSuccess(result);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

    public void initSavedValue() {
        try {
            String saved = PrefsEditor.getInstance(AppHelper.getApplication())
                    .getString(StringDecoder.decode(new byte[0], new byte[0]), null);
            if (TextUtils.isEmpty(saved)) {
                // When the preference is not yet set, it is read once more after 2000 ms and that
                // second result, possibly null, is passed on without another retry; exceptions
                // inside the delayed run are outside the surrounding try.
                DelayedTaskScheduler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String v = PrefsEditor.getInstance(AppHelper.getApplication())
                                .getString(StringDecoder.decode(new byte[0], new byte[0]), null);
                        onSavedValue(v);
                    }
                }, 2000);
                return;
            }

            onSavedValue(saved);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onSavedValue(String value) {

    }

    /**
     * A null value is ignored entirely; an empty value is stored but never tracked.
     */
    public void saveAndTrackValue(String value) {
        if (value == null)
            return;

        String oldValue = ComponentManager.Companion.getInstance().getAppInfoService().getCurrentValue();
        // Tracks only when the value differs from the AppInfoService's current one: with old "a",
        // new "b" is tracked and saved, while new "a" is only saved.
        if (!TextUtils.isEmpty(value) && !value.equals(oldValue)) {
            try {
                JSONObject props = new JSONObject();
                props.put(StringDecoder.decode(new byte[0], new byte[0]), value);
                SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[0], new byte[0]), props);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        PrefsEditor editor = PrefsEditor.edit(AppHelper.getApplication());
        editor.putString(StringDecoder.decode(new byte[0], new byte[0]), value);
        editor.apply();
    }

    public void requestUserInfoAsync(ResultListener stateChangeListener) {
        // Defers requestUserInfo through DelayedTaskScheduler with the flag false; the listener
        // then gets its result through the shared queue.
        DelayedTaskScheduler.postWithFlag(() -> requestUserInfo(stateChangeListener), false);
    }

    public UserInfo3 getAppConfig() {
        // Loaded once from the String.hashCode key; when nothing parsable is stored it stays null
        // and is re-read on the next call.
        if (appConfig == null) {
            String oaid = DeviceInfoUtils.getCachedOaid(DeviceInfo4.shouldCacheOaid());
            MMKV mmkv = CrashReporter.getStore().getMmkv(StringDecoder.decode(new byte[0], new byte[0]));
            appConfig = JSON.parseObject(mmkv.getString(StringDecoder.decode(new byte[0], new byte[0]) + oaid.hashCode(), null), UserInfo3.class);
        }
        return appConfig;
    }

    /**
     * 登录
     *
     * @param context  Context
     * @param callback AuthListener
     */
    public void startLogin(Context context, AuthListener callback) {
        // Same forwarding wrapper as startAlipayAuth; callback must be non-null.
        AuthManager.getInstance().startLogin(context, new AuthListener() {
            @Override
            public void onSuccess(AuthResult authResult) {
                callback.onSuccess(authResult);
            }

            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onError(String errorMsg) {
                callback.onError(errorMsg);
            }
        });
    }

}
