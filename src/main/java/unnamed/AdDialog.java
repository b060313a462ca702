/*
 * Adds nothing to CustomLayoutDialog except fixing the layout resource to
 * R.layout.yg_sdk_ad_dialog.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.basis.R;

/**
 * A see-through dialog laid over a full-screen video ad, so that the host sees its back key.
 */
public class AdDialog extends CustomLayoutDialog {
    public AdDialog(Activity activity) {
        super(activity, R.layout.yg_sdk_ad_dialog);
    }
}
