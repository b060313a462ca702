package unnamed;

import android.app.Notification;
import android.content.Context;

import com.liulishuo.filedownloader.model.FileDownloadHeader;

/**
 * The download service interface.
 *
 */
public interface DownloadService {
    /**
     * Are there any of files still downloading?
     *
     */
    boolean isDownloading();

    /**
     * Pause the download by download id.
     *
     * @param downloadId id
     * @return true has paused
     */
    boolean pause(int downloadId);

    /**
     * Is this task  {@code id} running.
     */
    boolean isTaskRunning(int id);

    /**
     * Is this task {@code id} completed, so no need re-start again.
     *
     * @param id the task id.
     * @return whether this task is just completed.
     */
    boolean isTaskCompleted(int id);

    /**
     * Pause all tasks.
     */
    void pauseAllTasks();

    /**
     * Exposed for executing download
     *
     * @param url                               the url of this task
     * @param path                              the path of the file saved
     * @param forceReDownload                   chose to re-download file again ignoring the file Etag & the file which has downloaded already
     * @param callbackProgressTimes             the time interval for refreshing progress on ui
     * @param callbackProgressMinIntervalMillis the time interval max for refreshing progress on ui
     * @param autoRetryTimes                    the times should retry to connect
     * @param headers                           the http headers
     * @param isWifiRequired                    sign of download on wifi
     */
    boolean startDownload(String url, String path, boolean forceReDownload,
                          int callbackProgressTimes,
                          int callbackProgressMinIntervalMillis, int autoRetryTimes,
                          boolean isWifiRequired,
                          FileDownloadHeader headers, boolean asyncFunc);

    /**
     * Start service.
     */
    void startService(Context context);

    /**
     * Try to connect this service.
     */
    void bind(Context context);

    /**
     * Unbind service connect
     */
    void unbind();

    /**
     * Whether or not connected with service.
     */
    boolean isConnected();

    boolean hasTask(String url, String path);

    byte getStatus(int downloadId);

    /**
     * Move current service into foreground.
     *
     * @param id           the notification id.
     * @param notification the notification to show.
     */
    void startForeground(int id, Notification notification);

    /**
     * Move current service out of foreground.
     *
     * @param removeNotification whether the notification is removed as well.
     */
    void stopForeground(boolean removeNotification);

    /**
     * Start the service, then run the given runnable.
     *
     * @param context  the context used to start the service
     * @param runnable the action to run once the service is ready
     */
    void startServiceThen(Context context, Runnable runnable);

    /**
     * Get {@code downloadId} so far how much bytes have been downloaded.
     *
     * @param downloadId downloadId
     */
    long getSoFarBytes(int downloadId);

    long getTotalBytes(int downloadId);

    boolean isIdle();
}
