/*
 * Maps the generic Loader callbacks onto ad-named ones. Implementers write only onAdLoaded and
 * onAdReady, and the defaults pass each Loader call on unchanged.
 */
package unnamed;

/**
 * Load result of an own-source ad of type T, in the names the feed loaders use: onAdLoaded when the ad
 * is validated and usable (Loader.onSuccess), onAdReady when its data has arrived (Loader.onLoaded).
 */
public interface AdLoadCallback<T extends AdCallbackData<?>> extends Loader<T> {
    void onAdLoaded(T ad);

    void onAdReady(T ad);

    @Override
    default void onSuccess(T result) {
        onAdLoaded(result);
    }

    @Override
    default void onLoaded(T data) {
        onAdReady(data);
    }
}
