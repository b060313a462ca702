/*
 * Static helpers for the app: brand checks that weigh a stored setting against a provider check,
 * permission and settings dialogs, a persisted random id, share and install intents, and device
 * and package queries. The brand checks and the helpers without a Context parameter take the
 * Application from getApplication, which reads it from the AppConfig3 singleton, so that config
 * must be filled before they run. The four isXBrand methods each hand one fixed brand name to
 * checkBrand. Dialog clicks are handled first and then reported to Sensors Analytics.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.umeng.socialize.utils.DeviceConfig;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class AppHelper {
    /**
     * Private so the class is used only through its static methods.
     */
    private AppHelper() {
    }


    /**
     * Delegates to checkBrand with the Application and a fixed brand name.
     */
    public static boolean isFirstBrand(Context context) {
        return checkBrand(getApplication(),StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Uses the stored setting for the brand when enabled, otherwise falls back to the provider check.
     */
    public static boolean checkBrand(Context context, String brand) {
        // The stored override is consulted only while DeviceInfo4 reports enabled; otherwise the
        // provider check decides alone.
        if (DeviceInfo4.isEnabled()) {
            int type = -1;
            // Maps the brand to an index from 0 to 3; switching on hashCode and then confirming
            // with equals keeps a string with a colliding hash from being mapped. brand must be
            // non-null on this path because hashCode is called on it.
            switch (brand.hashCode()) {
                case -973170826:
                    if (brand.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                        type = 0;
                    }
                    break;
                case 2049668591:
                    if (brand.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                        type = 1;
                    }
                    break;
                case 1855462465:
                    if (brand.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                        type = 2;
                    }
                    break;
                case -69877540:
                    if (brand.equals(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
                        type = 3;
                    }
                    break;
            }
            String value = "";
            // Each index reads its own key and default from SharedSettingsStore; an unmatched
            // brand (index -1) skips the read.
            switch (type) {
                case 0: {
                    value = SharedSettingsStore.getInstance().getValue(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    break;
                }
                case 1: {
                    value = SharedSettingsStore.getInstance().getValue(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    break;
                }
                case 2: {
                    value = SharedSettingsStore.getInstance().getValue(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    break;
                }
                case 3: {
                    value = SharedSettingsStore.getInstance().getValue(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    break;
                }
            }
            // One stored marker forces true and another forces false; any other value is
            // inconclusive and falls through to the provider check below.
            if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(value)) {
                return true;
            } else if (StringDecoder.decode(new byte[] {}, new byte[] {}).equals(value)) {
                return false;
            }
        }
        return AppUtils2.isBrandMatched(context, brand);
    }

    public static boolean isSecondBrand() {
        return checkBrand(getApplication(),StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Shows the message in a dialog with two buttons. When canceled is true, either button also
     * finishes the Activity resolved from context, if there is one; the positive button then opens
     * this app's settings screen.
     */
    public static void showConfirmDialog(Context context, String message, boolean canceled) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(StringDecoder.decode(new byte[] {}, new byte[] {}));
        builder.setMessage(message);
        builder.setNegativeButton(StringDecoder.decode(new byte[] {

    }, new byte[] {

    }), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (canceled) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        builder.setPositiveButton(StringDecoder.decode(new byte[] {}, new byte[] {}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (canceled) {
                    Activity activity = ActivityUtils.getActivityByContext(context);
                    if (activity != null) {
                        activity.finish();
                    }
                }
                // openAppSettings starts from the Application with FLAG_ACTIVITY_NEW_TASK, so it
                // does not depend on the activity that may have been finished just above.
                openAppSettings();
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        });
        // Back presses and outside taps cannot close the dialog, so the user has to choose a
        // button.
        builder.setCancelable(false);
        builder.show();
    }

    /**
     * Same dialog, but neither button finishes the activity.
     */
    public static void showDialog(Context context, String message) {
        showConfirmDialog(context, message, false);
    }



    public static boolean isThirdBrand() {
        return checkBrand(getApplication(),StringDecoder.decode(new byte[] {}, new byte[] {}));
    }

    /**
     * Returns the Application held in AppConfig3's config data; that config must be set before any
     * caller relies on this.
     */
    public static Application getApplication() {
        return AppConfig3.getInstance().getConfigData().getApplication();
    }

    public static Context getContext() {
        return getApplication();
    }

    /**
     * Returns the id stored in preferences, creating and saving one on first use; once stored, the
     * value is non-empty and is returned as is on later calls.
     */
    public static String getUniqueId() {
        PrefsEditor prefsEditor = PrefsEditor.getInstance(getApplication());
        String id = prefsEditor.getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
        if (TextUtils.isEmpty(id)) {
            id = generateRandomId();
            prefsEditor.putString(StringDecoder.decode(new byte[] {}, new byte[] {}), id);
            prefsEditor.applyAsync();
        }
        return id;
    }

    public static void openAppSettings() {
        Context context = getApplication();
        // The data URI is a fixed prefix followed by this package name; NEW_TASK is required
        // because the intent is started from the Application context rather than from an Activity.
        Intent intent = new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}));
        intent.setData(Uri.parse(StringDecoder.decode(new byte[] {}, new byte[] {}) + context.getPackageName()));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Puts the title and text into extras of a send intent, wraps it in a system chooser with no
     * chooser title and starts it from the Application context.
     */
    public static void shareText(String text, String title) {
        Intent shareIntent = new Intent();
        shareIntent.setAction(StringDecoder.decode(new byte[] {}, new byte[] {}));
        shareIntent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), title);
        shareIntent.putExtra(StringDecoder.decode(new byte[] {}, new byte[] {}), text);
        shareIntent.setType(StringDecoder.decode(new byte[] {}, new byte[] {}));
        shareIntent = Intent.createChooser(shareIntent, null);
        getApplication().startActivity(shareIntent);
    }

    /**
     * Appends five random decimal digits to the current epoch milliseconds; e.g. a 13-digit time
     * followed by the digits 0, 4, 2, 7, 1 gives an 18-character string ending in 04271. Two ids
     * made in the same millisecond differ only in that suffix.
     */
    private static String generateRandomId() {
        StringBuilder builder = new StringBuilder();
        long timestamp = System.currentTimeMillis();
        builder.append(String.valueOf(timestamp));
        Random random = new Random();
        for (int i = 0; i < 5; i++) {
            int num = random.nextInt(10);
            builder.append(num);
        }
        return builder.toString();
    }

    /**
     * The file at path is attached to a NEW_TASK intent through FileUriHelper and launched with
     * AppUtils2.startActivitySafely.
     */
    public static void installApk(String path, Context context) {
        Intent intent = new Intent(StringDecoder.decode(new byte[] {}, new byte[] {}));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File apkFile = new File(path);
        FileUriHelper.attachFileUri(context, intent, StringDecoder.decode(new byte[] {}, new byte[] {}), apkFile, false);
        AppUtils2.startActivitySafely(context, intent);
    }

    /**
     * Builds a map from package name to label for installed non-system apps, leaving out apps
     * whose label equals their package name; a null context gives an empty map.
     */
    public static Map<String, String> getUserAppLabels(Context context) {
        Map<String, String> result = new HashMap<>();
        if (context != null) {
            PackageManager manager = context.getPackageManager();
            List<PackageInfo> packages = manager.getInstalledPackages(0);
            for (int i = 0; i < packages.size(); i++) {
                PackageInfo packageInfo = packages.get(i);
                // FLAG_SYSTEM is a single bit, so the masked value is 0 for a non-system app and
                // positive otherwise.
                if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) <= 0) {
                    String packageName = packageInfo.packageName;
                    CharSequence label = manager.getApplicationLabel(packages.get(i).applicationInfo);
                    if (!label.equals(packageName)) {
                        result.put(packageName, String.valueOf(label));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Returns a two-slot array with the Umeng device id at index 0 and the MAC at index 1. Both
     * slots stay null when context is null; an exception leaves the slot where it was thrown, and
     * any after it, null while keeping earlier ones.
     */
    public static String[] getDeviceIdAndMac(Context context) {
        String[] deviceInfo = new String[2];
        try {
            if (context != null) {
                deviceInfo[0] = DeviceConfig.getDeviceId(context);
                deviceInfo[1] = DeviceConfig.getMac(context);
            }
        } catch (Exception e) {
        }
        return deviceInfo;
    }

    /**
     * Shows a permission rationale: the positive button passes true and the negative button false
     * to shouldRequest.again, which lets the PermissionUtils request flow go on, and each click is
     * then reported to Sensors Analytics.
     */
    public static void showRationaleDialog(Activity activity, String message, final PermissionUtils.OnRationaleListener.ShouldRequest shouldRequest) {
        new AlertDialog.Builder(activity)
                .setTitle(StringDecoder.decode(new byte[] {}, new byte[] {}))
                .setMessage(message)
                .setPositiveButton(StringDecoder.decode(new byte[] {}, new byte[] {}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                shouldRequest.again(true);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        })
                .setNegativeButton(StringDecoder.decode(new byte[] {}, new byte[] {}), new DialogInterface.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                shouldRequest.again(false);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        })
                .show();
    }

    public static boolean isFourthBrand() {
        return checkBrand(getApplication(),StringDecoder.decode(new byte[] {}, new byte[] {}));
    }
}
