/*
 * Builds a progress dialog for an activity whose only content is a spinner.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.widget.ProgressBar;

public final class DialogUtil {
    private DialogUtil() {
    }

    /**
     * A dialog that shows a spinner and cannot be cancelled by touching outside it.
     */
    public static AlertDialog createProgressDialog(Activity activity) {
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(new ProgressBar(activity)).create();
        // Only touches outside are ignored; the back key can still cancel the dialog, since
        // setCancelable is left at its default.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
