/*
 * Callbacks for a login's outcome: a result, a cancel, or a message.
 */
package unnamed;

/**
 * Result of a third-party login.
 */
public interface AuthListener {
    void onSuccess(AuthResult result);

    void onCancel();

    void onError(String errorMsg);
}
