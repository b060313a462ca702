/*
 * create must be called first, since it stores the install controller and task that cancelDownload
 * uses. init goes through createCallback to createListener, and a subclass may override either
 * one; the base returns a null listener. init's task is passed on but not stored, so it may differ
 * from the one given to create.
 */
package unnamed;

import android.app.Activity;

/**
 * The UI of one update download (a dialog, a notification or a relay): init gives the listener that shows it.
 */
public abstract class BaseDownloadHandler {
    public CacheKey task;
    public InstallController installController;

    public final BaseDownloadHandler create(InstallController installController, CacheKey task) {
        this.installController = installController;
        this.task = task;
        return this;
    }

    public final DownloadListener init(CacheKey task, Activity activity) {
        return createCallback(task, activity);
    }

    public DownloadListener createCallback(CacheKey task, Activity activity) {
        return createListener(task, activity);
    }

    public DownloadListener createListener(CacheKey task, Activity activity) {
        return null;
    }

    /** Downloads the update again: the answer of the re-download dialog. */
    public final void cancelDownload() {
        // The download is launched again with the task and controller stored by create, so calling
        // this before create passes nulls.
        AdLauncher.getInstance().launchRequest(task, installController);
    }
}
