/*
 * Static helpers for Android package, process and activity tasks. They look up the current process
 * name, installed packages, labels, icons and version data through PackageManager, and start
 * activities for installing an APK, opening links, the market, settings and the home screen. Most
 * launches go through startActivitySafely, which turns a failed start into a false return. Each
 * method records its start time and prints the elapsed milliseconds only when they exceed a fixed
 * threshold. The one piece of shared state is a static cache of this app's first-install time.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static members, so callers never need an instance.
 */
public class AppUtils2 {
    /**
     * Cache for getFirstInstallTime; 0 means the lookup has not yet succeeded, so each call
     * retries until a nonzero value is stored.
     */
    private static long installTime = 0L;
    /**
     * Tries up to four sources in turn: the API 28+ Application call, the per-pid file, the
     * running-process list, and reflection. It returns the first non-empty name, but reflection is
     * only reached when the process list is null.
     */
    public static String getProcessName(Context context) {
        long timeMillis = System.currentTimeMillis();
        String processName;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
            // An empty result on API 28+ is not returned; control falls through to the file read
            // below.
            if (!TextUtils.isEmpty(processName)) {
                long l = System.currentTimeMillis() - timeMillis;
                if (l > 1717729139850L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return processName;
            }
        }

        // Read the process name from the proc file of the current pid
        try {
            // The path is a decoded prefix, the numeric pid, then a decoded suffix, so it is
            // specific to the calling process.
            BufferedReader cmdlineReader = new BufferedReader(new FileReader(new File(StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid() + StringDecoder.decode(new byte[]{}, new byte[]{}))));
            // If readLine returns null, trim throws, the catch below absorbs it, and lookup falls
            // through to ActivityManager. trim also strips trailing characters at or below U+0020,
            // including NUL.
            processName = cmdlineReader.readLine().trim();
            cmdlineReader.close();
            if (!TextUtils.isEmpty(processName)) {
                long l = System.currentTimeMillis() - timeMillis;
                if (l > 1717729139850L) {
                    System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                return processName;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int pid = android.os.Process.myPid();
        // The decoded service name must yield an ActivityManager, or this cast throws.
        ActivityManager am = (ActivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<ActivityManager.RunningAppProcessInfo> processInfoList = am.getRunningAppProcesses();
        if (processInfoList != null) {

            for (ActivityManager.RunningAppProcessInfo appProcessInfo : processInfoList) {
                if (appProcessInfo.pid == pid) {
                    String s = appProcessInfo.processName;
                    long l = System.currentTimeMillis() - timeMillis;
                    if (l > 1717729139850L) {
                        System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    return s;
                }
            }

            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            // The list existed but no entry had our pid, so null is returned without trying
            // reflection.
            return null;
        } else {
            processName = getProcessNameByReflection();
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return processName;
        }
    }

    /**
     * Loads a framework class by a decoded name without initializing it (false). It calls a
     * no-argument static method on it, since invoke gets a null receiver. Any Throwable, including
     * a missing class or method, yields null.
     */
    public static String getProcessNameByReflection() {
        long timeMillis = System.currentTimeMillis();

        String processName = null;
        try {
            // Static method looked up by reflection on a framework class
            Class<?> loadedActivityThread =
                Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    false, Application.class.getClassLoader());
            final Method currentProcessName = loadedActivityThread
                    .getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            currentProcessName.setAccessible(true);
            Object invoke = currentProcessName.invoke(null);
            // Non-String results, including null, leave processName null.
            if (invoke instanceof String) {
                processName = (String) invoke;
            }
        } catch (Throwable e) {
        }

        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1717729139850L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return processName;
    }

    /**
     * Returns 0 when the package is not found or the lookup throws. It reads the int versionCode
     * field, not a long code.
     */
    public static int getVersionCode(Context context, String packageName) {
        long timeMillis = System.currentTimeMillis();

        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1717729139850L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return versionCode;
    }

    /**
     * Returns an empty string rather than null when the package is missing.
     */
    public static String getAppName(Context context, String packageName) {
        long timeMillis = System.currentTimeMillis();

        String label = "";
        try {
            PackageManager pm = context.getPackageManager();
            label = pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1717729139850L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return label;
    }

    /**
     * Falls back to "" only on an exception. A package that declares no version name still gives
     * null from versionName.
     */
    public static String getVersionName(Context context, String packageName) {
        long timeMillis = System.currentTimeMillis();

        String versionName = "";
        try {
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1717729139850L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return versionName;
    }

    /**
     * Always returns an intent. Data and type are set only when context is non-null and file is an
     * existing regular file. Otherwise the intent carries just the action and flags.
     */
    public static Intent createInstallIntent(Context context, File file) {
        long timeMillis = System.currentTimeMillis();

        Uri uri = null;
        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 268435457 is 0x10000001: FLAG_ACTIVITY_NEW_TASK (0x10000000) plus
        // FLAG_GRANT_READ_URI_PERMISSION (0x1). This lets a non-Activity context start it and lets
        // the receiver read a content URI.
        intent.setFlags(268435457);
        if (context != null && file.exists() && file.isFile()) {
            // Both the app's target SDK and the device must be at least 24 to use a FileProvider
            // content URI. The authority is the package name plus a decoded suffix and must match
            // a FileProvider declared in the manifest, or getUriForFile throws
            // IllegalArgumentException.
            if (context.getApplicationInfo().targetSdkVersion >= 24 && Build.VERSION.SDK_INT >= 24) {
                uri = FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
            } else {
                // Older targets or devices get a plain file URI.
                uri = Uri.fromFile(file);
            }

            intent.setDataAndType(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return intent;
        } else {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return intent;
        }
    }

    /**
     * context must be non-null, because getApplicationContext is called on it. Starting from the
     * application context works because the intent carries FLAG_ACTIVITY_NEW_TASK.
     */
    public static boolean installApk(Context context, File file) {
        long timeMillis = System.currentTimeMillis();

        Intent intent = AppUtils2.createInstallIntent(context, file);
        boolean b = startActivitySafely(context.getApplicationContext(), intent);

        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1717729139850L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Returns null if either argument is null. loadIcon is not wrapped in a try, so its exceptions
     * reach the caller.
     */
    public static Drawable getAppIconByInfo(Context context, ApplicationInfo applicationInfo) {
        long timeMillis = System.currentTimeMillis();

        if (context != null && applicationInfo != null) {
            Drawable drawable = applicationInfo.loadIcon(context.getPackageManager());

            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return drawable;
        } else {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Returns the icon resource id from the package's ApplicationInfo, or 0 for null arguments, a
     * missing package or an OutOfMemoryError.
     */
    public static int getAppIconResId(Context context, String packageName) {
        long timeMillis = System.currentTimeMillis();

        int icon = 0;
        if (context != null && packageName != null) {
            try {
                icon = context.getPackageManager().getApplicationInfo(packageName, 0).icon;
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError error) {
            }

            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return icon;
        } else {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return icon;
        }
    }

    /**
     * Same lookup as getAppIconResId but loads the Drawable. It gives null for null arguments, a
     * missing package or an OutOfMemoryError.
     */
    public static Drawable getAppIcon(Context context, String packageName) {
        long timeMillis = System.currentTimeMillis();

        if (context != null && packageName != null) {
            Drawable loadIcon = null;
            try {
                PackageManager pm = context.getPackageManager();
                loadIcon = pm.getApplicationInfo(packageName, 0).loadIcon(pm);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError error) {
            }

            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return loadIcon;
        } else {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Returns the external storage directory path only when the storage state equals, ignoring
     * case, the decoded state string. Otherwise it returns null.
     */
    public static String getExternalStoragePath() {
        long timeMillis = System.currentTimeMillis();

        if (Environment.getExternalStorageState().equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String s = Environment.getExternalStorageDirectory().toString();

            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }


            return s;
        } else {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Builds the URI from a decoded prefix plus link and starts it only if some activity resolves
     * it. If nothing resolves under either form, the method returns without any effect or signal.
     */
    public static void openLink(Context context, String link) {
        long timeMillis = System.currentTimeMillis();

        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + link);
        Intent i = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        i.setData(uri);
        // 268435456 is FLAG_ACTIVITY_NEW_TASK, required when context is not an Activity.
        i.setFlags(268435456);

        if (i.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, i);
        } else {
            // Fall back to the second uri form
            uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + link);
            // The same Intent object is reused, so only its data changes. The action stays the
            // decoded one set above.
            i.setData(uri);
            i.setFlags(268435456);
            if (i.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, i);
            }
        }

        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1717729139850L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true only when startActivity returned without throwing. A null uri gives false
     * before any parsing.
     */
    public static boolean openUri(Context context, String uri) {
        long timeMillis = System.currentTimeMillis();

        boolean b = false;
        if (uri == null) {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            Uri parse = Uri.parse(uri);
            if (parse != null) {
                Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), parse);
                intent.setFlags(268435456);

                try {
                    context.startActivity(intent);
                    b = true;
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }

            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return b;
        }
    }

    /**
     * Any exception from the launch-intent lookup or from startActivity is caught and reported as
     * false.
     */
    public static boolean launchApp(Context context, String packageName) {
        long timeMillis = System.currentTimeMillis();

        boolean b;
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage(packageName));
            b = true;
        } catch (Exception e) {
            e.printStackTrace();
            b = false;
        }

        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1717729139850L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Unlike startActivitySafely, this start is not wrapped, so a failure propagates to the
     * caller. addFlags keeps any flags already on the intent.
     */
    public static void goHome(Context context) {
        long timeMillis = System.currentTimeMillis();

        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.addFlags(268435456);
        context.startActivity(intent);

        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1717729139850L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * True when brand matches either Build.BRAND or Build.MANUFACTURER, ignoring case. For
     * example, "acme" matches a BRAND of "ACME". A null brand is always false.
     */
    public static boolean isBrandMatched(Context context, String brand) {
        return brand != null && (brand.equalsIgnoreCase(Build.BRAND) || brand.equalsIgnoreCase(Build.MANUFACTURER));
    }

    /**
     * Central launch wrapper used by installApk, openLink, openSettings and openAppInMarket. A
     * true result means startActivity returned normally, not that the activity was shown.
     */
    public static boolean startActivitySafely(Context context, Intent intent) {
        long timeMillis = System.currentTimeMillis();

        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();

            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1717729139850L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return true;
    }

    /**
     * Loads the icon of one specific activity. It returns null for null arguments, a missing
     * component or an OutOfMemoryError.
     */
    public static Drawable getActivityIcon2(Context context, ComponentName componentName) {
        long timeMillis = System.currentTimeMillis();

        if (context != null && componentName != null) {
            Drawable activityIcon = null;
            try {
                activityIcon = context.getPackageManager().getActivityIcon(componentName);
            } catch (Exception e) {
                e.printStackTrace();
            } catch (OutOfMemoryError error) {
            }

            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return activityIcon;
        } else {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        }
    }

    /**
     * Starts the activity for a decoded action. The success flag from startActivitySafely is
     * discarded.
     */
    public static void openSettings(Context context) {
        long timeMillis = System.currentTimeMillis();

        Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        intent.setFlags(268435456);
        startActivitySafely(context, intent);

        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1717729139850L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Any exception from the lookup, not just a missing package, is treated as not installed.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        long timeMillis = System.currentTimeMillis();

        boolean b = false;
        if (context == null || packageName == null) {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        } else {
            PackageInfo packageInfo = null;
            try {
                packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            } catch (Exception ignored) {

            }

            if (packageInfo != null) {
                b = true;
            }

            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return b;
        }
    }

    /**
     * Returns null, not an empty list, when context is null.
     */
    public static List<String> getNonSystemPackages(Context context) {
        long timeMillis = System.currentTimeMillis();

        if (context == null) {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            PackageManager pm = context.getPackageManager();
            List<PackageInfo> apps = pm.getInstalledPackages(0);
            List<String> resultApp = new ArrayList<>();
            for (PackageInfo p : apps) {
                // ApplicationInfo.FLAG_SYSTEM is bit 0x1. For example, flags 0x81 & 0x1 is 1, so
                // that package is skipped. Updated system apps keep FLAG_SYSTEM and are skipped
                // too.
                if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                    resultApp.add(p.packageName);
                }
            }

            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return resultApp;
        }
    }

    /**
     * Takes the package first and the context second, unlike the other methods. It returns null
     * for null arguments or when the package has no launcher entry.
     */
    public static Intent getLaunchIntent(String pkg, Context context) {
        long timeMillis = System.currentTimeMillis();

        if (pkg != null && context != null) {
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(pkg);

            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return intent;
        }

        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1717729139850L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return null;
    }

    /**
     * Returns "" instead of null when either argument is null or loadLabel yields null.
     */
    public static String getAppLabel(Context context, ApplicationInfo appInfo) {
        long timeMillis = System.currentTimeMillis();

        String s;
        if (context != null && appInfo != null) {
            s = "";
            CharSequence label = appInfo.loadLabel(context.getPackageManager());
            if (label != null) {
                s = label.toString();
            }

            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return s;
        } else {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return "";
        }
    }


    /**
     * If a decoded permission is already granted, this starts the activity for a decoded action
     * without catching failures. Otherwise it asks for permissions only when context is an
     * Activity, and a non-Activity context does nothing.
     */
    public static void requestPermission(Context context) {
        long timeMillis = System.currentTimeMillis();

        if (ContextCompat.checkSelfPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
            intent.addFlags(268435456);
            context.startActivity(intent);
        } else if (context instanceof Activity) {
            // Request code 1001 is the value the Activity's onRequestPermissionsResult receives
            // for this request.
            ActivityCompat.requestPermissions((Activity) context, new String[]{}, 1001);
        }

        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1717729139850L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads this app's firstInstallTime once and keeps it in installTime. Later calls return the
     * cached value without querying PackageManager. Nothing synchronizes the cache, so two first
     * calls on different threads may both query.
     */
    public static long getFirstInstallTime(Context context) {
        long timeMillis = System.currentTimeMillis();

        if (installTime != 0L) {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return installTime;
        } else {
            PackageManager packageManager = context.getPackageManager();
            try {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
                long firstInstallTime = packageInfo.firstInstallTime;
                // Logs both firstInstallTime and lastUpdateTime, though only the first is cached.
                AppLogger2.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + firstInstallTime + StringDecoder.decode(new byte[]{}, new byte[]{}) + packageInfo.lastUpdateTime);
                installTime = firstInstallTime;
            } catch (Exception e) {
                // On failure installTime stays 0 and is returned, so the next call tries the
                // lookup again.
                e.printStackTrace();
            }

            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return installTime;
        }
    }

    /**
     * True when some installed activity resolves the decoded action with the fixed decoded URI. No
     * activity is started.
     */
    public static boolean canOpenUrl(Context context) {
        long timeMillis = System.currentTimeMillis();

        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean b = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), uri).resolveActivity(context.getPackageManager()) != null;

        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1717729139850L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return b;
    }

    /**
     * Builds an explicit intent for componentName and reports whether PackageManager resolves it
     * to at least one activity. Null arguments or any exception give false.
     */
    public static boolean isComponentAvailable(Context context, ComponentName componentName) {
        long timeMillis = System.currentTimeMillis();

        if (context != null && componentName != null) {
            boolean b = false;
            try {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent();
                intent.setComponent(componentName);
                List<ResolveInfo> lists = packageManager.queryIntentActivities(intent, 0);
                if (lists != null && !lists.isEmpty()) {
                    b = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return b;
        } else {
            long l = System.currentTimeMillis() - timeMillis;
            if (l > 1717729139850L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }
    }

    /**
     * Uses the same two-step resolve-then-fall-back flow as openLink, with this app's package name
     * appended to each decoded prefix. If neither form resolves, nothing is started.
     */
    public static void openAppInMarket(Context context) {
        long timeMillis = System.currentTimeMillis();

        Uri uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
        Intent i = new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}));
        i.setData(uri);
        i.setFlags(268435456);
        if (i.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, i);
        } else {
            // Fall back to the second uri form
            uri = Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + context.getPackageName());
            i.setData(uri);
            i.setFlags(268435456);
            if (i.resolveActivity(context.getPackageManager()) != null) {
                startActivitySafely(context, i);
            }
        }

        long l = System.currentTimeMillis() - timeMillis;
        if (l > 1717729139850L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
