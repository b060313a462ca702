/*
 * Builds the first login dialog, which collects account and password and also serves as the
 * AntiAddictionCallback for the check it starts. The login button calls checkLoginState with this
 * dialog as the callback. The register link, guest mode and close buttons each dismiss the dialog
 * and then tell the LoginStepListener. The check's outcome comes back through the callback
 * methods: these dismiss the dialog on success or dismissal and show a toast on cancel or error.
 */
package unnamed;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;
import com.talratra.guang.pack.view.PrivacyCheckBox;
import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

/**
 * First step of the login when real-name mode is off: account and password, or register, or play as a guest.
 */
public final class LoginStepHelper {

    /**
     * The host's side of the dialog, which runs the check and opens the other dialogs. As an
     * ItemClickListener it also receives the privacy checkbox's item clicks.
     */
    public interface LoginStepListener extends BaseMinWidthDialog.ItemClickListener {
        void checkLoginState(AntiAddictionCallback callback, String account, String credential, boolean isAdult);

        void showReminderDialog();

        void onSecondaryRequested();

        void onDialogDismissed();

        void notifyLoginSuccess();

        void notifyLogout();
    }

    private LoginStepHelper() {
    }

    public static BaseAntiDialog create(LoginStepListener listener) {
        return new StepDialog(listener);
    }

    private static final class StepDialog extends BaseAntiDialog implements AntiAddictionCallback {
        private final LoginStepListener listener;

        StepDialog(LoginStepListener listener) {
            this.listener = listener;
        }

        @Override
        public int getLayoutId() {
            return R.layout.antiaddiction_dialog_login_by_type_2;
        }

        @Override
        public void initDialog(View view) {
            EditText account = view.findViewById(R.id.edt_account);
            // The layout's edt_card field is used as the password field and tv_title_desc as the
            // register link.
            EditText password = view.findViewById(R.id.edt_card);
            PrivacyCheckBox checkBox = view.findViewById(R.id.checkbox);
            account.setHint(R.string.account_name);
            password.setHint(R.string.account_password);
            // A text input with the password variation, so typed characters are masked.
            password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ((TextView) view.findViewById(R.id.tv_title)).setText(R.string.account_login);
            TextView register = view.findViewById(R.id.tv_title_desc);
            register.setText(R.string.account_register);
            checkBox.setItemClickListener(listener);

            view.findViewById(R.id.btn_register).setOnClickListener(v -> {
                // If the privacy box is unchecked, nothing is sent; only a toast appears.
                if (!checkBox.isChecked()) {
                    AttachAwareToast.getInstance().show(v.getContext().getString(
                            R.string.module_anti_addiction_dialog_login_not_accept_privacy_error));
                    return;
                }
                // The dialog passes itself, so the check reports back to the callback methods
                // below; the last argument is always true here.
                listener.checkLoginState(this, account.getText().toString(), password.getText().toString(), true);
            });
            register.setOnClickListener(v -> {
                // In each of the three exits the dialog closes before the listener is told.
                dismiss();
                listener.onSecondaryRequested();
            });
            view.findViewById(R.id.btn_tourist_mode).setOnClickListener(v -> {
                dismiss();
                listener.showReminderDialog();
            });
            view.findViewById(R.id.iv_close).setOnClickListener(v -> {
                dismiss();
                listener.onDialogDismissed();
            });
        }

        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess() {
            // Success and dismissal close the dialog; cancel and error only show a toast and leave
            // it open for another try.
            dismiss();
        }

        @Override
        public void onCancel() {
            AttachAwareToast.getInstance().show(AppCore.getApplication().getString(
                    R.string.module_anti_addiction_dialog_register_error_info));
        }

        @Override
        public void onDismiss() {
            dismiss();
        }

        @Override
        public void onError(String error) {
            AttachAwareToast.getInstance().show(error);
        }
    }
}
