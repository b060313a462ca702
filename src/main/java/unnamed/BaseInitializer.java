/*
 * ARouter.init runs only when an override of onCreate calls super.onCreate(); the application is
 * kept for subclasses.
 */
package unnamed;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;

/** Start-up work every app of the framework does first: the router. */
public abstract class BaseInitializer {
    protected final Application application;

    public BaseInitializer(Application application) {
        this.application = application;
    }

    public void onCreate() {
        ARouter.init(application);
    }
}
