package unnamed;

public abstract class DownloadTaskListener2 {

    public DownloadTaskListener2() { }

    public DownloadTaskListener2(int priority) {
        Logger.warn(this, "not handle priority any more");
    }

    /** Task On Before */
    public abstract void pending(DownloadTask2 task, int soFarBytes, int totalBytes);

    /** Task On Start Running. */
    public abstract void started(DownloadTask2 task);

    public void connected(DownloadTask2 task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
    }

    /** Task Progress. */
    public abstract void progress(DownloadTask2 task, int soFarBytes, int totalBytes);

    /** Task Block Complete. */
    public void blockComplete(DownloadTask2 task) throws Throwable {
    }

    /**
     * Task Retried Callback
     */
    public void retry(DownloadTask2 task, Throwable ex, int retryingTimes, int soFarBytes) {
    }

    public abstract void completed(DownloadTask2 task);

    /** Task Had Paused. */
    public abstract void paused(DownloadTask2 task, int soFarBytes, int totalBytes);

    /** Task Has Error*/
    public abstract void error(DownloadTask2 task, Throwable e);

    public void warn(DownloadTask2 task) {
    }


    /** Is Task Interrupted */
    public boolean isInterrupted() {
        return false;
    }
}
