/*
 * Shows a short toast on the main thread; every public method here leads to the same showToast
 * call.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Tells the user a short debug message: a toast, shown on the main thread.
 */
public class DebugNavigator {

    public static void showToast(final Context context, final CharSequence message) {
        if (context == null) {
            return;
        }
        // The application context, when there is one, keeps the toast from holding on to the
        // calling activity.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The toast is built inside the runnable, so it is created on the main thread rather than
        // the caller's; ThreadUtils3 decides from the false flag how the runnable gets there.
        ThreadUtils3.runOnMainThread(() -> Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show(), false);
    }

    public static void showMessage(Context context, CharSequence message) {
        showToast(context, message);
    }

    public static void navigate(Context context, CharSequence message) {
        showToast(context, message);
    }

    public static void navigateTo(Context context, CharSequence message) {
        showToast(context, message);
    }

    public static void open(Context context, CharSequence message) {
        showToast(context, message);
    }
}
