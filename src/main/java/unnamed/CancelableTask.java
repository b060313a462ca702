package unnamed;

public interface CancelableTask {
    /**
     * Cancel the request.
     */
    void cancel();
    void start();
}
