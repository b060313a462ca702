/*
 * Base dialog with one text and one button. Subclasses supply the two strings, and initDialog
 * binds them into the shared layout. A button tap dismisses the dialog, calls any listener given
 * to setClickListener, and then reports the click to the analytics auto-track helper.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;

/**
 * 防沉迷相关弹窗
 */
public abstract class AntiAddictionBaseDialog extends BaseAntiDialog {

    private TextView mTvContent;
    private TextView mTvBtn;

    /**
     * Null is allowed and means the confirm button only closes the dialog.
     */
    private View.OnClickListener clickListener;

    public void setClickListener(View.OnClickListener listener) {
        long start = System.currentTimeMillis();
        this.clickListener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long start = System.currentTimeMillis();
        int layoutId = R.layout.antiaddiction_dialog_base_content;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public void initDialog(View view) {
        long start = System.currentTimeMillis();
        // Both ids must exist in the layout from getLayoutId, or findViewById returns null and the
        // calls below fail.
        mTvContent = view.findViewById(R.id.tv_content);
        mTvBtn = view.findViewById(R.id.tv_btn);

        String content = getContentText();
        // A null string from the subclass leaves the layout's default text in place.
        if (content != null) {
            mTvContent.setText(content);
        }

        String btnText = getButtonText();
        if (btnText != null) {
            mTvBtn.setText(btnText);
        }

        // The listener field is read at tap time, not here, so setClickListener can still change
        // it after the dialog is built.
        mTvBtn.setOnClickListener(this::onConfirmClick);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @SensorsDataInstrumented
    private void onConfirmClick(View v) {
        long start = System.currentTimeMillis();
        // The dialog is dismissed first, so the listener runs after it has closed.
        dialog.dismiss();
        if (clickListener != null) {
            clickListener.onClick(v);
        }
        // The click is tracked even when no listener is set.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1717729139713L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returning null keeps the layout's default text.
     */
    public abstract String getContentText();

    public abstract String getButtonText();

}
