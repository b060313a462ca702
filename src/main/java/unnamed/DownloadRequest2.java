/*
 * A cancelable task that adds execute to the inherited start and cancel.
 */
package unnamed;

/**
 * Download request
 */
public interface DownloadRequest2 extends CancelableTask {
    void execute();
}
