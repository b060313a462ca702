/*
 * Singleton that formats the display size and density of the given resources as one string.
 */
package unnamed;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕信息：宽、高（像素）与密度
 */
public final class ScreenInfoProvider {
    private static final ScreenInfoProvider instance = new ScreenInfoProvider();

    private ScreenInfoProvider() {
    }

    public static ScreenInfoProvider getInstance() {
        return instance;
    }

    /**
     * Example: a screen 1080 pixels wide and 2340 high at 440 dpi gives "1080x2340@440".
     */
    public String getScreenInfo(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels + "x" + metrics.heightPixels + "@" + metrics.densityDpi;
    }
}
