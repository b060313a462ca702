/*
 * Runs one download connection and hands its data off for writing. Each pass of run() opens the
 * connection from the ConnectTask. A 200 or 206 response is handed to a new FetchDataTask, which
 * does the transfer. Any other code, and any caught exception, goes to listener.shouldRetry. When
 * the listener allows a retry, the task may first be moved to the bytes already recorded in the
 * database, and then the loop reconnects; otherwise it reports onLoadCanceled and stops. cancel()
 * may come from another thread: it raises a flag checked between steps and cancels the running
 * FetchDataTask.
 */
package unnamed;

import android.os.Process;

import com.liulishuo.filedownloader.download.ConnectTask;
import com.liulishuo.filedownloader.exception.FileDownloadGiveUpRetryException;
import com.liulishuo.filedownloader.model.FileDownloadHeader;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.SocketException;

public class FetchRunnable implements Runnable {
    /**
     * Stays null until a 200 or 206 response has been turned into a FetchDataTask. The retry logic
     * uses null here to tell a failure before any transfer from one during it, and cancelNow()
     * stops it through this field.
     */
    private FetchDataTask fetchDataTask;
    private final int downloadId;
    /**
     * Volatile because cancel() is called from another thread while run() loops and reads this
     * flag.
     */
    private volatile boolean cancelled;
    /**
     * A negative value makes getCompletedBytes read progress from the download model instead of
     * from a per-connection record.
     */
    public final int connectionId;
    private final MediaLoadListener listener;
    private final String targetPath;
    private final ConnectTask connectTask;
    private final boolean allowAutoRetry;
    private boolean syncWrite;

    /**
     * Collects the connection settings into a ConnectTask builder and the runnable's own settings
     * into fields, then checks and assembles them in build().
     */
    public static class Builder {
        private final ConnectTask.IillI1i connectTaskBuilder = new ConnectTask.IillI1i();
        private MediaLoadListener listener;
        private String path;
        /**
         * Boxed so that a value never set stays null, which build() rejects; allowAutoRetry has no
         * such check and defaults to false.
         */
        private Boolean forceReDownload;
        private boolean allowAutoRetry;
        private Integer connectionId;

        public Builder setUrl(String url) {
            connectTaskBuilder.l11I(url);
            return this;
        }

        public Builder setBlockIndex(int blockIndex) {
            connectTaskBuilder.l1ilIll1(blockIndex);
            return this;
        }

        public Builder setHeader(FileDownloadHeader headerMap) {
            connectTaskBuilder.liiilIIi(headerMap);
            return this;
        }

        public Builder setPath(String path) {
            this.path = path;
            return this;
        }

        /**
         * Wraps an already built ConnectTask, taking its iIll field as download id, with
         * connection id 0, an empty path and syncWrite false. None of build()'s required-field
         * checks apply here.
         */
        public FetchRunnable buildWithTask(ConnectTask task) {
            return new FetchRunnable(task.iIll, 0, task, this.listener, this.allowAutoRetry, "", false);
        }

        public Builder setConnectionId(Integer id) {
            this.connectionId = id;
            return this;
        }

        public Builder setForceReDownload(boolean ask) {
            this.forceReDownload = ask;
            return this;
        }

        public FetchRunnable build() {
            // The listener, path, force flag and connection id must all be set, or no runnable is
            // built.
            if (this.listener == null || this.path == null || this.forceReDownload == null || this.connectionId == null) {
                throw new IllegalArgumentException(StorageUtil.formatString("", this.listener, this.path, this.forceReDownload));
            }
            ConnectTask task = this.connectTaskBuilder.iIll();
            // The force flag becomes the constructor's last argument, which is stored as
            // syncWrite.
            return new FetchRunnable(task.iIll, connectionId, task, this.listener, this.allowAutoRetry, this.path, this.forceReDownload);
        }

        public Builder setEtag(String eTag) {
            this.connectTaskBuilder.Il1l11(eTag);
            return this;
        }

        public Builder setListener(MediaLoadListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setHeaderHolder(HeaderHolder headerHolder) {
            this.connectTaskBuilder.IillI1i(headerHolder);
            return this;
        }

        public Builder setAllowAutoRetry(boolean allow) {
            this.allowAutoRetry = allow;
            return this;
        }
    }

    /**
     * Reads how far this connection has already got, so that a retry can continue from there
     * instead of from the start.
     */
    private long getCompletedBytes() {
        FileDownloadDatabase db = DownloadManager.getInstance().getDatabase();
        // Example: with connectionId 2 and records for indexes 0, 1 and 2, the offset of the index
        // 2 record is returned; if no record matches, the result falls through to 0.
        if (this.connectionId >= 0) {
            for (ConnectionRecord record : db.getTasks(downloadId)) {
                if (record.getConnectionIndex() == this.connectionId) {
                    return record.getCurrentOffset();
                }
            }
        } else {
            // A negative connection id means the whole download, so the model's stored value is
            // used if the model exists.
            FileDownloadModel model = db.find(downloadId);
            if (model != null) {
                return model.i1IllIlIlI();
            }
        }

        return 0L;
    }

    public void cancel() {
        this.cancelNow();
    }

    /**
     * The field is copied to a local first, so a concurrent change between the null check and the
     * call cannot make the call fail.
     */
    public void cancelNow() {
        this.cancelled = true;
        FetchDataTask fetchDataTask = this.fetchDataTask;
        if (fetchDataTask != null) {
            fetchDataTask.cancel();
        }
    }

    @Override
    public void run() {
        // Lowers this thread's priority, so the network work runs in the background.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        long startOffset = this.connectTask.l11I().l1ilIll1;

        int responseCode = 0;
        boolean connected = false;
        HttpConnection conn = null;

        // Reconnects for as long as the listener allows a retry.
        while (true) {
            try {
                if (this.cancelled) {
                    return;
                }

                // Reset on each pass, so the catch block sees only whether this attempt got a 200
                // or 206.
                connected = false;
                conn = this.connectTask.l1ilIll1();
                responseCode = conn.getResponseCode();

                if (FileDownloadLog.enabled) {
                    FileDownloadLog.debug(this, "the connection[%d] for %d, is connected %s with code[%d]", this.connectionId, this.downloadId, connectTask.l11I(), responseCode);
                }

                // 206 (partial content) and 200 are the only codes that go on to transfer data.
                if (responseCode == HttpURLConnection.HTTP_PARTIAL || responseCode == HttpURLConnection.HTTP_OK) {
                    connected = true;
                    FetchDataTask.Builder fetchTaskBuilder = new FetchDataTask.Builder();

                    // Checked again before building the fetch task, so a cancel during the connect
                    // does not start a transfer.
                    if (cancelled) {
                        return;
                    }

                    this.fetchDataTask = fetchTaskBuilder
                            .setDownloadId(this.downloadId)
                            .setConnectionId(this.connectionId)
                            .setListener(this.listener)
                            .setFetchRunnable(this)
                            .setAllowAutoRetry(this.allowAutoRetry)
                            .setConnection(conn)
                            .setProfile(connectTask.l11I())
                            .setPath(this.targetPath)
                            .setSyncWrite(this.syncWrite)
                            .build();
                    // Blocks until the transfer ends; after that this runnable returns instead of
                    // looping.
                    this.fetchDataTask.execute();

                    // Covers a cancel that arrived while the fetch task was being built or
                    // running, before cancelNow could reach it through the field.
                    if (this.cancelled) {
                        this.fetchDataTask.cancel();
                    }
                    return;
                } else {
                    // Thrown as an IOException, so an unexpected status code goes through the same
                    // retry decision as a network failure.
                    throw new SocketException(StorageUtil.formatString(
                            "Connection failed with request[%s] response[%s] http-state[%d] on task[%d-%d], which is changed after verify connection, so please try again.",
                            connectTask.III11i(), conn.getResponseHeaders(), responseCode, this.downloadId, this.connectionId));
                }
            } catch (IllegalAccessException | IOException | FileDownloadGiveUpRetryException | IllegalArgumentException exception) {
                // The listener decides per exception; exceptions outside the four caught types
                // skip this and leave run(), with the finally block still closing the connection.
                if (this.listener.shouldRetry(exception)) {
                    // A good response whose fetch task was never created is not retried; the load
                    // is reported as canceled.
                    if (connected && this.fetchDataTask == null) {
                        FileDownloadLog.warn(this, "it is valid to retry and connection is valid but create fetch-data-task failed, so give up directly with %s", exception);
                        this.listener.onLoadCanceled(exception);
                        return;
                    }

                    // Only after a transfer has begun is stored progress read. A value above 0 is
                    // passed to the ConnectTask before the next connection.
                    if (fetchDataTask != null) {
                        long completedBytes = this.getCompletedBytes();
                        if (completedBytes > 0L) {
                            this.connectTask.llIliliIli(completedBytes);
                        }
                    }

                    // Reports this failed attempt, then the while loop opens a new connection.
                    this.listener.onLoadError(exception);
                } else {
                    this.listener.onLoadCanceled(exception);
                    return;
                }
            } finally {
                // Runs after every attempt and on every return from the loop, so each connection
                // opened here is closed.
                if (conn != null) {
                    conn.close();
                }
            }
        }
    }

    /**
     * Private; instances come only from the Builder.
     */
    private FetchRunnable(
            int downloadId,
            int connectionId,
            ConnectTask connectTask,
            MediaLoadListener listener,
            boolean allowAutoRetry,
            String path,
            boolean syncWrite) {
        this.downloadId = downloadId;
        this.connectionId = connectionId;
        this.cancelled = false;
        this.listener = listener;
        this.targetPath = path;
        this.connectTask = connectTask;
        this.allowAutoRetry = allowAutoRetry;
        this.syncWrite = syncWrite;
    }
}
