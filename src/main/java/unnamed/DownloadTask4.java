/*
 * Base for one download job run as a Runnable. run resolves the destination file from the config
 * and initializes the fallback handler with it. It then either passes an already valid file
 * straight to postCacheCleanup, or registers the file, signals start and hands the URL to the
 * subclass's doDownload. Subclasses report through notifyProgress, onDownloadComplete and
 * notifyError, which post listener calls to the main thread. setConfig, setRequest and setCallback
 * must be called before run.
 */
package unnamed;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public abstract class DownloadTask4 implements Runnable {
    private CompositeAdListener callback;
    public CacheKey request;
    /**
     * Static, so it spans all tasks; entries are added in run on the worker thread and removed by
     * the posted main-thread success or error runnables, only when a callback is set.
     */
    private static Map<DownloadTask4, File> runningTasks = new HashMap<>();

    /**
     * Returns the files of the running tasks, keyed by task
     */
    public static Map getRunningTasks() {
        return runningTasks;
    }

    public static CompositeAdListener getCallback(DownloadTask4 q) {
        return q.callback;
    }

    /**
     * A second task whose resolved File equals a running one throws here, and run turns that into
     * notifyError.
     */
    private void registerFile(File file){
        if(runningTasks.containsValue(file)){
            throw new RuntimeException(String.format("You can not download the same file using multiple download tasks simultaneously\uff0cthe file path is %s",file.getAbsolutePath()));
        }
        runningTasks.put(this,file);
    }

    public InstallController config;

    public final void setConfig(InstallController config){
        this.config = config;
    }

    public abstract void doDownload(String url,File output) throws Exception;

    /**
     * Each notify method checks the callback twice: here to skip posting, and again in the posted
     * runnable because setCallback may change it before the main thread runs it.
     */
    public final void notifyStart() {
        if (callback == null) {
            return;
        }
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (getCallback(DownloadTask4.this) == null) {
                    return;
                }
                getCallback(DownloadTask4.this).onStart2();
            }
        });
    }


    public final void notifyProgress(final long total, final long progress) {
        if (callback == null) {
            return;
        }
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {

                if (getCallback(DownloadTask4.this) == null) {
                    return;
                }
                getCallback(DownloadTask4.this).onProgress(progress, total);
            }
        });
    }

    public final void setCallback(CompositeAdListener callback) {
        this.callback = callback;
    }

    public final void notifyError(final Throwable error) {
        if (callback == null) {
            return;
        }
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (getCallback(DownloadTask4.this) == null) {
                    return;
                }
                getCallback(DownloadTask4.this).onError2(error);
                getRunningTasks().remove(DownloadTask4.this);
            }
        });
    }

    /**
     * prepareDownload runs first on the calling thread; if it throws, the outcome becomes an error
     * instead of success. Otherwise the listener gets onSuccess and then postCacheCleanup with the
     * same file.
     */
    public final void onDownloadComplete(final File file) {
        try {
            config.getFallbackHandler().prepareDownload();
        } catch (Exception e) {
            notifyError(e);
            return;
        }
        if (callback == null) {
            return;
        }
        MainHandler.getInstance().post(new Runnable() {
            @Override
            public void run() {
                if (getCallback(DownloadTask4.this) == null) {
                    return;
                }
                getCallback(DownloadTask4.this).onSuccess(file);
                getCallback(DownloadTask4.this).postCacheCleanup(file);
                getRunningTasks().remove(DownloadTask4.this);
            }
        });
    }


    public final void setRequest(CacheKey request) {
        this.request = request;
    }

    /**
     * Any Throwable, including a duplicate registration or one from doDownload, goes to
     * notifyError. run itself never calls onDownloadComplete, so reporting success falls to the
     * subclass.
     */
    @Override
    public final void run() {
        try {
            File fullFile = this.config.getCallback().resolve(request, config);
            config.getFallbackHandler().initialize(request,fullFile);
            if (!config.getFallbackHandler().isCached()) {
                registerFile(fullFile);
                notifyStart();
                String url =  request.getUrl();
                // Creates missing parent directories before the subclass writes the file.
                fullFile.getParentFile().mkdirs();
                doDownload(url,fullFile);
            }else{
                // This branch calls the listener directly on the current thread, and neither
                // registers the file nor signals start.
                callback.postCacheCleanup(fullFile);
            }
        } catch (Throwable throwable) {
           notifyError(throwable);
        }
    }
}
