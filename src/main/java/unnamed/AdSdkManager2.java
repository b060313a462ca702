package unnamed;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.MetaDataUtils;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.syhsdk.R;
import com.talratra.guang.base.log.LogConfigE;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds and caches the ad SDK configuration.
 */
public class AdSdkManager2 {
    private static final AdSdkManager2 instance = InstanceHolder.getInstance();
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

    public AdConfig getAdConfig(@NonNull RouteConfig routeConfig) {
        if (adConfig == null) {
            AdConfig.AdConfigBuilder adConfigBuilder = AdConfig
                    .builder()
                    .debug(routeConfig.debug)
                    .netMode(DeviceInfoUtils.isTestServer() ? 0 : DeviceInfoUtils.isPreServer() ? 2 : 1)
                    .productId(AppConstants.PRODUCT_ID)
                    .versionName(AppConstants.VERSION_NAME)
                    .channel(AppConstants.CHANNEL)
                    .activityChannel(AppConstants.CHANNEL)
                    .appFlavor(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .versionCode(AppConstants.VERSION_CODE)
                    .packageName(PackageNameProvider.getPackageName(ApplicationHolder.getApplication()))
                    .wxAppId(AppConstants.WX_APP_ID)
                    .wxAppSecret(AppConstants.WX_APP_SECRET)
                    .appId(AppConstants.APP_ID)
                    .appName(ApplicationHolder.getApplication().getResources().getString(R.string.app_name))
                    .userIdSupplier(() -> ComponentManager.Companion.getInstance().getUserService().getUserId())
                    .csjAppId(AppConstants.CSJ_APP_ID)
                    .gdtAppId(AppConstants.GDT_APP_ID)
                    .kuaiShouAppId(AppConstants.KUAISHOU_APP_ID)
                    .baiduAppId(AppConstants.BAIDU_APP_ID)
                    .sigmobAppId(AppConstants.SIGMOB_APP_ID)
                    .sigmobAppKey(AppConstants.SIGMOB_APP_KEY)
                    .mobvistaAppId(AppConstants.MOBVISTA_APP_ID)
                    .mobvistaAppKey(AppConstants.MOBVISTA_APP_KEY)
                    .appMetaData(MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .tuiaAppKey(AppConstants.TUIA_APP_KEY)
                    .sdkKey(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .activityId(routeConfig.activityId)
                    .soundState(DeviceInfo.getSoundState())
                    .enableStatistics(true)
                    .reporterClass(AnalyticsReporterImpl.class)
                    .packageNameCheck(DeviceChecks.checkPackageName())
                    .allowedFlag(DeviceChecks.isAllowed() ? 1 : 0)
                    .initMode(0)
                    .blockedNames(DeviceChecks.getBlockedNames())
                    .eventHandler(new SdkEventHandler())
                    .privacyMode(routeConfig.privacyMode)
                    .romName(ConnectivityChecker.getRomName(ApplicationHolder.getApplication()))
                    .brandName(ConnectivityChecker.getBrandName()).logConfigs(getLogConfigs(routeConfig.logSwitches));
            try {
                adConfigBuilder.extraConfig(AppConstants.EXTRA_CONFIG);
            } catch (Throwable th) {
                // failures of this optional setting are ignored
            }
            adConfig = adConfigBuilder.build();
        }
        return adConfig;
    }
}
