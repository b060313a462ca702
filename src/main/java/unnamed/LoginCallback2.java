/*
 * The dialog implements these methods to receive the check's result: an error text, a register or
 * privacy error, a message, register success, or a request to close.
 */
package unnamed;

/**
 * What a login or register dialog shows for the real-name check it started.
 */
public interface LoginCallback2 {
    void showError(String message);

    void showRegisterError();

    void showPrivacyError();

    void showMessage(String message);

    void onRegisterSuccess();

    void dismissDialog();
}
