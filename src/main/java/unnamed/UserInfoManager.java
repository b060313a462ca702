/*
 * Keeps the current user's profile in memory, loads it from the server through OpenIdApi or from
 * an MMKV cache, and passes the outcome to waiting callbacks and login listeners. getUserInfoAsync
 * is the entry point: the first caller either uses a recent cached copy or starts one request, and
 * later callers queue in successCallbacks and failureCallbacks until applyUserInfo or onLoginError
 * fires and clears both lists. Server responses are parsed with fastjson into UserInfo and handed
 * to saveUserInfo, which stamps the device token and passes the store write to AdExecutorPool;
 * ctime and refreshTime are written to the store directly. A cached profile is rejected when its
 * stored device id differs from the current device token.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.tencent.mmkv.MMKV;
import com.talratra.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

/**
 * 用户信息管理类
 * 负责用户登录、刷新、信息保存和读取
 */
public class UserInfoManager {

    /**
     * Store name and keys shared by the reads and writes below; ctimeKey and refreshTimeKey are
     * written by saveCtime and setRefreshTime, userInfoKey is read by readCachedUserInfo, and
     * loginTimeKey is read by getUserInfoAsync.
     */
    private static final String cacheName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String ctimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String refreshTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userInfoKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String loginTimeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Copied from the UserInfo flags whenever a profile is applied; bindWeixin also makes login
     * return without a request.
     */
    private boolean bindAli;
    private boolean bindWeixin;
    /**
     * Loaded in the constructor and changed only by saveCtime with a nonzero value; getExpireTime
     * falls back to it.
     */
    private long ctime;
    private final OpenIdApi userApi;
    private UserInfo userInfo;
    /**
     * Non-empty pending lists are what getUserInfoAsync treats as a request in flight;
     * applyUserInfo and onLoginError clear them once they have fired.
     */
    private final List<Response.Listener<UserInfo>> successCallbacks;
    private final List<Response.ErrorListener> failureCallbacks;
    /**
     * Unlike the callback lists, listeners are never removed, so each one hears every later
     * success or failure.
     */
    private List<LoginListener> loginListeners;
    private long refreshTime;

    /** 登录是否失败 */
    private boolean loginFailed = false;

    /** 是否有待执行的静默刷新 */
    private boolean refreshPending = false;

    /**
     * MMKV decodeLong yields 0 for an absent key, so a fresh install starts with ctime and
     * refreshTime at 0.
     */
    public UserInfoManager(Context context) {
        this.userApi = new OpenIdApi(context);
        this.successCallbacks = new CopyOnWriteArrayList<>();
        this.failureCallbacks = new CopyOnWriteArrayList<>();
        MMKV store = CrashReporter.getInstance().openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.ctime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.refreshTime = store.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.loginListeners = new CopyOnWriteArrayList<>();
    }

    /**
     * Used only by loadUserInfo; it notifies just the given callback, not queued callbacks or
     * listeners, and can set bindWeixin to true but never back to false.
     */
    private void handleLoginResponse(Response.Listener<UserInfo> callback, JSONObject response) {
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        this.userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(this.userInfo);
        saveCtime(this.userInfo.getCtime());
        if (this.userInfo != null && this.userInfo.isBindWeixinFlag()) {
            this.bindWeixin = true;
        }
        if (callback != null) {
            callback.onResponse(this.userInfo);
        }
    }

    /**
     * Returns null when nothing is stored, when the stored device id does not match, or when
     * reading or parsing throws; the timestamp is replaced with local time.
     */
    private UserInfo readCachedUserInfo() {
        try {
            String json = CrashReporter.getInstance().openStore(cacheName).decodeString(userInfoKey);
            if (TextUtils.isEmpty(json)) return null;
            UserInfo info = JSON.parseObject(json, UserInfo.class);
            // A blank stored device id passes; for example, stored id "A" against current token
            // "B" returns null, so the caller goes to the network or fails.
            if (!TextUtils.isEmpty(info.getDeviceId()) && !info.getDeviceId().equals(AppCore.getDeviceToken(AppCore.getApplication()))) return null;
            info.setCurrentTimeStamp(System.currentTimeMillis());
            return info;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Used by refreshIfPending; unlike the login handlers it sets both bind flags either way and
     * pushes server time, but writes nothing to the store.
     */
    private void updateUserInfo(JSONObject response) {
        UserInfo updated = JSON.parseObject(response.toString(), UserInfo.class);
        if (updated != null) {
            this.userInfo = updated;
            this.bindWeixin = updated.isBindWeixinFlag();
            this.bindAli = this.userInfo.isBindAliFlag();
            TimeSync.getInstance().setServerTime(this.userInfo.getCurrentTimeStamp());
        }
    }

    /**
     * Result handler for login; same steps as handleLoginResponse but with no callback to notify.
     */
    private void handleRefreshResponse(JSONObject response) {
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + response);
        this.userInfo = JSON.parseObject(response.toString(), UserInfo.class);
        saveUserInfo(this.userInfo);
        saveCtime(this.userInfo.getCtime());
        if (this.userInfo != null && this.userInfo.isBindWeixinFlag()) {
            this.bindWeixin = true;
        }
    }

    /**
     * Falls back to the cached profile silently, which reports success to queued callbacks; only
     * with no cache does it set loginFailed so later addLoginListener calls fail at once.
     */
    private void onLoginError(VolleyError error) {
        UserInfo cached = readCachedUserInfo();
        if (cached != null) {
            applyUserInfo(cached, true);
        } else {
            this.loginFailed = true;
            ConfigManager.getInstance().onLoginStateChanged(false);
            for (Response.ErrorListener callback : this.failureCallbacks) {
                if (callback != null) callback.onErrorResponse(error);
            }
            if (this.loginListeners != null) {
                for (LoginListener listener : this.loginListeners) {
                    listener.onFail(error.getMessage());
                }
            }
        }
        // Clearing both lists lets the next getUserInfoAsync start a fresh request instead of
        // queuing forever.
        this.successCallbacks.clear();
        this.failureCallbacks.clear();
    }

    private void saveCtime(long ctimeValue) {
        // Zero is ignored, so a response without ctime leaves the stored value intact.
        if (ctimeValue == 0) return;
        this.ctime = ctimeValue;
        CrashReporter.getInstance().openStore(cacheName).encode(ctimeKey, this.ctime);
    }

    private void saveUserInfo(final UserInfo info) {
        // The device token is stamped before the write is queued, which is what readCachedUserInfo
        // later compares against.
        info.setDeviceId(AppCore.getDeviceToken(AppCore.getApplication()));
        AdExecutorPool.execute(new Runnable() {
            @Override
            public void run() {
                MMKV store = CrashReporter.getInstance().openStore(StringDecoder.decode(new byte[]{}, new byte[]{}));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(info));
                store.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            }
        });
    }

    /**
     * silent is true for cache hits and skips server time sync, the ad cache refresh and
     * re-saving; a null info fires no success callbacks, yet the lists are still cleared and
     * listeners still get onSuccess.
     */
    private void applyUserInfo(UserInfo info, boolean silent) {
        this.userInfo = info;
        if (info != null) {
            ConfigManager.getInstance().onLoginStateChanged(true);
            this.bindWeixin = this.userInfo.isBindWeixinFlag();
            this.bindAli = this.userInfo.isBindAliFlag();
            if (!silent) {
                TimeSync.getInstance().setServerTime(this.userInfo.getCurrentTimeStamp());
                AdPreloadManager2.refreshCache();
                saveCtime(this.userInfo.getCtime());
                saveUserInfo(this.userInfo);
            }
            DeviceIdManager.getInstance().flushPendingUserId();
            for (Response.Listener<UserInfo> callback : this.successCallbacks) {
                if (callback != null) callback.onResponse(this.userInfo);
            }
        }
        this.successCallbacks.clear();
        this.failureCallbacks.clear();
        if (this.loginListeners != null) {
            for (LoginListener listener : this.loginListeners) {
                listener.onSuccess(this.userInfo);
            }
        }
    }

    /** 网络请求获取用户信息成功后的回调 */
    private void handleLoginSuccess(JSONObject response) {
        // If parsing yields null, applyUserInfo takes its null path.
        applyUserInfo(JSON.parseObject(response.toString(), UserInfo.class), false);
    }

    public boolean isBindWeixin() {
        return this.bindWeixin;
    }

    public long getCtime() {
        return this.ctime;
    }

    public UserInfo getUserInfo() {
        return this.userInfo;
    }

    /**
     * 注册登录监听器。
     * 已登录则立即回调成功，已失败则立即回调失败，否则注册等待后续回调。
     */
    public void addLoginListener(final LoginListener listener) {
        // userInfo is checked before loginFailed, so a later success outranks an earlier failure.
        if (this.userInfo != null) {
            listener.onSuccess(this.userInfo);
        } else if (this.loginFailed) {
            listener.onFail(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (this.loginListeners != null) {
            this.loginListeners.add(listener);
        }
    }

    /**
     * 绑定登录，已绑定微信时直接返回。
     *
     * @param appId       应用 ID
     * @param openId      OpenID
     * @param accessToken 访问令牌
     * @param unionId     联合 ID
     */
    public void login(String appId, String openId, String accessToken, String unionId) {
        // Already bound to Weixin means nothing is sent; errors are only logged and no state
        // changes.
        if (this.bindWeixin) {
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.userApi.postFourFields(appId, openId, accessToken, unionId, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                UserInfoManager.this.handleRefreshResponse(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
            }
        });
    }

    /**
     * 有待执行的静默刷新时，从网络重新获取用户信息。
     */
    public void refreshIfPending() {
        // refreshPending is set only by the cache branch of getUserInfoAsync, and it is cleared
        // before the request, so each cache use triggers at most one refresh and a failed one is
        // not retried.
        if (this.refreshPending) {
            this.refreshPending = false;
            this.userApi.requestDefault(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    updateUserInfo(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            });
        }
    }

    /**
     * 异步获取用户信息，有三种分支：
     *
     * 【分支一】userInfo 已存在：
     *   立即回调成功，不做任何网络请求。
     *
     * 【分支二】没有等待中的请求：
     *   登记回调；若 AppCore.isEnabled() 为 false，且本地缓存有效（设备匹配），
     *   且距 loginTimeKey 记录的时间不足 30 分钟，则直接使用缓存并设置 refreshPending = true；
     *   否则发起网络请求。
     *   成功：保存用户信息，通知所有回调和监听器。
     *   失败且有可用缓存：用缓存数据继续运行。
     *   失败且无可用缓存：记录 loginFailed，通知失败回调和监听器。
     *
     * 【分支三】已有等待中的请求：
     *   只登记回调，等待该请求的结果。
     */
    public void getUserInfoAsync(Response.Listener<UserInfo> callback, Response.ErrorListener errorCallback) {
        // 分支一
        if (this.userInfo != null) {
            // Only the success callback is used here; errorCallback is dropped.
            if (callback != null) callback.onResponse(this.userInfo);
            return;
        }

        // Both lists empty means no request is pending; if the first caller passes two null
        // callbacks the lists stay empty and the next caller starts another request.
        if (this.successCallbacks.isEmpty() && this.failureCallbacks.isEmpty()) {
            // 分支二
            if (callback != null) this.successCallbacks.add(callback);
            if (errorCallback != null) this.failureCallbacks.add(errorCallback);

            // The cache shortcut is tried only when AppCore.isEnabled() is false.
            if (!AppCore.isEnabled()) {
                UserInfo cached = readCachedUserInfo();
                MMKV store = CrashReporter.getInstance().openStore(cacheName);
                long loginTime = store.decodeLong(loginTimeKey);
                // 1800000 ms is 30 minutes: a loginTime 10 minutes old gives 600000 and uses the
                // cache, 40 minutes gives 2400000 and goes to the network; an absent loginTime
                // reads as 0, so the network is used.
                if (cached != null && System.currentTimeMillis() - loginTime < 1800000L) {
                    AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.refreshPending = true;
                    applyUserInfo(cached, true);
                    return;
                }
            }

            // Cleared before the request so listeners added meanwhile are queued rather than
            // failed at once.
            this.loginFailed = false;
            this.userApi.requestDefault(new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    handleLoginSuccess(response);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    onLoginError(error);
                }
            });
        } else {
            // 分支三
            if (callback != null) this.successCallbacks.add(callback);
            if (errorCallback != null) this.failureCallbacks.add(errorCallback);
            // A request is already in flight; its handler will fire these callbacks.
            AppLogger2.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Updates memory only; nothing is persisted, and the call is ignored with an empty id or no
     * loaded profile.
     */
    public void bindAliUserId(String aliUserId) {
        if (!TextUtils.isEmpty(aliUserId) && this.userInfo != null) {
            this.userInfo.setAliUserId(aliUserId);
            this.userInfo.setBindAliFlag(true);
            this.bindAli = true;
        }
    }

    public void postWithParam(String param, Response.Listener<JSONObject> callback, Response.ErrorListener errorCallback) {
        // Fails fast through errorCallback when no profile is loaded, so errorCallback must not be
        // null in that case.
        if (this.userInfo == null) {
            errorCallback.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), param);
        this.userApi.postMap(params, callback, errorCallback);
    }

    public void postWithData(String data, Response.Listener<JSONObject> callback, Response.ErrorListener errorCallback) {
        // Same guard as postWithParam; only the single parameter key differs.
        if (this.userInfo == null) {
            errorCallback.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        this.userApi.postMap(params, callback, errorCallback);
    }

    /**
     * Fetches a fresh profile for the caller without replacing userInfo, the flags or the cache;
     * failures are logged only when errorCallback exists.
     */
    public void refreshUserInfo(final Response.Listener<UserInfo> callback, final Response.ErrorListener errorCallback) {
        this.userApi.requestPlain(new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                if (callback != null) {
                    callback.onResponse(JSON.parseObject(response.toString(), UserInfo.class));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (errorCallback != null) {
                    AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    errorCallback.onErrorResponse(error);
                }
            }
        });
    }

    public long getExpireTime() {
        // Example: refreshTime 0 and ctime 5000 returns 5000; refreshTime 7000 returns 7000.
        return this.refreshTime > 0 ? this.refreshTime : this.ctime;
    }

    public void loadUserInfo(UserUpdateRequest profile, Response.Listener<UserInfo> callback, final Response.ErrorListener errorCallback) {
        // A null profile is reported through errorCallback when one is given; missing attributes
        // send empty nickname and avatar, and success goes through handleLoginResponse.
        if (profile == null) {
            if (errorCallback != null) errorCallback.onErrorResponse(new VolleyError(StringDecoder.decode(new byte[]{}, new byte[]{})));
            return;
        }

        UserUpdateRequest.Attributes attrs = profile.getAttributes();
        String nickname = attrs != null ? attrs.getNickname() : "";
        String avatar = attrs != null ? attrs.getAvatar() : "";
        this.userApi.postFourFields(avatar, nickname, profile.getAccessToken(), profile.getUnionId(), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                handleLoginResponse(callback, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                if (errorCallback != null) errorCallback.onErrorResponse(error);
            }
        });
    }

    public void setRefreshTime(long time) {
        // Zero is ignored, as in saveCtime; otherwise the value is kept in memory and persisted
        // under refreshTimeKey.
        if (time == 0) return;
        this.refreshTime = time;
        CrashReporter.getInstance().openStore(cacheName).encode(refreshTimeKey, this.refreshTime);
    }

    public boolean isBindAli() {
        return this.bindAli;
    }
}
