/*
 * Static one-button notice that shows the caller's description text in an AlertDialog.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/**
 * Tells the user what changed in a new version of the privacy policy.
 */
public class PrivacyPolicyVChangeDialog {
    private PrivacyPolicyVChangeDialog() {
    }

    public static void show(Activity activity, String description) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.account_privacy_changed)
                .setMessage(description)
                .setPositiveButton(R.string.account_ok, null)
                .show();
    }
}
