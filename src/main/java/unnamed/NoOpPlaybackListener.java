package unnamed;

public class NoOpPlaybackListener extends DownloadTaskListener2 {
    @Override
    public void started(DownloadTask2 task) {
    }

    @Override
    public void pending(DownloadTask2 task, int blockIndex, int totalBlockCount) {
    }

    @Override
    public void progress(DownloadTask2 task, int completeBlockIndex, int totalBlockCount) {
    }

    @Override
    public void completed(DownloadTask2 task) {
    }

    @Override
    public void error(DownloadTask2 task, Throwable error) {
    }

    @Override
    public void blockComplete(DownloadTask2 task) {
    }

    @Override
    public void paused(DownloadTask2 task, int paused, int totalBlockCount) {
    }
}
