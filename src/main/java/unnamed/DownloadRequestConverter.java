package unnamed;

import com.google.android.exoplayer2.offline.DownloadRequest;
import com.google.android.exoplayer2.offline.Downloader;

/** Converts {@link DownloadRequest}s to {@link DownloadTask5}s. */
public interface DownloadRequestConverter {

  /**
   * Returns a {@link DownloadTask5} for the given {@link DownloadRequest}.
   */
  Downloader convert(DownloadRequest downloadRequest);
}
