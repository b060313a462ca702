/*
 * An abstract download listener that plugs into DownloadTaskListener2 and silences its int-based
 * callbacks (pending, progress, retry, connected, paused) with empty overrides. In their place it
 * offers long-based hooks. onProgressUpdate, onSpeedUpdate and onFinish are abstract, so every
 * concrete subclass must supply them. onRetry and onResumed default to doing nothing.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
public abstract class DownloadTaskListener extends DownloadTaskListener2 {

    /**
     * The buffer size is handed unchanged to the DownloadTaskListener2 constructor.
     */
    public DownloadTaskListener(int bufferSize) {
        super(bufferSize);
    }

    public DownloadTaskListener() {
        super();
    }

    /**
     * Left empty, so a subclass that only implements the abstract hooks ignores this int-based
     * notification.
     */
    @Override
    public void pending(BaseDownloadTask task, int soFar, int total) {
    }

    @Override
    public void progress(BaseDownloadTask task, int soFar, int total) {
    }

    public abstract void onProgressUpdate(BaseDownloadTask task, long soFar, long total);

    @Override
    public void retry(BaseDownloadTask task, Throwable ex, int retryingTimes, int soFar) {
    }

    /**
     * The default is empty, so overriding is optional.
     */
    public void onRetry(final BaseDownloadTask task, final Throwable ex,
                        final int retryingTimes, final long soFar) {
    }

    public abstract void onSpeedUpdate(BaseDownloadTask task, long speed, long speedMB);

    @Override
    public void connected(BaseDownloadTask task, String etag, boolean isFromBeginning, int soFar, int total) {
    }

    @Override
    public void paused(BaseDownloadTask task, int soFar, int total) {
    }

    public void onResumed(BaseDownloadTask task, String etag, boolean isFromBeginning, long soFar, long total) {
    }

    public abstract void onFinish(BaseDownloadTask task, long page, long cid);
}
