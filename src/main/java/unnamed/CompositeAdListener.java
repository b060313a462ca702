/*
 * A download listener that sends each event to two delegates. The primary comes from the
 * controller's output pipeline. The secondary is created on start, but only when the memory policy
 * is enabled and a valid activity is in front. Delegate exceptions go to onError, which only
 * prints its own failures. postCacheCleanup moves work to the main thread and either shows a
 * dialog from the memory cache or starts the download. init must come before any event, and
 * setRequest before onStart.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public final class CompositeAdListener implements DownloadListener {

    private CacheKey request;
    private InstallController config;
    private DownloadListener primaryDelegate;
    /**
     * Null until onStart finds the policy enabled and the activity valid; once set, it is reused.
     */
    private DownloadListener secondaryDelegate;

    public void init(InstallController config) {
        this.config = config;
        this.primaryDelegate = config.getOutputPipeline();
    }

    @Override
    public void onStart() {
        try {
            if (primaryDelegate != null) {
                primaryDelegate.onStart2();
            }
            // The primary is notified before the secondary is built, so if building the secondary
            // throws, the primary has still started. onError then sees only the primary.
            secondaryDelegate = getSecondaryDelegate();
            if (secondaryDelegate != null) {
                secondaryDelegate.onStart2();
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    @Override
    public void onProgress(long progress, long max) {
        try {
            if (primaryDelegate != null) {
                primaryDelegate.onProgress(progress, max);
            }
            // Progress reaches the secondary only after onStart has created it; before that, only
            // the primary receives it.
            if (secondaryDelegate != null) {
                secondaryDelegate.onProgress(progress, max);
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

    public void setRequest(CacheKey request) {
        this.request = request;
    }

    public static CacheKey getRequest(CompositeAdListener ctx) {
        return ctx.request;
    }

    public static InstallController getConfig(CompositeAdListener ctx) {
        return ctx.config;
    }

    private DownloadListener getSecondaryDelegate() {
        // Returns the cached delegate if one exists. Otherwise it builds one only when the policy
        // is enabled and the current activity is valid; if not, it returns null and a later
        // onStart tries again.
        if (secondaryDelegate == null && config.getMemoryPolicy().isEnabled()) {
            final Activity activity = AppContextHolder2.getInstance().getCurrentActivity();
            if (MainHandler.isActivityValid(activity)) {
                // Assigning and returning in one step caches the delegate for later progress,
                // error and completion calls.
                return secondaryDelegate = config.getHelper().create(config, request).init(request, activity);
            }
        }
        return secondaryDelegate;
    }

    public void postCacheCleanup(File file) {
        // The file and config are captured at posting time, while the request is read through
        // getRequest only when the Runnable runs.
        final File file1 = file;
        final InstallController cfg = config;
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                final UpdateDialogLauncher creator = cfg.getMemoryCache();
                creator.setConfig(cfg);
                creator.setRequest(getRequest(CompositeAdListener.this));
                creator.setFile(file1);
                final Activity activity = AppContextHolder2.getInstance().getCurrentActivity();
                // The dialog appears only with a valid activity and isAllowed false; in every
                // other case, including when there is no activity, the download starts without
                // asking.
                if (MainHandler.isActivityValid(activity) && !getConfig(CompositeAdListener.this).getMemoryPolicy().isAllowed()) {
                    DialogUtils.showDialog(creator.createDialog(activity));
                } else {
                    creator.startDownload();
                }
            }
        });
    }

    @Override
    public void onError(Throwable tr) {
        try {
            if (primaryDelegate != null) {
                primaryDelegate.onError2(tr);
            }
            if (secondaryDelegate != null) {
                secondaryDelegate.onError2(tr);
            }
        } catch (Throwable e) {
            // Failures while reporting errors are printed instead of routed, so onError never
            // calls itself.
            e.printStackTrace();
        }
    }

    @Override
    public void onDownloadComplete(File realFile) {
        try {
            // If the primary's onSuccess throws, the secondary never hears of success, and both
            // get onError instead.
            DownloadListener sink = primaryDelegate;
            if (sink != null) {
                sink.onSuccess(realFile);
            }
            sink = secondaryDelegate;
            if (sink != null) {
                sink.onSuccess(realFile);
            }
        } catch (Throwable e) {
            onError(e);
        }
    }

}
