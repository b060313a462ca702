package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.database.FileDownloadDatabase.Maintainer;
import com.liulishuo.filedownloader.database.SqliteDatabaseImpl;
import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.Iterator;
import java.util.List;

/** The served SQLite download database under the names FileDownloadCacheSyncer calls. */
public class FileDownloadDbImpl extends SqliteDatabaseImpl {

    public void save(FileDownloadModel model) {
        update(model);
    }

    public void clearTask(int id) {
        removeConnections(id);
    }

    public void removeById(int id) {
        remove(id);
    }

    public void insertConnection(ConnectionModel connection) {
        insertConnectionModel(connection);
    }

    public void onError(int id, Throwable throwable, long soFarBytes) {
        updateError(id, throwable, soFarBytes);
    }

    public void updateError(int id, Throwable throwable) {
        updateRetry(id, throwable);
    }

    public void updateProgress(int id, int index, long currentOffset) {
        updateConnectionModel(id, index, currentOffset);
    }

    public void updateTaskInfo(int id, String etag, long soFarBytes, long totalBytes, int connectionCount) {
        updateOldEtagOverdue(id, etag, soFarBytes, totalBytes, connectionCount);
    }

    public void updateTotal(int id, long soFarBytes) {
        updateProgress(id, soFarBytes);
    }

    public void updateSoFarBytes(int id, long totalBytes) {
        updateCompleted(id, totalBytes);
    }

    public void updateTotalBytes(int id, long soFarBytes) {
        updatePause(id, soFarBytes);
    }

    public void updateFilename(int id, long totalBytes, String etag, String filename) {
        updateConnected(id, totalBytes, etag, filename);
    }

    public FileDownloadDatabase.FileDownloadModelList buildModelList(SparseArray<FileDownloadModel> models,
                                                                      SparseArray<List<ConnectionModel>> connections) {
        final Maintainer maintainer = maintainer(models, connections);
        return new FileDownloadDatabase.FileDownloadModelList() {
            @Override
            public Iterator<FileDownloadModel> iterator() {
                return maintainer.iterator();
            }

            @Override
            public void addModel(FileDownloadModel model) {
                maintainer.onRefreshedValidData(model);
            }

            @Override
            public void insertAt(int position, FileDownloadModel model) {
                maintainer.changeFileDownloadModelId(position, model);
            }

            @Override
            public void removeModel(FileDownloadModel model) {
                maintainer.onRemovedInvalidData(model);
            }

            @Override
            public void clearModels() {
                maintainer.onFinishMaintain();
            }
        };
    }
}
