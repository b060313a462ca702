/*
 * Reads device, display, network, telephony, location and package facts from an Android Context
 * through static helpers, several of which remember their first usable result in private static
 * fields. Most methods time themselves with System.currentTimeMillis, print the elapsed
 * milliseconds with a decoded suffix only when it exceeds a fixed constant, and then return the
 * value they computed, so the timing never changes a result. Some lookups chain into others:
 * getCustomId goes from a preset id to stored values through getStoredString and SystemInfoSource,
 * then to the Android ID; getLocation depends on isLocationEnabled; getMacAddress picks one of
 * three readers by SDK level. The two user-agent fields are filled only by the background task
 * that initUserAgentAsync posts, so their getters return null until that task has run. The caches
 * are plain static fields with no synchronization.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebSettings;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.PhoneUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.List;
import java.util.Locale;

public class DeviceInfo5 {

    /**
     * Evaluated once during class initialization from the running platform; it is true on API 19
     * and above.
     */
    public static final boolean isKitKatOrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;

    /**
     * 获取屏幕高度
     */
    public static int getScreenHeight(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        // The decoded name selects the system service that is cast to WindowManager; getMetrics on
        // its default display fills dm in place.
        WindowManager wm = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})));
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        // This is the pixel height that getMetrics reports for the current orientation, so
        // rotating the device swaps it with the width that getScreenWidth reads.
        int heightPixels = dm.heightPixels;//获取屏幕高度
        // The elapsed milliseconds since entry; the message is printed only when this exceeds the
        // constant, and the same pattern recurs in the methods below.
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return heightPixels;
    }

    public static String getSimOperator4(Context context) {
        long startTime = System.currentTimeMillis();
        // The decoded default survives when context is null, when the service is missing, or when
        // the lookup throws, because the catch below swallows every Throwable.
        String simCountryCode = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            if (context != null) {
                TelephonyManager telephonyManager =
                        (TelephonyManager) context.getSystemService(
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (telephonyManager != null) {
                    // This overwrites the default with whatever getSimOperator returns, including
                    // an empty string.
                    simCountryCode = telephonyManager.getSimOperator();
                }
            }
        } catch (Throwable ex) {
        }
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simCountryCode;
    }

    /**
     * 获取存储的数据
     */
    public static String getStoredString(Context context, String key) {
        long startTime = System.currentTimeMillis();
        String msg = "";
        // The primary store is read first, and a non-empty value ends the lookup without touching
        // the backup.
        msg = SystemInfoSource.readStoredValue(context, key);
        if(!TextUtils.isEmpty(msg))
        {
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return msg;
        }
        // The backup is consulted only when the primary gave null or empty text, which
        // TextUtils.isEmpty treats the same way.
        msg = SystemInfoSource.readBackupValue(context, key);
        if(!TextUtils.isEmpty(msg))
        {
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return msg;
        }
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // When both sources come back empty the result is "", so this method does not return null
        // on any path.
        return "";
    }

    /**
     * 获取设备的位置,返回 double 数组(经度, 纬度)
     */
    private static double[] cachedLocation = null;

    /**
     * A successful lookup is kept for the rest of the process and is not refreshed if the device
     * moves. Null outcomes are not cached, so every later call retries the permission, provider
     * and last-known checks.
     */
    public static double[] getLocation(Context context) {
        long startTime = System.currentTimeMillis();
        if(cachedLocation != null)
        {
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cachedLocation;
        }
        // Runtime permission checks apply from API 23; on older levels the method goes straight to
        // the provider check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //如果未设置权限
            if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                // The method stops here only when both decoded permissions are denied, so holding
                // either one is enough to continue.
                long deviceInfoCost = System.currentTimeMillis() - startTime;
                if(deviceInfoCost > 1717729139851L)
                    System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return null;
            }
        }
        //如果定位功能不可用
        if (!isLocationEnabled(context)) {
            // When neither provider that isLocationEnabled queries is on, the method returns null
            // before asking LocationManager for any fix.
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        LocationManager locationManager = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Passing true restricts the list to providers that are currently enabled.
        List<String> providers = locationManager.getProviders(true);
        Location location = null;
        // The loop keeps the last-known fix with the smallest accuracy radius. For example, fixes
        // of 30 m and then 12 m keep the 12 m fix, and a later 50 m fix is ignored. On an equal
        // radius the earlier provider wins, and providers without a fix are skipped.
        for (String provider : providers) {
            Location l = locationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;
            }
            if (location == null || l.getAccuracy() < location.getAccuracy()) {
                location = l;
            }
        }
        if(location != null)
        {
            // The order is longitude first, then latitude, so a fix at 48.85 N, 2.35 E is stored
            // as {2.35, 48.85}.
            cachedLocation = new double[2];
            cachedLocation[0] = location.getLongitude();
            cachedLocation[1] = location.getLatitude();
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cachedLocation;
        }
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // No enabled provider had a last-known fix; nothing is cached, so the next call searches
        // again.
        return null;
    }

    /**
     * 缓存应用首次安装时间
     */
    private static long firstInstallTime = 0L;

    /**
     * Zero stands for not known yet: the cache only counts values above zero, so a failed lookup
     * is retried on the next call.
     */
    public static long getFirstInstallTime(Context context) {
        long startTime = System.currentTimeMillis();
        if (firstInstallTime > 0L) {
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return firstInstallTime;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // Flags 0 request the plain PackageInfo for this app's own package, which carries
            // firstInstallTime.
            packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A missing package leaves the cache at zero, and zero is what this call returns.
            firstInstallTime = 0;
        }
        if (packageInfo != null) {
            firstInstallTime = packageInfo.firstInstallTime;
        }
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return firstInstallTime;
    }

    /**
     * 获取 WebView 默认 UA
     */
    private static String webUserAgent;

    /**
     * This does no loading of its own. It returns whatever setWebUserAgent last stored, which is
     * null until the task posted by initUserAgentAsync succeeds.
     */
    public static String getWebUserAgent() {
        long startTime = System.currentTimeMillis();
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return webUserAgent;
    }

    /**
     * 获取Android ID
     */
    private static String androidId;

    /**
     * Returns the cached id when one is present. Otherwise it asks the configuration whether the
     * ID is disabled, and only then reads Settings.Secure.
     */
    public static String getAndroidId(Context context) {
        long startTime = System.currentTimeMillis();
        if(androidId != null)
        {
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return androidId;
        }
        // The provider is fetched from ServiceLocator under the BuildFlavor key and cast to
        // ConfigProvider.
        ConfigProvider configProvider = (ConfigProvider) ServiceLocator.get(BuildFlavor.class);
        // This check runs after the cache check, so an id cached before the switch was turned on
        // is still returned. The empty result is not cached.
        if (configProvider.isAndroidIdDisabled()) {
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        // A null context yields null and leaves the cache empty.
        String id = null;
        if (context != null) {
            // A null from Settings is stored too, which keeps the cache empty, so the next call
            // reads again.
            id = Settings.Secure.getString(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            androidId = id;
        }
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return id;
    }

    /**
     * 是否开启调试
     */
    public static boolean isAdbEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        boolean isAdb;
        try {
            // The default of 0 treats a missing setting as off; any non-zero value counts as on,
            // and any Throwable yields false.
            isAdb = 0 != Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } catch (Throwable ignore) {
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isAdb;
    }

    /**
     * 判断是否允许安装未知来源应用
     */
    public static boolean isUnknownSourcesEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        boolean isUnknownSources = false;
        try {
            // This follows the same rule as isAdbEnabled: the decoded key is read with default 0,
            // a non-zero value means enabled, and a failure means false.
            isUnknownSources = 0 != Settings.Secure.getInt(context.getContentResolver(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        } catch (Throwable ignored) {
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isUnknownSources;
    }

    /**
     * 获取可用处理器个数
     */
    public static int getCpuCount() {
        long startTime = System.currentTimeMillis();
        // This counts the processors available to the runtime right now, which can be fewer than
        // the device has.
        int cpuCount = Runtime.getRuntime().availableProcessors();
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cpuCount;
    }

    /**
     * 获取国家
     */
    public static String getCountryCode(Context context) {
        // The SIM country ISO is preferred. When it is null or empty the default locale's country
        // is used, so a device without a SIM in locale en_US yields "us".
        long startTime = System.currentTimeMillis();
        String cc = null;
        try {
            TelephonyManager tl = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tl != null) {
                cc = tl.getSimCountryIso();
            }
        } catch (Throwable ignore) {
        }
        if (cc == null || cc.equals("")) {
            // toLowerCase with no argument uses the default locale's case rules. A locale with no
            // country gives "".
            cc = Locale.getDefault().getCountry().toLowerCase();
        }
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return cc;
    }

    /**
     * 通过 AppKey 的最后一个字符的奇数或偶数来决定标识返回
     */
    public static boolean adjustFlagByAppKey(boolean orgFlag) {
        // The app key comes from DeviceInfoHelper for the application that ServiceLocator holds. A
        // missing application or an empty key returns false whatever orgFlag was.
        long startTime = System.currentTimeMillis();
        Application application = ServiceLocator.get(BuildFlavor.class).getApplication();
        String appKey = application == null ? "" : DeviceInfoHelper.getAppKey(application);
        if (TextUtils.isEmpty(appKey)) {
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }
        // The parity test uses the last character's UTF-16 code. '7' (55) and 'a' (97) are odd, so
        // orgFlag is kept; '8' (56) and 'b' (98) are even, so it is inverted. A char is never
        // negative, so any value other than 1 from the remainder means even.
        char lastWord = appKey.charAt(appKey.length() - 1);
        if (lastWord % 2 != 1) {
            orgFlag = !orgFlag;
        }
        // The log line embeds the character that decided the parity.
        AppLogger2.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + lastWord + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return orgFlag;
    }

    /**
     * 获取 SubscriberId 以及 SubscriberId=IMSI(国际移动用户识别码)
     */
    public static String getSubscriberId2(Context context) {
        long startTime = System.currentTimeMillis();
        // This test uses the app's targetSdkVersion, not the device's API level. Targeting API 29
        // or higher logs a warning and falls through to the decoded default without touching
        // TelephonyManager.
        if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.Q) {
            AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager)
                    context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The raw getSubscriberId result is returned as is, even when it is null.
            String iMSI = telephonyManager.getSubscriberId();
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return iMSI;
        }
        String defaultValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return defaultValue;
    }

    /**
     * 执行命令并读取输出的第一行
     */
    private static String getShellProperty() {
        // Runs the decoded command and returns its first output line trimmed; it returns null when
        // the command prints nothing or exec throws IOException.
        long startTime = System.currentTimeMillis();
        String value = null;
        try {
            Process p = Runtime.getRuntime().exec(StringDecoder.decode(new byte[]{}, new byte[]{}));
            InputStreamReader ir = new InputStreamReader(p.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            String line = "";
            // The loop ends at the first line: a non-null line is trimmed and breaks out, and a
            // null line, meaning end of output, fails the while test and leaves value null.
            while (null != line) {
                line = input.readLine();
                if (line != null) {
                    value = line.trim();
                    break;
                }
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return value;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})));
        Display defaultDisplay = wm.getDefaultDisplay();
        // This uses the same default-display metrics as getScreenHeight, so width and height
        // follow the current orientation.
        defaultDisplay.getMetrics(dm);
        int widthPixels = dm.widthPixels;
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return widthPixels;
    }

    private static boolean isLocationEnabled(Context context) {
        long startTime = System.currentTimeMillis();
        // The decoded name selects the service that is cast to LocationManager, and both provider
        // names below are decoded the same way.
        LocationManager lm = (LocationManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 两个定位提供者都会被查询
        boolean firstEnabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean secondEnabled = lm.isProviderEnabled(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Either provider being enabled is enough for getLocation to go on searching for a fix.
        boolean isEnable = firstEnabled || secondEnabled;
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isEnable;
    }

    public static boolean isManufacturerUnknown() {
        long startTime = System.currentTimeMillis();
        String s = Build.MANUFACTURER;
        // A null Build.MANUFACTURER is replaced by a decoded default, and a present value is
        // trimmed, so surrounding spaces do not affect the comparison.
        String compile = s == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : s.trim();
        // The comparison ignores case, so a manufacturer string that differs from the decoded
        // constant only in letter case still matches.
        boolean isUnknown = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(compile);
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isUnknown;
    }

    /**
     * 获取网络链接状态
     */
    public static boolean isNetworkAvailable(Context context) {
        // Returns the same value as isNetworkConnected for the same context.
        return isNetworkConnected(context);
    }

    public static boolean isManufacturerOther() {
        // Returns the same value as isExpectedManufacturer.
        return isExpectedManufacturer();
    }

    public static boolean isMidnightSyncSkipped() {
        // Returns adjustFlagByAppKey(true): false when the app key is empty or its last character
        // code is even, and true when that code is odd.
        return getAppKeyFlag();
    }

    public static boolean isNetworkConnected(Context paramContext) {
        long startTime = System.currentTimeMillis();
        boolean bool = false;
        // A null context skips the lookup and returns false.
        if (paramContext != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) paramContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm == null) {
                    long deviceInfoCost = System.currentTimeMillis() - startTime;
                    if(deviceInfoCost > 1717729139851L)
                        System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                // Only the active network is examined; it must be both present and connected for
                // the result to be true.
                NetworkInfo ni = cm.getActiveNetworkInfo();
                if ((ni != null) && (ni.isConnected())) {
                    bool = true;
                }
            } catch (Exception exception) {
                // Any exception from the service lookup or the NetworkInfo calls is printed and
                // reported as not connected.
                exception.printStackTrace();
                bool = false;
            }
        }
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bool;
    }

    /**
     * 获取缓存的 UA
     */
    private static String userAgent;

    /**
     * This returns the field set by setUserAgent and does not trigger a load, so it is null until
     * the background task has run.
     */
    public static String getUserAgent() {
        long startTime = System.currentTimeMillis();
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if (deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return userAgent;
    }

    /**
     * This guards against posting the load twice: once it is set, initUserAgentAsync returns
     * immediately.
     */
    private static boolean userAgentLoading = false;

    /**
     * 初始化 UA
     */
    public static void initUserAgentAsync(final Context context) {
        long startTime = System.currentTimeMillis();
        // The early return keeps repeated calls from posting duplicate tasks.
        if (userAgentLoading) {
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // Either value already being present counts as loaded, so the task is not posted again.
        if (webUserAgent != null || userAgent != null) {
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // The task is posted with a delay of 0 on a background thread through ThreadUtils3, and
        // the runnable keeps the given context until it runs.
        ThreadUtils3.postDelayedOnBackground(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                try {
                    // userAgent is set before the WebView agent is fetched. If
                    // WebSettings.getDefaultUserAgent throws, userAgent stays set while
                    // webUserAgent stays null, and that non-null userAgent stops later calls from
                    // posting a retry.
                    setUserAgent(System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    setWebUserAgent(WebSettings.getDefaultUserAgent(context));
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
                long deviceInfoCost = System.currentTimeMillis() - startTime;
                if(deviceInfoCost > 1717729139850L)
                    System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 0);
        // The flag is raised after posting, so the running task and later callers see it set.
        userAgentLoading = true;
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 设置并返回 UA
     */
    public static String setUserAgent(String userAgent) {
        long startTime = System.currentTimeMillis();
        // The parameter shadows the field, which is why the assignment names the class explicitly.
        DeviceInfo5.userAgent = userAgent;
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if (deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return userAgent;
    }

    /**
     * 获取语言与国家组合的代码
     */
    public static String getLocaleCode(Context context) {
        // Combines the language of the default locale with a country taken from the SIM, or from
        // the locale when the SIM has none. Both pieces are lowercased and passed to a decoded
        // format pattern.
        long startTime = System.currentTimeMillis();
        Locale locale = Locale.getDefault();
        String code = null;
        try {
            TelephonyManager tl = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (tl != null) {
                code = tl.getSimCountryIso();
                // With language "zh" and SIM ISO "CN", the pattern receives "zh" and "cn". If
                // formatting throws here, code keeps the raw non-empty ISO value, which then skips
                // the fallback below.
                if (code != null && !code.equals("")) {
                    code = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(),
                            code.toLowerCase());
                }
            }
        } catch (Throwable ignore) {
        }
        if (code == null || code.equals("")) {
            // The fallback uses the locale alone, so en_US passes "en" and "us" to the decoded
            // pattern.
            code = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), locale.getLanguage().toLowerCase(),
                    locale.getCountry().toLowerCase());
        }
        if (code == null) {
            code = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return code;
    }

    /**
     * 获取唯一标识
     */
    public static String getCustomId(Context context) {
        // The sources are tried in order: the preset id from configuration; in debug mode, stored
        // values; the cached Android ID; and finally a fresh Android ID read. The first non-empty
        // value wins.
        long startTime = System.currentTimeMillis();
        ConfigProvider configProvider = (ConfigProvider) ServiceLocator.get(BuildFlavor.class);
        if (configProvider != null) {
            String tmpSPF = configProvider.getPresetId();
            // A non-empty preset id overrides every other source.
            if (!TextUtils.isEmpty(tmpSPF)) {
                long deviceInfoCost = System.currentTimeMillis() - startTime;
                if(deviceInfoCost > 1717729139851L)
                    System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return tmpSPF;
            }
        }
        if (configProvider != null && configProvider.isDebug()) {
            // getStoredString already tries the primary and the backup store, so in debug mode
            // three sources are checked under the same storage key before the Android ID is
            // considered.
            String storedId = getStoredString(context, configProvider.getStorageKey());
            if (!TextUtils.isEmpty(storedId)) {
                long deviceInfoCost = System.currentTimeMillis() - startTime;
                if(deviceInfoCost > 1717729139851L)
                    System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return storedId;
            }
            String storageKey = configProvider.getStorageKey();
            storedId = SystemInfoSource.readFallbackValue(context, storageKey);
            if (!TextUtils.isEmpty(storedId)) {
                long deviceInfoCost = System.currentTimeMillis() - startTime;
                if(deviceInfoCost > 1717729139851L)
                    System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return storedId;
            }
        }
        // The cached Android ID is returned before the disabled check, matching getAndroidId,
        // which also prefers its cache.
        if (androidId != null) {
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return androidId;
        }
        // When the Android ID is disabled, the result is "" and nothing is cached.
        if (configProvider.isAndroidIdDisabled()) {
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        // The local variable shadows the static field. getAndroidId has already cached a non-null
        // id, and the explicit assignment below stores only non-empty ids.
        String androidId = getAndroidId(context);
        if (!TextUtils.isEmpty(androidId)) {
            DeviceInfo5.androidId = androidId;
        }
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return androidId;
    }

    /**
     * 获取WIFI状态
     */
    public static boolean isWifiConnected(Context paramContext) {
        long startTime = System.currentTimeMillis();
        boolean bool = false;
        if (paramContext != null) {
            try {
                ConnectivityManager cm = (ConnectivityManager) paramContext.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (cm == null) {
                    long deviceInfoCost = System.currentTimeMillis() - startTime;
                    if(deviceInfoCost > 1717729139851L)
                        System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return false;
                }
                NetworkInfo ni = cm.getActiveNetworkInfo();
                // Type 1 is ConnectivityManager.TYPE_WIFI, so a connected mobile network returns
                // false.
                if ((ni != null) && (ni.isConnected()) && (ni.getType() == 1)) {
                    bool = true;
                }
            } catch (Exception exception) {
                // Any exception is printed and reported as not connected, just as in
                // isNetworkConnected.
                exception.printStackTrace();
                bool = false;
            }
        }
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return bool;
    }

    /**
     * 缓存的 MAC 地址
     */
    private static String macAddress = null;

    /**
     * 按系统版本选择方式获取 MAC 地址
     */
    public static String getMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        // Only non-null results are cached. An empty string from getInterfaceMacAddress is kept
        // for the process, while a null from the other two readers is retried on the next call.
        if (macAddress != null) {
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return macAddress;
        }
        int sdkInt = Build.VERSION.SDK_INT;
        String mac;
        // API levels below 23 read the address from WifiManager, API 23 exactly runs the shell
        // command, and API 24 and above scan the network interfaces.
        if (sdkInt < 23) {
            mac = getWifiMacAddress(context);
        } else if (sdkInt < 24) {
            mac = getShellProperty();
        } else {
            mac = getInterfaceMacAddress();
        }
        if (mac != null) {
            macAddress = mac;
        }
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mac;
    }

    /**
     * 获取网络类型
     */
    public static String getNetworkType(Context context) {
        long startTime = System.currentTimeMillis();
        String type = "";
        try {
            // getSystemService result is cast without a null check. A NullPointerException here is
            // swallowed by the catch below and leaves type as "".
            NetworkInfo ni = ((ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .getActiveNetworkInfo();
            // No active network returns "" before any type is classified.
            if (ni == null) {
                long deviceInfoCost = System.currentTimeMillis() - startTime;
                if(deviceInfoCost > 1717729139851L)
                    System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return "";
            }
            // Type 1 is TYPE_WIFI and type 0 is TYPE_MOBILE; any other type, such as Ethernet,
            // gets the final decoded label.
            if (ni.getType() == 1) {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (ni.getType() == 0) {
                // The mobile subtypes fall into four groups: codes 1 and 2; codes 3 to 12, 14, 15
                // and 17; code 13 on its own; and everything else, including 0 and 16, which takes
                // the default label.
                switch (ni.getSubtype()) {
                    case 1:
                    case 2:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 11:
                    case 12:
                    case 14:
                    case 15:
                    case 17:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    case 13:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                    default:
                        type = StringDecoder.decode(new byte[]{}, new byte[]{});
                        break;
                }
            } else {
                type = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Exception ignored) {
        }
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return type;
    }

    /**
     * SIM 卡是否就绪,出错时视为就绪
     */
    public static boolean isSimCardReady() {
        long startTime = System.currentTimeMillis();
        boolean simCardReady;
        try {
            // PhoneUtils comes from the utilcode library, and any Throwable from it, including a
            // missing permission, takes the catch path.
            simCardReady = PhoneUtils.isSimCardReady();
        } catch (Throwable ignore) {
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return simCardReady;
    }

    /**
     * 通过 AppOpsManager 检查本应用的操作权限是否被允许
     */
    public static boolean isAppOpAllowed(Context context) {
        // On API 19 and above, the app's uid and package are checked with AppOpsManager, and only
        // the mode from the second checkOpNoThrow call decides the result. Older levels report
        // true.
        long startTime = System.currentTimeMillis();
        boolean allowed = true;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int mode;
            try {
                // A failure to look up this package's own ApplicationInfo, or any other exception
                // in the block, is printed and reported as not allowed.
                ApplicationInfo applicationInfo = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), 0);
                AppOpsManager appOps = (AppOpsManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
                appOps.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        applicationInfo.uid, applicationInfo.packageName);
                mode = appOps.checkOpNoThrow(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        applicationInfo.uid, applicationInfo.packageName);
            } catch (Exception e) {
                e.printStackTrace();
                long deviceInfoCost = System.currentTimeMillis() - startTime;
                if(deviceInfoCost > 1717729139851L)
                    System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            // Mode 0 is AppOpsManager.MODE_ALLOWED; ignored, errored and default modes all count
            // as not allowed.
            if (mode != 0) {
                allowed = false;
            }
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return allowed;
        }
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return true;
    }

    /**
     * 是否是手机/平板
     */
    private static boolean isTablet;
    /**
     * This pairs with isTablet: it records that the check has been attempted, so isTablet's false
     * can be told apart from not yet computed.
     */
    private static boolean tabletChecked;

    public static boolean isTabletCached(Context context) {
        long startTime = System.currentTimeMillis();
        if (tabletChecked) {
            boolean result = isTablet;
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return result;
        }
        // The flag is set before the screen check, so if hasLargeScreen throws, later calls return
        // the default false rather than retrying.
        tabletChecked = true;
        isTablet = hasLargeScreen(context);
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isTablet;
    }

    private static boolean hasLargeScreen(Context context) {
        long startTime = System.currentTimeMillis();
        // The masked size bucket is compared against LARGE, so large and xlarge configurations
        // count as large screens while small, normal and undefined do not.
        boolean result = (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * 获取版本号
     */
    public static int getVersionCode(Context context) {
        long startTime = System.currentTimeMillis();
        int versionCode = 0;
        try {
            // On failure this reports 0, which getPackageInfo never gives for an installed app
            // with a real version code.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return versionCode;
    }

    /**
     * 通过 WifiManager 获取 MAC 地址
     */
    private static String getWifiMacAddress(Context context) {
        long startTime = System.currentTimeMillis();
        // A null context gives "", while a failed connection lookup below gives null;
        // getMacAddress caches the first of these and retries on the second.
        if (context == null) {
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return "";
        }
        // The application context is used to obtain the service, so the caller's Activity or
        // Service is not the one that holds it.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                .getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        WifiInfo connectionInfo;
        try {
            connectionInfo = wifiManager.getConnectionInfo();
        } catch (Exception e) {
            e.printStackTrace();
            connectionInfo = null;
        }
        if (connectionInfo == null) {
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
        String mac = connectionInfo.getMacAddress();
        // The address is uppercased with Locale.ENGLISH so the default locale's case rules cannot
        // alter it; a null or empty address is returned unchanged.
        if (!TextUtils.isEmpty(mac)) {
            mac = mac.toUpperCase(Locale.ENGLISH);
        }
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return mac;
    }

    /**
     * 缓存的 IMEI
     */
    private static String imei = null;

    /**
     * 获取 IMEI
     */
    @SuppressLint("HardwareIds")
    public static String getImei(Context context) {
        long startTime = System.currentTimeMillis();
        // A non-null cache, even an empty one, short-circuits the lookup, and the value is logged
        // only when it is non-empty.
        if (imei != null) {
            if (!TextUtils.isEmpty(imei)) {
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + imei);
            }
            String cached = imei;
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return cached;
        }
        String deviceId = null;
        ConfigProvider configProvider = (ConfigProvider) ServiceLocator.get(BuildFlavor.class);
        int sdkInt = Build.VERSION.SDK_INT;
        // On API 29 and above no telephony call is made; a warning is logged and "" is produced.
        if (sdkInt >= 29) {
            AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            deviceId = "";
        } else if (!configProvider.isImeiDisabled() && ContextCompat.checkSelfPermission(context,
                StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getImei is used from API 26 and getDeviceId below that.
            deviceId = sdkInt >= 26 ? telephonyManager.getImei() : telephonyManager.getDeviceId();
            if (deviceId == null) {
                imei = "";
                AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                AppLogger2.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceId);
            }
        } else {
            AppLogger2.warn(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This stores whatever this call produced. On API 29 and above that is "", so later calls
        // stop checking. When access was disabled or denied, or the read returned null, it is
        // null, so the next call tries again.
        imei = deviceId;
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return deviceId;
    }

    /**
     * 通过网络接口获取 MAC 地址
     */
    private static String getInterfaceMacAddress() {
        // Walks the interface list until a name matches the decoded interface name, then formats
        // its hardware address byte by byte. Any failure gives "".
        long startTime = System.currentTimeMillis();
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            NetworkInterface ni;
            // When no interface matches, nextElement throws NoSuchElementException once the list
            // runs out. The catch below turns that into "", as it does a null list from
            // getNetworkInterfaces.
            do {
                ni = networkInterfaces.nextElement();
                if (ni == null) {
                    long deviceInfoCost = System.currentTimeMillis() - startTime;
                    if(deviceInfoCost > 1717729139851L)
                        System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return "";
                }
            } while (!ni.getName().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{})));
            byte[] hardwareAddress = ni.getHardwareAddress();
            // An interface with no hardware address, or one the platform withholds, gives "".
            if (hardwareAddress == null) {
                long deviceInfoCost = System.currentTimeMillis() - startTime;
                if(deviceInfoCost > 1717729139851L)
                    System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return "";
            }
            StringBuilder builder = new StringBuilder();
            // Each byte is formatted with the decoded pattern, so a six-byte address runs the
            // pattern six times before the single trailing character is dropped.
            for (byte b : hardwareAddress) {
                builder.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), b));
            }
            if (!TextUtils.isEmpty(builder)) {
                builder.deleteCharAt(builder.length() - 1);
            }
            String mac = builder.toString();
            long deviceInfoCost = System.currentTimeMillis() - startTime;
            if(deviceInfoCost > 1717729139851L)
                System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return mac;
        } catch (Exception e) {
            e.printStackTrace();
        }
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return "";
    }

    /**
     * 获取屏幕分辨率
     */
    public static String getScreenResolution(Context context) {
        long startTime = System.currentTimeMillis();
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = ((WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{})));
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        int widthPixels = dm.widthPixels;
        int heightPixels = dm.heightPixels;
        // Width comes first, then the decoded separator, then height, so 1080 by 2340 metrics give
        // "1080", the separator and "2340" joined.
        String resolution = widthPixels + StringDecoder.decode(new byte[]{}, new byte[]{}) + heightPixels;
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return resolution;
    }

    public static boolean isExpectedManufacturer() {
        long startTime = System.currentTimeMillis();
        String s = Build.MANUFACTURER;
        // This follows the same rules as isManufacturerUnknown: null becomes a decoded default,
        // present text is trimmed, and the match ignores case against a different decoded
        // constant.
        String compile = s == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : s.trim();
        boolean isExpected = StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(compile);
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return isExpected;
    }

    /**
     * 获取版本
     */
    public static String getVersionName(Context context) {
        long startTime = System.currentTimeMillis();
        String packName = "";
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            // versionName is returned as declared and can be null when the package does not set
            // one; lookup failures give "".
            packName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            packName = "";
        }
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return packName;
    }

    /**
     * 以初始值 true 根据 AppKey 得出标识
     */
    public static boolean getAppKeyFlag() {
        long startTime = System.currentTimeMillis();
        // Starting from true, this returns true only when the app key's last character has an odd
        // code; an even code or an empty key gives false.
        boolean orgFlag = DeviceInfo5.adjustFlagByAppKey(true);
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if(deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return orgFlag;
    }

    /**
     * 设置并返回 WebView UA
     */
    public static String setWebUserAgent(String webUserAgent) {
        long startTime = System.currentTimeMillis();
        // The parameter shadows the field, so the assignment names the class; the argument is
        // returned unchanged.
        DeviceInfo5.webUserAgent = webUserAgent;
        long deviceInfoCost = System.currentTimeMillis() - startTime;
        if (deviceInfoCost > 1717729139851L)
            System.out.println(deviceInfoCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return webUserAgent;
    }
}
