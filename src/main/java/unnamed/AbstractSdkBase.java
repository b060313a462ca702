/*
 * Stores the application once set and returns it as both Context and Application; before
 * setApplication or onCreate both getters return null.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

/**
 * Base of the services that ServiceLocator creates: it holds the application handed to it.
 */
public abstract class AbstractSdkBase implements AppContextProvider {
    private Application application;

    @Override
    public void setApplication(Application application) {
        // Routed through initApplication so a subclass that overrides it sees every way the
        // application is set.
        initApplication(application);
    }

    public void initApplication(Application app) {
        this.application = app;
    }

    @Override
    public Context getContext() {
        return application;
    }

    @Override
    public Application getApplication() {
        return application;
    }

    /**
     * Body empty here, as is setPrivacyCallback; subclasses override them as needed.
     */
    public void attachBaseContext(Context base) {
    }

    public void onCreate(Application application) {
        setApplication(application);
    }

    public void setPrivacyCallback(ResultCallback<Boolean> privacyCallback) {
    }
}
