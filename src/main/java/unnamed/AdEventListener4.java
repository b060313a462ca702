/*
 * Callbacks for ad load and show, each given Context and AuthListener.
 */
package unnamed;

import android.content.Context;

public interface AdEventListener4 {
    void onAdLoaded(Context context, AuthListener model);
    void onAdShown(Context context, AuthListener model);
}
