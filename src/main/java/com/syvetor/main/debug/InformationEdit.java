package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import unnamed.AppHelper;
import unnamed.DeviceInfo5;

/**
 * Debug group for the values the user can change: the app's system settings page.
 */
public class InformationEdit {
    public static ExpandItem createItem(Activity activity) {
        return new ExpandItem("App settings", DeviceInfo5.getAndroidId(activity), AppHelper::openAppSettings);
    }

    public static DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Edit").appendItem(createItem(activity));
    }
}
