/*
 * Caches two remote results for the SDK: a session check delivered as CheckResult2 to queued
 * CheckCallback listeners, and a settings config delivered as ApiResponse2 to a single
 * LoadListener. Each request only starts once gating state allows it: privacy agreement, login, a
 * permission flag and a resume flag, with the last two set by events routed through postEvent and
 * handleEvent. Results pass through applyState, which updates the in-memory fields and, for
 * defaulted or cached results, writes them to the preference store. loadPreferences restores those
 * values at construction. The public static "For" methods let the anonymous listeners reach
 * private state and methods, and each request path retries exactly once on its first network
 * error.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.talratra.guang.base.beans.UserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Config manager — singleton that fetches the remote config and session state
 * and caches the results in preferences.
 */
public class ConfigManager {
/**
 * Built lazily by getInstance with double-checked locking; volatile ensures no thread sees a
 * partly constructed instance.
 */
private static volatile ConfigManager instance;
/**
 * Created on the first fetchSettingValue call and reused for later queries.
 */
private FeatureRequest sessionHelper;

    // Cached config values from preferences
    public Boolean overrideEnabled;
    /**
     * Signed-in flag from the last applied result; applyState compares the new value against it to
     * detect a false-to-true transition.
     */
    public boolean isSignedIn;
    public int mode;
    /**
     * Non-empty means a session result is known, and requestConfig then answers from memory unless
     * forced.
     */
    private String cachedUserId;
    private boolean cachedEnabled;

    // Preferences loaded flag
    private boolean isLoaded;

    // Other state
    private boolean needsRefresh;
    /**
     * Guards refreshConfig so only one settings request runs at a time; cleared by
     * applyCachedConfig or by the error handler.
     */
    private boolean isLoadingSettings;
    /**
     * Guards fetchRemoteSession against overlapping session requests; cleared in dispatchResponse,
     * applyResponse and the error handler.
     */
    private boolean isRequestInFlight;
    /**
     * Guards fetchUserConfig against overlap; cleared by applyRemoteConfig or the error handler.
     */
    private boolean isFetchingConfig;
    private long lastRefreshTime;
    /**
     * Set while a delayed midnight refresh is posted, so scheduleDailyRefresh does not post a
     * second one.
     */
    private boolean isRefreshScheduled;
    /**
     * Set only by onLoginStateChanged(false) and never cleared in this class, so later
     * requestConfig and fetchSettings calls get status -2.
     */
    private boolean isDisabled;
    /**
     * Minute offset 0 to 9 within the first ten minutes after midnight, derived from the device
     * id.
     */
    private int randomDelayMinutes;
    /**
     * Single slot for the fetchSettings caller; a newer call replaces an older waiting callback,
     * and it is nulled after delivery.
     */
    private LoadListener pendingCallback;
    /**
     * retryCount, requestCount and failureCount count first failures of the session, user-config
     * and settings paths. None is reset here, so each path gets one automatic retry for the
     * lifetime of the instance.
     */
    private int retryCount = 0;
    private int requestCount = 0;
    private int failureCount = 0;
    /**
     * Remembers that a signed-in transition arrived before the policy was accepted, so the next
     * signed-in applyState still triggers the ad config fetch.
     */
    private boolean isPendingCheck = false;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean isLoggedIn = false;
    private boolean hasPermission = false;
    private boolean isResumed = false;
    /**
     * Records that a request was deferred for lack of login or resume; handleEvent and
     * onLoginStateChanged check it to start the fetch later.
     */
    private boolean hasPendingRequest;
    /**
     * Last settings config parsed by refreshConfig; fetchSettings returns it directly once
     * needsRefresh is set.
     */
    private ApiResponse2 config;

    private PrefsStore preferences;
    /**
     * Listeners waiting for the next session or user-config result; dispatchResponse notifies each
     * one in order, then clears the list.
     */
    private List<CheckCallback> pendingListeners;

    /**
     * The constructor runs on the first getInstance call and needs AppCore.getApplication() to be
     * non-null by then.
     */
    private ConfigManager() {
        // From Android Q onward the flag is set unconditionally; on older versions it depends on a
        // runtime permission check. When it stays false, case 1 or 2 in handleEvent sets it later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(AppCore.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            hasPermission = true;
        }
        preferences = new PrefsStore(AppCore.getApplication(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A copy-on-write list lets dispatchResponse iterate safely even if a callback queues
        // another listener during iteration.
        pendingListeners = new CopyOnWriteArrayList<>();
        loadPreferences();
    }

    /**
     * Returns the shared instance; all state below is per-process and shared by every caller.
     */
    public static ConfigManager getInstance() {
    if (instance == null) {
        synchronized (ConfigManager.class) {
            if (instance == null) {
                instance = new ConfigManager();
            }
        }
    }
    return instance;
}

    // Load cached values from preferences on first use
    public void loadPreferences() {
        // Preference values are read only once per instance. Later calls skip straight to pushing
        // the cached user id into the app config.
        if (!isLoaded) {
            String userId = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean enabled = preferences.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            this.cachedUserId = userId;
            this.cachedEnabled = enabled;
            mode = preferences.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            isSignedIn = preferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // overrideEnabled stays null when no override was ever stored, so isEnabled falls back
            // to cachedEnabled.
            if (preferences.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                overrideEnabled = preferences.getBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            isLoaded = true;
        }
        // Runs on every call, so the app config gets the cached id even if it was created after
        // the first load.
        if (!TextUtils.isEmpty(cachedUserId) && AppCore.getConfig() != null) {
            AppCore.getConfig().setUserId(cachedUserId);
        }

    }

    /**
     * The static accessors and mutators below let the anonymous listeners touch private state;
     * setters return the assigned value.
     */
    public static ApiResponse2 getConfigFor(ConfigManager manager) {
        return manager.config;
    }

    public static ApiResponse2 setConfigFor(ConfigManager manager, ApiResponse2 value) {
        return manager.config = value;
    }

    public static PrefsStore getPreferencesFor(ConfigManager manager) {
        return manager.preferences;
    }

    public static int getRetryCountFor(ConfigManager manager) {
        return manager.retryCount;
    }

    public static int incrementRetryCountFor(ConfigManager manager) {
        // Post-increment returns the old value, so the first call returns 0 and leaves the counter
        // at 1.
        return manager.retryCount++;
    }

    /**
     * Serialises the config with fastjson off the main thread; loadCachedConfig reads the same
     * preference key back when offline.
     */
    private void saveConfigAsync(ApiResponse2 config) {
        ThreadUtils3.runInBackground(new Runnable() {
            @Override
            public void run() {
                getPreferencesFor(ConfigManager.this).saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(config));
            }
        });
    }

    public static int getRequestCountFor(ConfigManager manager) {
        return manager.requestCount;
    }

    public static boolean setFetchingConfigFor(ConfigManager manager, boolean value) {
        return manager.isFetchingConfig = value;
    }

    public static int incrementRequestCountFor(ConfigManager manager) {
        return manager.requestCount++;
    }

    public static void handleResponseFor(ConfigManager manager, CheckResult2 response) {
        manager.handleResponse(response);
    }

    public static int getFailureCountFor(ConfigManager manager) {
        return manager.failureCount;
    }

    public static void dispatchResponseFor(ConfigManager manager, CheckResult2 response) {
        manager.dispatchResponse(response);
    }

    /**
     * Starts the user-config request used when the privacy agreement is absent. Success goes to
     * ResponseHandler, and failures are handled below.
     */
    private void fetchUserConfig() {
        if (isFetchingConfig) return;
        isFetchingConfig = true;
        new ConfigRequest(AppCore.getApplication().getApplicationContext()).reportEvent(new ResponseHandler(this), new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                reportKeyValueFor(ConfigManager.this, StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                // First failure: the counter goes 0 to 1, the in-flight flag is cleared so the
                // guard lets the retry through, and the request is sent again. Any later failure
                // delivers a status 500 result to queued listeners instead.
                if (getRequestCountFor(ConfigManager.this) == 0) {
                    incrementRequestCountFor(ConfigManager.this);
                    AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setFetchingConfigFor(ConfigManager.this, false);
                    fetchUserConfigFor(ConfigManager.this);
                } else {
                    CheckResult2 response = new CheckResult2();
                    response.statusCode = 500;
                    dispatchResponseFor(ConfigManager.this, response);
                    setFetchingConfigFor(ConfigManager.this, false);
                }
            }
        });
    }

    public static boolean setRequestInFlightFor(ConfigManager manager, boolean value) {
        return manager.isRequestInFlight = value;
    }

    /**
     * Null callbacks are dropped so dispatchResponse never calls a null listener.
     */
    private void addPendingListener(CheckCallback callback) {
        if (callback == null) return;
        if (pendingListeners == null) {
            pendingListeners = new ArrayList<>();
        }
        pendingListeners.add(callback);
    }

    /**
     * Ends a session or user-config round: clears the in-flight flag, may reset the privacy
     * agreement, then notifies and drains all queued listeners.
     */
    private void dispatchResponse(CheckResult2 response) {
        isRequestInFlight = false;
        // For a 200 result, when accounts are allowed and the result does not say to keep the
        // privacy state, the stored agreement is set back to false.
        if (PrivacyPolicyManager.getInstance().isAccountAllowed() && response.statusCode == 200 && !response.keepsPrivacyState()) {
            PrivacyPolicyManager.getInstance().setAgreed(false, true);
        }
        if (pendingListeners != null) {
            for (CheckCallback callback : pendingListeners) {
                callback.onResult(response);
            }
            pendingListeners.clear();
        }
    }

    public static void applyRemoteConfigFor(ConfigManager manager, ApiResponse2 response, Boolean ab) {
        manager.applyRemoteConfig(response, ab);
    }

    public static LoadListener getPendingCallbackFor(ConfigManager manager) {
        return manager.pendingCallback;
    }

    /**
     * Applies a successful user-config result; the ApiResponse2 is also passed to
     * dispatchResponse, so listeners queued by requestConfig receive it.
     */
    private void applyRemoteConfig(ApiResponse2 response, Boolean ab) {
        LaunchController.getInstance().handleResult(response);
        markSettingSaved();
        String userId = response.placementId;
        boolean enabled = response.clickable;
        // isDefault is !enabled, so the result is written to preferences only when the enabled
        // flag is false.
        applyState(userId, enabled, response.maxWidth, response.cacheEnabled, !enabled, ab);
        UserApi userApi = ServiceLocator.get(UserApi.class);
        if (userApi != null && response.adListener != null) {
            userApi.setLastSyncTime(response.adListener.timestampMillis);
        }
        dispatchResponse(response);
        // Cleared last, so a fetchUserConfig call made by a listener during dispatch is still
        // rejected by the guard.
        isFetchingConfig = false;
    }

    public static int incrementFailureCountFor(ConfigManager manager) {
        return manager.failureCount++;
    }

    private void markSettingSaved() {
        preferences.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    public static void applyCachedConfigFor(ConfigManager manager, ApiResponse2 response, Boolean ab) {
        manager.applyCachedConfig(response, ab);
    }

    /**
     * Applies a fresh settings config from refreshConfig: marks it current for today, persists it,
     * wakes the waiting LoadListener and stores the JSON for offline use.
     */
    private void applyCachedConfig(ApiResponse2 response, Boolean ab) {
        // Setting needsRefresh and the timestamp makes refreshConfig and scheduleDailyRefresh skip
        // further requests until the calendar day changes.
        ConfigManager.getInstance().markStale();
        LaunchController.getInstance().handleResult(response);
        // isDefault is true here, so settings results are always persisted whatever their enabled
        // flag.
        applyState(response.placementId, response.clickable, response.maxWidth, response.cacheEnabled, true, ab);
        markSettingSaved();
        UserApi userApi = ServiceLocator.get(UserApi.class);
        if (userApi != null && response.adListener != null) {
            userApi.setLastSyncTime(response.adListener.timestampMillis);
        }
        // Delivers once and nulls the slot, so a later result cannot call the same listener twice.
        if (pendingCallback != null) {
            pendingCallback.onEvent(response);
            pendingCallback = null;
        }
        isLoadingSettings = false;
        // Runs after applyState, so isEnabled sees the new values when deciding whether to
        // initialise ad sources.
        syncSettings();
        saveConfigAsync(response);
    }

    public static LoadListener setPendingCallbackFor(ConfigManager manager, LoadListener callback) {
        return manager.pendingCallback = callback;
    }

    // --- Config request ---

    private void applyResponse(CheckResult2 response, Boolean ab) {
        // Session-path counterpart of applyRemoteConfig: persists only when the enabled flag is
        // false, stores the result's expire time as the token cache time, then notifies listeners.
        String userId = response.placementId;
        boolean enabled = response.clickable;
        applyState(userId, enabled, response.maxWidth, response.cacheEnabled, !enabled, ab);
        BlackBoxManager.setCacheTime(response.expireTime);
        dispatchResponse(response);
        isRequestInFlight = false;
    }

    /**
     * True when both timestamps format to the same string under the pattern, using the default
     * time zone; refreshConfig and scheduleDailyRefresh use it to limit refreshes to one per day.
     */
    private boolean isSameDay(long timeA, long timeB) {
        SimpleDateFormat format = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String dateA = format.format(timeA);
        String dateB = format.format(timeB);
        return dateA.equals(dateB);
    }

    /**
     * Reads the flag written by markSettingSaved, defaulting to false until any config has been
     * applied.
     */
    public boolean isSettingEnabled() {
        return preferences.getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    }

    public String getCachedUserId() {
        return cachedUserId;
    }

    /**
     * Delivers the cached check result, or queues the callback and starts a request.
     */
    public void requestConfig(CheckCallback callback, boolean forceRequest) {
        // Fast path: with a known user id and no force, answers synchronously with status 200
        // built from the in-memory fields. Nothing is queued and no network call is made.
        if (!forceRequest && !TextUtils.isEmpty(cachedUserId)) {
            CheckResult2 cached = new CheckResult2();
            cached.statusCode = 200;
            cached.placementId = cachedUserId;
            cached.clickable = cachedEnabled;
            cached.maxWidth = mode;
            cached.cacheEnabled = isSignedIn;
            callback.onResult(cached);
            return;
        }
        // Offline callers get status -1 at once and are not queued.
        if (!DeviceInfo5.isNetworkAvailable(AppCore.getApplication().getApplicationContext())) {
            CheckResult2 offline = new CheckResult2();
            offline.statusCode = -1;
            callback.onResult(offline);
            return;
        }
        // With the privacy agreement, the session path is used; the callback is queued before any
        // request so the eventual dispatchResponse reaches it.
        if (PrivacyPolicyManager.getInstance().isAgreed()) {
            addPendingListener(callback);
            // When session fetching is disabled in the app config, the callback stays queued until
            // some other dispatch drains the list.
            if (!AppCore.getConfig().isSessionFetchDisabled()) {
                // Without the resume event, the request is deferred and the device id fetch
                // started; a later resume event in handleEvent sends the session request.
                if (isResumed || AdSdkInitCheck.Status.allowsEarlyFetch()) {
                    fetchRemoteSession();
                } else {
                    hasPendingRequest = true;
                    // the device id provider posts event 3 or 4 once it has the OAID
                    DeviceIdProvider.getInstance(AppCore.getApplication()).fetchId(AppCore.getApplication(), null);
                }
            }
            return;
        }
        // Checked only on the non-agreed path, after the agreed branch has returned.
        if (isDisabled) {
            CheckResult2 disabled = new CheckResult2();
            disabled.statusCode = -2;
            callback.onResult(disabled);
            return;
        }
        addPendingListener(callback);
        // User-config needs both login and resume; otherwise hasPendingRequest lets
        // onLoginStateChanged or the resume event start it later.
        if (isLoggedIn && isResumed) {
            fetchUserConfig();
        } else {
            hasPendingRequest = true;
            if (!isLoggedIn) {
                // The user info handlers here ignore the result; the fetch only prompts a login
                // state change, which reaches this class through onLoginStateChanged.
                ServiceLocator.get(UserApi.class).fetchUserInfo(new Response.Listener() {
                    public void onUserInfo(UserInfo info) {
                    }

                    @Override
                    public void onResponse(Object response) {
                        onUserInfo((UserInfo) response);
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                });
            }
        }
    }

    public static void reportKeyValueFor(ConfigManager manager, String key, String value) {
        manager.reportKeyValue(key, value);
    }

    /**
     * Returns the loaded config, or queues the callback and posts the given event.
     */
    public void fetchSettings(int page, LoadListener callback) {
        // needsRefresh is set once today's config is applied, so callers then get the in-memory
        // config without a request.
        if (!needsRefresh) {
            if (!DeviceInfo5.isNetworkAvailable(AppCore.getApplication().getApplicationContext())) {
                // Offline callers get the last stored config or, if none parses, an empty config
                // with status -1.
                ApiResponse2 cached = loadCachedConfig();
                if (cached == null) {
                    cached = new ApiResponse2();
                    cached.statusCode = -1;
                }
                callback.onEvent(cached);
                return;
            }
            if (isDisabled) {
                ApiResponse2 disabled = new ApiResponse2();
                disabled.statusCode = -2;
                callback.onEvent(disabled);
                return;
            }
            // The callback is answered later by applyCachedConfig, the refresh error path or
            // onLoginStateChanged(false). Only pages 1 to 4 have an effect in handleEvent.
            pendingCallback = callback;
            postEvent(page);
        } else {
            callback.onEvent(this.config);
        }
    }

    /**
     * Queries a named feature value and reports the outcome to the callback.
     */
    public void fetchSettingValue(String key, FeatureCallback callback) {
        // Silently does nothing, and never calls the callback, when the application is not
        // available yet.
        Application app = AppCore.getApplication();
        if (app == null) return;
        if (sessionHelper == null) {
            sessionHelper = new FeatureRequest(app);
        }
        sessionHelper.query(key, new Response.Listener() {
            public void onJsonResponse(JSONObject object) {
                AdReportLogger.logStringEvent(key, true);
                FeatureCallback cb = callback;
                if (cb != null) {
                    // Success passes an empty message; failure passes the Volley error message,
                    // which may be null.
                    cb.onResult(true, "");
                }
            }

            @Override
            public void onResponse(Object object) {
                onJsonResponse((JSONObject) object);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AdReportLogger.logStringEvent(key, false);
                FeatureCallback cb = callback;
                if (cb != null) {
                    cb.onResult(false, error.getMessage());
                }
            }
        });
    }

    /**
     * Login starts any deferred user-config fetch and a settings refresh. Logout disables the
     * manager and fails all waiting callers with status -2.
     */
    public void onLoginStateChanged(boolean loggedIn) {
        if (loggedIn) {
            isLoggedIn = true;
            if (hasPendingRequest && isResumed) {
                fetchUserConfig();
            }
            refreshConfig();
        } else {
            // Set before dispatching, so callbacks that re-request during dispatch already see the
            // disabled state.
            isDisabled = true;
            CheckResult2 disabled = new CheckResult2();
            disabled.statusCode = -2;
            dispatchResponse(disabled);
            ApiResponse2 disabledConfig = new ApiResponse2();
            disabledConfig.statusCode = -2;
            if (pendingCallback != null) {
                pendingCallback.onEvent(disabledConfig);
                pendingCallback = null;
            }
        }
    }

    public static void reportEventFor(ConfigManager manager, String key, String value, boolean flagA, int eventA, boolean value2) {
        manager.reportEvent(key, value, flagA, eventA, value2);
    }

    /**
     * Requests the settings config at most once per calendar day, and only when logged in,
     * permitted and resumed; otherwise it returns without a request or callback.
     */
    public void refreshConfig() {
        AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Prevents a second concurrent settings request.
        if (isLoadingSettings) {
            return;
        }
        // A stale mark from an earlier day is cleared so a new request can go out; a mark from
        // today stops here.
        if (needsRefresh && !isSameDay(System.currentTimeMillis(), lastRefreshTime)) {
            needsRefresh = false;
        } else if (needsRefresh) {
            return;
        }
        // Missing any of the three conditions means no request; the permission, resume and login
        // events each call refreshConfig again.
        if (isLoggedIn && hasPermission && isResumed) {
            isLoadingSettings = true;
            new ConfigRequest(AppCore.getApplication().getApplicationContext()).reportEvent(new Response.Listener() {
                @Override
                public void onResponse(Object object) {
                    parseResponse((JSONObject) object);
                }

                public void parseResponse(JSONObject object) {
                    AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + object);
                    config = ConfigJsonParser.parseSettings(object);
                    // The parser result is forced to 200 so dispatch and privacy checks treat it
                    // as a success.
                    config.statusCode = 200;
                    reportEventFor(ConfigManager.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}), config.placementId,
                            config.clickable, config.maxWidth, config.cacheEnabled);
                    // The config is applied only after the token request answers; a non-empty
                    // token forces clickable to true before applying.
                    BlackBoxManager.requestBlackBox(token -> onTokenLoaded(token));
                }

                private void onTokenLoaded(String token) {
                    if (!TextUtils.isEmpty(token)) {
                        config.clickable = true;
                    }
                    // An installed interceptor decides the override flag asynchronously, and its
                    // answer is applied on the main thread. Without one the config is applied
                    // directly with no override.
                    if (AppCore.getConfig().getResultInterceptor() != null) {
                        AppCore.getConfig().getResultInterceptor().intercept(config, new AdLoaderConfig.ResultCallback() {
                            @Override
                            public void onResult(boolean ab) {
                                config.enabledOverride = ab;
                                ThreadUtils3.postToMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        applyCachedConfigFor(ConfigManager.this, config, ab);
                                    }
                                });
                            }
                        });
                    } else {
                        applyCachedConfigFor(ConfigManager.this, config, null);
                    }
                    // Runs right after the interceptor is called, so with an interceptor the
                    // config may be logged before it is applied.
                    AdReportLogger.logAdConfig(config, token);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    reportKeyValueFor(ConfigManager.this,
                            StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                    // Clearing the loading flag first lets the single retry pass the guard in
                    // refreshConfig.
                    setLoadingSettingsFor(ConfigManager.this, false);
                    // First settings failure retries once; later failures send status 500 to the
                    // waiting LoadListener, if any.
                    if (getFailureCountFor(ConfigManager.this) == 0) {
                        incrementFailureCountFor(ConfigManager.this);
                        AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                        refreshConfig();
                    } else if (getPendingCallbackFor(ConfigManager.this) != null) {
                        ApiResponse2 failed = new ApiResponse2();
                        failed.statusCode = 500;
                        getPendingCallbackFor(ConfigManager.this).onEvent(failed);
                        setPendingCallbackFor(ConfigManager.this, null);
                    }
                }
            });
        }
    }

    public static void applyResponseFor(ConfigManager manager, CheckResult2 response, Boolean ab) {
        manager.applyResponse(response, ab);
    }

    /**
     * Refreshes now, except during 00:00 to 00:10, when the request is delayed by a per-device
     * offset so devices do not all call at midnight.
     */
    public void scheduleDailyRefresh() {
        // Returns early when today's config is already applied.
        if (needsRefresh && isSameDay(System.currentTimeMillis(), lastRefreshTime)) {
            return;
        }
        if (Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 0) {
            int minute = Calendar.getInstance().get(Calendar.MINUTE);
            if (minute <= 10) {
                if (isRefreshScheduled) {
                    AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Zero doubles as "not yet computed", so a device whose offset works out to 0
                // recomputes it on each call with the same result.
                if (randomDelayMinutes == 0) {
                    // Spread the midnight refresh over up to ten minutes by device id
                    String id = DeviceInfo5.getCustomId(AppCore.getApplication());
                    // hashCode % 10 lies in -9..9, so abs gives 0..9 without overflow.
                    randomDelayMinutes = Math.abs(id.hashCode() % 10);
                }
                int second = Calendar.getInstance().get(Calendar.SECOND);
                // Example: offset 7 at minute 3 gives (7-3)*60*1000 = 240000 ms; at minute 8 the
                // offset has passed and the delay is 0. Seconds are only logged.
                long delayMs = randomDelayMinutes >= minute
                        ? (randomDelayMinutes - minute) * 60L * 1000L : 0L;
                if (delayMs < 0) delayMs = 0;
                AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + minute
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + second);
                AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + delayMs);
                // Posted to the main looper; isRefreshScheduled blocks re-posting until
                // onDelayedRefresh runs.
                mainHandler.postDelayed(() -> onDelayedRefresh(), delayMs);
                isRefreshScheduled = true;
                return;
            }
        }
        refreshConfig();
    }

    private void onDelayedRefresh() {
        isRefreshScheduled = false;
        refreshConfig();
    }

    /**
     * Copies a result into the in-memory fields and pushes the user id to the app config; when
     * isDefault is true it also writes the values to preferences.
     */
    private void applyState(String userId, boolean enabled, int mode, boolean signedIn, boolean isDefault, Boolean ab) {
    cachedUserId = userId;
    cachedEnabled = enabled;
    this.mode = mode;
    // Fires on a false-to-true sign-in transition, or again while an earlier transition is still
    // pending on policy acceptance.
    if (signedIn && (!isSignedIn || isPendingCheck)) {
        // newly signed in or pending check
        if (AppCore.isPolicyAccepted()) {
            AdConfigManager2.getInstance().fetchConfig();
            isPendingCheck = false;
        } else {
            // Deferred: the next applyState with signedIn true retries the ad config fetch even if
            // isSignedIn is already true.
            isPendingCheck = true;
        }
    }
    isSignedIn = signedIn;
    overrideEnabled = ab;
    if (!TextUtils.isEmpty(userId) && AppCore.getConfig() != null) {
        AppCore.getConfig().setUserId(userId);
    }
    // An empty user id is not written, so an earlier stored id survives; a null override leaves
    // the stored override untouched.
    if (isDefault) {
        if (!TextUtils.isEmpty(userId)) {
            preferences.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
        }
        preferences.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled);
        preferences.saveInt(StringDecoder.decode(new byte[]{}, new byte[]{}), mode);
        preferences.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), signedIn);
        if (ab != null) {
            preferences.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), ab);
        }
    }
}
    /**
     * Sends the session request used with privacy agreement; success flows through the token step,
     * handleResponse and applyResponse to dispatchResponse.
     */
    private void fetchRemoteSession() {
        // Only one session request at a time; the flag is cleared by dispatchResponse,
        // applyResponse or the error handler.
        if (isRequestInFlight) return;
        isRequestInFlight = true;
        SessionRequest helper = new SessionRequest(AppCore.getApplication().getApplicationContext());
        helper.fetchSession(new Response.Listener() {
            @Override
            public void onResponse(Object object) {
                parseSession((JSONObject) object);
            }

            public void parseSession(JSONObject object) {
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + object);
                CheckResult2 response = ConfigJsonParser.parseBaseConfig(object);
                response.statusCode = 200;
                String sid = response.placementId;
                boolean success = response.clickable;
                reportEventFor(ConfigManager.this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), sid,
                        success, response.maxWidth, response.cacheEnabled);
                // When the SDK state allows skipping the token, the result is handled at once;
                // otherwise it waits for the token.
                if (AdSdkInitCheck.Status.skipsTokenLoad()) {
                    handleResponseFor(ConfigManager.this, response);
                } else {
                    BlackBoxManager.requestBlackBox(token -> onTokenLoaded(response, token));
                }
            }

            // A non-empty token forces clickable to true, as in the settings path.
            private void onTokenLoaded(CheckResult2 response, String token) {
                if (!TextUtils.isEmpty(token)) {
                    response.clickable = true;
                }
                handleResponseFor(ConfigManager.this, response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                reportKeyValueFor(ConfigManager.this,
                        StringDecoder.decode(new byte[]{}, new byte[]{}), error.getMessage());
                // Same single-retry scheme as the other paths: first failure resends, later
                // failures dispatch status 500.
                if (getRetryCountFor(ConfigManager.this) == 0) {
                    incrementRetryCountFor(ConfigManager.this);
                    AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    setRequestInFlightFor(ConfigManager.this, false);
                    fetchRemoteSessionFor(ConfigManager.this);
                } else {
                    CheckResult2 failed = new CheckResult2();
                    failed.statusCode = 500;
                    dispatchResponseFor(ConfigManager.this, failed);
                    setRequestInFlightFor(ConfigManager.this, false);
                }
            }
        });
    }

    public static void fetchRemoteSessionFor(ConfigManager manager) {
        manager.fetchRemoteSession();
    }

    /**
     * Returns null on a missing or empty string or on any parse error, letting fetchSettings fall
     * back to status -1.
     */
    private ApiResponse2 loadCachedConfig() {
        try {
            String json = preferences.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!TextUtils.isEmpty(json)) {
                ApiResponse2 result = JSON.parseObject(json, ApiResponse2.class);
                return result;
            }
        } catch (Exception e) {
            // ignore
        }
        return null;
    }

    /**
     * Routes the session result through the optional interceptor, which supplies the override
     * flag; without one the flag is null.
     */
    private void handleResponse(CheckResult2 response) {
        if (AppCore.getConfig().getResultInterceptor() != null) {
            AppCore.getConfig().getResultInterceptor().intercept(response, new AdLoaderConfig.ResultCallback() {
                @Override
                public void onResult(boolean ab) {
                    applyResponseFor(ConfigManager.this, response, ab);
                }
            });
        } else {
            applyResponseFor(ConfigManager.this, response, null);
        }
    }

    public static void fetchUserConfigFor(ConfigManager manager) {
        manager.fetchUserConfig();
    }

    /**
     * Events are always handled on the main thread, so flag changes from handleEvent happen there.
     */
    public void postEvent(int page) {
        ThreadUtils3.postToMainThread(() -> handleEvent(page));
    }

    /**
     * Pages 1 and 2 grant permission and pages 3 and 4 mark the app resumed; other values are
     * ignored. Each takes effect only the first time.
     */
    private void handleEvent(int page) {
        switch (page) {
            case 1:
            case 2:
                // permission granted event
                if (!hasPermission) {
                    // Setting the flag before refreshConfig lets its permission check pass.
                    hasPermission = true;
                    refreshConfig();
                }
                break;
            case 3:
            case 4:
                // resume event
                if (!isResumed) {
                    // Set before the deferred fetches because both paths require the resumed
                    // state.
                    isResumed = true;
                    // A deferred request goes to the session path with privacy agreement, else to
                    // user-config if logged in.
                    if (hasPendingRequest) {
                        if (PrivacyPolicyManager.getInstance().isAgreed()) {
                            fetchRemoteSession();
                        } else if (isLoggedIn) {
                            fetchUserConfig();
                        }
                    }
                    refreshConfig();
                }
                break;
        }
    }

    // --- Misc ---

    public boolean isEnabled() {
        // A stored or intercepted override wins over the enabled flag from the last result.
        if (overrideEnabled != null) return overrideEnabled;
        return cachedEnabled;
    }

    /**
     * Marks today's config as applied; refreshConfig uses the timestamp to allow the next request
     * only on a later day.
     */
    public void markStale() {
        needsRefresh = true;
        lastRefreshTime = System.currentTimeMillis();
    }

    private void syncSettings() {
        // Ad sources are initialised only when the effective enabled flag is false.
        if (isEnabled()) {
            // already enabled
        } else {
            if (AppCore.getConfig() != null) {
                AdSourceManager.getInstance(AppCore.getConfig()).initAll();
            }
        }
    }

    public ApiResponse2 getConfig() {
        return config;
    }

    public void submitEntry(int id, String data) {
        Application app = AppCore.getApplication();
        if (app == null) return;
        // When the config lists allowed ids, other ids are logged and reported but not sent.
        // Example: list ["3","5"]: id 4 is dropped, id 5 is sent. With no config or an empty list
        // every id is sent.
        if (config != null && config.listValues != null
                && !config.listValues.isEmpty()
                && !config.listValues.contains(String.valueOf(id))) {
            AppLogger2.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}));
            AdReportLogger.logAdStatus(id, data, true, false);
            return;
        }
        // A new sender is created per call; sending and deletion are handled by SessionRequest.
        SessionRequest sender = new SessionRequest(app);
        sender.submitEntry(id, data);
    }

    public void deleteEntry(int id) {
        Application app = AppCore.getApplication();
        if (app == null) return;
        SessionRequest sender = new SessionRequest(app);
        sender.deleteEntry(id);
    }

    public static boolean setLoadingSettingsFor(ConfigManager manager, boolean value) {
        return manager.isLoadingSettings = value;
    }

    /**
     * Builds one tracking event from a request outcome and hands it to EventTracker with the
     * application context.
     */
    private void reportEvent(String label, String token, boolean success, int duration, boolean cached) {
        JSONObject event = new JSONObject();
        try {
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), success);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), duration);
            event.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cached);
        } catch (JSONException e) {
            // A JSON error is only printed; the event is still sent with the fields added before
            // the failure.
            e.printStackTrace();
        }
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + event.toString());
        EventTracker.getInstance(AppCore.getApplication()).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
    }

    private void reportKeyValue(String key, String value) {
        JSONObject report = new JSONObject();
        try {
            report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            // A null error message is replaced by a fallback string so the report always has the
            // value field.
            String logVal = value != null ? value : StringDecoder.decode(new byte[]{}, new byte[]{});
            report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), logVal);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + report.toString());
        EventTracker.getInstance(AppCore.getApplication()).dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), report);
    }

}
