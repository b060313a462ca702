/*
 * Runs one update check, meant to be used as a Runnable. The subclass's execute performs the
 * request; run resolves the response text through the config's pool and lets the config's storage
 * accept or reject the result. Exactly one of onUpdate, onFinish or onError is then posted to the
 * main thread. setConfig and setListener must be called before run.
 */
package unnamed;

/**
 * The update check: asks the check URL, resolves the answer to an update, lets the filter decide whether it
 * is one, and reports on the main thread.
 */
public abstract class AdLoadTask2 implements Runnable {
    private InstallController config;
    private LoadCallback listener;

    public final void setConfig(InstallController config) {
        this.config = config;
    }

    public final void setListener(LoadCallback listener) {
        this.listener = listener;
    }

    public abstract String execute(HttpRequest request) throws Exception;

    public abstract boolean supportsCache();

    @Override
    public final void run() {
        try {
            // Any failure in the request, resolve or accept step is caught as a Throwable and
            // reported through onError. This includes a missing config.
            String response = execute(config.getKeyBuilder());
            final CacheKey update = config.getBitmapPool().resolve(response);
            if (config.getStorage().accept(update)) {
                // update is final so the posted Runnable can capture it. The listener field itself
                // is read only when the post runs on the main thread.
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onUpdate(update);
                    }
                });
            } else {
                MainHandler.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onFinish();
                    }
                });
            }
        } catch (final Throwable t) {
            MainHandler.getInstance().post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(t);
                }
            });
        }
    }
}
