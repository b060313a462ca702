/*
 * Drives application startup in two phases: onAppCreate sets up crash reporting, reporting,
 * analytics pre-initialization, network logging and lifecycle tracking, and initWithRouteConfig
 * stores the route configuration, pre-initializes SDK providers and schedules deferred work. The
 * heavier launch path in initAppLaunch runs either right away when AppConfig's flag is set or
 * later through startAfterConsent. The static initialized flag is shared by both entry points so
 * startAfterConsent does not repeat a launch already done. routeConfig must be stored by
 * initWithRouteConfig before initRoutes or initAnalyticsAndRoutes run, since both write into it.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import android.text.TextUtils;
import android.widget.OverScroller;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.main.MainActivity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;
import com.umeng.umcrash.UMCrashCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class AppBootstrap {
    private final Application application;
    private RouteConfig routeConfig;
    /**
     * Loading this class initializes the holder, whose constructor reads
     * AppHelper.getApplication(), so the application must already be available when this class is
     * first touched.
     */
    private static final AppBootstrap instance = SingletonHolder.getInstance();
    /**
     * Static rather than per instance; set either by the immediate-launch branch of
     * initWithRouteConfig or by startAfterConsent.
     */
    private static boolean initialized = false;

    /**
     * Holder class for the singleton; both getInstance methods return this same object.
     */
    public static class SingletonHolder {
        private static final AppBootstrap instance = new AppBootstrap();

        private SingletonHolder() {}

        public static AppBootstrap getInstance() {
            return instance;
        }
    }

    private AppBootstrap() {
        this.application = AppHelper.getApplication();
    }

    public static AppBootstrap getInstance() {
        return instance;
    }

    /**
     * Crash reporting is initialized first so it is in place before the remaining setup steps;
     * analytics only gets preInit here, and its full init waits for initUmeng on the launch path.
     */
    public void onAppCreate() {
        CrashReporter.getInstance().init();
        new ReportInitializer().attach(application);

        preInitUmeng();
        initNetwork();

        AppLifecycleManager.getInstance().registerLifecycle(application);
    }

    /**
     * The stored config is later mutated by initRoutes and initAnalyticsAndRoutes, so calling
     * those before this method would dereference a null routeConfig.
     */
    public void initWithRouteConfig(RouteConfig config) {
        this.routeConfig = config;

        ComponentManager.Companion manager = ComponentManager.Companion;
        manager.getInstance().getLaunchProvider().openApp();

        ProcessInit.init(application);
        AccountStore.init(application);

        // The user refresh is handed to scheduleDelayed from inside the outer task, so it is
        // queued only once that outer task runs; the prefs reset follows in the same outer task.
        DelayedTaskScheduler.schedule(() -> {
            DelayedTaskScheduler.scheduleDelayed(() -> {
                ComponentManager.Companion.getInstance().getUserProvider().refresh();
            });

            PrefsEditor.resetPrefs();
        });

        initRoutes();

        // Registers the SDK version code and name as super properties so they attach to later
        // events; nothing is registered when the name is empty, and a JSONException is swallowed.
        try {
            int sdkVersionCode = manager.getInstance().getSdkProvider().getSDKVersionCode();
            String sdkVer = manager.getInstance().getSdkProvider().getSDKVersionName();
            if (!TextUtils.isEmpty(sdkVer)) {
                JSONObject props = new JSONObject();
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkVersionCode);
                props.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sdkVer);
                SensorsDataAPI.sharedInstance().registerSuperProperties(props);
            }
        }catch (JSONException ignored) {}

        // When the flag is already set, the launch path runs now and initialized is raised so a
        // later startAfterConsent returns early; initComponents runs in both cases.
        if (AppConfig.getInstance().getFlag() ) {
            initialized = true;
            initAppLaunch();
        }

        initComponents();
    }

    /**
     * Builds a request config with secure off, zero retries and a timeout of 7, then adds a
     * logging interceptor whose enabled check ignores the status code and error and depends only
     * on DeviceInfo4.isLogEnabled().
     */
    private void initNetwork() {
        RequestConfigBuilder builder = RequestConfig.builder();
        RequestConfig config = builder
                .setSecure(false)
                .setRetryCount(0)
                .setTimeout(7)
                .setBaseUrl(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .build();

        ResponseInterceptor interceptor = new ResponseInterceptor(config) {
            @Override
            public boolean isEnabled(int statusCode, @Nullable String errorString) {
                return DeviceInfo4.isLogEnabled();
            }
        };

        NetworkInitializer.addLogger(interceptor);
    }

    /**
     * The key comes from app manifest meta-data; String.valueOf turns a null channel into the text
     * "null" instead of passing null.
     */
    private void preInitUmeng() {
        UMConfigure.setLogEnabled(DeviceInfo4.isLogEnabled());

        String key = com.blankj.utilcode.util.MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String channel = String.valueOf(ApkChannelUtil.getChannel(application));

        UMConfigure.preInit(application, key, channel);

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * Returns early if a launch already ran; otherwise marks AppConfig enabled, runs the launch
     * path, then enables data collection and identifies the user by prefix plus device identifier.
     */
    public void startAfterConsent() {
        if (initialized) {
            return;
        }
        initialized = true;

        AppConfig.getInstance().markAsEnabled();

        initAppLaunch();

        SensorsDataAPI.sharedInstance().enableDataCollect();
        SensorsDataAPI.sharedInstance().identify(
                AppConstants4.identityPrefix +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) +
                        DeviceInfoUtils.getDeviceIdentifier(AppHelper.getApplication()));
    }

    /**
     * Order matters: SDK init, analytics init, code handling, app open, startup and tracking all
     * follow initAnalyticsAndRoutes, which needs routeConfig set.
     */
    private void initAppLaunch() {
        initAnalyticsAndRoutes();
        initUmeng();

        ComponentManager.Companion manager = ComponentManager.Companion;
        String code = manager.getInstance().getUserProvider().getCode();
        // The launch provider handles the code only when the user provider has a non-empty code
        // that AppConfig has not yet recorded as handled.
        if (!TextUtils.isEmpty(code) && !AppConfig.getInstance().isCodeHandled()) {
            manager.getInstance().getLaunchProvider().handleCode();
        }

        manager.getInstance().getLaunchProvider().openApp();
        manager.getInstance().getStartupProvider().onAppLaunch();

        String deviceId = DeviceInfoUtils.getDeviceIdentifier(AppHelper.getApplication());
        SensorsDataAPI.sharedInstance().identify(
                AppConstants4.identityPrefix +
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);

        try {
            JSONObject info = new JSONObject();
            // The empty check guards charAt(length - 1); for an id ending in "F" lastChar is 'f',
            // and the category and digit count come from TextStats.
            if (!TextUtils.isEmpty(deviceId)) {
                char lastChar = Character.toLowerCase(deviceId.charAt(deviceId.length() - 1));
                int category = TextStats.hexDigitMod8(lastChar);
                int digitCount = TextStats.countDigits(deviceId);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), lastChar);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), category);
                info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), digitCount);
            }
            // The manufacturer is stored even when no device id is available; any exception skips
            // saveInfo entirely.
            info.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.MANUFACTURER);
            AccountStore.saveInfo(info, true);
        } catch (Exception ignored) {}

        manager.getInstance().getTrackProvider().start(application);

        // Instance is created but not used.
        OverScroller ignored = new OverScroller(AppHelper.getApplication());
    }

    private void initAnalyticsAndRoutes() {
        ComponentManager.Companion manager = ComponentManager.Companion;
        // Falls back to the APK channel when the user provider reports an empty channel.
        String channelName = manager.getInstance().getUserProvider().getChannel();
        if (TextUtils.isEmpty(channelName)) {
            channelName = ApkChannelUtil.getChannel(AppHelper.getApplication());
        }

        try {
            JSONObject channelData = new JSONObject();
            channelData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), channelName);

            SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), channelData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Passes false to configure here, while initRoutes passes true before preInit; both then
        // call init with the same routeConfig.
        manager.getInstance().getSdkProvider().configure(application, false);
        manager.getInstance().getExtraSdkProvider().configure(application, false);

        routeConfig.mainActivity = MainActivity.class;

        manager.getInstance().getSdkProvider().init(application, routeConfig);
        manager.getInstance().getExtraSdkProvider().init(application, routeConfig);
        manager.getInstance().getPluginProvider().init(AppHelper.getApplication());

        reloadMainPage();
    }

    private void initUmeng() {
        String channel = String.valueOf(ApkChannelUtil.getChannel(AppHelper.getApplication()));
        String versionCode = Integer.toString(
                AppUtils2.getVersionCode(AppHelper.getApplication(),
                        AppHelper.getApplication().getPackageName()));
        // envConfig is chosen once and reused for the crash version info, the crash callback and
        // AnalyticsTracker, so all three report the same value.
        String versionName = AppUtils2.getVersionName(AppHelper.getApplication(),
                AppHelper.getApplication().getPackageName());

        String envConfig;
        // With logging enabled the saved int from AppConfig is used; otherwise the constant
        // default is reported.
        if (DeviceInfo4.isLogEnabled()) {
            envConfig = Integer.toString(AppConfig.getInstance().getSavedInt());
        } else {
            envConfig = Integer.toString(AppConstants4.defaultValue);
        }

        String key = MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
        UMConfigure.init(AppHelper.getApplication(),
                key,
                channel,
                UMConfigure.DEVICE_TYPE_PHONE,
                AppConstants4.umengDeviceType
        );

        UMCrash.setAppVersion(versionName, envConfig, versionCode);

        UMCrash.registerUMCrashCallback(new UMCrashCallback() {
            @Override
            public String onCallback() {
                return StringDecoder.decode(new byte[]{}, new byte[]{}) + envConfig;
            }
        });

        AnalyticsTracker.getInstance().setAppInfo(channel, versionName, envConfig);
    }

    private void initComponents() {
        ComponentManager.Companion.getInstance().getTaskProvider().run();
    }

    private void initRoutes() {
        // A test device id is only passed on when logging is enabled and a non-empty id is stored.
        if (DeviceInfo4.isLogEnabled()) {
            String deviceId = DeviceInfoUtils.getStoredDeviceId();
            if (!TextUtils.isEmpty(deviceId)) {
                ComponentManager.Companion.getInstance().getSdkProvider().setTestDeviceId(deviceId);
            }
        }

        ComponentManager.Companion manager = ComponentManager.Companion;
        manager.getInstance().getSdkProvider().configure(application, true);
        manager.getInstance().getExtraSdkProvider().configure(application, true);

        AdSwitches switches = new AdSwitches();
        switches.enableDefaults();

        routeConfig.mainActivity = MainActivity.class;

        // preInit runs here during initWithRouteConfig, while the matching init calls happen later
        // in initAnalyticsAndRoutes.
        manager.getInstance().getSdkProvider().preInit(application, routeConfig);
        manager.getInstance().getExtraSdkProvider().preInit(application, routeConfig);
        manager.getInstance().getMainPageProvider().init(application);
    }

    /**
     * Public so callers can refresh the main page; initAnalyticsAndRoutes also calls it as its
     * last step.
     */
    public void reloadMainPage() {
        ComponentManager.Companion.getInstance().getMainPageProvider().reload();
    }
}
