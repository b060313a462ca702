/*
 * Abstract download listener on FileDownloadListener. Subclasses must handle the main lifecycle
 * events (pending, started, progress, completed, paused, error). The optional callbacks have empty
 * default bodies, and isInterrupted reports false.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.BaseDownloadTask;
public abstract class DownloadTaskListener2 extends FileDownloadListener {

    public DownloadTaskListener2() { }

    /**
     * The priority argument is ignored; the only effect is a logged warning.
     */
    public DownloadTaskListener2(int priority) {
        FileDownloadLog.w(this, "not handle priority any more");
    }

    /** Task On Before */
    public abstract void pending(BaseDownloadTask task, int soFarBytes, int totalBytes);

    /** Task On Start Running. */
    public abstract void started(BaseDownloadTask task);

    /**
     * Optional hook; the default does nothing, so subclasses override it only to react to
     * connection details such as the etag or resume state.
     */
    public void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    }

    /** Task Progress. */
    public abstract void progress(BaseDownloadTask task, int soFarBytes, int totalBytes);

    /** Task Block Complete. */
    public void blockComplete(BaseDownloadTask task) throws Throwable {
    }

    /**
     * Task Retried Callback
     */
    public void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFarBytes) {
    }

    /**
     * Subclasses must implement this.
     */
    public abstract void completed(BaseDownloadTask task);

    /** Task Had Paused. */
    public abstract void paused(BaseDownloadTask task, int soFarBytes, int totalBytes);

    /** Task Has Error*/
    public abstract void error(BaseDownloadTask task, Throwable e);

    /**
     * No-op by default.
     */
    public void warn(BaseDownloadTask task) {
    }


    /** Is Task Interrupted */
    public boolean isInterrupted() {
        // Returns false unless a subclass overrides it.
        return false;
    }
}
