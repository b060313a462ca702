/*
 * requestPermission stores the callback in a static field and opens this activity in a new task
 * from the app context. onCreate asks for both permissions at once, and the result is given to the
 * stored callback once, before the activity finishes. Only one callback waits at a time: a second
 * request made before the result replaces the first.
 */
package com.syvetor.jieya.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import unnamed.AppHelper;
import unnamed.PermissionManager;

/**
 * Asks for the permissions the app needs at start (phone state, storage) and tells the waiting
 * callback whether they were given.
 */
public class JYCheckPermissionActivity extends Activity {

    public interface PermissionCallback {
        void onRejected();

        void onAllowed();
    }

    private static final int REQUEST_CODE = 1001;
    static final String[] PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Static, so it outlives the activity instance. It is cleared before the callback runs, so
     * each result is delivered at most once.
     */
    private static PermissionCallback pendingCallback;

    public static boolean needRequestPermission(Context context) {
        for (String permission : PERMISSIONS) {
            // Returns true as soon as any one permission is missing; for example, phone state
            // granted and storage denied gives true.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }

    public static void requestPermission(PermissionCallback callback) {
        pendingCallback = callback;
        Context context = AppHelper.getContext();
        Intent intent = new Intent(context, JYCheckPermissionActivity.class);
        // Starting an activity from a context that is not an activity needs NEW_TASK, which lets
        // this work with the app context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(PERMISSIONS, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result, which the platform gives when the request is interrupted, counts as
        // rejected. Otherwise every grant must be PERMISSION_GRANTED, so one denial out of two
        // makes the result false.
        boolean allowed = grantResults.length > 0;
        for (int result : grantResults) {
            allowed &= result == PackageManager.PERMISSION_GRANTED;
        }
        PermissionManager.getInstance().setPermissionMode(this);
        PermissionCallback callback = pendingCallback;
        pendingCallback = null;
        if (callback != null) {
            if (allowed) {
                callback.onAllowed();
            } else {
                callback.onRejected();
            }
        }
        // finish runs even when no callback is waiting, so the activity always closes once the
        // answer arrives.
        finish();
    }
}
