/*
 * Decides once, from a view's root window insets and NotchUtils, whether the screen has a notch,
 * and caches that answer in a static field. hasNotch only reads the cache, so it answers false
 * until some hasNotchFor call has decided. getNotchHeight prefers the display cutout's top inset
 * and falls back to NotchUtils.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

/**
 * Whether the screen has a notch, asked once of the window insets (and the vendor checks of
 * NotchUtils) and then remembered, and the notch's size.
 */
public class NotchHelper {
    /**
     * Null means undecided; once set, it is never cleared.
     */
    private static Boolean notch;

    public static boolean hasNotch() {
        return notch != null && notch;
    }

    public static boolean hasNotchForView(View view) {
        if (notch == null && view != null) {
            WindowInsets insets = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? view.getRootWindowInsets() : null;
            // On API 28 and up, null insets return false without caching, so a later call on an
            // attached view can still decide.
            if (insets == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // not attached yet: the insets that tell are not known
                return false;
            }
            notch = NotchUtils.hasNotch(view.getContext(), insets);
        }
        return hasNotch();
    }

    public static boolean hasNotchForActivity(Activity activity) {
        return activity != null && hasNotchForView(activity.getWindow().getDecorView());
    }

    public static boolean hasNotchInScreen(Activity activity) {
        return hasNotchForActivity(activity);
    }

    public static int[] getNotchSize(Context context) {
        return NotchUtils.getNotchSize(context);
    }

    public static int getNotchHeight(Activity activity) {
        if (!hasNotchForActivity(activity)) {
            return 0;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
            DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
            if (cutout != null) {
                return cutout.getSafeInsetTop();
            }
        }
        // Below API 28, or when there is no cutout, element 1 of the NotchUtils size is taken as
        // the height.
        return getNotchSize(activity)[1];
    }
}
