/*
 * Shared listener that forwards each click, with the clicked view, to LoadingDialog.onCloseClick.
 */
package unnamed;

import android.view.View;

public final class ClickForwarder implements View.OnClickListener {
    public static final ClickForwarder INSTANCE = new ClickForwarder();

    @Override
    public final void onClick(View v) {
        LoadingDialog.onCloseClick(v);
    }
}
