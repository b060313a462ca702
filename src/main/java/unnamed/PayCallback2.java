/*
 * Receives one payment outcome: onSuccess, or onFailure with a code and a message.
 */
package unnamed;

/**
 * Result of a payment: paid, or failed with a code and a message.
 */
public interface PayCallback2 {
    void onSuccess();

    void onFailure(int code, String message);
}
