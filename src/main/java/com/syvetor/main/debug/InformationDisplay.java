/*
 * Builds an App information group of four items with no action: package name, version name from
 * AppUtils2 for that package, manufacturer and model joined by a space, and the Android release.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.os.Build;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import unnamed.AppUtils2;

/**
 * Debug group with the app's and the device's facts.
 */
public class InformationDisplay {
    public static DebugModel createDebugModel(Activity activity) {
        String packageName = activity.getPackageName();
        // Every value is read once here, when the group is built, and the items keep the order
        // they are appended in.
        return DebugModel.newDebugModel(activity, "App information")
                .appendItem(new ExpandItem("Package", packageName, null))
                .appendItem(new ExpandItem("Version", AppUtils2.getVersionName(activity, packageName), null))
                .appendItem(new ExpandItem("Device", Build.MANUFACTURER + " " + Build.MODEL, null))
                .appendItem(new ExpandItem("Android", Build.VERSION.RELEASE, null));
    }
}
