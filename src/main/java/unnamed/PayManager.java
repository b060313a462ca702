/*
 * Process-wide singleton holding one payment callback; a new setCallback replaces the old one, and
 * nothing clears it except setting null.
 */
package unnamed;

/**
 * Keeps the callback of the WeChat payment in progress until WeChat answers.
 */
public class PayManager {
    private static final PayManager INSTANCE = new PayManager();
    private PayCallback callback;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public PayCallback getCallback() {
        return callback;
    }

    public void setCallback(PayCallback callback) {
        this.callback = callback;
    }
}
