/*
 * Thin wrappers that each call one StatusBarUtils2 method and time it. Each wrapper reads
 * System.currentTimeMillis before and after the call and subtracts the two readings. It prints the
 * elapsed milliseconds with a decoded suffix only when the difference exceeds 1717729139208;
 * otherwise nothing is logged. The two int-returning wrappers pass the delegate's result back
 * unchanged, and all arguments are forwarded as given.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

public class TimedViewUtils {
    public static void prepareWindow(Window window) {
        // This is wall-clock time, so a system clock change between the two reads skews the
        // measured duration or even makes it negative.
        long startTime = System.currentTimeMillis();
        StatusBarUtils2.setTranslucentWindow(window);
        long elapsedTime = System.currentTimeMillis() - startTime;
        // The elapsed time must be strictly greater than the threshold. An equal value, or a
        // negative one caused by a backwards clock change, prints nothing.
        if (elapsedTime > 1717729139208L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void prepareActivity(Activity activity, boolean isDarkMode) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils2.setStatusBarColorMode(activity, isDarkMode);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139208L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getResourceInt(Resources resources) {
        long startTime = System.currentTimeMillis();
        // The value is stored before the timing check, so the print path has no effect on what the
        // caller receives.
        int height = StatusBarUtils2.getStatusBarHeight(resources);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139208L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    public static void prepareView(Context context, View view) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils2.setViewHeightToStatusBar(context, view);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139208L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void setupActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils2.setLightStatusBarIcons(activity);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139208L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void resetActivity(Activity activity) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils2.setTransparentStatusBar(activity);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139208L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int getResourceFlag(Resources resources) {
        long startTime = System.currentTimeMillis();
        // Follows the same pattern as getResourceInt: the delegate's int is returned whether or
        // not the timing line prints.
        int height = StatusBarUtils2.getStatusBarHeightIfSupported(resources);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139208L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return height;
    }

    /**
     * All four arguments, including both colors, go to setStatusBarColorCompat in the same order.
     * NonNull on activity is only an annotation; no null check is made here.
     */
    public static void applyActivityInsets(@NonNull Activity activity, boolean isLight, int color, int color4Kitkat) {
        long startTime = System.currentTimeMillis();
        StatusBarUtils2.setStatusBarColorCompat(activity, isLight, color, color4Kitkat);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1717729139208L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
