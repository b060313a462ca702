/*
 * Callbacks that report the stages and outcome of an anti-addiction account check.
 */
package unnamed;

/**
 * Result of an anti-addiction account check.
 */
public interface AntiAddictionCallback {
    void onStart();

    void onSuccess();

    void onCancel();

    void onDismiss();

    void onError(String error);
}
