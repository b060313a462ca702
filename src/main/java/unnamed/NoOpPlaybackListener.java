/*
 * Gives every DownloadTaskListener2 callback for a FileDownloader task an empty body, so start,
 * pending, progress, completion, error and pause events are received and ignored.
 */
package unnamed;

import com.liulishuo.filedownloader.BaseDownloadTask;
public class NoOpPlaybackListener extends DownloadTaskListener2 {
    @Override
    public void started(BaseDownloadTask task) {
    }

    @Override
    public void pending(BaseDownloadTask task, int blockIndex, int totalBlockCount) {
    }

    @Override
    public void progress(BaseDownloadTask task, int completeBlockIndex, int totalBlockCount) {
    }

    @Override
    public void completed(BaseDownloadTask task) {
    }

    @Override
    public void error(BaseDownloadTask task, Throwable error) {
    }

    @Override
    public void blockComplete(BaseDownloadTask task) {
    }

    @Override
    public void paused(BaseDownloadTask task, int paused, int totalBlockCount) {
    }
}
