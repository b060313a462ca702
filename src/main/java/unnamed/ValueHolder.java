/*
 * Holds either a Handle or a Cancellable: each constructor sets one public field and leaves the
 * other null.
 */
package unnamed;

public class ValueHolder {
    public Handle primary;
    public Cancellable secondary;

    public ValueHolder(Handle primary) {
        this.primary = primary;
    }

    public ValueHolder(Cancellable secondary) {
        this.secondary = secondary;
    }
}
