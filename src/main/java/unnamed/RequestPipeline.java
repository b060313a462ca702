/*
 * Forwards every event it receives to two places: first the matching configured callback, then the
 * dispatcher. LoadCallback events go to loadCallback: onStart, onUpdate, onComplete, onFinish,
 * onSuccess with a CacheKey, and onError. DownloadListener events go to downloadListener:
 * onStart2, onProgress, onError2 and onSuccess with a File. The dispatcher receives both families.
 * Each target is optional and skipped while null, and a setter call takes effect from the next
 * event.
 */
package unnamed;

import java.io.File;

/**
 * Relays the check and download events to the configured callbacks and to the daemon's restart handler.
 */
public class RequestPipeline implements LoadCallback, DownloadListener {
    private LoadCallback loadCallback;
    private DownloadListener downloadListener;
    /**
     * The one ErrorHandler that sees both event families, always after the per-family callback.
     */
    private ErrorHandler dispatcher;

    public void setLoadCallback(LoadCallback loadCallback) {
        this.loadCallback = loadCallback;
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setDispatcher(ErrorHandler dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void onStart() {
        // The configured callback is called before the dispatcher. If it throws, the exception
        // propagates and the dispatcher does not get the event.
        if (loadCallback != null) {
            loadCallback.onStart();
        }
        if (dispatcher != null) {
            dispatcher.onStart();
        }
    }

    @Override
    public void onUpdate(CacheKey cacheKey) {
        if (loadCallback != null) {
            loadCallback.onUpdate(cacheKey);
        }
        if (dispatcher != null) {
            dispatcher.onUpdate(cacheKey);
        }
    }

    @Override
    public void onComplete() {
        if (loadCallback != null) {
            loadCallback.onComplete();
        }
        if (dispatcher != null) {
            dispatcher.onComplete();
        }
    }

    @Override
    public void onFinish() {
        if (loadCallback != null) {
            loadCallback.onFinish();
        }
        if (dispatcher != null) {
            dispatcher.onFinish();
        }
    }

    @Override
    public void onSuccess(CacheKey cacheKey) {
        // Overloaded with onSuccess(File): Java picks the method by argument type, a CacheKey for
        // load results and a File for finished downloads.
        if (loadCallback != null) {
            loadCallback.onSuccess(cacheKey);
        }
        if (dispatcher != null) {
            dispatcher.onSuccess(cacheKey);
        }
    }

    @Override
    public void onError(Throwable throwable) {
        if (loadCallback != null) {
            loadCallback.onError(throwable);
        }
        if (dispatcher != null) {
            dispatcher.onError(throwable);
        }
    }

    @Override
    public void onStart2() {
        if (downloadListener != null) {
            downloadListener.onStart2();
        }
        if (dispatcher != null) {
            dispatcher.onStart2();
        }
    }

    @Override
    public void onProgress(long current, long total) {
        // Passes current and total unchanged to both targets.
        if (downloadListener != null) {
            downloadListener.onProgress(current, total);
        }
        if (dispatcher != null) {
            dispatcher.onProgress(current, total);
        }
    }

    @Override
    public void onError2(Throwable throwable) {
        if (downloadListener != null) {
            downloadListener.onError2(throwable);
        }
        if (dispatcher != null) {
            dispatcher.onError2(throwable);
        }
    }

    @Override
    public void onSuccess(File file) {
        if (downloadListener != null) {
            downloadListener.onSuccess(file);
        }
        if (dispatcher != null) {
            dispatcher.onSuccess(file);
        }
    }
}
