/*
 * Collects shared download settings and a batch of FileDownloader tasks, then applies the settings
 * to each task and starts them as one queue under a single listener. Settings are kept in boxed
 * fields where null means "leave the task's own value", so only the setters that were called take
 * effect. One of the four task setters must run before start or enqueue, because both iterate
 * tasks and the serial flag chosen there decides how FileDownloader runs the queue. start calls
 * reuse on each task before enqueueing, so tasks that have already run can be queued again.
 */
package unnamed;

import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.BaseDownloadTask;
import java.util.ArrayList;
import java.util.List;

public class DownloadQueueSet {

    /**
     * Each boxed field below stays null until its setter is called, and enqueue skips null fields.
     */
    private String path;
    private Integer priority;
    private Boolean autoRetry;
    private DownloadTaskListener2 target;
    private Integer minIntervalMs;
    private Integer retryTimes;
    private Object tag;
    private Boolean forceReDownload;
    private Boolean wifiOnly;
    private BaseDownloadTask[] tasks;
    private List<BaseDownloadTask.FinishListener> listeners;
    private boolean serial;

    /**
     * The target serves both as the listener set on every task and as the queue key passed to
     * FileDownloader.start.
     */
    public DownloadQueueSet(DownloadTaskListener2 target) {
        if (target == null) {
            throw new IllegalArgumentException("create FileDownloadQueueSet must with valid target!");
        }

        this.target = target;
    }



    public DownloadQueueSet setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public void start() {
        for (BaseDownloadTask task : tasks) {
            // Resets each task so it can be enqueued again after an earlier run.
            task.reuse();
        }
        enqueue();
    }

    public DownloadQueueSet setLowestPriority() {
        this.setPriority(-1);
        return this;
    }

    public DownloadQueueSet setAutoRetry(boolean autoRetry) {
        this.autoRetry = autoRetry;
        return this;
    }

    public DownloadQueueSet setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public DownloadQueueSet setMinIntervalMs(int minIntervalMs) {
        this.minIntervalMs = minIntervalMs;
        return this;
    }

    public DownloadQueueSet setNormalPriority() {
        return setPriority(0);
    }

    public DownloadQueueSet setSerialTasks(BaseDownloadTask... downloadTaskList) {
        serial = true;
        // The varargs array is stored as given; a later call to any task setter replaces both
        // tasks and serial.
        tasks = downloadTaskList;
        return this;
    }

    public DownloadQueueSet setForceReDownload(boolean forceReDownload) {
        this.forceReDownload = forceReDownload;
        return this;
    }

    public DownloadQueueSet setPath(String path) {
        this.path = path;
        return this;
    }

    public DownloadQueueSet addListener(BaseDownloadTask.FinishListener fileDownloadListener) {
        // Created on the first call; listeners accumulate, and each one is added to every task in
        // enqueue.
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(fileDownloadListener);
        return this;
    }

    public DownloadQueueSet setParallelTasks(BaseDownloadTask... downloadTaskList) {
        serial = false;
        tasks = downloadTaskList;
        return this;
    }

    public void enqueue() {
        for (BaseDownloadTask task : tasks) {
            task.setListener(target);
            if (minIntervalMs != null) {
                task.setCallbackProgressMinInterval(minIntervalMs);
            }
            if (forceReDownload != null) {
                task.setForceReDownload(forceReDownload);
            }
            if (wifiOnly != null) {
                task.setWifiRequired(wifiOnly);
            }
            // The stored priority value is applied as the task's progress callback count.
            if (priority != null) {
                task.setCallbackProgressTimes(priority);
            }
            if (retryTimes != null) {
                task.setAutoRetryTimes(retryTimes);
            }

            if (tag != null) {
                task.setTag(tag);
            }
            if (listeners != null) {
                for (BaseDownloadTask.FinishListener fileDownloadListener : listeners) {
                    task.addFinishListener(fileDownloadListener);
                }
            }
            if (path != null) {
                // Passing true makes the task treat path as a directory rather than a file name.
                task.setPath(path, true);
            }
            if (autoRetry != null) {
                // The autoRetry flag is applied as the task's sync-callback setting.
                task.setSyncCallback(autoRetry);
            }

            // Enqueueing binds the task to its listener in the queue; nothing downloads until the
            // start call below.
            task.asInQueueTask().enqueue();
        }

        // Starts every queued task bound to target, one after another when serial is true or all
        // together otherwise.
        FileDownloader.getImpl().start(target, serial);
    }

    public DownloadQueueSet setSerialTaskList(List<BaseDownloadTask> downloadTaskList) {
        serial = true;
        // Copies the list into an array sized to match, so later changes to the list do not affect
        // the queued tasks.
        tasks = new BaseDownloadTask[downloadTaskList.size()];
        downloadTaskList.toArray(tasks);
        return this;
    }

    public DownloadQueueSet setParallelTaskList(List<BaseDownloadTask> downloadTaskList) {
        serial = false;
        tasks = new BaseDownloadTask[downloadTaskList.size()];
        downloadTaskList.toArray(tasks);
        return this;
    }

    public DownloadQueueSet setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public DownloadQueueSet setRetryTimes(int retryTimes) {
        this.retryTimes = retryTimes;
        return this;
    }
}
