/*
 * Read-only view of one download task: its id, progress, byte counts, file details, state flags
 * and error information.
 */
package unnamed;

// 供外调用下载信息
public interface TaskInfo {

    int getId();

    int getProgress();

    boolean isPaused();

    boolean isCompleted();

    int getErrorCode();

    Throwable getError();

    boolean isCancelled();

    int getPercent();

    long getCurrentBytes();

    long getTotalBytes();

    String getFileName();

    String getMimeType();

    byte getStatus();
}
