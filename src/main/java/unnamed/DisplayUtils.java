/*
 * Turns display, window and device state into pixel sizes and flags for layout: screen, status
 * bar, navigation bar and content-area dimensions, plus dp, sp and px conversions. Sizes come from
 * DisplayMetrics, from dimension resources looked up by name at run time, and from Display methods
 * called through reflection. Which value is used depends on the SDK level, on brand checks in
 * RomDetector and on values read from Settings.Secure and Settings.Global. Content width and
 * height start from computeScreenSize and then subtract status-bar or notch sizes from
 * StatusBarUtils and NotchHelper, depending on orientation and a notch flag passed in by the
 * public wrappers. The only mutable shared state is the lazily filled mFeature cache, and the
 * other helpers read fresh values on each call.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Locale;

/**
 * 显示相关工具类
 * 处理Android屏幕尺寸、导航栏等各种显示问题
 * 这个类包含了很多适配不同设备和厂商的代码
 */
public class DisplayUtils {
    /** 未被使用的设置项键 */
    private static final String EXTRA_SETTING_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** isSpecialSettingOn 读取的 Secure 设置项键 */
    private static final String SECURE_SETTING_ON_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** isSpecialSettingOff 读取的 Secure 设置项键 */
    private static final String SECURE_SETTING_OFF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** isGlobalSettingOff 读取的 Global 设置项键 */
    private static final String GLOBAL_SETTING_OFF_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** isGlobalSettingOn 读取的 Global 设置项键 */
    private static final String GLOBAL_SETTING_ON_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Read once from the system resources when the class loads, so dpToPx and px2dp use this
     * value, while dp2px and px2dpWithContext read the density of the given Context on every call.
     */
    public static final float density = Resources.getSystem().getDisplayMetrics().density;

    /**
     * Stays null until the first hasCustomFeature call, then holds that result for the rest of the
     * process; there is no locking, so simultaneous first calls may each compute it.
     */
    private static Boolean mFeature = null;

    /**
     * 计算导航栏高度
     * @param context 上下文
     * @return 导航栏高度（像素）
     */
    public static int getNavigationBarHeight(Context context) {
        // 有些设备根本没有导航栏（比如有实体按键的手机）
        if (!hasNoPhysicalKeys(context)) {
            // A permanent menu key or a hardware back key makes the result 0 before any resource
            // lookup or size arithmetic.
            return 0;
        }

        // 从系统资源里获取导航栏高度
        int resourceHeight = getNavBarHeightResource(context);
        // getNavBarHeightResource signals a missing resource with -1, so the >= 0 test still
        // returns a resource that is found but measures 0.
        if (resourceHeight >= 0) {
            return resourceHeight;
        }

        // 如果获取不到资源高度，就用屏幕高度差来算
        // （真实屏幕高度 - 可用屏幕高度 = 导航栏高度）
        int realHeight = getRealScreenSize(context)[1];
        int displayHeight = getScreenHeight(context);
        // Fallback by difference: a real height of 2340 and a metrics height of 2210 give 130.
        return realHeight - displayHeight;
    }

    /**
     * 获取屏幕密度
     */
    public static float getDensity(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.density;
    }

    /**
     * 获取当前语言标签
     */
    public static String getLocaleTag(Context context) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        Locale locale;

        // From API 24 the first entry of the locale list is used; older releases only have the
        // single config.locale field.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }

        // Language and country are joined with a separator decoded at run time; a locale with no
        // country still gets the separator followed by an empty country.
        return locale.getLanguage() + StringDecoder.decode(new byte[]{}, new byte[]{}) + locale.getCountry();
    }

    /**
     * 获取状态栏高度
     * 状态栏就是顶部显示时间、电量那一块
     */
    public static int getStatusBarHeight(Context context) {
        // 匹配的厂商通过系统资源获取状态栏高度
        if (RomDetector.isManufacturerMatch()) {
            // getIdentifier returns 0 when no resource matches, hence the > 0 test; on this branch
            // a miss returns 0 and the reflection path below is never tried.
            int resourceId = context.getResources().getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (resourceId > 0) {
                return context.getResources().getDimensionPixelSize(resourceId);
            }
            return 0;
        }

        // 其他手机通过反射读取资源id
        try {
            // Loads a class by name, creates an instance, reads a public field and parses its text
            // as a resource id; any failure along the way prints the trace and ends at the final
            // return 0.
            Class<?> c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object instance = c.newInstance();
            Field field = c.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int id = Integer.parseInt(field.get(instance).toString());
            if (id > 0) {
                return context.getResources().getDimensionPixelSize(id);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * 获取屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        return metrics.widthPixels;
    }

    /**
     * 检查设备是否支持两项系统特性之一
     * 结果只计算一次并缓存
     */
    public static final boolean hasCustomFeature(Context context) {
        // Both feature queries run only on the first call; later calls return the cached Boolean
        // even if a different Context is passed.
        if (mFeature == null) {
            // 检查设备是否支持某些特殊功能
            PackageManager pm = context.getPackageManager();
            boolean firstFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean secondFeature = pm.hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
            mFeature = firstFeature || secondFeature;
        }
        return mFeature;
    }

    /**
     * 获取屏幕显示度量
     * 包含屏幕尺寸、密度等信息
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        return metrics;
    }

    /**
     * 检查特殊设置是否关闭
     */
    public static boolean isSpecialSettingOff(Context context) {
        // The default of 0 means a missing key counts as off, so the method returns true when the
        // setting does not exist.
        return Settings.Secure.getInt(context.getContentResolver(),
                SECURE_SETTING_OFF_KEY, 0) == 0;
    }

    /**
     * 通过反射检查特殊功能是否开启
     * 这里是检查一些特殊设备的功能
     */
    private static boolean checkNavigationBarSetting() {
        boolean enabled = false;
        try {
            // Calls a no-argument static method to obtain an instance, then a no-argument method
            // on that instance's runtime class, and casts the result to boolean; any lookup,
            // access or cast failure leaves enabled false.
            Class c = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method getInstance = c.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getInstance.setAccessible(true);
            Object instance = getInstance.invoke(null);
            Method getString = instance.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            getString.setAccessible(true);
            enabled = (boolean) getString.invoke(instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return enabled;
    }

    /**
     * 用scale把dip转换为px
     *
     * @param context  Context
     * @param dipValue dp值
     * @return px值
     */
    public static int dp2px(Context context, int dipValue) {
        // Adding 0.5 before the int cast rounds half up for positive input: 10 dp at density 2.75
        // gives 27.5 + 0.5 = 28.0, so 28.
        return (int) (dipValue * getDensity(context) + 0.5);
    }

    /**
     * 隐藏状态栏进入全屏
     *
     * @param activity 当前activity
     */
    public static void enterFullScreen(Activity activity) {
        Window window = activity.getWindow();
        // FLAG_LAYOUT_NO_LIMITS lets the window lay out past the screen edges and FLAG_FULLSCREEN
        // hides the status bar; exitFullScreen clears the same two flags.
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * 获取屏幕高度
     * 考虑了导航栏等因素
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = getDisplayMetrics(context);
        int navHeight = 0;

        // 如果是匹配的厂商设备，且全局设置开启
        if (RomDetector.isManufacturerMatch() && isGlobalSettingOn(context)) {
            // On a matching manufacturer with the global setting on, the navigation bar resource
            // height is added to heightPixels.
            navHeight = getNavBarHeightResource(context);
        }

        return metrics.heightPixels + navHeight;
    }

    /**
     * 计算内容区域高度
     * 这个方法用来算应用能用多大的区域
     */
    private static int computeContentHeight(Context context, boolean isFullScreen) {
        // Callers pass NotchHelper's notch flag as isFullScreen, so for a notched window the full
        // real height is returned unchanged.
        int[] realSize = getRealScreenSize(context);
        int screenHeight = realSize[1];

        Configuration config = context.getResources().getConfiguration();
        // 判断是不是竖屏
        boolean isPortrait = config.orientation == Configuration.ORIENTATION_PORTRAIT;

        // 如果不是全屏，需要减去状态栏高度
        if (!isFullScreen) {
            // Only portrait, brand-matched devices below API 26 subtract anything: a real height
            // of 2400 with an 80 px status bar gives 2400 - 160 = 2240.
            if (isPortrait && RomDetector.isBrandMatch() && Build.VERSION.SDK_INT < 26) {
                // 特定设备上需要减两倍状态栏高度
                screenHeight -= StatusBarUtils.getStatusBarHeight(context) * 2;
            }
        }

        return screenHeight;
    }

    /**
     * 获取屏幕的真实尺寸
     * 直接委托给computeScreenSize
     */
    public static int[] getRealScreenSize(Context context) {
        return computeScreenSize(context);
    }

    /**
     * 检查导航栏是否开启
     */
    public static boolean isNavBarEnabled(Context context) {
        // The brand branch can only turn a true result into the Secure setting's value; a false
        // result from the reflection check is never turned on.
        boolean navEnabled = checkNavigationBarSetting();

        if (navEnabled) {
            // 部分设备还需要看设置项是否开启
            if (RomDetector.isHuaweiBrandAlt()) {
                navEnabled = isSpecialSettingOn(context);
            }
        }

        return navEnabled;
    }

    /**
     * 是否从Lollipop版本开始
     */
    public static boolean isAtLeastLollipop() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /**
     * 获取内容宽度
     */
    public static int getContentWidth(Context context, boolean hasNav) {
        // The hasNav argument is the notch flag supplied by getViewContentWidth or
        // getActivityContentWidth.
        int[] realSize = getRealScreenSize(context);
        int screenWidth = realSize[0];

        Configuration config = context.getResources().getConfiguration();
        // 横屏
        boolean isLandscape = config.orientation == Configuration.ORIENTATION_LANDSCAPE;

        if (!hasNav) {
            // Without a notch, only landscape, brand-matched devices below API 26 subtract twice
            // the status bar height from the width.
            if (isLandscape && RomDetector.isBrandMatch() && Build.VERSION.SDK_INT < 26) {
                // 横屏且是特定品牌，需要减去两倍状态栏高度
                screenWidth -= StatusBarUtils.getStatusBarHeight(context) * 2;
            }
        } else {
            // 横屏且是特定型号
            if (isLandscape && RomDetector.isHuaweiBrand() && !isSpecialSettingOff(context)) {
                // 减去缺口宽度
                screenWidth -= NotchHelper.getNotchSize(context)[1];
            }
        }

        return screenWidth;
    }

    /**
     * px转dp
     */
    public static int px2dp(float pxValue) {
        // Uses the class-level system density, not a Context's, and rounds half up like dpToPx.
        return (int) (pxValue / density + 0.5f);
    }

    /**
     * 使用scale将sp转换成px
     *
     * @param context Context
     * @param spValue sp大小值
     * @return px
     */
    public static int sp2px(Context context, int spValue) {
        // scaledDensity includes the user's font scale: 14 sp at scaledDensity 3.0 gives 42.5,
        // cast to 42.
        return (int) (spValue * getScaledDensity(context) + 0.5);
    }

    /**
     * 检查外部存储状态是否与给定状态相同
     */
    public static boolean matchesExternalStorageState() {
        // equals is called on the decoded constant, so a null storage state yields false instead
        // of throwing.
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
    }

    /**
     * 检查某些设置是否开启
     */
    public static boolean isSpecialSettingOn(Context context) {
        // With the default of 0, a missing key reads as off and the method returns false.
        return Settings.Secure.getInt(context.getContentResolver(), SECURE_SETTING_ON_KEY, 0) != 0;
    }

    /**
     * 退出全屏模式
     * 恢复正常界面
     */
    public static void exitFullScreen(Activity activity) {
        // 清除全屏标志位
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Clears both flags that enterFullScreen sets; the order of the two calls does not matter.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    /**
     * px转sp
     */
    public static int px2sp(Context context, int pxValue) {
        // pxValue is promoted to float for the division, so the fraction survives until the +0.5
        // rounding.
        return (int) (pxValue / getScaledDensity(context) + 0.5);
    }

    /**
     * 检查当前语言环境的国家是否匹配
     */
    public static boolean isCountryMatched(Context context) {
        Resources res = context.getResources();
        Configuration config = res.getConfiguration();
        Locale locale;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = config.getLocales().get(0);
        } else {
            locale = config.locale;
        }

        String country = locale.getCountry();
        // The country is matched case-insensitively, with the locale chosen the same way as in
        // getLocaleTag.
        return country.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 检查窗口是否非全屏
     * 非Activity的Context视为非全屏
     */
    public static boolean isWindowNotFullScreen(Context context) {
        // A Context that is not an Activity has no window to inspect here, so it is reported as
        // not full screen.
        if (!(context instanceof Activity)) {
            return true;
        }

        Activity activity = (Activity) context;
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        int flags = attrs.flags;
        // 判断是不是全屏
        boolean isFullScreen = (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;

        return !isFullScreen;
    }

    /**
     * 获取View的内容宽度
     */
    public static int getViewContentWidth(View view) {
        Context context = view.getContext();
        return getContentWidth(context, NotchHelper.hasNotchForView(view));
    }

    /**
     * 检查是否有菜单键
     */
    public static boolean hasMenuKey(Context context) {
        // Below API 11 the answer is always true, from API 14 ViewConfiguration decides, and API
        // 11 to 13 fall through to false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            // 3.0之前的系统都有
            return true;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // 4.0以上才判断
            return ViewConfiguration.get(context).hasPermanentMenuKey();
        }

        // 其余版本视为没有
        return false;
    }

    /**
     * 获取ActionBar高度
     */
    public static int getActionBarHeight(Context context) {
        int actionBarHeight = 0;
        TypedValue tv = new TypedValue();
        // 从主题里找
        if (context.getTheme().resolveAttribute(android.R.attr.actionBarSize, tv, true)) {
            // Converts the complex dimension in tv.data to pixels using the current display
            // metrics.
            actionBarHeight = TypedValue.complexToDimensionPixelSize(tv.data, context.getResources().getDisplayMetrics());
        }
        return actionBarHeight;
    }

    /**
     * px2dp of Context
     */
    public static int px2dpWithContext(Context context, int pxValue) {
        // Same half-up rounding as px2dp, but with this Context's density instead of the
        // class-level value.
        return (int) (pxValue / getDensity(context) + 0.5);
    }

    /**
     * 获取Activity内容区高度
     * Activity内容区就是屏幕减去状态栏导航栏等系统UI后的区域
     */
    public static int getActivityContentHeight(Activity activity) {
        // Passes the notch flag into the isFullScreen parameter of computeContentHeight.
        return computeContentHeight(activity, NotchHelper.hasNotchForActivity(activity));
    }

    /**
     * 计算屏幕尺寸的核心方法
     * 处理了各种android版本的兼容性问题
     */
    private static int[] computeScreenSize(Context context) {
        // Index 0 holds the width and index 1 the height; both start from getMetrics and each
        // later step overwrites them only if it succeeds.
        int[] sizes = new int[2];

        // 获取窗口管理器
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        Display display = wm.getDefaultDisplay();

        // 获取显示度量
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        int screenWidth = metrics.widthPixels;
        int screenHeight = metrics.heightPixels;

        // 用反射获取更准确的尺寸（api不同调用方式不同）
        try {
            Method widthMethod = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The Object result is unboxed through an Integer cast, so a result of another type
            // throws and is swallowed, keeping the earlier values.
            screenWidth = (int) widthMethod.invoke(display);
            Method heightMethod = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            screenHeight = (int) heightMethod.invoke(display);
        } catch (Exception ignored) {}

        // 新版本android，用新方法
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            try {
                Point point = new Point();
                // getRealSize fills the point, but the width and height are only taken from it
                // after the reflective call below succeeds; if that lookup throws, the earlier
                // values remain.
                display.getRealSize(point);
                Method sizeMethod = Display.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Point.class);
                sizeMethod.invoke(display, point);
                screenWidth = point.x;
                screenHeight = point.y;
            } catch (Exception ignored) {}
        }

        sizes[0] = screenWidth;
        sizes[1] = screenHeight;
        return sizes;
    }

    /**
     * 检查是否没有物理按键
     */
    public static boolean hasNoPhysicalKeys(Context context) {
        boolean hasPermanentMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasHardwareBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        // 有实体菜单或返回键也算有按键
        return !hasPermanentMenuKey && !hasHardwareBackKey;
    }

    /**
     * 判断某个应用是否已安装
     *
     * @param context     上下文
     * @param packageName 应用包名
     * @return 是否已安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        boolean installed = false;
        try {
            PackageManager pManager = context.getPackageManager();
            // Flags of 0 request only basic package info; an absent package throws
            // NameNotFoundException, which leaves installed false.
            PackageInfo pInfo = pManager.getPackageInfo(packageName, 0);
            if (pInfo != null) {
                installed = true;
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return installed;
    }

    /**
     * 检查全局设置是否开启
     */
    public static boolean isGlobalSettingOn(Context context) {
        // Missing keys read as 0, so an absent global setting counts as off and the method returns
        // false.
        return android.provider.Settings.Global.getInt(context.getContentResolver(),
                GLOBAL_SETTING_ON_KEY, 0) != 0;
    }

    /**
     * 判断是否全屏
     *
     * @param activity 当前activity
     */
    public static boolean isFullScreen(Activity activity) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        int flags = params.flags;
        // Same bit test as isWindowNotFullScreen, but it requires an Activity and returns the
        // positive case.
        return (flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) == WindowManager.LayoutParams.FLAG_FULLSCREEN;
    }

    /**
     * DP转PX
     */
    public static int dpToPx(int dp) {
        // Uses the class-level system density: 16 dp at density 3.0 gives 48.5, cast to 48.
        return (int) (dp * density + 0.5f);
    }

    /**
     * 获取View的可用高度
     */
    public static int getViewAvailableHeight(View view) {
        return computeContentHeight(view.getContext(), NotchHelper.hasNotchForView(view));
    }

    /**
     * Returns -1 rather than 0 when the resource is not found, so callers can tell a missing
     * resource from a zero height.
     */
    private static int getNavBarHeightResource(Context context) {
        int resourceId = context.getResources()
                .getIdentifier(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return -1;
    }

    public static int getActivityContentWidth(Activity activity) {
        Context context = activity;
        // The notch flag for the Activity becomes the hasNav argument of getContentWidth.
        return getContentWidth(context, NotchHelper.hasNotchForActivity(activity));
    }

    /**
     * 检查全局设置是否关闭(API 17+)
     */
    @TargetApi(17)
    public static boolean isGlobalSettingOff(Context context) {
        // Settings.Global exists from API 17; TargetApi only silences lint, and a missing key
        // counts as off, so the method returns true.
        return android.provider.Settings.Global.getInt(context.getContentResolver(),
                GLOBAL_SETTING_OFF_KEY, 0) == 0;
    }

    public static float getScaledDensity(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Unlike density, scaledDensity tracks the user's font size setting, so sp2px and px2sp
        // scale with it.
        return metrics.scaledDensity;
    }

    /**
     * 检查网络是否连接
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Any active NetworkInfo counts as connected, whatever its state; the call needs
        // ACCESS_NETWORK_STATE, and the SuppressLint annotation only hides the lint warning.
        return info != null;
    }
}
