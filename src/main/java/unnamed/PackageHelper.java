/*
 * Opens the launcher activity of a package that has just been installed.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/** What follows an installed download: the app that got installed is opened. */
public final class PackageHelper {

    private PackageHelper() {
    }

    public static void onPackageInstalled(Context context, String packageName) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        // Null when the package has no launch activity, in which case nothing happens.
        if (launch != null) {
            // Needed because the context need not be an activity.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launch);
        }
    }
}
