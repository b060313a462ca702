/*
 * Wraps two FileDownloadDatabase stores, an in-memory DownloadModelStore and a FileDownloadDbImpl,
 * so every write lands in memory and reads are answered from memory. onPending queues a message
 * keyed by the download id on a background HandlerThread; after syncDelayMs the handler copies
 * that id's model and connections to the database and adds the id to pendingIds. While an id is
 * listed, updates go to both stores; onError, updateTotalBytes and updateSoFarBytes settle any
 * outstanding copy, write the database, then drop the id. A caller needing an in-progress copy to
 * finish parks until the handler thread unparks it.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.liulishuo.filedownloader.util.FileDownloadProperties;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.liulishuo.filedownloader.model.ConnectionModel;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

/**
 * Keeps download models in memory and hands them over to the database after a delay.
 */
public class FileDownloadCacheSyncer implements FileDownloadDatabase {

    /**
     * Always updated first; it is the source the copy reads and it serves find, getTasks and
     * getModelList.
     */
    private final DownloadModelStore memoryCache;
    private final FileDownloadDbImpl dbCache;
    /**
     * Its message what values are either MSG_FLUSH or a download id.
     */
    private Handler handler;

    private static final int MSG_FLUSH = 0;

    /**
     * The caller parked in waitFlush or updateSoFarBytes; the handler unparks it and clears the
     * field after its current message.
     */
    private volatile Thread flushThread;
    /**
     * Delay between onPending and the copy, taken from the downloadMinProgressTime property.
     */
    private final long syncDelayMs;
    /**
     * Id whose copy the handler is running right now, or 0 when idle.
     */
    private AtomicInteger currentId;

    /**
     * Ids already copied to the database; while an id is listed, each update is written to both
     * stores. Synchronized because the handler thread adds while caller threads read and remove.
     */
    private final List<Integer> pendingIds = Collections.synchronizedList(new ArrayList<>());

    public FileDownloadCacheSyncer() {
        this.currentId = new AtomicInteger();

        this.memoryCache = new DownloadModelStore();
        this.dbCache = new FileDownloadDbImpl();

        this.syncDelayMs = FileDownloadProperties.getImpl().downloadMinProgressTime;

        final HandlerThread bgThreadHandle = new HandlerThread(FileDownloadUtils.getThreadPoolName("RemitHandoverToDB") /* 文件下载同步 */);
        bgThreadHandle.start();
        // The looper belongs to the started HandlerThread, so copies run one at a time on that
        // thread.
        handler = new Handler(bgThreadHandle.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Covers a copy that ended before the caller set flushThread: this message queues
                // behind it and still wakes the caller.
                if (msg.what == MSG_FLUSH) {
                    if (flushThread != null) {
                        LockSupport.unpark(flushThread);
                        flushThread = null;
                    }
                    return false;
                }
                final int downloadId = msg.what;
                try {
                    // Marking the id lets a caller for the same id wait instead of starting a
                    // second copy of it concurrently.
                    currentId.set(downloadId);
                    syncCacheToDb(downloadId);
                    pendingIds.add(downloadId);
                } finally {
                    // Runs even when the copy throws, so currentId returns to 0 and a parked
                    // caller is still woken.
                    currentId.set(0);

                    if (flushThread != null) {
                        LockSupport.unpark(flushThread);
                        flushThread = null;
                    }
                }
                return false;
            }
        });
    }

    private void syncCacheToDb(final int id) {
        if (FileDownloadLog.NEED_LOG) {
            FileDownloadLog.d(this, "sync cache to db %d", id);
        }

        // Example: with two connection records in memory for id 7, the database rows for 7 are
        // cleared first and both records inserted, so rows from an earlier copy do not remain.
        final FileDownloadModel downloadModel = memoryCache.find(id);
        dbCache.save(downloadModel);

        final List<ConnectionModel> connectionRecords = memoryCache.getTasks(id);
        dbCache.clearTask(id);
        for (ConnectionModel connectionRecord : connectionRecords) {
            dbCache.insertConnection(connectionRecord);
        }
    }

    /**
     * True when the id has not been copied yet, which keeps most writes in memory only.
     */
    private boolean isNotPending(final int id) {
        return !pendingIds.contains(id);
    }

    @Override
    public List<ConnectionModel> getTasks(int id) {
        return memoryCache.getTasks(id);
    }

    @Override
    public void onError(int id, Throwable throwable, long updatedSoFarBytes) {
        memoryCache.onError(id, throwable, updatedSoFarBytes);
        // An uncopied id is copied first so the database holds the model before the error is
        // recorded; the id is then dropped, so later writes stay in memory until another onPending
        // copy.
        if (isNotPending(id)) {
            waitFlush(id);
        }
        dbCache.onError(id, throwable, updatedSoFarBytes);
        pendingIds.remove((Integer) id);
    }

    @Override
    public void insert(FileDownloadModel model) {
        memoryCache.insert(model);
        final int id = model.getId();
        // Memory is always written; the database only once this id's copy has run.
        if (isNotPending(id)) {
            return;
        }

        dbCache.insert(model);
    }

    @Override
    public void updateProgress(int id, int count, long currentBytes) {
        memoryCache.updateProgress(id, count, currentBytes);
        if (isNotPending(id)) {
            return;
        }

        dbCache.updateProgress(id, count, currentBytes);
    }

    @Override
    public void updateTaskInfo(int id, String filename, long totalBytes, long soFarBytes, int connectionCount) {
        memoryCache.updateTaskInfo(id, filename, totalBytes, soFarBytes, connectionCount);
        if (isNotPending(id)) {
            return;
        }

        dbCache.updateTaskInfo(id, filename, totalBytes, soFarBytes, connectionCount);
    }

    @Override
    public void updateTotal(int id, long totalBytes) {
        memoryCache.updateTotal(id, totalBytes);
        if (isNotPending(id)) {
            return;
        }

        dbCache.updateTotal(id, totalBytes);
    }

    @Override
    public FileDownloadModelList getModelList() {
        // Built from the memory maps, so changes not yet copied are included.
        return dbCache.buildModelList(memoryCache.modelsById, memoryCache.taskListsById);
    }

    @Override
    public void updateSoFarBytes(int id, long soFarBytes) {
        memoryCache.updateSoFarBytes(id, soFarBytes);
        if (isNotPending(id)) {
            // written to the db only when a sync for this id is running right now
            handler.removeMessages(id);
            // If the handler is copying this id now, wait for it to finish, then write so the
            // database ends with this value.
            if (currentId.get() == id) {
                flushThread = Thread.currentThread();
                handler.sendEmptyMessage(MSG_FLUSH);
                LockSupport.park();
                dbCache.updateSoFarBytes(id, soFarBytes);
            }
        } else {
            dbCache.updateSoFarBytes(id, soFarBytes);
        }
        // Dropping the id stops database writes for it until another onPending copy.
        pendingIds.remove((Integer) id);
    }

    @Override
    public void updateTotalBytes(int id, long totalBytes) {
        memoryCache.updateTotalBytes(id, totalBytes);
        // Same copy-then-write-then-drop sequence as onError.
        if (isNotPending(id)) {
            waitFlush(id);
        }

        dbCache.updateTotalBytes(id, totalBytes);
        pendingIds.remove((Integer) id);
    }

    @Override
    public void clear() {
        memoryCache.clear();
        dbCache.clear();
    }

    @Override
    public void save(FileDownloadModel model) {
        memoryCache.save(model);
        final int id = model.getId();
        if (isNotPending(id)) {
            return;
        }

        dbCache.save(model);
    }

    @Override
    public FileDownloadModel find(int id) {
        return memoryCache.find(id);
    }

    @Override
    public void removeById(int id) {
        memoryCache.removeById(id);
        if (isNotPending(id)) {
            return;
        }

        dbCache.removeById(id);
    }

    @Override
    public void onPending(int id) {
        // The download id doubles as the message what; calling again before the delay adds another
        // message rather than replacing the queued one.
        handler.sendEmptyMessageDelayed(id, syncDelayMs);
    }

    @Override
    public void clearTask(int id) {
        memoryCache.clearTask(id);
        if (isNotPending(id)) {
            return;
        }

        dbCache.clearTask(id);
    }

    @Override
    public void updateError(int id, Throwable throwable) {
        memoryCache.updateError(id, throwable);
        if (isNotPending(id)) {
            return;
        }

        dbCache.updateError(id, throwable);
    }

    @Override
    public void insertConnection(ConnectionModel connection) {
        memoryCache.insertConnection(connection);
        if (isNotPending(connection.getId())) {
            return;
        }

        dbCache.insertConnection(connection);
    }

    @Override
    public void updateConnectionCount(int downloadId, int count) {
        memoryCache.updateConnectionCount(downloadId, count);
        if (isNotPending(downloadId)) {
            return;
        }

        dbCache.updateConnectionCount(downloadId, count);
    }

    @Override
    public void updateFilename(int downloadId, long sofarBytes, String filename, String targetFilePath) {
        memoryCache.updateFilename(downloadId, sofarBytes, filename, targetFilePath);
        if (isNotPending(downloadId)) {
            return;
        }

        dbCache.updateFilename(downloadId, sofarBytes, filename, targetFilePath);
    }

    private void waitFlush(int downloadId) {
        // Cancels the delayed copy; if the handler is copying this id now the caller parks until
        // that ends, otherwise the copy runs here on the caller's thread.
        handler.removeMessages(downloadId);
        if (currentId.get() == downloadId) {
            flushThread = Thread.currentThread();
            handler.sendEmptyMessage(MSG_FLUSH);
            LockSupport.park();
        } else {
            syncCacheToDb(downloadId);
        }
    }

    @Override
    public boolean remove(int id) {
        // Deletes from the database first; the returned result comes from the memory store only.
        dbCache.remove(id);
        return memoryCache.remove(id);
    }

    /**
     * Each get call creates a new FileDownloadCacheSyncer with its own HandlerThread.
     */
    public static class CacheSyncFactory implements FileDownloadPathUtil.Provider {

        @Override
        public FileDownloadDatabase get() {
            return new FileDownloadCacheSyncer();
        }
    }
}
