/*
 * Completion callback with success, error-message and progress-data notifications.
 */
package unnamed;

public interface CompletionCallback {
    void complete();

    void complete(String error);

    void setProgressData(String data);
}
