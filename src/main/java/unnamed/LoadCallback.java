/*
 * Callbacks of one update check: onUpdate and onSuccess carry the CacheKey of the update
 * concerned, and onError carries the failure's cause.
 */
package unnamed;

/**
 * What the update check reports: onComplete when it begins, onUpdate with an update, onFinish when there is
 * none, onStart when the user declines, onSuccess when the user lets it go, onError when it fails.
 */
public interface LoadCallback {
    void onStart();

    void onUpdate(CacheKey cacheKey);

    void onComplete();

    void onFinish();

    void onSuccess(CacheKey cacheKey);

    void onError(Throwable throwable);
}
