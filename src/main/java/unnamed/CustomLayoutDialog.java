/*
 * Inflates the given layout in the constructor with no parent, so contentView can be used before
 * the dialog is shown, and sets it as the content in onCreate. show and dismiss swallow exceptions
 * from the framework, and the stopped flag records that onStop has run.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.syvetor.basis.R;

/**
 * 自定义布局的Dialog
 */
public class CustomLayoutDialog extends Dialog {

    private int layoutResId;

    public View contentView;

    /**
     * Set true in onStop and never reset, so after the first stop it stays true even if the dialog
     * is shown again.
     */
    private boolean stopped;
    
    /**
     * Uses the customDialog style as the theme.
     */
    public CustomLayoutDialog(Activity context, int layoutResId) {
        this(context, R.style.customDialog, layoutResId);
    }

    public CustomLayoutDialog(Activity context, int themeResId, int layoutResId) {
        super(context, themeResId);
        this.layoutResId = layoutResId;
        // Inflates through the dialog's own context, so the layout picks up the dialog theme
        // rather than the plain activity theme.
        contentView = LayoutInflater.from(getContext()).inflate(this.layoutResId, null);
    }

    public boolean isStopped() {
        return stopped;
    }
    
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    public View getContentView() {
        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(contentView);
    }

    @Override
    public void onStop() {
        stopped = true;
        super.onStop();
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            // A failed show is logged only when DeviceInfo4.getSoundState() returns true;
            // otherwise it passes silently.
            if (DeviceInfo4.getSoundState()) {
                NetworkInitializer.logWarn(StringDecoder.decode(new byte[]{},
                        new byte[]{}), e.getMessage());
            }
        }
    }
}
