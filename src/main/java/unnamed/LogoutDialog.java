/*
 * Shows a logout confirmation dialog built on BaseAntiDialog. initDialog wires a cancel button
 * that only dismisses and a confirm button that dismisses and then calls the listener's
 * onConfirmLogout. Both clicks are reported to the Sensors Data tracker after handling.
 */
package unnamed;

import android.view.View;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

/**
 * @description 功能描述：登出弹窗
 */

public class LogoutDialog extends BaseAntiDialog {

    private LogoutListener listener;

    public interface LogoutListener {
        void onConfirmLogout();
    }

    /**
     * Returns the base type. The listener is set only here, so a dialog built any other way
     * notifies no one on confirm.
     */
    public static BaseAntiDialog newInstance(LogoutListener listener) {
        LogoutDialog logoutDialog = new LogoutDialog();
        logoutDialog.listener = listener;
        return logoutDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.antiaddiction_dialog_logout;
    }

    @Override
    public void initDialog(View view) {
        // 取消按钮
        View cancel = view.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(v -> onCancelClick(v));
        // 确认按钮
        View confirm = view.findViewById(R.id.btn_confirm);
        confirm.setOnClickListener(v -> onConfirmClick(v));
    }

    @SensorsDataInstrumented
    private void onCancelClick(View view) {
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View view) {
        // Dismisses first, so the listener runs after the dialog is closed.
        dialog.dismiss();
        if (listener != null) {
            listener.onConfirmLogout();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
