/*
 * Chains its default callbacks so each event ends at one method an implementer can override:
 * onStart, onFailure or onFileReady. Overriding a method earlier in a chain stops the later ones
 * unless it calls them itself.
 */
package unnamed;

import java.io.File;

/**
 * What the update download reports. DownloadTask4 calls onStart2, onProgress, onError2 and onSuccess(File);
 * the implementers name the same events onStart, onError/onFailure and onDownloadComplete/onComplete/onFileReady.
 */
public interface DownloadListener {
    /**
     * The only method without a default, so every implementer must handle progress.
     */
    void onProgress(long current, long total);

    default void onStart2() {
        onStart();
    }

    default void onStart() {
    }

    default void onError2(Throwable throwable) {
        onError(throwable);
    }

    default void onError(Throwable throwable) {
        onFailure(throwable);
    }

    default void onFailure(Throwable throwable) {
    }

    default void onSuccess(File file) {
        onDownloadComplete(file);
    }

    default void onDownloadComplete(File file) {
        onComplete(file);
    }

    default void onComplete(File file) {
        onFileReady(file);
    }

    default void onFileReady(File file) {
    }

    default void onCancel() {
    }

    default void refresh() {
    }
}
