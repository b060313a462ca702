/*
 * Builds a debug group named Jumps with one expandable item; tapping it starts the system
 * developer options screen from the given activity.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.ExpandItem;

/**
 * Debug group that jumps to system pages.
 */
public class DebugCreateJump {
    public DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Jumps")
                .appendItem(new ExpandItem("Developer options", null,
                        () -> activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS))));
    }
}
