/*
 * Declares what a feed page must provide: posting to the UI thread, resources, the Activity, a
 * feed ad container and a GL surface, plus toggles for refresh, back handling and full screen.
 */
package unnamed;

import android.app.Activity;
import android.content.res.Resources;
import android.opengl.GLSurfaceView;

import com.syvetor.basis.widget.FeedAdContainerView;

public interface FeedPageView {
    void post(Runnable runnable);
    Resources getResources();
    void setRefreshing(boolean refreshing);
    void enableOnBackPressed(boolean isEnable);
    void setFullScreen(boolean flag);
    Activity getActivity();
    FeedAdContainerView getFeedAdContainer();
    void runOnUiThread(Runnable runnable);
    GLSurfaceView getGLSurfaceView();
}
