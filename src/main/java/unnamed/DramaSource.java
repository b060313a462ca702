/*
 * Maps the generic Loader callbacks onto splash-specific hooks, each defaulting to a no-op, so
 * implementers override only the ones they need.
 */
package unnamed;

/**
 * Load result of the own source's splash ad: onReady when its data has arrived (Loader.onLoaded), onCached
 * when it is validated and usable (Loader.onSuccess).
 */
public interface DramaSource<T extends AdCallbackData<?>> extends Loader<T> {
    default void onReady(T ad) {
    }

    default void onCached(T ad) {
    }

    @Override
    default void onLoaded(T data) {
        onReady(data);
    }

    /**
     * Overriding onSuccess directly replaces this routing, and onCached is then never called.
     */
    @Override
    default void onSuccess(T result) {
        onCached(result);
    }
}
