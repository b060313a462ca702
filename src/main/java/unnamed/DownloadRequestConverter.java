package unnamed;

import com.google.android.exoplayer2.offline.DownloadRequest;

/** Converts {@link DownloadRequest}s to {@link DownloadTask5}s. */
public interface DownloadRequestConverter {

  /**
   * Returns a {@link DownloadTask5} for the given {@link DownloadRequest}.
   */
  DownloadTask5 convert(DownloadRequest downloadRequest);
}
