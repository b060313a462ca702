/*
 * Switches the status bar between dark and light text. It chooses among Activity methods and a
 * WindowManager.LayoutParams field found by reflection, and a View system-UI flag, using whichever
 * of these the device exposes. The static block resolves all of them once. Any lookup that fails
 * leaves its member null, or leaves the flag at 0, and each entry point tests for this to pick a
 * path. setActivityStatusBarColor is the main dispatcher. It prefers the color method; otherwise
 * it derives darkness from colorLuminance and goes through the dark-mode method or the
 * light-status-bar path. Exceptions are printed and swallowed throughout.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 改变状态栏字体颜色的兼容工具类（黑色字体和白色字体）
 */
public class StatusBarDarkModeHelper {

    /**
     * The bit mask is read by reflection in the static block. If that lookup fails it stays 0, so
     * setLightStatusBarFlag leaves the visibility unchanged whether it sets or clears the flag.
     */
    private static int lightStatusBarFlag;

    /**
     * Writes color into the reflected extra-flags field, then on API 23 and up also sets the
     * light-status-bar bit on the decor view. Any exception is printed and swallowed.
     */
    public static void setWindowStatusBarColor(Window window, int color) {
        try {
            setWindowExtraFlags(window,color);
            if (Build.VERSION.SDK_INT > 22) {
                setLightStatusBarFlag(window.getDecorView(), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * These reflected members are resolved once in the static block. Each stays null when its
     * lookup throws, and callers test for null to choose a path.
     */
    private static Method setExtraFlagsMethod;
    private static Method setDarkModeMethod;
    private static Field extraFlagsField;

    static {
        try {
            setExtraFlagsMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            setDarkModeMethod = Activity.class.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), boolean.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        try {
            extraFlagsField = WindowManager.LayoutParams.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            Field f = View.class.getField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            lightStatusBarFlag = f.getInt(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    private static void setLightStatusBarFlag(View view, boolean lightStatusBar) {
        int systemUi = view.getSystemUiVisibility();
        int newSystemUi;
        if (lightStatusBar) {
            newSystemUi = lightStatusBarFlag | systemUi;
        } else {
            newSystemUi = ~lightStatusBarFlag & systemUi;
        }
        // The setter is skipped when the OR or mask-out changed nothing, which avoids a redundant
        // system-UI update.
        if (newSystemUi != systemUi) {
            view.setSystemUiVisibility(newSystemUi);
        }
    }

    public static void setLightStatusBar(Window window, boolean dark) {
        // Below API 23 the bit is toggled by field name in the window's layout params. From API 23
        // the View flag is used instead, and the extra-flags field is reset to 0.
        if (Build.VERSION.SDK_INT < 23) {
            setExtraFlag(window.getAttributes(),StringDecoder.decode(new byte[]{}, new byte[]{}), dark);
        } else {
            View decorView = window.getDecorView();
            if (decorView != null) {
                setLightStatusBarFlag(decorView, dark);
                setWindowExtraFlags(window, 0);
            }
        }
    }

    /**
     * Compares colorLuminance (0 to 255) with value. setActivityStatusBarColor passes 50, so pure
     * red (luminance 75) counts as not dark, while pure blue (29) counts as dark.
     */
    public static boolean isDarkColor(int color, int value) {
        // 亮度低于 value 认为是深色，可以使用白色字体
        return colorLuminance(color) < value;
    }

    /**
     * 修改Activity状态栏颜色
     */
    public static void setActivityStatusBarColor(Activity activity, int color) {
        // The reflected color method takes priority. Only when it was not found does the code
        // compute darkness and use the other mechanisms.
        if (setExtraFlagsMethod != null) {
            try {
                setExtraFlagsMethod.invoke(activity, color);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else {
            final boolean dark = isDarkColor(color,50);
            if (extraFlagsField != null) {
                // Passing dark as tryOther means that, when the dark-mode method is absent, the
                // light-status-bar fallback runs only for dark colors.
                setDarkModeForActivity(activity, dark, dark);
                setWindowStatusBarColor(activity.getWindow(), color);
            } else {
                setActivityLightStatusBar(activity, dark);
            }
        }

    }

    private static void setWindowExtraFlags(Window win, int color) {

        WindowManager.LayoutParams params = win.getAttributes();
        if (extraFlagsField != null) {
            try {
                // The current value is read first so that setAttributes is called only when the
                // stored value actually changes.
                int oldColor = extraFlagsField.getInt(params);
                if (oldColor != color) {
                    extraFlagsField.set(params, color);
                    win.setAttributes(params);
                }
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads a bit mask from the field named flagName, then ORs it into, or clears it from, a
     * second int field of the same params object. Returns true only when that field changed;
     * returns false when it was unchanged or on any error.
     */
    private static boolean setExtraFlag(WindowManager.LayoutParams params, String flagName, boolean dark) {
        try {
            Field f1 = params.getClass().getDeclaredField(flagName);
            f1.setAccessible(true);
            int bits = f1.getInt(params);
            Field f2 = params.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
            f2.setAccessible(true);
            int curValue = f2.getInt(params);
            int newValue;
            if (dark) {
                newValue = curValue | bits;
            } else {
                newValue = curValue & ~bits;
            }
            if (curValue != newValue) {
                f2.setInt(params, newValue);
                return true;
            }
            return false;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Uses the reflected dark-mode method when present. Otherwise it falls back to
     * setLightStatusBar only when tryOther is true, and does nothing when it is false.
     */
    private static void setDarkModeForActivity(Activity activity, boolean dark, boolean tryOther) {
        if (setDarkModeMethod != null) {
            try {
                setDarkModeMethod.invoke(activity, dark);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        } else if (tryOther) {
            setLightStatusBar(activity.getWindow(), dark);
        }
    }

    /**
     * 修改Activity 状态栏字体颜色，黑色或白色
     *
     * @param dark     true:深色字体 false：白色字体
     */
    public static void setActivityLightStatusBar(Activity activity, boolean dark) {
        setDarkModeForActivity(activity, dark, true);

    }

    /**
     * The weights 38, 75 and 15 sum to 128, so shifting right by 7 divides by 128. The result is a
     * 0 to 255 luma close to the standard 0.299/0.587/0.114 mix, with alpha bits masked away.
     * White gives 255; pure red gives 9690>>7 = 75.
     */
    public static int colorLuminance(int color) {
        int red = (color & 0xFF0000) >> 16;
        int green = (color & 0x00FF00) >> 8;
        int blue = (color & 0x0000FF) >> 0;
        return (red * 38 + green * 75 + blue * 15) >> 7;
    }

}
