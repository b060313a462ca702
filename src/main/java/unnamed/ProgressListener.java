/*
 * Callbacks for reporting progress as a count out of a total, followed by a completion signal.
 */
package unnamed;

public interface ProgressListener {
    void onProgress(int progress, int total);

    void onSuccess();
}
