/*
 * Callback receiving one successful result of an AdCallbackData subtype.
 */
package unnamed;

public interface ResultCallback2<T extends AdCallbackData<?>> {

    void onSuccess(T result);
}
