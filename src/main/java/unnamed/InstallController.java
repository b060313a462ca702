/*
 * Holds the settings and collaborators that AdLauncher.launchAd receives through this controller,
 * all seeded from an InstallConfig. Most collaborators live in fields that a with method can set,
 * and their getters fall back to the config on first use and cache that value. An explicit value
 * therefore wins, and later changes to the config are not seen. The constructor creates a
 * RequestPipeline that carries the load callback and the download listener. enqueue starts the
 * dispatcher and hands it to that pipeline before launching, while submit only launches.
 */
package unnamed;

import android.content.Context;

import com.syvetor.jieya.R;

public class InstallController {
    private RequestFilter storage;
    private BaseDownloadHandler fetcher;
    private UpdateDialogLauncher memoryCache;
    private ErrorHandler dispatcher;
    private TokenResolver bitmapPool;
    private Class<? extends AdLoadTask2> decoderClass;
    private HttpRequest keyBuilder;
    private UpdateInstaller fallbackHandler;
    private boolean started;
    private DialogController expirationPolicy;
    private Class<? extends DownloadTask4> handlerClass;
    private ResultChecker memoryPolicy;
    private DownloadLauncher requestInterceptor;
    private CacheFactory callback;
    private InstallConfig config;
    private RequestPipeline pipeline;

    /**
     * The constructor is private, so instances come only from forConfig or create, and the
     * pipeline starts with the config's load callback and download listener.
     */
    private InstallController(InstallConfig args) {
        this.config = args;
        this.pipeline = new RequestPipeline();
        this.pipeline.setLoadCallback(args.getLoadCallback());
        this.pipeline.setDownloadListener(args.getDownloadListener());
    }

    public static InstallController forConfig(InstallConfig args) {
        return new InstallController(args);
    }

    public static InstallController create() {
        return forConfig(InstallConfig.getDefault());
    }

    /** The app's start checks for an update here; the check URL is the setting update_check_url. */
    public static void checkForUpdate(Context context) {
        InstallConfig config = InstallConfig.getDefault();
        // A key builder is built from the app's string resource only when the default config has
        // none, so an existing one is kept.
        if (config.getKeyBuilder() == null) {
            config.setKeyBuilder(new HttpRequest().setKey(context.getString(R.string.update_check_url)));
        }
        // submit only launches: no dispatcher is started, and isStarted stays false.
        forConfig(config).submit();
    }

    /**
     * Alias of getFetcher, sharing its cached value.
     */
    public BaseDownloadHandler getHelper() {
        return getFetcher();
    }

    /**
     * Alias of getMemoryCache, sharing its cached value.
     */
    public UpdateDialogLauncher getInstaller() {
        return getMemoryCache();
    }

    public BaseDownloadHandler getFetcher() {
        // Falls back to the config only while the field is null and then caches the result. The
        // other getters built this way behave the same, and a value set through withFetcher is
        // never replaced.
        if (this.fetcher == null) {
            this.fetcher = this.config.getFetcher();
        }
        return this.fetcher;
    }

    public Class<? extends AdLoadTask2> getDecoderClass() {
        if (this.decoderClass == null) {
            this.decoderClass = this.config.getDecoderClass();
        }
        return this.decoderClass;
    }

    public DialogController getExpirationPolicy() {
        if (this.expirationPolicy == null) {
            this.expirationPolicy = this.config.getExpirationPolicy();
        }
        return this.expirationPolicy;
    }

    public DownloadLauncher getRequestInterceptor() {
        if (this.requestInterceptor == null) {
            this.requestInterceptor = this.config.getRequestInterceptor();
        }
        return this.requestInterceptor;
    }

    public UpdateDialogLauncher getMemoryCache() {
        if (this.memoryCache == null) {
            this.memoryCache = this.config.getMemoryCache();
        }
        return this.memoryCache;
    }

    /**
     * Replaces any key builder, including one cached from the config or built by withKey.
     */
    public InstallController withKeyBuilder(HttpRequest keyBuilder) {
        this.keyBuilder = keyBuilder;
        return this;
    }

    public final InstallConfig getConfig() {
        return this.config;
    }

    public InstallController withHandlerClass(Class<? extends DownloadTask4> handlerClass) {
        this.handlerClass = handlerClass;
        return this;
    }

    public void enqueue(long downloadId) {
        // getDispatcher creates a ResetListener when none was set. The dispatcher is started with
        // this controller and the id before the pipeline receives it.
        ErrorHandler dispatcher = getDispatcher();
        dispatcher.start(this, downloadId);
        this.pipeline.setDispatcher(dispatcher);
        // Setting the started flag lets cancel reach the dispatcher stored through getDispatcher.
        this.started = true;
        AdLauncher.getInstance().launchAd(this);
    }

    public void cancel() {
        // Before enqueue, cancel does nothing. Afterwards it stops the field that enqueue filled,
        // unless withDispatcher has replaced it since.
        if (this.started) {
            this.dispatcher.stop();
        }
    }

    public CacheFactory getCallback() {
        if (this.callback == null) {
            this.callback = this.config.getCallback();
        }
        return this.callback;
    }

    public RequestFilter getStorage() {
        if (this.storage == null) {
            this.storage = this.config.getStorage();
        }
        return this.storage;
    }

    public Class<? extends DownloadTask4> getHandlerClass() {
        if (this.handlerClass == null) {
            this.handlerClass = this.config.getHandlerClass();
        }
        return this.handlerClass;
    }

    public InstallController setRequestListener(DownloadListener requestListener) {
        // Null restores the config's download listener instead of clearing the pipeline's
        // listener.
        if (requestListener == null) {
            this.pipeline.setDownloadListener(this.config.getDownloadListener());
        } else {
            this.pipeline.setDownloadListener(requestListener);
        }
        return this;
    }

    public InstallController withFallbackHandler(UpdateInstaller fallbackTile) {
        this.fallbackHandler = fallbackTile;
        return this;
    }

    public boolean isStarted() {
        return this.started;
    }

    /**
     * Builds a new HttpRequest with only this key set, replacing any earlier key builder.
     */
    public InstallController withKey(String key) {
        this.keyBuilder = new HttpRequest().setKey(key);
        return this;
    }

    /**
     * Only takes effect if called before enqueue, because enqueue starts whatever getDispatcher
     * returns at that moment.
     */
    public InstallController withDispatcher(ErrorHandler dispatcher) {
        this.dispatcher = dispatcher;
        return this;
    }

    public void submit() {
        AdLauncher.getInstance().launchAd(this);
    }

    public InstallController withMemoryPolicy(ResultChecker memoryPolicy) {
        this.memoryPolicy = memoryPolicy;
        return this;
    }

    public InstallController withStorage(RequestFilter storage) {
        this.storage = storage;
        return this;
    }

    public InstallController withFetcher(BaseDownloadHandler fetcher) {
        this.fetcher = fetcher;
        return this;
    }

    public InstallController withPipelineStage(LoadCallback pipelineStage) {
        // Null restores the config's load callback instead of clearing the pipeline's callback.
        if (pipelineStage == null) {
            this.pipeline.setLoadCallback(this.config.getLoadCallback());
        } else {
            this.pipeline.setLoadCallback(pipelineStage);
        }
        return this;
    }

    public InstallController withExpirationPolicy(DialogController diskExpirationPolicy) {
        this.expirationPolicy = diskExpirationPolicy;
        return this;
    }

    public HttpRequest getKeyBuilder() {
        if (this.keyBuilder == null) {
            this.keyBuilder = this.config.getKeyBuilder();
        }
        return this.keyBuilder;
    }

    public InstallController withBitmapPool(TokenResolver bitmapPool) {
        this.bitmapPool = bitmapPool;
        return this;
    }

    public ErrorHandler getDispatcher() {
        // Unlike the other getters, this default does not come from the config: a fresh
        // ResetListener is created once and kept.
        if (this.dispatcher == null) {
            this.dispatcher = new ResetListener();
        }
        return this.dispatcher;
    }

    public InstallController withMemoryCache(UpdateDialogLauncher memoryCache) {
        this.memoryCache = memoryCache;
        return this;
    }

    public InstallController withRequestInterceptor(DownloadLauncher requestInterceptor) {
        this.requestInterceptor = requestInterceptor;
        return this;
    }

    public InstallController withCallback(CacheFactory callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Returns the same RequestPipeline as getOutputPipeline, typed as its load-callback side.
     */
    public LoadCallback getPipeline() {
        return this.pipeline;
    }

    public TokenResolver getBitmapPool() {
        if (this.bitmapPool == null) {
            this.bitmapPool = this.config.getBitmapPool();
        }
        return this.bitmapPool;
    }

    public UpdateInstaller getFallbackHandler() {
        // Not cached: without an explicit handler, every call asks the config again, so changes in
        // the config are seen.
        UpdateInstaller updateInstaller = this.fallbackHandler;
        if (updateInstaller != null) {
            return updateInstaller;
        }
        InstallConfig installConfig = this.config;
        return installConfig.getFallbackHandler();
    }

    public ResultChecker getMemoryPolicy() {
        if (this.memoryPolicy == null) {
            this.memoryPolicy = this.config.getMemoryPolicy();
        }
        return this.memoryPolicy;
    }

    /**
     * Returns the same RequestPipeline as getPipeline, typed as its download-listener side.
     */
    public DownloadListener getOutputPipeline() {
        return this.pipeline;
    }

    public InstallController withDecoderClass(Class<? extends AdLoadTask2> decoderClass) {
        this.decoderClass = decoderClass;
        return this;
    }
}
