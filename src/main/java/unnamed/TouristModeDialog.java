/*
 * Shows a two-button tourist-mode prompt and forwards each choice to a TouristListener supplied
 * through newInstance. initDialog wires both buttons and fills the content text. Each button
 * handler first dismisses the dialog, then calls one listener method, skipping that call when no
 * listener was given, and finally records the click for analytics.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

public class TouristModeDialog extends BaseAntiDialog {

    private TouristListener listener;

    public static TouristModeDialog newInstance(TouristListener listener) {
        TouristModeDialog dialog = new TouristModeDialog();
        dialog.listener = listener;
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.antiaddiction_dialog_tourist_mode;
    }

    @Override
    public void initDialog(View view) {
        view.findViewById(R.id.btn_tourist_mode)
                .setOnClickListener(this::onTouristClick);
        view.findViewById(R.id.btn_tourist_go_login)
                .setOnClickListener(this::onGoLoginClick);
        ((TextView) view.findViewById(R.id.tv_content)).setText(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
    }

    @SensorsDataInstrumented
    private void onGoLoginClick(View view) {
        // Dismissal does not depend on the listener, so the prompt closes even when newInstance
        // received null.
        super.dialog.dismiss();
        if (listener != null) {
            listener.onExitCancel();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onTouristClick(View view) {
        super.dialog.dismiss();
        if (listener != null) {
            listener.onGoLogin();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Each method is called at most once per button click, always after the dialog has been
     * dismissed.
     */
    public interface TouristListener {
        void onExitCancel();

        void onGoLogin();
    }
}
