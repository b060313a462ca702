/*
 * Always logs the message as an error; a toast is added only with a non-null context while
 * AppCore.isEnabled() is true.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Reports a setup fault of the SDK: logged as an error, and in a debug build also shown as a toast.
 */
public class ActivationReporter {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void report(Context context, String message) {
        report(context, message, false);
    }

    public static void report(final Context context, final String message, final boolean longToast) {
        AppLogger2.error(TAG, message);
        if (context != null && AppCore.isEnabled()) {
            // Posted to the main thread because a Toast must be shown from a looper thread;
            // longToast picks LENGTH_LONG over LENGTH_SHORT.
            ThreadUtils3.postToMainThread(() ->
                    Toast.makeText(context, message, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show());
        }
    }
}
