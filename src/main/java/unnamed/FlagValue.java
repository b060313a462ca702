/*
 * Immutable holder for one boolean, fixed when the object is built.
 */
package unnamed;

public class FlagValue {
    public final boolean value;

    public FlagValue(boolean value) {
        this.value = value;
    }
}
