/*
 * Keeps the base context and the privacy callback it is given; each call replaces the value set
 * before it.
 */
package unnamed;

import android.content.Context;

/** What AdSdkWrapper hands its calls on to: the base context and the privacy callback. */
public class SdkDelegate {
    private Context baseContext;
    private ResultCallback<Boolean> privacyCallback;

    public void attachBaseContext(Context base) {
        this.baseContext = base;
    }

    public void setPrivacyCallback(ResultCallback<Boolean> privacyCallback) {
        this.privacyCallback = privacyCallback;
    }
}
