/*
 * Shows caller-built text of pending checks in a plain alert dialog over the given activity, with
 * a single OK button.
 */
package com.talratra.guang.standard;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Debug builds: lists the integration checks that are still open.
 */
public class CheckStandardDialog {
    private final Activity activity;

    public CheckStandardDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(String checks) {
        // A null click listener leaves OK with only the dialog's default dismiss.
        new AlertDialog.Builder(activity)
                .setTitle("Integration checks")
                .setMessage(checks)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
