package unnamed;

public abstract class DownloadTaskListener extends DownloadTaskListener2 {

    public DownloadTaskListener(int bufferSize) {
        super(bufferSize);
    }

    public DownloadTaskListener() {
        super();
    }

    @Override
    public void pending(DownloadTask2 task, int soFar, int total) {
    }

    @Override
    public void progress(DownloadTask2 task, int soFar, int total) {
    }

    public abstract void onProgressUpdate(DownloadTask2 task, long soFar, long total);

    @Override
    public void retry(DownloadTask2 task, Throwable ex, int retryingTimes, int soFar) {
    }

    public void onRetry(final DownloadTask2 task, final Throwable ex,
                        final int retryingTimes, final long soFar) {
    }

    public abstract void onSpeedUpdate(DownloadTask2 task, long speed, long speedMB);

    @Override
    public void connected(DownloadTask2 task, String etag, boolean isFromBeginning, int soFar, int total) {
    }

    @Override
    public void paused(DownloadTask2 task, int soFar, int total) {
    }

    public void onResumed(DownloadTask2 task, String etag, boolean isFromBeginning, long soFar, long total) {
    }

    public abstract void onFinish(DownloadTask2 task, long page, long cid);
}
