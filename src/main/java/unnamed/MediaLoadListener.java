/*
 * Callback contract for one load: completion with timings, cancellation, errors, a retry decision,
 * chunk progress and a final completion signal.
 */
package unnamed;

public interface MediaLoadListener {

    /**
     * 加载完成
     */
    void onLoadCompleted(FetchRunnable loadable, long elapsedRealtimeMs, long loadDurationMs);

    /**
     * 取消加载
     */
    void onLoadCanceled(Exception loadable);

    /**
     * 加载错误
     */
    void onLoadError(Exception error);

    boolean shouldRetry(Exception loadable);

    void onProgress(long chunkLength);

    void onComplete();
}
