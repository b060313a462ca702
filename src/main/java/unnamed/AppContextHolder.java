/*
 * Keeps the Application in a static field so any code can reach an app-wide Context later. init
 * must run before getContext; it also points the storage root at the application.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {

    private static Application application;

    public static void init(Application application) {
        long startTime = System.currentTimeMillis();
        AppContextHolder.application = application;
        // The storage root is updated on every init call, so calling init again replaces both the
        // application and the storage root.
        StoragePaths.StorageRoot.updateStorageRoot(application);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Application getApplication() {
        return application;
    }

    public static Context getContext() {
        long startTime = System.currentTimeMillis();
        Application application = AppContextHolder.application;
        // Before init, getContext throws IllegalStateException rather than returning null, while
        // getApplication simply returns null.
        if (application == null) {
            IllegalStateException exception = new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1717729139813L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
        // Returns the application context rather than the Application itself.
        Context applicationContext = application.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1717729139813L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationContext;
    }
}
