/*
 * Thin facade for the update code. The application comes from utilcode's Utils.getApp, the current
 * activity from TopActivityTracker, and exit from AppUtils.exitApp. getContext and getTopActivity
 * are aliases of getApplication and getCurrentActivity.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

/** The application and its current activity, for the update pieces. */
public final class AppContextHolder2 {
    private static final AppContextHolder2 INSTANCE = new AppContextHolder2();

    private AppContextHolder2() {
    }

    public static AppContextHolder2 getInstance() {
        return INSTANCE;
    }

    public Application getApplication() {
        return Utils.getApp();
    }

    public Context getContext() {
        return getApplication();
    }

    public Activity getCurrentActivity() {
        return TopActivityTracker.getCurrentActivity();
    }

    public Activity getTopActivity() {
        return getCurrentActivity();
    }

    public void exitApp() {
        AppUtils.exitApp();
    }
}
