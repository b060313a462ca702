/*
 * Holds the controller and data that show() passes to AdLauncher; subclasses only build the dialog
 * itself.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

/** The update dialog; show() goes on to download the update. */
public abstract class DialogController {
    public InstallController controller;
    public CacheKey data;

    public final void setController(InstallController controller) {
        this.controller = controller;
    }

    public final void setData(CacheKey data) {
        this.data = data;
    }

    public abstract Dialog createDialog(Activity activity);

    /**
     * Set controller and data first: show() passes whatever the fields hold, null included.
     */
    public final void show() {
        AdLauncher.getInstance().launchRequest(data, controller);
    }
}
