/*
 * Integrates the Baidu mobile ads SDK as one ad source. init skips setup when the app id is empty,
 * otherwise sets a WebView data directory suffix on newer Android versions, initializes the SDK
 * only in processes named after the package, and starts the MdidSdkHelper SDK whose callback logs
 * the OAID. initWhenActivityStart then sets MobadsPermissionSettings flags from runtime permission
 * checks, only while the inherited enabled flag is set. Each method times itself and prints the
 * elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;


import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.webkit.WebView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.bun.miitmdid.core.MdidSdkHelper;

import java.util.List;

/**
 * 百度广告
 */
public class BaiduAdProvider extends AdRequest2 {

    /**
     * 广告源标识
     */
    private static final String SOURCE_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 是否授权安装列表
    private static final String APP_LIST_FLAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Each MobadsPermissionSettings flag is set to true only when the matching permission check
     * fails; nothing is set when it is granted.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissions(Activity activity) {
        long start = System.currentTimeMillis();
        boolean hasDeviceIdPermission = activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        if (!hasDeviceIdPermission) {
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
        }

        boolean hasStoragePermission = activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        if (!hasStoragePermission) {
            MobadsPermissionSettings.setPermissionStorage(true);
        }

        boolean hasLocationPermission = activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        // Both checked permissions must be granted to skip setPermissionLocation, and the second
        // is checked only when the first is granted.
        boolean hasAllLocationPermissions = hasLocationPermission && activity.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED;
        if (!hasAllLocationPermissions) {
            MobadsPermissionSettings.setPermissionLocation(true);
        }

        // Records in preferences that setPermissionAppList was called, so it runs once per stored
        // preferences rather than on every activity start.
        PrefsStore prefsStore = new PrefsStore(activity, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!prefsStore.getBooleanWithDefault(APP_LIST_FLAG, false)) {
            prefsStore.saveBoolean(APP_LIST_FLAG, true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }

        final long duration = System.currentTimeMillis() - start;
        // Prints only when the elapsed milliseconds exceed this fixed threshold; the same check
        // closes every method here.
        if (duration > 1717729139388L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the SDK config from the ad config's app name and app id, bound to the application
     * context rather than the passed one.
     */
    private void initBaiduSdk(Context context, AdConfig adConfig) {
        long start = System.currentTimeMillis();
        // 初始化百度SDK
        BDAdConfig baiduConfig = new BDAdConfig.Builder()
                .setAppName(adConfig.getAppName())
                .setAppsid(adConfig.getAppId())
                .build(context.getApplicationContext());
        baiduConfig.init();
        // Called after init, independent of the permission checks in requestPermissions.
        MobadsPermissionSettings.setPermissionReadDeviceID(true);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139388L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the name of the running process whose pid matches this one, or null when context is
     * null or no entry matches.
     */
    private String getCurrentProcessName(Context context) {
        long start = System.currentTimeMillis();
        if (context == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1717729139388L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        List<ActivityManager.RunningAppProcessInfo> manager = ((ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}))).getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo process : manager) {
            if (process.pid == Process.myPid()) {
                String processName = process.processName;
                long duration = System.currentTimeMillis() - start;
                if (duration > 1717729139388L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139388L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Allows caching for every ad type.
     */
    @Override
    public boolean canCache(int type) {
        long start = System.currentTimeMillis();
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139388L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


    @Override
    public String getSourceType() {
        long start = System.currentTimeMillis();
        String sourceType = SOURCE_TYPE;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139388L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    @Override
    public void init(Context context, AdConfig adConfig) {
        long start = System.currentTimeMillis();
        // Without an app id, only an error is logged and neither SDK is initialized.
        if (TextUtils.isEmpty(adConfig.getAppId())) {
            AppLogger2.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long duration = System.currentTimeMillis() - start;
            if (duration > 1717729139388L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String processName = AppUtils2.getProcessName(context);
        // On Android P and later, each process other than the main one must use its own WebView
        // data directory, so the process name is used as the suffix.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            if (!context.getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }

        // Matches the main process and its sub-processes, e.g. pkg and pkg:remote, and only then
        // reports success through initSucceed.
        if ((processName != null) && processName.startsWith(context.getPackageName())) {
            initBaiduSdk(context, adConfig);
            initSucceed();
        }

        try {
            // The callback may run later and only logs the OAID when a supplier is given; the
            // returned code is logged right away.
            int result = MdidSdkHelper.InitSdk(AppCore.getApplication(), true, (isSupported, supplier) -> {
                long methodStart = System.currentTimeMillis();
                if (supplier != null) {
                    String oaid = supplier.getOAID();
                    AppLogger2.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + oaid);
                }
                long durationInner = System.currentTimeMillis() - methodStart;
                if (durationInner > 1717729139388L) {
                    System.out.println(durationInner + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
            AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139388L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void initWhenActivityStart(Activity activity) {
        long start = System.currentTimeMillis();
        // Runs the parent's setup first, then the permission flags only on Android M or later,
        // where checkSelfPermission exists.
        super.initWhenActivityStart(activity);
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(activity);
        }
        // Cleared after each call, so later activity starts skip requestPermissions unless enabled
        // is set again elsewhere.
        enabled = false;
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139388L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public boolean isVideoAd(int type) {
        long start = System.currentTimeMillis();
        // Types 5 and 6 count as video; every other value does not.
        boolean isVideo = (type == 6 || type == 5);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1717729139388L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isVideo;
    }
}
