/*
 * Single-method contract through which implementers expose their Callback3 instance.
 */
package unnamed;

public interface CallbackProvider {

    Callback3 getCallback();
}
