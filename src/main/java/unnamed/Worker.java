/*
 * Worker-thread read access to stored downloads: a lookup by id that may return null, and a cursor
 * over the downloads in the given states. Both may throw IOException.
 */
package unnamed;

import com.google.android.exoplayer2.offline.DownloadCursor;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.google.android.exoplayer2.offline.Download;

import java.io.IOException;

@WorkerThread
public interface Worker {
    @Nullable
    Download getDownload(String id) throws IOException;

    DownloadCursor getDownloadsByState(int... states) throws IOException;
}
