/*
 * Runs Android runtime permission requests for two permission sets, each with its own request
 * code, and reports every outcome through callbacks on a MustCheckPermissionActivity. A request
 * method calls the granted callback when PermissionHelper reports the set as held. When the system
 * says an explanation is due, it hands the activity a rationale task; otherwise it asks the system
 * directly. The activity must pass its permission result to onRequestPermissionsResult, which maps
 * the request code back to its set and picks the granted, denied or never-ask-again callback.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.syvetor.basis.permission.MustCheckPermissionActivity;

import java.lang.ref.WeakReference;

/**
 * 外部存储读写相关权限请求
 */
public final class StoragePermissions {
    /**
     * Both codes serve as case labels in onRequestPermissionsResult, so they must differ, and each
     * must match the code used when requesting that set.
     */
    private static final int storageRequestCode = 0;

    private static final String[] storagePermissions = new String[]{};

    /**
     * Returns the shared array itself, so a caller that changes it changes what every later
     * request asks for.
     */
    public static String[] getStoragePermissions() {
        return storagePermissions;
    }

    public static void requestStorage(@NonNull MustCheckPermissionActivity activity) {
        if (PermissionHelper.hasSelfPermissions(activity,
                storagePermissions)) {
            activity.checkStorageNeedPermission();
        } else {
            if (PermissionHelper.shouldShowRequestPermissionRationale(activity,
                    storagePermissions)) {
                // The activity decides when to show its explanation: start on the task issues the
                // request, and cancel reports a denial.
                activity.onStorageShowRationale(new StorageRationale(activity));
            } else {
                ActivityCompat.requestPermissions(activity, storagePermissions, storageRequestCode);
            }
        }
    }

    /**
     * Second set with its own request code, handled the same way as the first.
     */
    private static final int storageNotPhoneStateRequestCode = 1;

    private static final String[] storageNotPhoneStatePermissions = new String[]{};

    public static String[] getStorageNotPhoneStatePermissions() {
        return storageNotPhoneStatePermissions;
    }

    public static void requestStorageNotPhoneState(@NonNull MustCheckPermissionActivity activity) {
        if (PermissionHelper.hasSelfPermissions(activity,
                storageNotPhoneStatePermissions)) {
            activity.checkStorageNotPhoneStateNeedPermission();
        } else {
            if (PermissionHelper.shouldShowRequestPermissionRationale(activity,
                    storageNotPhoneStatePermissions)) {
                activity.onStorageNotPhoneStateShowRationale(new StorageNotPhoneStateRationale(activity));
            } else {
                ActivityCompat.requestPermissions(activity, storageNotPhoneStatePermissions, storageNotPhoneStateRequestCode);
            }
        }
    }

    /**
     * Codes other than the two known ones are ignored. After a denial, a true rationale check
     * means the user may still be asked, so it reports a plain denial; false is read as
     * never-ask-again.
     */
    public static void onRequestPermissionsResult(@NonNull MustCheckPermissionActivity activity, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case storageRequestCode:
                if (PermissionHelper.verifyPermissions(grantResults)) {
                    activity.checkStorageNeedPermission();
                } else {
                    if (PermissionHelper.shouldShowRequestPermissionRationale(activity,
                            storagePermissions)) {
                        activity.onStorageDenied();
                    } else {
                        activity.onStorageNeverAskAgain();
                    }
                }
                break;

            case storageNotPhoneStateRequestCode:
                if (PermissionHelper.verifyPermissions(grantResults)) {
                    activity.checkStorageNotPhoneStateNeedPermission();
                } else {
                    if (PermissionHelper.shouldShowRequestPermissionRationale(activity,
                            storageNotPhoneStatePermissions)) {
                        activity.onStorageNotPhoneStateDenied();
                    } else {
                        activity.onStorageNotPhoneStateNeverAskAgain();
                    }
                }
                break;
        }
    }

    public static final class StorageRationale implements CancelableTask {
        /**
         * Held weakly so a pending rationale does not keep a finished activity in memory; both
         * methods do nothing once it has been collected.
         */
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StorageRationale(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void start() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getStoragePermissions(), storageRequestCode);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageDenied();
        }
    }

    /**
     * Same as StorageRationale, but for the second set, its request code and its denial callback.
     */
    public static final class StorageNotPhoneStateRationale implements CancelableTask {
        private final WeakReference<MustCheckPermissionActivity> activityRef;

        private StorageNotPhoneStateRationale(@NonNull MustCheckPermissionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void start() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            ActivityCompat.requestPermissions(activity, getStorageNotPhoneStatePermissions(), storageNotPhoneStateRequestCode);
        }

        @Override
        public void cancel() {
            MustCheckPermissionActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            activity.onStorageNotPhoneStateDenied();
        }
    }

    private StoragePermissions() {
    }
}
