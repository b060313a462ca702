/*
 * Logout notice screen. start opens it from any context, and its confirm button hands control to
 * PrivacyPolicyManager.runLogout. logoutOperating is a separate static step that writes stored
 * settings through ConfigManager3.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.talratra.guang.R;

import unnamed.ConfigManager3;
import unnamed.PrivacyPolicyManager;

/**
 * Tells the user that the account has been logged out by the server; confirming logs out and exits.
 */
public class LogoutTipActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        // Without an activity context the new-task flag is required, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The logout is carried out: the server's pending logout request is done with. */
    public static void logoutOperating(Activity activity) {
        // Writes false, false and 0L through ConfigManager3 for the given activity; it opens and
        // closes no screen.
        ConfigManager3.getInstance(activity).saveSettings(false, false, 0L);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_activity_logout_tip);
        TextView confirm = findViewById(R.id.account_logout_confirm);
        // Passes the shared PrivacyPolicyManager instance and this activity to the static
        // runLogout.
        confirm.setOnClickListener(v -> PrivacyPolicyManager.runLogout(PrivacyPolicyManager.getInstance(), this));
    }
}
