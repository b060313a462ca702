/*
 * Shows the anti-addiction registration form and hands its input to a RegisterListener, which
 * reports results back through the LoginCallback2 methods here. newInstance attaches the listener,
 * and initDialog then binds the five text fields, the privacy box, the register and close buttons
 * and the back key. A register click reads every field plus the privacy state and passes this
 * dialog as the callback, so the listener can show errors or success messages or dismiss it. Back
 * and close both dismiss the dialog and return the user to login.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;
import com.talratra.guang.pack.view.PrivacyCheckBox;
import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

public class RegisterDialog extends BaseAntiDialog implements LoginCallback2, DialogInterface.OnDismissListener {

    private RegisterListener listener;

    private EditText etRealName;
    private EditText etIdCard;
    private EditText etAccount;
    private EditText etPassword;
    private EditText etPasswordConfirm;

    private PrivacyCheckBox privacyCheckBox;

    /**
     * Acts only when a listener is set. The key listener is removed before dismissing so later key
     * events no longer reach this handler. It returns false in every case, so the event is not
     * marked as consumed.
     */
    private boolean onBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && listener != null) {
            super.dialog.setOnKeyListener(null);
            super.dialog.dismiss();
            listener.onBackToLogin();
        }
        return false;
    }

    @SensorsDataInstrumented
    private void onRegisterClick(View v) {
        // Without a listener the click is only tracked. Because of readText, empty fields arrive
        // as empty strings, never null.
        if (listener != null) {
            listener.onRegister(this, readText(etRealName),
                    readText(etIdCard),
                    readText(etAccount),
                    readText(etPassword),
                    readText(etPasswordConfirm),
                    privacyCheckBox.isChecked());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View v) {
        // The dialog is dismissed even when no listener is set; only the return to login depends
        // on one.
        super.dialog.dismiss();
        if (listener != null) {
            listener.onBackToLogin();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public static BaseAntiDialog newInstance(RegisterListener listener) {
        RegisterDialog dialog = new RegisterDialog();
        dialog.listener = listener;
        return dialog;
    }

    /**
     * Null and zero-length text both map to the empty string.
     */
    private String readText(EditText editText) {
        Editable text = editText.getText();
        return (text != null && text.length() > 0) ? text.toString() : "";
    }

    @Override
    public void showError(String msg) {
        AttachAwareToast.getInstance().show(msg);
    }

    @Override
    public void showRegisterError() {
        String message = AppCore.getApplication().getString(R.string.module_anti_addiction_dialog_register_error_info);
        AttachAwareToast.getInstance().show(message);
    }

    @Override
    public int getLayoutId() {
        return R.layout.antiaddiction_dialog_register;
    }

    @Override
    public void dismissDialog() {
        // The null check makes a call with no dialog a no-op.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void initDialog(View view) {
        etRealName = view.findViewById(R.id.edt_real_name);
        etIdCard = view.findViewById(R.id.edt_ID);
        etAccount = view.findViewById(R.id.edt_account);
        etPassword = view.findViewById(R.id.edt_password);
        etPasswordConfirm = view.findViewById(R.id.edt_password_confirm);
        privacyCheckBox = view.findViewById(R.id.checkbox);
        view.findViewById(R.id.btn_register).setOnClickListener(this::onRegisterClick);
        // Uses the dialog field directly, so the dialog must already exist when initDialog runs.
        dialog.setOnKeyListener(this::onBackKey);
        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        ((TextView) view.findViewById(R.id.tv_account)).setText(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}));
        // The same listener also receives the privacy box's item clicks, since RegisterListener
        // extends ItemClickListener; it is passed here even when it is null.
        this.privacyCheckBox.setItemClickListener(this.listener);
    }

    @Override
    public void showPrivacyError() {
        String message = AppCore.getApplication().getResources()
                .getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error);
        AttachAwareToast.getInstance().show(message);
    }

    @Override
    public void showMessage(String msg) {
        AttachAwareToast.getInstance().show(msg);
    }

    @Override
    public void onRegisterSuccess() {
        // Uses a plain short Toast on the application context instead of AttachAwareToast.
        Toast.makeText(AppCore.getApplication(), R.string.module_anti_addiction_dialog_register_success,
                        Toast.LENGTH_SHORT).show();
    }

    /**
     * Implemented by the caller of newInstance. onRegister receives this dialog as its
     * LoginCallback2 for reporting results.
     */
    public interface RegisterListener extends BaseMinWidthDialog.ItemClickListener {

        void onRegister(LoginCallback2 iLoginCallback2,
                        String realName, String idCard,
                        String account, String password, String confirmPwd,
                        boolean isPrivacyChecked);

        void onBackToLogin();

    }
}
