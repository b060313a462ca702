/*
 * A static-only helper: getDebugModel always returns null, so ComponentManager's componentProvider
 * reports no debug model, and showDebugMenu just passes the activity to DebugMenuLauncher.
 */
package com.syvetor.jieya.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugModel;

import unnamed.DebugMenuLauncher;

/** The app's debug menu: the framework's menu, to which this app adds no entries of its own. */
public final class JYDebug {

    private JYDebug() {
    }

    public static DebugModel getDebugModel() {
        return null;
    }

    public static void showDebugMenu(Activity activity) {
        DebugMenuLauncher.showDebugMenu(activity);
    }
}
