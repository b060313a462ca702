/*
 * Generic over the data type so each source gets its own AdCallbackData subclass in onLoaded.
 */
package unnamed;

/** Load progress of an own-source ad: data prepared, or the load failed with a code. */
public interface AdCallback7<T extends AdCallbackData<?>> {
    void onLoaded(T data);

    void onFail(int code, String message);
}
