/*
 * Generic single-method callback that delivers a successful result of type T.
 */
package unnamed;

/**
 * Receives the result of a request that can only succeed here (errors go to their own callback).
 */
public interface ResultCallback<T> {
    void onSuccess(T result);
}
