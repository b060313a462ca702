/*
 * Offers two things: a debug group whose one item shows DeviceInfo5.getAndroidId and opens the app
 * settings, and a debug ecpm string. That string is kept in the MMKV store debug_settings under
 * the key debug_ecpm. getDebugEcpm and setDebugEcpm each fetch the store through
 * MmkvProvider.getMmkv, and both do nothing useful when it returns null.
 */
package com.syvetor.main.debug;

import android.app.Activity;

import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.ExpandItem;

import com.tencent.mmkv.MMKV;

import unnamed.AppHelper;
import unnamed.DeviceInfo5;
import unnamed.MmkvProvider;

/**
 * Debug group for the values the user can change: the app's system settings page.
 */
public class InformationEdit {
    public static ExpandItem createItem(Activity activity) {
        // The android id is read once, when the item is made; AppHelper::openAppSettings is the
        // tap action.
        return new ExpandItem("App settings", DeviceInfo5.getAndroidId(activity), AppHelper::openAppSettings);
    }

    public static DebugModel createDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Edit").appendItem(createItem(activity));
    }

    private static final String STORE_ID = "debug_settings";
    private static final String KEY_DEBUG_ECPM = "debug_ecpm";

    /** The ecpm typed in for test reward ads; a reward result then reports it instead of loading one. */
    public static String getDebugEcpm() {
        MMKV store = MmkvProvider.getMmkv(STORE_ID);
        // Null when there is no store or no saved value, because null is the default passed to
        // decodeString.
        return store == null ? null : store.decodeString(KEY_DEBUG_ECPM, null);
    }

    public static void setDebugEcpm(String ecpm) {
        MMKV store = MmkvProvider.getMmkv(STORE_ID);
        if (store != null) {
            // With no store the value is dropped without notice.
            store.encode(KEY_DEBUG_ECPM, ecpm);
        }
    }
}
