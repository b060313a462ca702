/*
 * Immutable event carrying one int state set at construction.
 */
package unnamed;

/** Posted on the event bus when the app comes to the front (1) or goes to the back (2). */
public class LifecycleEvent {
    public final int state;

    public LifecycleEvent(int state) {
        this.state = state;
    }
}
