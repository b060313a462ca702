/*
 * Shows a login dialog that collects a name and an ID card number, checks them locally and passes
 * valid input to a LoginDialogListener. initDialog wires the buttons. submitLogin requires the
 * privacy box to be checked, the ID to pass IdCardValidator and both fields to be filled, and
 * shows a toast for the first check that fails. On success it passes itself as the LoginCallback2,
 * so results come back through the callback methods here, which show toasts or close the dialog.
 * Each click handler ends by reporting the click to the Sensors Data tracker.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;
import com.talratra.guang.pack.view.PrivacyCheckBox;
import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

import java.text.ParseException;

/**
 * @description 功能描述：登录弹窗
 */
public class LoginDialog extends BaseAntiDialog implements LoginCallback2, AntiAddictionCallback {

    /**
     * Set only through newInstance, and every use checks it for null, so without it a submit click
     * does nothing except record the click.
     */
    private LoginDialogListener listener;

    public interface LoginDialogListener extends BaseMinWidthDialog.ItemClickListener {
        // 当用户点击提交按钮,执行登录, 用户输入的数据
        void onLoginSubmit(LoginCallback2 callback, String name, String icnum);

        // 游客模式
        void onTouristMode();

        void onCloseClick();

        void closeDialog();

        void dismissDialog();
    }

    public static LoginDialog newInstance(LoginDialogListener listener) {
        LoginDialog realDialog = new LoginDialog();
        realDialog.listener = listener;
        return realDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.antiaddiction_dialog_login_by_type_2;
    }

    @Override
    public void initDialog(View root) {
        SessionManager im = (SessionManager) SessionManager.getInstance();

        // 游客模式
        View touristMode = root.findViewById(R.id.btn_tourist_mode);
        // The tourist entry is shown only when the session reports its account check as done;
        // otherwise it is removed from the layout and never gets a click handler.
        if (im.isAccountChecked()) {
            touristMode.setVisibility(View.VISIBLE);
            touristMode.setOnClickListener(v -> onTouristClick(v));
        } else {
            touristMode.setVisibility(View.GONE);
        }
        EditText etLoginName = root.findViewById(R.id.edt_account);
        EditText etLoginIcnum = root.findViewById(R.id.edt_card);

        PrivacyCheckBox mCheckBox = root.findViewById(R.id.checkbox);

        // 登录按钮事件
        View submit = root.findViewById(R.id.btn_register);
        // The field and checkbox views are captured here, so their contents are read at click
        // time, not when the dialog is built.
        submit.setOnClickListener(v -> submitLogin(etLoginName, etLoginIcnum, mCheckBox, v));
        // 关闭按钮
        View close = root.findViewById(R.id.iv_close);
        close.setOnClickListener(v -> onCloseClick(v));

        // 标题
        TextView title = root.findViewById(R.id.tv_title);
        // The title and description texts come from StringDecoder rather than from string
        // resources.
        title.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // 标题说明
        TextView hint = root.findViewById(R.id.tv_title_desc);
        hint.setText(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // The checkbox forwards its item clicks to the same listener, which extends
        // BaseMinWidthDialog.ItemClickListener.
        mCheckBox.setItemClickListener(listener);
    }

    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        // Closes the dialog before notifying the listener, then records the click.
        dismissDialog();
        if (listener != null) {
            listener.onCloseClick();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void dismissDialog() {
        // Guards against a dismiss call made before the underlying dialog exists.
        if (null != dialog) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess() {
        dismissDialog();
    }

    @SensorsDataInstrumented
    private void onTouristClick(View view) {
        dialog.dismiss();
        if (listener != null) {
            listener.onTouristMode();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Returns the field text unchanged, or an empty string when the editable is null or has no
     * characters.
     */
    private String getTrimmedText(EditText editText) {
        Editable editable = editText.getText();
        if (editable != null && editable.length() > 0) {
            return editable.toString();
        }
        return "";
    }

    @SensorsDataInstrumented
    private void submitLogin(EditText etName, EditText etIcnum, PrivacyCheckBox cb, View view) {
        if (listener != null) {
            String loginName = getTrimmedText(etName);
            // 读取身份证号
            String icnum = getTrimmedText(etIcnum);
            // 检查是否接受隐私协议
            if (!cb.isChecked()) {
                showPrivacyError();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }

            // 检查身份证是否真实
            String checkFull = StringDecoder.decode(new byte[]{},new byte[]{});
            try {
                checkFull =  IdCardValidator.validateIdCard(icnum);
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // An empty name or number is reported as the register error before any validator
            // message, so an empty ID never shows the validator's text.
            if (TextUtils.isEmpty(loginName) || TextUtils.isEmpty(icnum)) {
                showRegisterError();
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Any non-empty result from the validator is treated as the error text to show.
            if (!TextUtils.isEmpty(checkFull)) {
                showError(checkFull);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                return;
            }
            // Passing this as the callback routes the login outcome back to onSuccess, onError and
            // showMessage in this dialog.
            listener.onLoginSubmit(this, loginName, icnum);
        }
        // Reached only after a submit or when no listener is set. Each early return records the
        // click itself, so every path tracks the click exactly once.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void showError(String error) {
        AttachAwareToast.getInstance().show(error);
    }


    @Override
    public void showRegisterError() {
        String error = AppCore.getApplication().getResources()
                .getString(R.string.module_anti_addiction_dialog_register_error_info);
        AttachAwareToast.getInstance().show(error);
    }


    @Override
    public void onError(String message) {
        AttachAwareToast.getInstance().show(message);
    }


    @Override
    public void onRegisterSuccess() {
        AttachAwareToast.getInstance().show(StringDecoder.decode(new byte[]{},new byte[]{}));
    }


    @Override
    public void onStart() {
    }

    @Override
    public void onDismiss() {
        // A dismiss notification only makes sure the dialog is closed.
        dismissDialog();
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void showPrivacyError() {
        String error = AppCore.getApplication().getResources()
                .getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error);
        AttachAwareToast.getInstance().show(error);
    }

    @Override
    public void showMessage(String message) {
        AttachAwareToast.getInstance().show(message);
    }
}
