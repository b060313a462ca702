/*
 * Writes debug-level messages under one fixed log tag with android.util.Log.
 */
package unnamed;

import android.util.Log;

/** Log of the update pieces. */
public final class Logger6 {

    private Logger6() {
    }

    public static void log(String message) {
        Log.d("InstallController", message);
    }
}
