/*
 * Lets an activity's window draw into a display cutout. On API 28 and above it sets the window's
 * cutout layout mode. On API 26 and 27 it sets two flag bits through a Window method found by
 * reflection, but only when the device brand and a system property match. applyImmersiveMode runs
 * both steps in order, cutout mode first and then the flags. Notch detection and notch height come
 * from NotchHelper, and the height is kept in a static field shared by all activities.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Method;

/**
 * 显示缺口处理工具
 */
public class DisplayCutoutUtils {

    /**
     * A value of -1 means the height is not yet computed. Any other value, including 0, is
     * returned as is by later calls, whichever activity is passed.
     */
    private static int cachedNotchHeight = -1;

    public static final int FLAG_LIGHT_STATUS_BIT = 256;
    public static final int FLAG_DARK_STATUS_BIT = 512;
    public static final int FLAG_FULLSCREEN_BIT = 1024;

    public static boolean hasNotch(Activity activity) {
        return NotchHelper.hasNotchInScreen(activity);
    }

    /**
     * 通过反射调用静态方法取值，失败时返回默认值
     */
    private static String invokeStaticGetter(String key, String def) {
        Class<?> targetClass;
        String value = def;
        try {
            targetClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Calls a static method taking two Strings with (key, def). The receiver argument is
            // ignored for a static call. Any failure, such as a missing class or method, is
            // printed and leaves the default as the result.
            value = (String) targetClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{String.class, String.class}).invoke(targetClass, new Object[]{key, def});
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 获取刘海高度
     */
    public static int getNotchHeight(Activity activity) {
        // A null activity returns 0 and leaves the cache unchanged.
        if (activity == null) {
            return 0;
        }

        if (cachedNotchHeight == -1) {
            cachedNotchHeight = NotchHelper.getNotchHeight(activity);
        }

        return cachedNotchHeight;
    }

    public static void adaptNotch(Activity activity) {
        applyImmersiveMode(activity);
    }

    public static void applyImmersiveMode(Activity activity) {
        applyCutoutToActivity(activity);
        applyVendorFlagsToActivity(activity);
    }

    public static void applyCutoutToActivity(Activity activity) {
        applyCutoutToWindow(activity.getWindow());
    }

    public static void applyVendorFlagsToActivity(Activity activity) {
        applyVendorFlagsToWindow(activity.getWindow());
    }

    /**
     * The window must be non-null. Below API 28 this does nothing.
     */
    public static void applyCutoutToWindow(Window window) {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            // Value 1 is LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES, which lets content extend into
            // a cutout on the short edges of the screen.
            attributes.layoutInDisplayCutoutMode = 1;
            window.setAttributes(attributes);
        }
    }

    public static void applyVendorFlags(Window window) {
        applyVendorFlagsToWindow(window);
    }

    // 仅在 API 26/27 且品牌与系统属性匹配时，通过反射给窗口设置标志位
    public static void applyVendorFlagsToWindow(Window window) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Any other API level returns at once, so the flags are never applied outside 26 and 27.
        if (sdkInt != 26 && sdkInt != 27) {
            return;
        }
        if (Build.BRAND.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            String val = invokeStaticGetter(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (val.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    Method handle = Window.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
                    // The single int argument is 256 | 512 = 768. Reflection errors are printed
                    // and swallowed, so the window simply stays unchanged.
                    handle.invoke(window, FLAG_LIGHT_STATUS_BIT | FLAG_DARK_STATUS_BIT);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
