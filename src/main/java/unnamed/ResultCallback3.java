/*
 * Success/failure callback whose default onResponse forwards straight to onSuccess.
 */
package unnamed;

public interface ResultCallback3<T> {
    void onSuccess(T result);
    void onFail(String message);

    default void onResponse(T result) {
        onSuccess(result);
    }
}
