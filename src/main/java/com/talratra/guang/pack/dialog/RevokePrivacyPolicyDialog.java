/*
 * Static two-button confirmation that hands the user's choice to caller-supplied runnables.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/**
 * Confirms that the user takes back the consent to the privacy policy (the app then logs out and exits).
 */
public class RevokePrivacyPolicyDialog {
    private RevokePrivacyPolicyDialog() {
    }

    /**
     * Unlike the consent dialog this one is cancelable, so a back press closes it without running
     * either runnable.
     */
    public static void show(Activity activity, Runnable onCancel, Runnable onRevoke) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.account_privacy_title)
                .setMessage(R.string.account_revoke_message)
                .setNegativeButton(R.string.account_cancel, (d, which) -> onCancel.run())
                .setPositiveButton(R.string.account_revoke, (d, which) -> onRevoke.run())
                .show();
    }
}
