/*
 * Generic in T, so each preload chooses the type of its code value.
 */
package unnamed;

/** Answer of a preload (ComponentHub.preload): success, a code (percent cached), a message and an extra. */
public interface PreloadCallback<T> {
    void onResult(boolean isSuccess, T code, String message, String extra);
}
