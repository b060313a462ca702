/*
 * Static hub of the ad SDK. init runs once under the class lock: it stores the application and
 * config, starts the config manager, registers the activity callbacks, applies the logging
 * settings, starts device-id and user-agent work, checks the app signature and finally preloads
 * ads. Other SDK code then reads the config, channel, account and device values through static
 * getters, which give "" while config is null. DataStore keeps the OAID and user id in the
 * "app_core" shared preferences and is created lazily on first use.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ad SDK's core: the application, the SDK configuration built at start, its state and the
 * device/user values other parts of the SDK read.
 */
public final class AppCore {

    /** Supplies the logged-in user's id to the SDK configuration. */
    public interface Job {
        String get();
    }

    /**
     * Null until init; getApplication falls back to AppHelper's application until then.
     */
    private static Application application;
    private static AdConfig config;
    /**
     * volatile, so readers on other threads see these flags without taking the class lock.
     */
    private static volatile boolean initialized;
    private static volatile boolean starting;
    private static String channelId;
    private static DataStore dataStore;

    private AppCore() {
    }

    /** Starts the SDK with the configuration the app built (AdSdkManager2.getAdConfig). */
    public static synchronized void init(Application app, AdConfig adConfig) {
        // Once init has finished, later calls return at once, and a config passed to them is
        // ignored.
        if (initialized) {
            return;
        }
        // Marks the window while init runs; it is cleared after the preload.
        starting = true;
        application = app;
        config = adConfig;
        // the config's values resolve through the source-id holder that the config manager's start loads
        AdConfigManager2.getInstance().start();
        app.registerActivityLifecycleCallbacks(new TopActivityTracker(adConfig));
        app.registerActivityLifecycleCallbacks(ActivityAdInjector.getInstance());
        AppLogger2.setEnabled(adConfig.isAllowDebugLog());
        LogConfigFilter.getInstance().resetTags(adConfig.getLogConfigs());
        DeviceInfo5.initUserAgentAsync(app);
        DeviceIdManager.getInstance().init(app, adConfig);
        DeviceIdManager2.getInstance().init(app);
        String signature = adConfig.resolveAppSignature();
        // An empty expected signature skips the check. A mismatch is only reported, and startup
        // continues either way.
        if (!TextUtils.isEmpty(signature) && !AppSignature.verifySignature(app, signature)) {
            AppSignature.reportSignature(app);
        }
        // Set before the preload, so code the preload calls sees isInitialized as true.
        initialized = true;
        AdPreloadManager.getInstance().preload();
        starting = false;
    }

    public static Application getApplication() {
        return application != null ? application : AppHelper.getApplication();
    }

    public static Context getContext() {
        return getApplication();
    }

    public static AdConfig getConfig() {
        return config;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static boolean isStarting() {
        return starting;
    }

    /** 0 before the SDK has started, 1 once it has. */
    public static int getStatus() {
        // Depends only on initialized, so it still returns 0 while init is running.
        return initialized ? 1 : 0;
    }

    /** Debug logging of the SDK, as its configuration says. */
    public static boolean isEnabled() {
        // False before init, because config is still null.
        return config != null && config.isDebug();
    }

    public static boolean isDebug() {
        return isEnabled();
    }

    public static boolean isPolicyAccepted() {
        return AppConfig.getInstance().getFlag();
    }

    public static String getAccountId() {
        return config != null ? config.getAccountKey() : "";
    }

    public static String getAccessToken() {
        return config != null ? config.getAppToken() : "";
    }

    public static String getChannel() {
        return config != null ? config.resolveChannel() : "";
    }

    public static String getChannelId() {
        // An id set through setChannelId overrides the config's channel. An empty or null id falls
        // back to it; for example, after setChannelId("") this returns getChannel().
        return TextUtils.isEmpty(channelId) ? getChannel() : channelId;
    }

    public static void setChannelId(String id) {
        channelId = id;
    }

    public static String getDeviceToken(Context context) {
        return DeviceInfoUtils.getDeviceIdentifier(context);
    }

    public static Activity getTopActivity() {
        return TopActivityTracker.getCurrentActivity();
    }

    /** OAID handed over by the device-id provider. */
    public static void setDataValue(String oaid) {
        // Stored with apply, so the value is visible to reads at once and written to disk in the
        // background.
        getDataStore().put(DataStore.KEY_OAID, oaid);
    }

    /** User id handed over by the device-id manager. */
    public static void storeData(String userId) {
        getDataStore().put(DataStore.KEY_USER_ID, userId);
    }

    public static void sendEvent(String event, JSONObject params) {
        EventTracker.getInstance(getApplication()).dispatchEvent(event, params);
    }

    /** The user as the SDK knows it: ids and channel. */
    public static JSONObject buildUserJson() {
        // Values never saved come out as "" from the preference defaults, and accountId and
        // channel are "" before init.
        JSONObject user = new JSONObject();
        try {
            user.put("userId", getDataStore().getSavedUserId());
            user.put("accountId", getAccountId());
            user.put("channel", getChannel());
            user.put("oaid", getDataStore().getOaid());
        } catch (JSONException ignored) {
        }
        return user;
    }

    /**
     * Synchronized so that two threads never build two stores. Because it uses getApplication, a
     * call before init uses AppHelper's application.
     */
    public static synchronized DataStore getDataStore() {
        if (dataStore == null) {
            dataStore = new DataStore(getApplication());
        }
        return dataStore;
    }

    /** Values the SDK keeps across starts. */
    public static final class DataStore {
        static final String KEY_OAID = "oaid";
        static final String KEY_USER_ID = "user_id";

        private final SharedPreferences prefs;
        private final Context context;

        DataStore(Context context) {
            this.context = context;
            // One private "app_core" preferences file serves all reads and writes of the store.
            this.prefs = context.getSharedPreferences("app_core", Context.MODE_PRIVATE);
        }

        void put(String key, String value) {
            prefs.edit().putString(key, value).apply();
        }

        public String getOaid() {
            return prefs.getString(KEY_OAID, "");
        }

        public String getSavedUserId() {
            return prefs.getString(KEY_USER_ID, "");
        }

        /** The value the SDK keeps for this user: the saved user id. */
        public String getStoredValue() {
            return getSavedUserId();
        }

        public String getAccountName() {
            // Comes from AppCore's config, not from these preferences.
            return getAccountId();
        }

        public String getAppVersion() {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return info.versionName;
            } catch (Exception e) {
                return "";
            }
        }
    }
}
