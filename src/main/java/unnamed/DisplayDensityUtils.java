/*
 * Converts between dp and pixels using the system display density, which the static methods read
 * on each call and each instance reads once when constructed.
 */
package unnamed;

import android.content.res.Resources;

public class DisplayDensityUtils {

    /**
     * 根据手机的屏幕密度将dp的单位转成为px
     */
    public static int dpToPixels(float dp) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5 =
        // 28 px.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 根据手机的屏幕密度将px的单位转成为dp
     */
    public static float pixelsToDp(int px) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return px / scale;
    }

    public float displayDensity = Resources.getSystem().getDisplayMetrics().density;

    /**
     * 根据手机的屏幕密度将dp的单位转成为px
     */
    public int dpToPx(float dp) {
        return (int) (dp * displayDensity + 0.5f);
    }

    /**
     * 根据手机的屏幕密度将px的单位转成为dp
     */
    public float pxToDp(int px) {
        return px / displayDensity;
    }
}
