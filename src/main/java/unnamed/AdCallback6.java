/*
 * Extends ApiBase with two Context-taking operations, one to load an ad and one to show it.
 */
package unnamed;

import android.content.Context;

public interface AdCallback6 extends ApiBase {


    void loadAd(Context context);

    void showAd(Context context);
}
