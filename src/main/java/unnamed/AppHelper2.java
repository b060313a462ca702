/*
 * Static helpers that supply an application context, the video cache folder, device memory,
 * channel, package and version details, process uptime and debug state. They also pass download
 * events to EventReporter5 along with the current elapsed time. Most calls hand off to AppHelper,
 * AppCore or AppUtils. Nothing is cached, so each call reads fresh values.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;
import android.os.SystemClock;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;

import java.io.File;

/** Context and cache-folder helpers (ComponentHub's ad-video cache; other parts add the members they call). */
public final class AppHelper2 {

    private AppHelper2() {}

    /** The given context, or the application's when none is given. */
    public static Context getSafeContext(Context context) {
        // A caller may pass null and still get a context, as long as AppHelper returns one.
        return context != null ? context : AppHelper.getApplication();
    }

    /** The folder of the ad-video cache, under the external cache folder (the internal one when there is none). */
    public static File getExternalCacheFile(Context context) {
        File dir = context.getExternalCacheDir();
        // Only the File path is built here; the folder is not created. For example, an external
        // cache folder C gives C/video, and with no external one the internal cache folder is used
        // instead.
        return new File(dir != null ? dir : context.getCacheDir(), "video");
    }

    /** The application (adsrc-sigmob-meteor: the meteor calls and views). */
    public static Application getApplication() {
        return AppHelper.getApplication();
    }

    /** Whether the app's context is there to send a meteor call from. */
    public static boolean isContextReady(Context context) {
        return context != null;
    }

    /** The device's total memory in bytes, 0 when unknown. */
    public static long getTotalMemory() {
        Application app = getApplication();
        // A missing application and a missing system service both end in 0, so callers must read 0
        // as unknown rather than as a size.
        ActivityManager am = app != null ? (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE) : null;
        if (am == null) {
            return 0;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // getMemoryInfo fills in the MemoryInfo passed to it, and totalMem is read from it
        // afterwards.
        am.getMemoryInfo(info);
        return info.totalMem;
    }

    public static String getAppChannel() {
        return AppCore.getChannel();
    }

    /** The app's package and version. */
    public static String getAppInfoString() {
        return AppUtils.getAppPackageName() + "/" + AppUtils.getAppVersionName();
    }

    /** How long the app's process has run, in milliseconds. */
    public static long getDurationMillis() {
        // Both values come from the elapsedRealtime clock, which keeps counting through deep
        // sleep. A process started at 5000 ms and read at 65000 ms gives 60000.
        return SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime();
    }

    /** Whether the app runs as a debug build (AdBase's event logs). */
    public static boolean isDebug() {
        return AppCore.isDebug();
    }

    /** The application's context (LaunchCallbackScheduler). */
    public static Context getContext() {
        return getApplication();
    }

    /** Whether a package is installed on the device; the context is not needed. */
    public static boolean isAppInstalled(Context context, String packageName) {
        return !TextUtils.isEmpty(packageName) && AppUtils.isAppInstalled(packageName);
    }

    /** Reports an ad's download event (event 1010 of the ad page): progress, counters and time since fill. */
    public static void processTask(DownloadTask task, long fillTime, int status) {
        // The end time is taken at the moment of the call, so the report spans from fillTime to
        // now.
        EventReporter5.reportWithFlags(task, fillTime, SystemClock.elapsedRealtime(), status);
    }

    /** Reports that the ad's app was found not installed when the user came back (LaunchCallbackScheduler). */
    public static void onNotInstalled(DownloadTask task, long time, boolean onResume, int status) {
        // Like processTask, this stamps the report with the current elapsed time next to the given
        // time.
        EventReporter5.reportWithCode(task, time, SystemClock.elapsedRealtime(), status);
    }
}
