/*
 * Consent prompt built on AlertDialog that reports the user's choice through one of two
 * caller-supplied runnables.
 */
package com.talratra.guang.pack.dialog;

import android.app.Activity;
import android.app.AlertDialog;

import com.talratra.guang.R;

/**
 * Asks for consent to the privacy policy; the app goes on only after "agree".
 */
public class PrivacyPolicyDialog {
    private final Activity activity;

    public PrivacyPolicyDialog(Activity activity) {
        this.activity = activity;
    }

    /**
     * Both runnables are called without a null check; each button runs its own.
     */
    public void show(Runnable onAgree, Runnable onDisagree) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.account_privacy_title)
                .setMessage(R.string.account_privacy_message)
                .setCancelable(false)
                .setPositiveButton(R.string.account_agree, (d, which) -> onAgree.run())
                .setNegativeButton(R.string.account_disagree, (d, which) -> onDisagree.run())
                .show();
    }
}
