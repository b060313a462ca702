/*
 * Receives download state changes, progress, pause and resume and errors for ExoPlayer downloads
 * as a Worker on a worker thread; each method may throw IOException to its caller.
 */
package unnamed;

import androidx.annotation.WorkerThread;

import com.google.android.exoplayer2.offline.Download;

import java.io.IOException;

@WorkerThread
public interface DownloadWorkerCallback extends Worker {

    void onDownloadUpdated(Download download) throws IOException;

    void onDownloadRemoved(String downloadId) throws IOException;

    void onDownloadProgress(String downloadId, int progress) throws IOException;

    void onDownloadsPaused() throws IOException;

    void onDownloadFailed(int error) throws IOException;

    void onDownloadsResumed() throws IOException;
}
