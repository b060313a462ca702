/*
 * Base for startup steps: subclasses receive the Application when constructed and do their work in
 * initialize().
 */
package unnamed;

import android.app.Application;

public abstract class AppInitializer2 {
    public Application application;

    public AppInitializer2(Application application) {
        this.application = application;
    }

    public abstract void initialize();
}
