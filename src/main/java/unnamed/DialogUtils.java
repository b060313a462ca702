/*
 * Shows and dismisses dialogs. Null is ignored, and a dialog already in the wanted state is left
 * alone, so repeated calls change nothing.
 */
package unnamed;

import android.app.Dialog;

/** Shows and dismisses the update dialogs. */
public final class DialogUtils {

    private DialogUtils() {
    }

    public static void showDialog(Dialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /** Shows the progress dialog just built (DownloadDialogHandler). */
    public static void cancel(Dialog dialog) {
        showDialog(dialog);
    }

    public static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
