/*
 * Immutable carrier of one flag, set once in the constructor and read by subscribers through the
 * public final field.
 */
package unnamed;

/** Sticky EventBus message: the reward ad step finished, with whether its result was reported. */
public class StatusEvent {
    public final boolean enabled;

    public StatusEvent(boolean enabled) {
        this.enabled = enabled;
    }
}
