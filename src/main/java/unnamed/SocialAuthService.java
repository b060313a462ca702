/*
 * Contract for starting a login or a share from an Activity with a result callback, and for
 * opening a URL, on top of AppContextProvider.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public interface SocialAuthService extends AppContextProvider {

    void requestLogin(Activity a, boolean newTask, LoginCallback3 callback);
    void requestShare(Activity a, String platform, String inviterOrEvent, PayCallback2 callback);
    void openWebPage(Context c, String url);
}
