/*
 * Lists the app's declared activities as debug items that start them when tapped. activityItems
 * reads the package's activities through PackageManager and keeps those whose full class name
 * contains the filter. It labels each with its simple name. getDebugModel passes a filter that
 * every name contains, so it lists them all, and DebugCreateJumpAd calls activityItems with a
 * narrower filter.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Debug group that opens any activity of the app.
 */
public class DebugCreateRoute {
    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Routes", () -> activityItems(activity, ""));
    }

    static List<ExpandItem> activityItems(Activity activity, String nameContains) {
        List<ExpandItem> items = new ArrayList<>();
        try {
            ActivityInfo[] activities = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
            if (activities != null) {
                for (ActivityInfo info : activities) {
                    if (info.name.contains(nameContains)) {
                        String name = info.name;
                        // The label is the part after the last dot, so com.a.b.MainActivity gives
                        // MainActivity. A name with no dot gives lastIndexOf -1, the substring
                        // starts at 0, and the whole name is kept. The full name is both the
                        // item's second field and the launch target.
                        items.add(new ExpandItem(name.substring(name.lastIndexOf('.') + 1), name,
                                () -> activity.startActivity(new Intent().setClassName(activity, name))));
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The trace is printed and the still-empty list is returned, so the group shows no
            // items.
            e.printStackTrace();
        }
        return items;
    }
}
