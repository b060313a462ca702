/*
 * Returns two items with no action: the SDK level the device runs and the app's targetSdkVersion.
 * For example, a device on 34 running an app targeting 33 shows 34 and 33.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.os.Build;

import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Items with the SDK levels the app runs on and was built for.
 */
public class SdkInformationDisplay {
    public static List<ExpandItem> buildItems(Activity activity) {
        List<ExpandItem> items = new ArrayList<>();
        items.add(new ExpandItem("SDK level", String.valueOf(Build.VERSION.SDK_INT), null));
        items.add(new ExpandItem("Target SDK", String.valueOf(activity.getApplicationInfo().targetSdkVersion), null));
        return items;
    }
}
