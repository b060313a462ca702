/*
 * Starts background work for a controller. launchAd builds a GuardedAdListener and a task from the
 * controller's decoder class, and launchRequest builds a CompositeAdListener and a task from its
 * handler class. Both create the task reflectively through a no-argument constructor, give it
 * config and a listener, then hand it to the controller's executor.
 */
package unnamed;

public final class AdLauncher {

    /**
     * Created lazily on the first getInstance call.
     */
    private static AdLauncher instance;

    private AdLauncher() {
    }

    public static AdLauncher getInstance() {
        if (instance == null) {
            instance = new AdLauncher();
        }
        return instance;
    }

    public void launchAd(InstallController config) {
        final GuardedAdListener callback = new GuardedAdListener();
        // init must run first so the callback's delegate is the controller's pipeline when
        // onComplete fires, which happens here before the task is queued.
        callback.init(config);
        callback.onComplete();

        final AdLoadTask2 handler;
        try {
            // The cast is inside the try, so a wrong class type is reported the same way as a
            // failed constructor: as a RuntimeException naming the class.
            handler = (AdLoadTask2) config.getDecoderClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s", config.getDecoderClass().getCanonicalName()), e);
        }
        handler.setConfig(config);
        handler.setListener(callback);
        // Config and listener are set before queuing so the task already has both when the
        // executor runs it.
        config.getConfig().getExecutor().execute(handler);
    }

    public void launchRequest(CacheKey request, InstallController config) {
        final CompositeAdListener callback = new CompositeAdListener();
        callback.init(config);
        // The request is stored on the callback because it builds its secondary delegate from the
        // request and hands it on in postCacheCleanup.
        callback.setRequest(request);

        final DownloadTask4 handler;
        try {
            handler = (DownloadTask4) config.getHandlerClass().newInstance();
        } catch (Exception e) {
            throw new RuntimeException(String.format("Could not create instance for %s", config.getHandlerClass().getCanonicalName()), e);
        }
        handler.setRequest(request);
        handler.setConfig(config);
        handler.setCallback(callback);
        config.getConfig().getExecutor().execute(handler);
    }

}
