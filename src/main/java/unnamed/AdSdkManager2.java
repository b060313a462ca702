/*
 * Builds the ad SDK's AdConfig once and caches it on one shared manager. getAdConfig gathers app
 * constants, device checks and RouteConfig values into a map of one-element string lists. It
 * passes that map, the identity fields, a server level and callbacks to AdConfig.Builder, and
 * turns the route's logging switches into LogConfigE flags through getLogConfigs. The first call
 * fixes the config: later calls return the cached object whatever RouteConfig they pass.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds and caches the ad SDK configuration.
 */
public class AdSdkManager2 {
    /**
     * Taken from the holder class, whose static initializer creates the single instance when the
     * holder is first loaded.
     */
    private static final AdSdkManager2 instance = InstanceHolder.getInstance();
    /**
     * Null until the first getAdConfig call, then returned unchanged by every later call.
     */
    private AdConfig adConfig;

    public static class InstanceHolder {

        private static final AdSdkManager2 instance;

        static {
            instance = new AdSdkManager2();
        }

        private InstanceHolder() {
        }

        public static AdSdkManager2 getInstance() {
            return instance;
        }
    }

    private AdSdkManager2() {
    }

    /**
     * Maps each enabled switch to its log flag in a fixed order and returns them as an array. Null
     * switches fall back to just AD_LOAD and AD_SOURCE, but switches that are all off give an
     * empty array, not that fallback.
     */
    private LogConfigE[] getLogConfigs(AdSwitches adSwitches) {
        if (adSwitches == null) {
            return new LogConfigE[]{LogConfigE.AD_LOAD, LogConfigE.AD_SOURCE};
        }
        List<LogConfigE> logConfigEList = new ArrayList<>();
        if (adSwitches.isUserTagEnabled()) {
            logConfigEList.add(LogConfigE.USER_TAG);
        }
        if (adSwitches.isAdStatUploadEnabled()) {
            logConfigEList.add(LogConfigE.AD_STAT_UPLOAD_TAG);
        }
        if (adSwitches.isAdStatistLogEnabled()) {
            logConfigEList.add(LogConfigE.AD_STATIST_LOG);
        }
        if (adSwitches.isRecordAdShowCountEnabled()) {
            logConfigEList.add(LogConfigE.RECORD_AD_SHOW_COUNT);
        }
        if (adSwitches.isAdLoadEnabled()) {
            logConfigEList.add(LogConfigE.AD_LOAD);
        }
        if (adSwitches.isHighEcpmEnabled()) {
            logConfigEList.add(LogConfigE.HIGH_ECPM);
        }
        if (adSwitches.isNetRequestEnabled()) {
            logConfigEList.add(LogConfigE.NET_REQUEST);
        }
        if (adSwitches.isInnerSensorsDataEnabled()) {
            logConfigEList.add(LogConfigE.INNER_SENSORS_DATA);
        }
        if (adSwitches.isWindControlEnabled()) {
            logConfigEList.add(LogConfigE.WIND_CONTROL);
        }
        if (adSwitches.isBehaviorEnabled()) {
            logConfigEList.add(LogConfigE.BEHAVIOR);
        }
        if (adSwitches.isAdSourceEnabled()) {
            logConfigEList.add(LogConfigE.AD_SOURCE);
        }
        if (adSwitches.isPushEnabled()) {
            logConfigEList.add(LogConfigE.PUSH);
        }
        if (adSwitches.isAdLoaderInterceptEnabled()) {
            logConfigEList.add(LogConfigE.AD_LOADER_INTERCEPT);
        }
        return logConfigEList.toArray(new LogConfigE[0]);
    }

    public static AdSdkManager2 getInstance() {
        return instance;
    }

    /**
     * Builds only on the first call, so this routeConfig's activityId, privacyMode, debug,
     * mainActivity and logSwitches count only then. AppHelper must already return the Application,
     * because its resources, package name and ROM name are read here.
     */
    public AdConfig getAdConfig(@NonNull RouteConfig routeConfig) {
        if (adConfig == null) {
            Application application = AppHelper.getApplication();
            // Settings without a field of their own travel in the config's keyed lists, under their names.
            Map<String, List<String>> settings = new HashMap<>();
            putSetting(settings, "versionCode", AppConstants.VERSION_CODE);
            putSetting(settings, "wxAppId", AppConstants.WX_APP_ID);
            putSetting(settings, "csjAppId", AppConstants.CSJ_APP_ID);
            putSetting(settings, "gdtAppId", AppConstants.GDT_APP_ID);
            putSetting(settings, "kuaiShouAppId", AppConstants.KUAISHOU_APP_ID);
            putSetting(settings, "baiduAppId", AppConstants.BAIDU_APP_ID);
            putSetting(settings, "sigmobAppId", AppConstants.SIGMOB_APP_ID);
            putSetting(settings, "sigmobAppKey", AppConstants.SIGMOB_APP_KEY);
            putSetting(settings, "mobvistaAppId", AppConstants.MOBVISTA_APP_ID);
            putSetting(settings, "mobvistaAppKey", AppConstants.MOBVISTA_APP_KEY);
            putSetting(settings, "appMetaData", MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})));
            putSetting(settings, "tuiaAppKey", AppConstants.TUIA_APP_KEY);
            putSetting(settings, "activityId", routeConfig.activityId);
            putSetting(settings, "soundState", DeviceInfo4.getSoundState());
            putSetting(settings, "enableStatistics", true);
            putSetting(settings, "packageNameCheck", DeviceChecks.checkPackageName());
            // The boolean becomes "1" or "0" here, whereas enableStatistics is stored as the text
            // "true".
            putSetting(settings, "allowedFlag", DeviceChecks.isAllowed() ? 1 : 0);
            putSetting(settings, "initMode", 0);
            // Stored directly rather than through putSetting, because getBlockedNames already
            // yields the list of strings kept under this key.
            settings.put("blockedNames", DeviceChecks.getBlockedNames());
            putSetting(settings, "privacyMode", routeConfig.privacyMode);
            putSetting(settings, "romName", ConnectivityChecker.getRomName(application));
            putSetting(settings, "brandName", ConnectivityChecker.getBrandName());
            // The level is 0 when isTestServer is true, else 2 when isPreServer is true, else 1,
            // so the test check wins if both hold. The user id job is a lambda, so the id is read
            // only when the SDK runs it, not here.
            AdConfig.Builder adConfigBuilder = AdConfig
                    .newBuilder()
                    .setDebug(routeConfig.debug)
                    .setActivityClass(routeConfig.mainActivity)
                    .setLevel(DeviceInfoUtils.isTestServer() ? 0 : DeviceInfoUtils.isPreServer() ? 2 : 1)
                    .setAccountKey(AppConstants.PRODUCT_ID)
                    .setAppVersion(AppConstants.VERSION_NAME)
                    .setChannel(AppConstants.CHANNEL)
                    .setReportTag(AppConstants.CHANNEL)
                    .setFlavor(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setPackageName(ChannelHelper.getPackageName(application))
                    .setAppSecret(AppConstants.WX_APP_SECRET)
                    .setAppId(AppConstants.APP_ID)
                    .setAppName(application.getResources().getString(R.string.app_name))
                    .setJob(() -> ComponentManager.Companion.getInstance().getUserService().getUserId())
                    .setSignKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .setReportSink(AnalyticsReporter2.class)
                    .setCallback(new SdkEventHandler())
                    .setHeaders(settings)
                    .setLogConfigs(getLogConfigs(routeConfig.logSwitches));
            // Any Throwable from setExtra is caught, so the config is still built, just without
            // the extra value.
            try {
                adConfigBuilder.setExtra(AppConstants.EXTRA_CONFIG);
            } catch (Throwable th) {
                // failures of this optional setting are ignored
            }
            adConfig = adConfigBuilder.build();
        }
        return adConfig;
    }

    /**
     * String.valueOf turns each value into text, so null becomes "null", and wraps it in a
     * one-element list. A repeated name replaces the earlier entry.
     */
    private static void putSetting(Map<String, List<String>> settings, String name, Object value) {
        settings.put(name, Collections.singletonList(String.valueOf(value)));
    }
}
