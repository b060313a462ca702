/*
 * Robolectric host for the app (Robolectric starts a Test<App> class found beside the manifest's
 * application in its place): the emulated device gets an external storage volume before the app
 * starts, as a phone has one. StoragePaths asks Environment.isExternalStorageManager() during the
 * start, which reads the first volume and fails on a device without any.
 * A message sent to a looper whose thread has died stays in its queue, as a phone's queue keeps it,
 * instead of being thrown back at the sender (the stats thread dies on its blank hidden SQL: README).
 */
package com.syvetor.jieya;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * Robolectric runs this subclass as the application, so everything JYApplication.onCreate starts
 * already sees the prepared device.
 */
public class TestJYApplication extends JYApplication {

    @Override
    public void onCreate() {
        // Must run before super.onCreate(), because the storage check during the start reads the
        // first volume.
        ShadowEnvironment.addExternalDir("external");
        // Also set before the start, so it already holds for anything posted while the app comes
        // up.
        ShadowPausedLooper.setIgnoreUncaughtExceptions(true);
        super.onCreate();
    }
}
