/*
 * Storage contract for download records and their per-connection progress rows, with setters for
 * offsets, totals, etag, filename and errors keyed by task id.
 */
package unnamed;

import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.List;

public interface FileDownloadDatabase {
    FileDownloadModel find(int id);
    /**
     * By default this does nothing beyond calling clearTask. An implementation that keeps
     * connections separately must override it, or their rows stay behind.
     */
    default void removeConnections(int id) {
        clearTask(id);
    }
    void removeById(int id);
    void insert(FileDownloadModel model);
    FileDownloadModelList getModelList();
    void updateProgress(int id, int index, long currentOffset);
    void updateTaskInfo(int id, String etag, long soFarBytes, long totalBytes, int connectionCount);
    void updateTotal(int id, long length);
    void updateSoFarBytes(int id, long sofarBytes);
    void updateTotalBytes(int id, long totalBytes);
    void clear();
    void updateFilename(int id, long totalBytes, String etag, String filename);
    void updateError(int id, Throwable ex);
    void save(FileDownloadModel downloadModel);
    void clearTask(int id);
    void onError(int id, Throwable ex, long soFarBytes);
    void onPending(int id);
    void insertConnection(ConnectionModel connectionModel);
    void updateConnectionCount(int id, int connectionCount);
    List<ConnectionModel> getTasks(int id);
    boolean remove(int id);

    /**
     * A mutable, iterable collection of download models. insertAt allows a caller to place a model
     * at a given position instead of only appending.
     */
    interface FileDownloadModelList extends Iterable<FileDownloadModel> {
        void addModel(FileDownloadModel fileDownloadModel);

        void insertAt(int position, FileDownloadModel fileDownloadModel);

        void removeModel(FileDownloadModel fileDownloadModel);

        void clearModels();
    }
}
