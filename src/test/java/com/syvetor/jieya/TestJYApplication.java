/*
 * Robolectric host for the app (Robolectric starts a Test<App> class found beside the manifest's
 * application in its place): the emulated device gets an external storage volume before the app
 * starts, as a phone has one. StoragePaths asks Environment.isExternalStorageManager() during the
 * start, which reads the first volume and fails on a device without any.
 */
package com.syvetor.jieya;

import org.robolectric.shadows.ShadowEnvironment;

public class TestJYApplication extends JYApplication {

    @Override
    public void onCreate() {
        ShadowEnvironment.addExternalDir("external");
        super.onCreate();
    }
}
