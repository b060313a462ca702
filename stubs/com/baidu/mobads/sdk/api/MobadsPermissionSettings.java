/*
 * Stand-in for the Baidu Mobads SDK (com.baidu.mobads.sdk.api), which no registry serves: the permission
 * flags the app grants the SDK, kept as set.
 */
package com.baidu.mobads.sdk.api;

public final class MobadsPermissionSettings {
    private static boolean readDeviceID;
    private static boolean storage;
    private static boolean location;
    private static boolean appList;

    private MobadsPermissionSettings() {
    }

    public static void setPermissionReadDeviceID(boolean value) {
        readDeviceID = value;
    }

    public static void setPermissionStorage(boolean value) {
        storage = value;
    }

    public static void setPermissionLocation(boolean value) {
        location = value;
    }

    public static void setPermissionAppList(boolean value) {
        appList = value;
    }

    public static boolean getPermissionReadDeviceID() {
        return readDeviceID;
    }

    public static boolean getPermissionStorage() {
        return storage;
    }

    public static boolean getPermissionLocation() {
        return location;
    }

    public static boolean getPermissionAppList() {
        return appList;
    }
}
