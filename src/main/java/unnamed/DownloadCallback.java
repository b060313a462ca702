/*
 * Receives download events: queueing, cancellation, errors, file readiness and finishing (with
 * cache and success flags). It is also asked whether downloading is paused.
 */
package unnamed;

public interface DownloadCallback {

    void onDownloadError(ActionCallback throwable);

    void onFileReady(AntiAddictionCallback file, String etag, String mimeType);

    void onDownloadQueued(LoginStateCallback download);

    void onDownloadFinished(boolean downloadedToCache, boolean success, LoginStateCallback download);

    void onDownloadCancelled(LoginStateCallback download);

    boolean isPaused();
}
