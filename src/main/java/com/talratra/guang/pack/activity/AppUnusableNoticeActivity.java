/*
 * Blocking notice screen. start launches it from any context, and its only button leaves the app
 * through AppUtils.exitApp.
 */
package com.talratra.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.AppUtils;
import com.talratra.guang.R;

/**
 * Tells the user that the server has blocked this app; confirming exits it.
 */
public class AppUnusableNoticeActivity extends Activity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        // A context that is not an activity, such as the application, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity_app_unusable);
        // The exit button is the only action wired on this screen; there is no path back into the
        // app from here.
        findViewById(R.id.start_app_unusable_exit).setOnClickListener(v -> AppUtils.exitApp());
    }
}
