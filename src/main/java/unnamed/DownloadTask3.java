/*
 * Describes one download task that reports its id, status byte, byte counts, filename and error
 * cause, and is driven through startTask, pause, reset and free. SnapshotHandler takes a
 * MessageSnapshot for each stage and returns a boolean, and TaskRunner accepts listeners through
 * offer and has a separate start.
 */
package unnamed;

import com.liulishuo.filedownloader.message.MessageSnapshot;

public interface DownloadTask3 extends Callbacks.SpeedListener {

    interface SnapshotHandler {

        boolean onStarted(MessageSnapshot message);

        boolean onProgress(MessageSnapshot message);

        boolean onRetry(MessageSnapshot message);

        boolean onCompleted(MessageSnapshot message);

        MessageHandler getQueue();

        MessageSnapshot createErrorSnapshot(Throwable e);
    }

    interface TaskRunner {

        boolean offer(DownloadTaskListener2 taskListener);

        void start();
    }

    int getId();

    Throwable getErrorCause();

    byte getStatus();

    long getTotalBytes();

    long getDownloadedBytes();

    String getFilename();

    void startTask();

    boolean pause();

    boolean isRunning();

    void reset();

    void free();

    boolean isPaused();

    boolean isAttached();


}
