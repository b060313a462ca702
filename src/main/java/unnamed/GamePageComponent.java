/*
 * Base for parts of a feed page; it keeps the page and its Application, and after destroy drops
 * the page so getActivity returns null while getApplication still works.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public abstract class GamePageComponent {

    public FeedPageView mGamePage;
    private Application mApplication;

    public GamePageComponent(FeedPageView gamePage) {
        mGamePage = gamePage;
        mApplication = gamePage.getActivity().getApplication();
    }


    public void destroy() {
        mGamePage = null;
    }

    public Activity getActivity() {
        return mGamePage != null ? mGamePage.getActivity() : null;
    }

    public Application getApplication() {
        return mApplication;
    }
}
