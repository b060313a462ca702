/*
 * Ad lifecycle callbacks, plus an expiry check and a retry task.
 */
package unnamed;

public interface AdCallback4 {
    Runnable getRetryTask();

    boolean isExpired();

    void onAdClick();

    void onAdClose();

    void onAdLoadFail();

    void onAdShow();
}
