/*
 * Detects whether the device screen has a notch or display cutout. hasNotch first asks the window
 * insets for cutout rectangles. If none are reported, it picks one vendor-specific check by
 * matching substrings of the lowercased manufacturer name. The vendor checks either query a
 * package-manager system feature, or load a class by name and invoke one of its methods
 * reflectively, treating any exception as no notch. getNotchSize and getReflectedString are
 * separate reflective lookups that fall back to {0, 0} and an empty string.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import java.lang.reflect.Method;
import java.util.List;

/**
 * @description: 屏幕是否刘海屏的判断工具
 */
public class NotchUtils {


    /**
     * Below Android O nothing is checked and the result is false. On O itself hasDisplayCutout
     * still returns false because it requires P, so there only the manufacturer branch can produce
     * true.
     */
    public static boolean hasNotch(Context context, WindowInsets windowInsets) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            result = hasDisplayCutout(windowInsets);
            if (result) {
                // 系统已报告刘海区域，无需再按厂商判断
                long elapsed = System.currentTimeMillis() - startTime;
                if(elapsed > 1717729139553L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
            // 按厂商分别判断
            String manufacturer = Build.MANUFACTURER.toLowerCase();
            // Branches are tested in order and the first manufacturer match wins; the first branch
            // accepts either of two substrings. A manufacturer that matches none of them leaves
            // result false.
            if (manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) ) {
                result = hasNotchByMethod(context);
            }else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = hasNotchFeature(context);
            } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = hasNotchByFeatureFlag(context);
            } else if (manufacturer.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = hasNotchByStaticFlag();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * All conditions must hold: API level P or higher, non-null insets, a non-null cutout and a
     * non-empty list of bounding rects. Because && short-circuits, getDisplayCutout is never
     * called below P or on null insets.
     */
    public static boolean hasDisplayCutout(WindowInsets windowInsets) {
        long startTime = System.currentTimeMillis();
        boolean result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && windowInsets != null
                && windowInsets.getDisplayCutout() != null
                && windowInsets.getDisplayCutout().getBoundingRects() != null
                && windowInsets.getDisplayCutout().getBoundingRects().size() > 0;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The result starts as {0, 0} and is replaced only by a successful reflective call. A failure
     * to load the class, find the method or invoke it, or a non-int[] return that fails the cast,
     * all return {0, 0}.
     */
    public static int[] getNotchSize(Context context) {
        long startTime = System.currentTimeMillis();
        int[] ret = new int[]{0, 0};
        try {
            ClassLoader cl = context.getClassLoader();
            Class clazz = cl.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The Class object is passed as the receiver, which Method.invoke ignores for a static
            // method. If the method is an instance method, invoke throws and the catch keeps the
            // default.
            ret = (int[]) method.invoke(clazz);
        } catch (Exception e) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return ret;
    }

    /**
     * Calls a static (String, boolean) method, passing false as the second argument. A non-Boolean
     * return leaves false, and any exception returns false from inside the catch.
     */
    public static boolean hasNotchByStaticFlag() {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            Class aClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = aClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class, boolean.class);
            // A null receiver works only for a static method; for an instance method invoke throws
            // and the catch returns false.
            Object value = method.invoke(null, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
            if (value instanceof Boolean) {
                result = (boolean) value;
            }
        } catch (Exception e) {
            long elapsed = System.currentTimeMillis() - startTime;
            if(elapsed > 1717729139553L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Creates an instance with the no-argument constructor and calls a one-String method on it.
     * Any failure along the way leaves the empty string, while a null return from the method is
     * passed through as null.
     */
    public static String getReflectedString() {
        long startTime = System.currentTimeMillis();
        String result = "";
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), String.class);
            result = (String) method.invoke(clazz.newInstance(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }


    /**
     * Loads the class through the context's class loader and calls a static method that takes an
     * int. Only a Boolean return value is used; anything else, or any exception, yields false.
     */
    public static boolean hasNotchByFeatureFlag(Context context) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class clazz = cl.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), int.class);
            // The int literal is boxed to Integer by invoke and unboxed to match the int
            // parameter.
            Object value = method.invoke(clazz, 0x00000020);
            if (value instanceof Boolean) {
                result = (boolean) value;
            }
        } catch (Exception e) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Calls a no-argument method reflectively and accepts only a Boolean result. Any exception,
     * including a missing class or method, yields false.
     */
    public static boolean hasNotchByMethod(Context context) {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class clazz = cl.loadClass(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Method method = clazz.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object value = method.invoke(clazz);
            if (value instanceof Boolean) {
                result = (boolean) value;
            }
        } catch (Exception e) {
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;

    }


    /**
     * Unlike the reflective checks, this call has no try block, so an exception from
     * getPackageManager or hasSystemFeature reaches the caller of hasNotch.
     */
    public static boolean hasNotchFeature(Context context) {
        long startTime = System.currentTimeMillis();
        boolean result = context.getPackageManager().hasSystemFeature(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1717729139553L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

}
