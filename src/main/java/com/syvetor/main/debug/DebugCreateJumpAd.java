/*
 * Reuses DebugCreateRoute.activityItems with the case-sensitive filter Ad. For example,
 * com.x.RewardAdActivity is listed but com.x.HeadActivity is not.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugModel;

/**
 * Debug group that opens the app's ad screens.
 */
public class DebugCreateJumpAd {
    public DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Ad screens", () -> DebugCreateRoute.activityItems(activity, "Ad"));
    }
}
