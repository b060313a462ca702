/*
 * Contract for showing an ad inside a bound Activity: show with an error callback, report errors,
 * handle the back key and release.
 */
package unnamed;

import android.app.Activity;

public interface AdActivityCallback {
    void showAd(TextWrapper adInfo3, ErrorCallback errorCallback);

    void bindActivity(Activity activity);

    void onAdError(String errorCode);

    void release();

    boolean onBackPressed();

    interface ErrorCallback {
        void onError(String msg);
    }
}
