package unnamed;

import android.content.Context;

import java.io.File;

/** Context and cache-folder helpers (ComponentHub's ad-video cache; other parts add the members they call). */
public final class AppHelper2 {

    private AppHelper2() {}

    /** The given context, or the application's when none is given. */
    public static Context getSafeContext(Context context) {
        return context != null ? context : AppHelper.getApplication();
    }

    /** The folder of the ad-video cache, under the external cache folder (the internal one when there is none). */
    public static File getExternalCacheFile(Context context) {
        File dir = context.getExternalCacheDir();
        return new File(dir != null ? dir : context.getCacheDir(), "video");
    }
}
