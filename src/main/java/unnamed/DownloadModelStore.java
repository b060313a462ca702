/*
 * Keeps download models and their per-connection records in two in-memory SparseArrays keyed by
 * download id, with nothing written to disk, and hands out instances through the nested
 * StoreFactory. Models are written through save or insert, read through find and dropped through
 * remove or clear, all under the lock of modelsById. Connection records are added with
 * insertConnection, advanced with updateProgress, copied out by getTasks and dropped by clearTask,
 * all under the separate lock of taskListsById. The two maps are never locked together, so a model
 * and its connections can be added or removed independently. Many status callbacks have empty
 * bodies, and getModelList returns a list view that is always empty.
 */
package unnamed;

import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.liulishuo.filedownloader.model.ConnectionModel;
import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DownloadModelStore implements FileDownloadDatabase {
    /**
     * Download id to model; every read and write of this map synchronizes on the map itself.
     */
    public final SparseArray<FileDownloadModel> modelsById = new SparseArray<>();
    /**
     * Download id to the connections recorded for it, in insertion order; guarded by its own
     * monitor, separate from the model map.
     */
    public final SparseArray<List<ConnectionModel>> taskListsById = new SparseArray<>();

    public static StoreFactory createFactory() {
        return new StoreFactory();
    }

    @Override
    public void onPending(int downloadId) {

    }

    @Override
    public void updateFilename(int downloadId, long total, String eTag, String filename) {

    }

    @Override
    public void updateTaskInfo(int downloadId, String sofarBytes, long totalBytes, long etag, int count) {

    }

    @Override
    public void updateConnectionCount(int downloadId, int count) {

    }

    @Override
    public void updateError(int downloadId, Throwable error) {

    }

    @Override
    public void updateTotal(int downloadId, long total) {

    }

    /**
     * A null argument is only logged. Otherwise, an id already present has its entry replaced and
     * a new id goes through insert, so either way the map ends with exactly one entry for that id.
     * The find check and the write take the lock separately, not as one step.
     */
    @Override
    public void save(FileDownloadModel update) {
        if (update == null) {
            FileDownloadLog.w(this, "update but model == null!");
        } else if (this.find(update.getId()) != null) {
            synchronized (this.modelsById) {
                this.modelsById.remove(update.getId());
                this.modelsById.put(update.getId(), update);
            }
        } else {
            this.insert(update);
        }
    }

    @Override
    public FileDownloadModel find(int id) {
        // SparseArray.get returns null for an id that was never stored or was removed.
        synchronized (this.modelsById) {
            return this.modelsById.get(id);
        }
    }

    @Override
    public boolean remove(int id) {
        // Returns true even when no model had that id, so the result does not say whether anything
        // was removed.
        synchronized (this.modelsById) {
            this.modelsById.remove(id);
            return true;
        }
    }

    @Override
    public void updateProgress(int downloadId, int index, long offset) {
        // Updates only the first connection whose index matches. It does nothing if the download
        // has no list or no connection has that index, for example offset 500 for index 2 when
        // only indexes 0 and 1 were inserted.
        synchronized (this.taskListsById) {
            List<ConnectionModel> connections = this.taskListsById.get(downloadId);
            if (connections == null) {
                return;
            }

            for (ConnectionModel connection : connections) {
                if (connection.getIndex() == index) {
                    connection.setCurrentOffset(offset);
                    return;
                }
            }

        }
    }

    @Override
    public void updateTotalBytes(int downloadId, long total) {

    }

    @Override
    public void updateSoFarBytes(int downloadId, long sofarBytes) {
        // Does not store a byte count; it drops the whole model for that id through remove.
        this.remove(downloadId);
    }

    @Override
    public void clear() {
        // Empties only the model map; connection lists stay until clearTask is called for each id.
        synchronized (this.modelsById) {
            this.modelsById.clear();
        }
    }

    @Override
    public void insert(FileDownloadModel model) {
        synchronized (this.modelsById) {
            // SparseArray.put replaces any model already stored under the same id.
            this.modelsById.put(model.getId(), model);
        }
    }

    @Override
    public void onError(int downloadId, Throwable error, long sofarBytes) {

    }

    @Override
    public FileDownloadModelList getModelList() {
        // Returns a fresh empty view on each call; iterating it yields nothing, whatever models
        // the map holds.
        return new EmptyStoreCallback();
    }

    @Override
    public List<ConnectionModel> getTasks(int downloadId) {
        // The caller gets a new list, so adding to or removing from it leaves the stored list
        // unchanged; the ConnectionModel objects themselves are shared. An unknown id gives an
        // empty list, not null.
        List<ConnectionModel> tasks = new ArrayList<>();
        List<ConnectionModel> stored;
        synchronized (this.taskListsById) {
            stored = this.taskListsById.get(downloadId);
        }
        if (stored != null) {
            tasks.addAll(stored);
        }

        return tasks;
    }

    @Override
    public void removeById(int downloadId) {

    }

    @Override
    public void clearTask(int downloadId) {
        synchronized (this.taskListsById) {
            this.taskListsById.remove(downloadId);
        }
    }

    @Override
    public void insertConnection(ConnectionModel connection) {
        // The list is keyed by the connection's own id, which is the download it belongs to. It is
        // created the first time that id is seen, and later connections are appended with no check
        // for a repeated index.
        int downloadId = connection.getId();
        synchronized (this.taskListsById) {
            List<ConnectionModel> connections = this.taskListsById.get(downloadId);
            if (connections == null) {
                connections = new ArrayList<>();
                this.taskListsById.put(downloadId, connections);
            }

            connections.add(connection);
        }
    }

    /**
     * Each create call returns a new, independent store with empty maps.
     */
    public static class StoreFactory implements ApplicationProvider.StoreFactory {
        @Override
        public FileDownloadDatabase create() {
            return new DownloadModelStore();
        }
    }

    /**
     * hasNext is always false, so a well-behaved caller never reaches next, which returns null.
     */
    public class EmptyModelIterator implements Iterator<FileDownloadModel> {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public FileDownloadModel next() {
            return null;
        }

        @Override
        public void remove() {
        }
    }

    /**
     * Every mutator is a no-op, so the list stays empty after any add, remove or insert.
     */
    public class EmptyStoreCallback implements FileDownloadModelList {
        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new EmptyModelIterator();
        }

        @Override
        public void clearModels() {
        }

        @Override
        public void addModel(FileDownloadModel model) {
        }

        @Override
        public void removeModel(FileDownloadModel model) {
        }

        @Override
        public void insertAt(int index, FileDownloadModel model) {
        }
    }
}
